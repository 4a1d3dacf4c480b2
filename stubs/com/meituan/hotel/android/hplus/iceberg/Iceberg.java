// Stand-in for the host app's Iceberg view statistics (no registry serves it; statistics are not
// rebuilt): views get a statistics key and a business id (bid) with its channel; nothing is sent.
package com.meituan.hotel.android.hplus.iceberg;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class Iceberg {
    static final Map<View, String> KEYS = new WeakHashMap<>();
    static final Map<View, String> BIDS = new WeakHashMap<>();

    /** The bid and channel of one view. */
    public static final class ViewInfo {
        private final View view;

        ViewInfo(View view) {
            this.view = view;
        }

        public ViewInfo bid(String bid) {
            if (view != null) {
                BIDS.put(view, bid);
            }
            return this;
        }

        public ViewInfo channel(String channel) {
            return this;
        }
    }

    public static ViewInfo viewInfo(View view) {
        return new ViewInfo(view);
    }

    public static void setViewKey(View view, String key) {
        if (view != null) {
            KEYS.put(view, key);
        }
    }

    public static String getViewKey(View view) {
        return KEYS.get(view);
    }

    // The other names under which the callers ask for the same two things.
    public static ViewInfo with(View view) {
        return viewInfo(view);
    }

    public static ViewInfo forView(View view) {
        return viewInfo(view);
    }

    public static ViewInfo trackView(View view) {
        return viewInfo(view);
    }

    public static ViewInfo statistics(View view) {
        return viewInfo(view);
    }

    public static ViewInfo config(View view) {
        return viewInfo(view);
    }

    public static ViewInfo eventOf(View view) {
        return viewInfo(view);
    }

    public static ViewInfo bind(View view) {
        return viewInfo(view);
    }

    public static ViewInfo viewBuilder(View view) {
        return viewInfo(view);
    }

    public static void setTag(View view, String key) {
        setViewKey(view, key);
    }

    public static void setKey(View view, String key) {
        setViewKey(view, key);
    }

    public static void setName(View view, String key) {
        setViewKey(view, key);
    }

    public static void setViewName(View view, String key) {
        setViewKey(view, key);
    }

    public static void setViewTag(View view, String key) {
        setViewKey(view, key);
    }

    public static void bindViewTag(View view, String key) {
        setViewKey(view, key);
    }

    public static void bindViewKey(View view, String key) {
        setViewKey(view, key);
    }

    public static void tagView(View view, String key) {
        setViewKey(view, key);
    }
}
