// Stand-in for the statistics SDK com.meituan.android.common.statistics.Statistics (not served by
// any registry): page names and page views are recorded locally; nothing leaves the machine.
package com.meituan.android.common.statistics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Statistics {
    /** Page name by page key. */
    public static final Map<String, String> PAGES = new ConcurrentHashMap<>();
    /** "channel page-name values" per page view. */
    public static final List<String> PAGE_VIEWS = new CopyOnWriteArrayList<>();

    private Statistics() {
    }

    public static void addPageInfo(String pageKey, String pageName) {
        PAGES.put(pageKey, pageName);
    }

    public static void resetPageName(String pageKey, String pageName) {
        PAGES.put(pageKey, pageName);
    }

    public static Channel getChannel(String name) {
        return new Channel(name);
    }

    public static final class Channel {
        private final String name;

        Channel(String name) {
            this.name = name;
        }

        public void writePageView(String pageKey, String pageName, Map<String, Object> values) {
            PAGES.put(pageKey, pageName);
            PAGE_VIEWS.add(name + " " + pageName + " " + values);
        }
    }
}
