// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.config;

import java.util.HashMap;
import java.util.Map;

/** The configs of the open common-info pages, by page key. */
public final class CommonInfoConfigRegistry {
    private static final Map<String, AbstractCommonInfoConfig> CONFIGS = new HashMap<>();

    private CommonInfoConfigRegistry() {
    }

    public static void register(String key, AbstractCommonInfoConfig config) {
        CONFIGS.put(key, config);
        config.pageKey = key;
    }

    public static AbstractCommonInfoConfig get(String key) {
        return CONFIGS.get(key);
    }
}
