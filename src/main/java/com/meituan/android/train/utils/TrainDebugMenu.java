/*
 * Builds a fixed list of train debug menu entries once, in the static initializer, and keeps their
 * checked state and subtitles in line with the direct-connect configuration held by
 * ConfigurationSystem. getDebugItems re-syncs that state before handing the list out.
 * onItemClicked dispatches on the entry id to open a page, flip a flag, cycle the configuration
 * source or toggle the debug toast. After it changes the configuration it calls syncItemStates
 * again so the whole-config and separate-config entries show the new state. All state lives in
 * static fields shared by every caller.
 */
package com.meituan.android.train.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.train.R;
import com.meituan.android.train.activity.JsLogActivity;
import com.meituan.android.train.dialog.TrainConfigDialog;
import com.meituan.android.train.request.DirectConnectConfiguration;
import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TrainDebugMenu {

    /**
     * Each method and the static initializer check this through PatchProxy.isSupport; when that
     * reports support, PatchProxy.accessDispatch runs instead and the body that follows is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static String testScriptUrl;
    public static boolean isTestModeOn;
    /**
     * Flipped only by entry 111, whose title is rewritten to show the new value.
     */
    public static boolean rnForceEnabled;
    /**
     * Filled once by the static initializer in display order; onItemClicked ignores any item that
     * is not in this list.
     */
    private static List<DebugItem> debugItems;
    /**
     * Parallel to pageNames: the source page value at position i is named by pageNames at position
     * i. Because the values are 0 to 6, each value also equals its own position.
     */
    private static List<Integer> pageIndexes;
    private static List<String> pageNames;
    // Set once the user switches the debug toast off, so it is not switched back on automatically
    private static boolean toastDisabled;

    public static List<DebugItem> getDebugItems() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "f4b057af3fbd6707942b14baf9ea515f", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "f4b057af3fbd6707942b14baf9ea515f", new Class[0], List.class);
        }
        // Passing false refreshes the checked flags and subtitles from the current configuration
        // without switching the debug toast on just because the menu was read.
        syncItemStates(false);
        return debugItems;
    }

    public static boolean onItemClicked(DebugItem item, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{item, activity}, null, patchRedirect, true, "b2f27959c5082ce131da757610ca6b11", 4611686018427387904L, new Class[]{DebugItem.class, Activity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item, activity}, null, patchRedirect, true, "b2f27959c5082ce131da757610ca6b11", new Class[]{DebugItem.class, Activity.class}, Boolean.TYPE)).booleanValue();
        }
        // An empty list or an unknown item yields false, so the caller can fall back to its own
        // handling.
        if (CollectionUtils2.isEmpty(debugItems) || !debugItems.contains(item)) {
            return false;
        }
        // Entry 101 builds a custom-scheme VIEW intent for the direct-connect page and reports the
        // click as handled even if the launch fails.
        if (item.id == 101) {
            if (PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true, "0f46ebe436d9736b9ecb1e864f9eb261", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, null, patchRedirect, true, "0f46ebe436d9736b9ecb1e864f9eb261", new Class[]{Activity.class}, Void.TYPE);
            } else {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("ishopapp");
                builder.authority("www.shopapp.example");
                builder.appendEncodedPath("train/direct_connect_12306");
                Intent intent = new Intent();
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setAction("android.intent.action.VIEW");
                intent.setData(builder.build());
                // startActivity throws when no activity resolves the URI; the error is printed and
                // the click still counts as handled.
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else if (item.id == 111) {
            // With no live activity the flag is left unchanged and the click is reported as
            // unhandled.
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            // This branch does not return early, so after the toggle control reaches the final
            // return false.
            rnForceEnabled = !rnForceEnabled;
            item.title = "火车票RN强制启用: " + (rnForceEnabled ? "ON" : "OFF");
        } else if (item.id == 102) {
            if (PatchProxy.isSupport(new Object[]{activity, item}, null, patchRedirect, true, "14ff7b7a2eb5fc74732e1f75d29a672f", 4611686018427387904L, new Class[]{Context.class, DebugItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity, item}, null, patchRedirect, true, "14ff7b7a2eb5fc74732e1f75d29a672f", new Class[]{Context.class, DebugItem.class}, Void.TYPE);
            } else {
                // Cycle to the next direct-connect source, wrapping around to the first one
                int i = 0;
                // An unchecked entry restarts at the first source (i = 0). A checked entry
                // advances from the current page. For example, page 3 gives i = 4, and the
                // subtitle becomes Native_mobile_android.
                if (item.checked) {
                    int trainNumListPage = ConfigurationSystem.getInstance().getDirectConnectSource().trainNumListPage;
                    if (pageIndexes.contains(Integer.valueOf(trainNumListPage))) {
                        i = pageIndexes.indexOf(Integer.valueOf(trainNumListPage));
                        // The last page wraps around. Page 6 sets i back to 0, and the subtitle
                        // becomes Server.
                        if (i < pageIndexes.size() - 1) {
                            i++;
                        } else {
                            i = 0;
                        }
                    }
                }
                item.subtitle = pageNames.get(i);
                DirectConnectConfiguration.DirectConnectSource directConnectSource = new DirectConnectConfiguration.DirectConnectSource(pageIndexes.get(i).intValue());
                // The configuration is marked as operated on before the new source is saved.
                ConfigurationSystem.getInstance().setIsOperatedConfiguration(true);
                ConfigurationSystem.getInstance().setConfigurationSystem(activity, directConnectSource);
                // Passing true re-derives entries 102 and 103 from the saved source and also turns
                // the toast on unless the user has switched it off.
                syncItemStates(true);
            }
            return true;
        } else if (item.id == 103) {
            // Entries 103, 107 and 108 do nothing when the activity is gone, and all three fall
            // through to return false.
            if (activity != null && !activity.isFinishing()) {
                new TrainConfigDialog(activity).show();
            }
        } else if (item.id == 107) {
            if (activity != null && !activity.isFinishing()) {
                activity.startActivity(JsLogActivity.createIntent());
            }
        } else if (item.id == 108) {
            if (activity != null && !activity.isFinishing()) {
                activity.startActivity(TrainIntents.webIntentForUrl("https://wiki.company.example/pages/viewpage.action?pageId=688518432"));
            }
        } else if (item.id == 109) {
            if (PatchProxy.isSupport(new Object[]{item}, null, patchRedirect, true, "1ef1191246ae552d698867dc34eefc07", 4611686018427387904L, new Class[]{DebugItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item}, null, patchRedirect, true, "1ef1191246ae552d698867dc34eefc07", new Class[]{DebugItem.class}, Void.TYPE);
            } else {
                // Each click flips the toast entry and persists the new status through
                // ConfigurationSystem.
                item.checked = !item.checked;
                item.subtitle = item.checked ? "开" : "关";
                if (!item.checked) {
                    // Nothing in this class clears the flag again, so after one switch-off
                    // syncItemStates(true) can no longer force the toast on.
                    toastDisabled = true;
                }
                ConfigurationSystem.getInstance().setToastConfigStatus(item.checked);
            }
            return true;
        }
        return false;
    }

    /**
     * Walks every item and recomputes the states that depend on configuration. Entry 102 is
     * checked only when all configurations agree and the page is one of the known indexes. Entry
     * 103 is its consistency complement. The toast entry is forced on only when enableToast is
     * true and the user has not disabled it.
     */
    public static void syncItemStates(boolean enableToast) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enableToast ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "2d1eab178a8dbe80196bc8688c34d312", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enableToast ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "2d1eab178a8dbe80196bc8688c34d312", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        DebugItem toastItem = null;
        for (DebugItem next : debugItems) {
            if (next.id == 102) {
                // Consistency alone is not enough; a page value outside 0 to 6 also leaves the
                // whole-config entry unchecked.
                next.checked = ConfigurationSystem.getInstance().getDirectConnectSource().isAllConfigurationTheSame() && pageIndexes.contains(Integer.valueOf(ConfigurationSystem.getInstance().getDirectConnectSource().trainNumListPage));
                if (!next.checked) {
                    // Clearing the subtitle keeps a stale source name from showing while the entry
                    // is unchecked.
                    next.subtitle = null;
                } else {
                    int i = ConfigurationSystem.getInstance().getDirectConnectSource().trainNumListPage;
                    if (pageIndexes.contains(Integer.valueOf(i))) {
                        int indexOf = pageIndexes.indexOf(Integer.valueOf(i));
                        next.subtitle = pageNames.get(indexOf);
                    }
                }
            } else if (next.id == 103) {
                // This flag depends only on whether the configurations differ, not on the page
                // value.
                next.checked = !ConfigurationSystem.getInstance().getDirectConnectSource().isAllConfigurationTheSame();
            } else if (next.id == 109) {
                toastItem = next;
            }
        }
        // The toast item may be missing from the list, so null is checked before it is forced on.
        if (enableToast && !toastDisabled && toastItem != null) {
            toastItem.checked = true;
            toastItem.subtitle = "开";
            ConfigurationSystem.getInstance().setToastConfigStatus(true);
        }
    }

    public TrainDebugMenu() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7283d8337e0564867fd0ad2c431168a0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7283d8337e0564867fd0ad2c431168a0", new Class[0], Void.TYPE);
        }
    }

    static {
        // Separate configuration defaults to checked and is cleared below only when all
        // configurations agree.
        boolean separateConfig = true;
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b2f13996c7343497d06eb1ff5b5aa9b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b2f13996c7343497d06eb1ff5b5aa9b9", new Class[0], Void.TYPE);
        } else {
            testScriptUrl = "http://172.30.0.202:80/test.js";
            isTestModeOn = false;
            rnForceEnabled = false;
            debugItems = new ArrayList();
            // Page values and their display names must keep the same length and order, because
            // lookups in one list index into the other.
            pageIndexes = Arrays.asList(0, 1, 2, 3, 4, 5, 6);
            pageNames = Arrays.asList("Server", "I_mobile_android", "I_mobile_ios", "I_www", "Native_mobile_android", "Native_mobile_ios", "Native_www");
            DebugItem directConnectItem = new DebugItem();
            directConnectItem.id = 101;
            directConnectItem.title = "12306直连调试页面";
            DebugItem rnSwitchItem = new DebugItem();
            rnSwitchItem.id = 111;
            rnSwitchItem.title = "火车票RN强制启用: OFF";
            DebugItem wholeConfigItem = new DebugItem();
            wholeConfigItem.id = 102;
            wholeConfigItem.title = "配置系统(整体配置)";
            DirectConnectConfiguration.DirectConnectSource directConnectSource = ConfigurationSystem.getInstance().getDirectConnectSource();
            wholeConfigItem.showArrow = false;
            // This uses the same rule as syncItemStates, so the entry's first display matches
            // later refreshes.
            wholeConfigItem.checked = directConnectSource.isAllConfigurationTheSame() && pageIndexes.contains(Integer.valueOf(ConfigurationSystem.getInstance().getDirectConnectSource().trainNumListPage));
            // The page value is used directly as a position in pageNames; this is valid only
            // because checked implies the value is in pageIndexes, whose values equal their
            // positions.
            wholeConfigItem.subtitle = wholeConfigItem.checked ? pageNames.get(ConfigurationSystem.getInstance().getDirectConnectSource().trainNumListPage) : null;
            wholeConfigItem.viewId = R.id.trip_train_id_debug_configuration_all;
            DebugItem separateConfigItem = new DebugItem();
            separateConfigItem.id = 103;
            separateConfigItem.title = "配置系统(单独配置)";
            if (directConnectSource.isAllConfigurationTheSame()) {
                separateConfig = false;
            }
            separateConfigItem.checked = separateConfig;
            DebugItem jsLogItem = new DebugItem();
            jsLogItem.id = 107;
            jsLogItem.title = "查看Js Log";
            DebugItem toastItem = new DebugItem();
            toastItem.id = 109;
            toastItem.title = "调试弹窗";
            // The toast entry starts from the persisted toast status rather than from
            // toastDisabled.
            toastItem.checked = ConfigurationSystem.getInstance().isToastConfigOpen();
            toastItem.subtitle = toastItem.checked ? "开" : "关";
            toastItem.viewId = R.id.trip_train_id_debug_toast_switch;
            DebugItem certificateItem = new DebugItem();
            certificateItem.id = 108;
            certificateItem.title = "安装证书";
            // The order of these adds is the order the menu shows: 101, 111, 102, 103, 109, 107,
            // 108.
            debugItems.add(directConnectItem);
            debugItems.add(rnSwitchItem);
            debugItems.add(wholeConfigItem);
            debugItems.add(separateConfigItem);
            debugItems.add(toastItem);
            debugItems.add(jsLogItem);
            debugItems.add(certificateItem);
        }
    }
}
