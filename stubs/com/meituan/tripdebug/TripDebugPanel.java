// Stand-in for the in-house debug panel (com.meituan.tripdebug, not served by any registry). With
// the debug switch on (TripDebugSwitch), a page's bar offers the entry "调试"; tapping it lists
// the debug items that the page and its fragments hand over as TrafficDebugCallback, each with
// its subtitle, and tapping an item hands it back to the page that gave it. The host's base
// activity (BaseTrafficActivity) adds the entry to its pages, the homepage to its own head.
package com.meituan.tripdebug;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.trafficayers.debug.TrafficDebugCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TripDebugPanel {
    private static final int ENTRY = Menu.FIRST + 0x7d06;

    private TripDebugPanel() {
    }

    /** Adds the panel's entry to the page's bar when the switch is on and the page has debug items. */
    public static void addEntry(FragmentActivity page, Menu menu) {
        if (TripDebugSwitch.isOn(page) && !items(page).isEmpty()) {
            menu.add(Menu.NONE, ENTRY, Menu.NONE, "调试").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }
    }

    /** Opens the panel when its entry is tapped; false for another menu item. */
    public static boolean onEntry(FragmentActivity page, MenuItem item) {
        if (item.getItemId() != ENTRY) {
            return false;
        }
        open(page);
        return true;
    }

    /** Lists the page's debug items; the one tapped goes back to the page or fragment that gave it. */
    public static void open(FragmentActivity page) {
        final Map<DebugItem, TrafficDebugCallback> items = items(page);
        final List<DebugItem> rows = new ArrayList<>(items.keySet());
        String[] labels = new String[rows.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = rows.get(i).title + (rows.get(i).subtitle == null ? "" : "  " + rows.get(i).subtitle);
        }
        new AlertDialog.Builder(page).setTitle("调试")
                .setItems(labels, (dialog, which) -> items.get(rows.get(which)).onDebugItemClick(rows.get(which)))
                .show();
    }

    /** The page's debug items, each with the page or fragment that gave it (the first, when several give the same). */
    private static Map<DebugItem, TrafficDebugCallback> items(FragmentActivity page) {
        Map<DebugItem, TrafficDebugCallback> items = new LinkedHashMap<>();
        List<TrafficDebugCallback> callbacks = new ArrayList<>();
        if (page instanceof TrafficDebugCallback) {
            callbacks.add((TrafficDebugCallback) page);
        }
        collect(page.getSupportFragmentManager(), callbacks);
        for (TrafficDebugCallback callback : callbacks) {
            List<DebugItem> given = callback.getDebugItems();
            for (DebugItem item : given == null ? new ArrayList<DebugItem>() : given) {
                items.putIfAbsent(item, callback);
            }
        }
        return items;
    }

    private static void collect(FragmentManager manager, List<TrafficDebugCallback> callbacks) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                if (fragment instanceof TrafficDebugCallback) {
                    callbacks.add((TrafficDebugCallback) fragment);
                }
                collect(fragment.getChildFragmentManager(), callbacks);
            }
        }
    }
}
