// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.config;

/** Registers a page's config (see CommonInfoConfigRegistry). */
public final class CommonInfoConfigManager {
    private CommonInfoConfigManager() {
    }

    public static void register(String key, AbstractCommonInfoConfig config) {
        CommonInfoConfigRegistry.register(key, config);
    }
}
