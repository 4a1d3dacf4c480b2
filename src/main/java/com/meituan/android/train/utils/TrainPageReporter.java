/*
 * Keeps two fixed lookup tables for train pages, built once when the lazily created singleton is
 * constructed: activity class names to page names, and page names to the ordered core cells each
 * page loads. Each public method checks its arguments and, rather than throwing, sends a message
 * to ExceptionReporter and returns when one is missing or unknown; otherwise it forwards to the
 * shared traffic core-report and page-speed utilities under the business key "train". reportPage
 * and reportPageCells look a page name up in the cell table, reportView passes a page and cell
 * through as given, and reportPageEvent derives the page name from the runtime class of the
 * context. Every method except the two reportBusiness overloads first asks PatchProxy whether a
 * patch replaces it and, if so, dispatches there and skips its body.
 */
package com.meituan.android.train.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.TrafficCoreReportUtils;
import com.meituan.android.trafficayers.utils.TrafficTestPageSpeedUtils;
import com.meituan.android.train.activity.TrainGrabTaskListActivity;
import com.meituan.android.train.activity.TrainStudentFrontActivity;
import com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity;
import com.meituan.android.train.common.TrainCommonUtils;
import com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity;
import com.meituan.android.train.ripper.activity.GrabTicketRcmdActivity;
import com.meituan.android.train.ripper.activity.GrabTicketTrainListActivity;
import com.meituan.android.train.ripper.activity.HoldSeatStatusActivity;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.android.train.ripper.activity.TrainListDetailTransferActivity;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity;
import com.meituan.android.train.ripper.transferprocess.TrainTransferProcessListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 火车票页面及其核心模块的上报工具.
 */
public final class TrainPageReporter {

    public static ChangeQuickRedirect patchRedirect;
    /** The key of a tapped item's id in a business event's values. */
    public static final String LAB_TYPE_INDEX_ID = "index_id";
    /**
     * Volatile so that a thread that reads a non-null instance outside the lock in getInstance
     * also sees the maps the constructor filled.
     */
    private static volatile TrainPageReporter instance;
    /**
     * Keys are fully qualified activity class names and are looked up with the exact runtime class
     * of a context, so a subclass or a wrapping context finds nothing.
     */
    private Map<String, String> activityPageNames;
    /**
     * Keyed by page name and holding 14 entries; two of them, TrainListPage and
     * TrainTransferListPage, have no activity mapping and can only be reached by passing their
     * names explicitly.
     */
    private Map<String, PageConfig> pageCells;

