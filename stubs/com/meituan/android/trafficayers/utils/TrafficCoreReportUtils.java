// Stand-in for the traffic library's core-module report (not served by any registry): per page,
// which of its core modules have shown and how the page ended; recorded locally, nothing leaves
// the machine.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TrafficCoreReportUtils {
    /** The core modules still awaited, by page. */
    public static final Map<String, List<String>> PENDING = new ConcurrentHashMap<>();
    /** "business page success code" per ended page. */
    public static final List<String> RESULTS = new CopyOnWriteArrayList<>();

    private TrafficCoreReportUtils() {
    }

    public static void startPageReport(String business, Context context, String pageName, List<String> cells) {
        PENDING.put(pageName, new CopyOnWriteArrayList<>(cells));
    }

    public static void reportCellReady(View view, String business, Context context, String pageName, String cell) {
        List<String> pending = PENDING.get(pageName);
        if (pending != null) {
            pending.remove(cell);
        }
    }

    public static void reportPageResult(String business, Context context, String pageName, boolean success, int code,
            Object extra) {
        RESULTS.add(business + " " + pageName + " " + success + " " + code);
        PENDING.remove(pageName);
    }
}
