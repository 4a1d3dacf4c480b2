// Stand-in for the host app's offline web package manager (com.meituan.android.offline), which no
// registry serves. There are no offline packages here: it keeps the names of the businesses whose
// packages were asked for.
package com.meituan.android.offline.base;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class OfflineManager {
    private static final OfflineManager INSTANCE = new OfflineManager();
    public final Set<String> requested = new LinkedHashSet<>();

    private OfflineManager() {
    }

    public static OfflineManager getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void preload(String[] businesses) {
        requested.addAll(Arrays.asList(businesses));
    }

    public void prefetch(String[] businesses) {
        preload(businesses);
    }

    public void requestBusinesses(String[] businesses) {
        preload(businesses);
    }
}
