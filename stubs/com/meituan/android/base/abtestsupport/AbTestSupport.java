// Stand-in for the host app's A/B test service (com.meituan.android.base.abtestsupport), which is not
// part of this module: a strategy is whatever a setting (system property "abtest.<key>") names, none
// by default.
package com.meituan.android.base.abtestsupport;

import android.content.Context;

public final class AbTestSupport {
    private static final AbTestSupport INSTANCE = new AbTestSupport();

    private AbTestSupport() {
    }

    public static AbTestSupport getInstance(Context context) {
        return INSTANCE;
    }

    public String getStrategy(String key) {
        return System.getProperty("abtest." + key);
    }
}
