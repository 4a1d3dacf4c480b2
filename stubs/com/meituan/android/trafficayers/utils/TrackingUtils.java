// Stand-in for the statistics helpers of the traffic business library (com.meituan.android.trafficayers),
// which no registry serves. Every tracking call is recorded locally (EVENTS, newest last); nothing
// leaves the machine.
package com.meituan.android.trafficayers.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TrackingUtils {
    /** The recorded calls: the method's name, then its arguments as text. */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private TrackingUtils() {
    }

    /** A statistics event: business id, page id, action and label. */
    public static class TrackingInfo {
        public final String bid;
        public final String cid;
        public final String act;
        public final String lab;

        public TrackingInfo(String bid, String cid, String act, String lab) {
            this.bid = bid;
            this.cid = cid;
            this.act = act;
            this.lab = lab;
        }
    }

    /** An event that a view sends when it is shown or clicked. */
    public static class Event extends TrackingInfo {
        public Event(String bid, String cid, String act, String lab) {
            super(bid, cid, act, lab);
        }
    }

    private static void record(String name, Object[] args) {
        EVENTS.add(name + " " + Arrays.deepToString(args));
    }

    public static void track(Object... args) { record("track", args); }
    public static void trackClick(Object... args) { record("trackClick", args); }
    public static void trackEvent(Object... args) { record("trackEvent", args); }
    public static void trackEvents(Object... args) { record("trackEvents", args); }
    public static void logEvent(Object... args) { record("logEvent", args); }
    public static void logClick(Object... args) { record("logClick", args); }
    public static void logCustomEvent(Object... args) { record("logCustomEvent", args); }
    public static void reportError(Object... args) { record("reportError", args); }
    public static void reportEvent(Object... args) { record("reportEvent", args); }
    public static void reportClick(Object... args) { record("reportClick", args); }
    public static void report(Object... args) { record("report", args); }
    public static void mge(Object... args) { record("mge", args); }
    public static void sendEvent(Object... args) { record("sendEvent", args); }
    public static void trackModuleView(Object... args) { record("trackModuleView", args); }
    public static void trackModuleClick(Object... args) { record("trackModuleClick", args); }
    public static void trackPageView(Object... args) { record("trackPageView", args); }
    public static void trackPageClick(Object... args) { record("trackPageClick", args); }
    public static void trackEventWithValues(Object... args) { record("trackEventWithValues", args); }
    public static void trackEventWithParams(Object... args) { record("trackEventWithParams", args); }
    public static void trackClickWithParams(Object... args) { record("trackClickWithParams", args); }
    public static void trackClickWithLab(Object... args) { record("trackClickWithLab", args); }
    public static void trackClickWithExtras(Object... args) { record("trackClickWithExtras", args); }
    public static void trackClickEvent(Object... args) { record("trackClickEvent", args); }
    public static void trackBidEvent(Object... args) { record("trackBidEvent", args); }
    public static void trackBusinessEvent(Object... args) { record("trackBusinessEvent", args); }
    public static void trackListPageEvent(Object... args) { record("trackListPageEvent", args); }
    public static void trackCustomEvents(Object... args) { record("trackCustomEvents", args); }
    public static void trackTicketType(Object... args) { record("trackTicketType", args); }
    public static void trackTags(Object... args) { record("trackTags", args); }
    public static void setBusinessTags(Object... args) { record("setBusinessTags", args); }
    public static void recordTags(Object... args) { record("recordTags", args); }
    public static void recordTag(Object... args) { record("recordTag", args); }
}