    static {
        // Without a patch this leaves instance null, so the first getInstance call builds it.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "1889c56b1fc63852c870ba8f89c9c1f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "1889c56b1fc63852c870ba8f89c9c1f1", new Class[0], Void.TYPE);
        } else {
            instance = null;
        }
    }

    /**
     * Both maps are filled here and never written afterwards, which is why plain HashMaps are read
     * without locking once the instance is published.
     */
    public TrainPageReporter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9b8df498136953e5dc4daa9d609ce7ef", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9b8df498136953e5dc4daa9d609ce7ef", new Class[0], Void.TYPE);
            return;
        }
        this.activityPageNames = new HashMap();
        this.pageCells = new HashMap();
        initTrainActivityPageNameMap();
        initTrainPageMap();
    }

    /**
     * Double-checked locking: once the instance exists, the unsynchronized check skips the lock;
     * the second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static TrainPageReporter getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "86c5538eb9fd826c8b0f5f97aa870841", 4611686018427387904L, new Class[0], TrainPageReporter.class)) {
            return (TrainPageReporter) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "86c5538eb9fd826c8b0f5f97aa870841", new Class[0], TrainPageReporter.class);
        } else if (instance == null) {
            synchronized (TrainPageReporter.class) {
                if (instance == null) {
                    instance = new TrainPageReporter();
                }
            }
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Checks the name before the context, so an empty name with a null context reports only the
     * name. The name must be a key of pageCells; for example, "SubmitOrderPage" starts the speed
     * timer for that page and starts a core report expecting PassengerCell, PhoneCell and
     * SubmitCell in that order.
     */
    public final void reportPage(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, this, patchRedirect, false, "ab66f2b2467338ee2987878f50407784", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, this, patchRedirect, false, "ab66f2b2467338ee2987878f50407784", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(str)) {
            ExceptionReporter.report("TrainCoreReportUtils---------------pageName不能为空");
        } else if (context == null) {
            ExceptionReporter.report("TrainCoreReportUtils---------------context不能为空");
        } else {
            PageConfig pageConfig = this.pageCells.get(str);
            if (pageConfig == null) {
                ExceptionReporter.report("TrainCoreReportUtils---------------没能找到pageName对应所需加载的核心模块，请在initTrainPageMap中自行定义");
            } else if (!PatchProxy.isSupport(new Object[]{context}, pageConfig, PageConfig.patchRedirect, false, "11eb3c266fa412360c0e180cafa20be7", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                TrafficTestPageSpeedUtils.startPage(pageConfig.pageName);
                TrafficCoreReportUtils.startPageReport("train", context, pageConfig.pageName, Arrays.asList(pageConfig.cellNames));
            } else {
                PatchProxy.accessDispatch(new Object[]{context}, pageConfig, PageConfig.patchRedirect, false, "11eb3c266fa412360c0e180cafa20be7", new Class[]{Context.class}, Void.TYPE);
            }
        }
    }

    /**
     * str is a page name and str2 is passed along unchecked as the cell name. The page name is not
     * looked up in pageCells, so any non-empty name is forwarded. The context comes from the view,
     * and the same arguments go to both the core report and the page-speed tracker.
     */
    public final void reportView(View view, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{view, str, str2}, this, patchRedirect, false, "88b13fd1b3e6ae8e13d9a6f1f821a705", 4611686018427387904L, new Class[]{View.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, str, str2}, this, patchRedirect, false, "88b13fd1b3e6ae8e13d9a6f1f821a705", new Class[]{View.class, String.class, String.class}, Void.TYPE);
        } else if (view == null) {
            ExceptionReporter.report("TrainCoreReportUtils---------------view不能为空");
        } else if (TextUtils.isEmpty(str)) {
            ExceptionReporter.report("TrainCoreReportUtils---------------找不到对应的pageName");
        } else {
            TrafficCoreReportUtils.reportCellReady(view, "train", view.getContext(), str, str2);
            TrafficTestPageSpeedUtils.onCellShown(view, "train", view.getContext(), str, str2);
        }
    }

    /** A business event (its bid) on a page, with its values; the context comes from the view. */
    public final void reportBusiness(View view, String page, String bid, java.util.Map<String, Object> values) {
        if (view != null) {
            com.meituan.android.trafficayers.utils.TrackingUtils.trackEvent(view.getContext(), bid, page, values);
        }
    }

    /** The same, with one value. */
    public final void reportBusiness(View view, String page, String bid, String key, String value) {
        // Builds an insertion-ordered map with one entry; for example, key LAB_TYPE_INDEX_ID with
        // value "3" gives {index_id=3}.
        java.util.Map<String, Object> values = new java.util.LinkedHashMap<>();
        values.put(key, value);
        reportBusiness(view, page, bid, values);
    }

    /**
     * Only emptiness is checked, so the name need not be in pageCells.
     */
    public final void stopPageSpeed(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "3d2027fb39d735c160db0af1d3803f52", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "3d2027fb39d735c160db0af1d3803f52", new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(str)) {
            ExceptionReporter.report("TrainCoreReportUtils---------------找不到对应的pageName");
        } else {
            TrafficTestPageSpeedUtils.stopPage(str);
        }
    }

    /**
     * Checks the context before the name, the reverse of reportPage, and passes the name on as
     * given without a lookup.
     */
    public final void reportPageSpeed(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, this, patchRedirect, false, "3c0f07b10d13f75413a8faeb682b5bc4", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, this, patchRedirect, false, "3c0f07b10d13f75413a8faeb682b5bc4", new Class[]{Context.class, String.class}, Void.TYPE);
        } else if (context == null) {
            ExceptionReporter.report("TrainCoreReportUtils---------------context不能为空");
        } else if (TextUtils.isEmpty(str)) {
            ExceptionReporter.report("TrainCoreReportUtils---------------找不到对应的pageName");
        } else {
            TrafficTestPageSpeedUtils.reportPage("train", context, str);
        }
    }

    /**
     * Works like reportPage but needs no context: the page's cells are handed only to the
     * page-speed tracker, not to the core report.
     */
    public final void reportPageCells(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "6102307244c7404e2aa766b78536fb4f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "6102307244c7404e2aa766b78536fb4f", new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(str)) {
            ExceptionReporter.report("TrainCoreReportUtils---------------找不到对应的pageName");
        } else {
            PageConfig pageConfig = this.pageCells.get(str);
            if (pageConfig == null) {
                ExceptionReporter.report("TrainCoreReportUtils---------------没能找到pageName对应所需加载的核心模块，请在initTrainPageMap中自行定义");
            } else if (!PatchProxy.isSupport(new Object[0], pageConfig, PageConfig.patchRedirect, false, "e4ceb8380bd4f4ed7a9c29967cc7dd18", 4611686018427387904L, new Class[0], Void.TYPE)) {
                TrafficTestPageSpeedUtils.setPageCells(pageConfig.pageName, Arrays.asList(pageConfig.cellNames));
            } else {
                PatchProxy.accessDispatch(new Object[0], pageConfig, PageConfig.patchRedirect, false, "e4ceb8380bd4f4ed7a9c29967cc7dd18", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * For the patch arguments the boolean is boxed as a Byte of 1 or 0. The page name comes from
     * the context's class, so the context must itself be one of the mapped activities; for
     * example, a SubmitOrderActivity instance yields "SubmitOrderPage", while an application
     * context yields null and is reported as not found.
     */
    public final void reportPageEvent(Context context, boolean z, int i, Object obj) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), obj}, this, patchRedirect, false, "2f5a37201c009c78e59185c7a46ba0b6", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), obj}, this, patchRedirect, false, "2f5a37201c009c78e59185c7a46ba0b6", new Class[]{Context.class, Boolean.TYPE, Integer.TYPE, Object.class}, Void.TYPE);
        } else if (context == null) {
            ExceptionReporter.report("TrainCoreReportUtils---------------context不能为空");
        } else {
            String activityPageName = getActivityPageName(context);
            if (TextUtils.isEmpty(activityPageName)) {
                ExceptionReporter.report("TrainCoreReportUtils---------------找不到对应的pageName");
            } else {
                TrafficCoreReportUtils.reportPageResult("train", context, activityPageName, z, i, obj);
            }
        }
    }

    /**
     * Maps twelve activities; each of these page names is also a key added by initTrainPageMap, so
     * a name found here has cells configured.
     */
    private void initTrainActivityPageNameMap() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f119a4b7f7caffc4a16bcb8dce0be284", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.activityPageNames.put(TrainStudentFrontActivity.class.getName(), "TrainOnlineFrontPage");
            this.activityPageNames.put(TrainListDetailActivity.class.getName(), "TrainListDetailPage");
            this.activityPageNames.put(TrainGrabTaskListActivity.class.getName(), "GrabTaskListPage");
            this.activityPageNames.put(GrabTicketInfoWriteActivity.class.getName(), "GrabTicketWritePage");
            this.activityPageNames.put(GrabTicketTrainListActivity.class.getName(), "GrabTicketListPage");
            this.activityPageNames.put(GrabTicketRcmdActivity.class.getName(), "GrabTicketRecommandPage");
            this.activityPageNames.put(SubmitOrderActivity.class.getName(), "SubmitOrderPage");
            this.activityPageNames.put(GrabTicketSubmitOrderActivity.class.getName(), "GrabTicketSubmitOrderPage");
            this.activityPageNames.put(HoldSeatStatusActivity.class.getName(), "HoldSeatPage");
            this.activityPageNames.put(TrainAdjustTicketListActivity.class.getName(), "AdjustTicketListPage");
            this.activityPageNames.put(TrainListDetailTransferActivity.class.getName(), "TransferDetailPage");
            this.activityPageNames.put(TrainTransferProcessListActivity.class.getName(), "TransferListPage");
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f119a4b7f7caffc4a16bcb8dce0be284", new Class[0], Void.TYPE);
    }

    /**
     * Fills the map in two batches, each behind its own patch check; if the second check
     * redirects, the method returns after dispatching, and the entries from GrabTicketListPage
     * onward are not added here.
     */
    private void initTrainPageMap() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f05c03245bb557157e9b5f775322de06", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4e1f624ad6d7005185f52e76892f13b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                this.pageCells.put("TrainListPage", new PageConfig("TrainListPage", "ListCell", "DateCell", "FilterSortCell"));
                this.pageCells.put("TrainTransferListPage", new PageConfig("TrainTransferListPage", "OtherListCell", "ListCell", "DateCell", "FilterSortCell"));
                this.pageCells.put("TrainOnlineFrontPage", new PageConfig("TrainOnlineFrontPage", "OnlineSearchCell"));
                this.pageCells.put("TrainListDetailPage", new PageConfig("TrainListDetailPage", "DateCell", "ListCell", "DetailCell"));
                this.pageCells.put("GrabTaskListPage", new PageConfig("GrabTaskListPage", "GrabTaskShowCell", "GrabTaskListCell"));
                this.pageCells.put("GrabTicketWritePage", new PageConfig("GrabTicketWritePage", "GrabInfoWriteCell"));
            } else {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4e1f624ad6d7005185f52e76892f13b1", new Class[0], Void.TYPE);
            }
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1c8d1f4a79c158d69252d8b7bdc4bb90", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1c8d1f4a79c158d69252d8b7bdc4bb90", new Class[0], Void.TYPE);
                return;
            }
            this.pageCells.put("GrabTicketListPage", new PageConfig("GrabTicketListPage", "GrabTrainListCell", "GrabTrainShowCell"));
            this.pageCells.put("GrabTicketRecommandPage", new PageConfig("GrabTicketRecommandPage", "GrabRecommandCell"));
            this.pageCells.put("SubmitOrderPage", new PageConfig("SubmitOrderPage", "PassengerCell", "PhoneCell", "SubmitCell"));
            this.pageCells.put("GrabTicketSubmitOrderPage", new PageConfig("GrabTicketSubmitOrderPage", "PassengerCell", "PhoneCell", "PayModelCell", "SubmitCell"));
            this.pageCells.put("HoldSeatPage", new PageConfig("HoldSeatPage", "ProgressCell", "InfoCell", "SubmitCell"));
            this.pageCells.put("AdjustTicketListPage", new PageConfig("AdjustTicketListPage", "ListCell", "ScheduleCell"));
            this.pageCells.put("TransferDetailPage", new PageConfig("TransferDetailPage", "InfoCell", "SeatCell", "SubmitCell"));
            this.pageCells.put("TransferListPage", new PageConfig("TransferListPage", "DateCell", "ListCell"));
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f05c03245bb557157e9b5f775322de06", new Class[0], Void.TYPE);
    }

    /**
     * Returns null for any class not in activityPageNames. The only caller checks the context for
     * null first, which getClass() needs.
     */
    private String getActivityPageName(Context context) {
        return PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "cf12c09fafe2487998767cbd75c67392", 4611686018427387904L, new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "cf12c09fafe2487998767cbd75c67392", new Class[]{Context.class}, String.class) : this.activityPageNames.get(context.getClass().getName());
    }

    /**
     * Holds one page's name and its core cell names in reporting order; the outer class reads both
     * fields directly.
     */
    private static final class PageConfig {
        public static ChangeQuickRedirect patchRedirect;
        String[] cellNames;
        String pageName;

        public PageConfig(String str, String... strArr) {
            if (PatchProxy.isSupport(new Object[]{str, strArr}, this, patchRedirect, false, "6bdc8793fef15489e7a3959119f8f451", 6917529027641081856L, new Class[]{String.class, String[].class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, strArr}, this, patchRedirect, false, "6bdc8793fef15489e7a3959119f8f451", new Class[]{String.class, String[].class}, Void.TYPE);
                return;
            }
            this.pageName = str;
            // The array is stored as given; the reporters wrap it with Arrays.asList, a fixed-size
            // view over this array, so the varargs order is the order reported.
            this.cellNames = strArr;
            if (strArr.length == 0 && TrainCommonUtils.isInternalBuild()) {
                this.cellNames = new String[0];
            }
        }
    }
}
