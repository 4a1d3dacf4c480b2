// Stand-in for the host app's build flags (com.sankuai.meituan), which are not part of this module.
package com.sankuai.meituan;

public final class AppFlags {
    public static boolean isDebug = Boolean.getBoolean("app.debug");

    private AppFlags() {
    }
}
