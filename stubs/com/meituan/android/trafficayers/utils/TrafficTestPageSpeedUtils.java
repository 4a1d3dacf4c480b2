// Stand-in for the traffic library's page speed test (not served by any registry): the time from
// a page's start until each of its modules showed, recorded locally.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TrafficTestPageSpeedUtils {
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> CELLS = new ConcurrentHashMap<>();
    /** Milliseconds from the page's start, by page and module. */
    public static final Map<String, Map<String, Long>> TIMES = new ConcurrentHashMap<>();

    private TrafficTestPageSpeedUtils() {
    }

    public static void startPage(String pageName) {
        STARTS.put(pageName, SystemClock.elapsedRealtime());
        TIMES.put(pageName, new LinkedHashMap<String, Long>());
    }

    public static void setPageCells(String pageName, List<String> cells) {
        CELLS.put(pageName, cells);
    }

    public static void onCellShown(View view, String business, Context context, String pageName, String cell) {
        Long start = STARTS.get(pageName);
        Map<String, Long> times = TIMES.get(pageName);
        if (start != null && times != null) {
            synchronized (times) {
                times.put(cell, SystemClock.elapsedRealtime() - start);
            }
        }
    }

    public static void stopPage(String pageName) {
        STARTS.remove(pageName);
    }

    public static void reportPage(String business, Context context, String pageName) {
        stopPage(pageName);
    }
}
