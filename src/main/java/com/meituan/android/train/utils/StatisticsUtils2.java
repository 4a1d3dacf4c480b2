/*
 * Sends analytics for the train-ticket order form and for a guide's views and choices by
 * forwarding to TrackingUtils. On the unredirected path, events sent through trackEvent carry a
 * business info whose custom map tags them with type PaperTicket. The click and guide methods pass
 * their arguments straight on without that tag. The constructor, trackAddPassenger and trackEvent
 * first ask PatchProxy for a redirect and, if one is reported, hand the call to accessDispatch and
 * skip their own body.
 */
package com.meituan.android.train.utils;

import android.app.Activity;

import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class StatisticsUtils2 {
    public static ChangeQuickRedirect patchRedirect;
    public static ChangeQuickRedirect quickRedirect;

    public StatisticsUtils2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a0bb7e882581c4219e5c39588e5cb65b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a0bb7e882581c4219e5c39588e5cb65b", new Class[0], Void.TYPE);
        }
    }

    public static void trackAddPassenger() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "da965140320633a2bc0118858501e310", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "da965140320633a2bc0118858501e310", new Class[0], Void.TYPE);
        } else {
            // Uses a fixed event id and the order-form page name, and goes through trackEvent, so
            // this event carries the PaperTicket tag.
            trackEvent("0102100612", "订单填写页-火车票", "添加乘客");
        }
    }

    public static void trackEvent(String eventId, String pageName, String event_brief) {
        if (PatchProxy.isSupport(new Object[]{eventId, pageName, event_brief}, null, patchRedirect, true, "d713f6f46d14e1080f8949761052ea4d", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventId, pageName, event_brief}, null, patchRedirect, true, "d713f6f46d14e1080f8949761052ea4d", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{eventId, pageName, event_brief, null}, null, patchRedirect, true, "cabcf091a90954498c4971e9d058640d", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Map.class}, Void.TYPE)) {
            // The second redirect check is keyed to a signature with a trailing Map argument
            // passed as null, and it is tried only when the three-argument check fails.
            PatchProxy.accessDispatch(new Object[]{eventId, pageName, event_brief, null}, null, patchRedirect, true, "cabcf091a90954498c4971e9d058640d", new Class[]{String.class, String.class, String.class, Map.class}, Void.TYPE);
        } else {
            // A fresh BusinessInfo and map are built for each event, so the tag is never shared
            // between calls; the label argument sent to TrackingUtils is null.
            BusinessInfo businessInfo = new BusinessInfo();
            Map hashMap = new HashMap();
            hashMap.put("type", "PaperTicket");
            businessInfo.custom = hashMap;
            TrackingUtils.trackEvent(eventId, pageName, event_brief, null, businessInfo);
        }
    }

    /** A paper ticket count step on the order form, counted under the page's name. */
    public static void orderPlusCount() {
        // Passes a null event id, so the page name and brief are the only text given; trackEvent
        // still adds the PaperTicket tag.
        trackEvent(null, "订单填写页-火车票", "增加纸质票张数");
    }

    /**
     * Counterpart of orderPlusCount for a decrease, with the same null event id and page name.
     */
    public static void orderReduceCount() {
        trackEvent(null, "订单填写页-火车票", "减少纸质票张数");
    }

    /**
     * Forwards unchanged to TrackingUtils, without the PaperTicket business info that trackEvent
     * attaches.
     */
    public static void trackClick(String eventId, String pageName, String eventBrief) {
        TrackingUtils.trackClick(eventId, pageName, eventBrief);
    }

    /** A choice in a guide (the gear), with the label of the chosen button. */
    public static void trackGear(String eventId, String pageName, String eventBrief, String label) {
        TrackingUtils.trackEvent(eventId, pageName, eventBrief, label);
    }

    /** The guide was shown. */
    public static void trackViewGear(String eventId, String pageName, String eventBrief) {
        TrackingUtils.trackModuleView(eventId, pageName, eventBrief);
    }

    /** The guide's choice under the page's cid and the event's bid, on the given screen. */
    public static void trackValGear(String cid, String bid, String pageName, Activity activity) {
        // TrackingUtils receives bid before cid. The screen is given as the activity's fully
        // qualified class name, or as null when no activity is passed.
        TrackingUtils.trackClickWithParams(bid, cid, pageName, activity == null ? null : activity.getClass().getName());
    }
}
