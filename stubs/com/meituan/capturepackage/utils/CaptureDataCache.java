// Stand-in for the debug capture library's cache of captured texts (com.meituan.capturepackage,
// not served by any registry): texts kept in memory by key.
package com.meituan.capturepackage.utils;

import java.util.HashMap;
import java.util.Map;

public final class CaptureDataCache {
    private static final CaptureDataCache INSTANCE = new CaptureDataCache();
    private final Map<String, String> data = new HashMap<>();

    public static CaptureDataCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, String content) {
        data.put(key, content);
    }

    public synchronized String get(String key) {
        return data.get(key);
    }
}
