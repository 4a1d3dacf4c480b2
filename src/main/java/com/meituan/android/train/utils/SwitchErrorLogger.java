/*
 * Error callback for both switch subscriptions in TrainSwitchHelper, which reports the failure
 * message. Under Rx rules an error ends that subscription, so requests later pushed into the same
 * subject are no longer fetched.
 */
package com.meituan.android.train.utils;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class SwitchErrorLogger implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect quickRedirect;
    final TrainSwitchHelper helper;

    SwitchErrorLogger(TrainSwitchHelper helper) {
        this.helper = helper;
    }

    public final void call(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, quickRedirect, false, "3000e19b3828b350c32ec732feb68ae6", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, quickRedirect, false, "3000e19b3828b350c32ec732feb68ae6", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // Only the message is reported. A throwable with no message yields the prefix followed
            // by null.
            ExceptionReporter.logMessage("TrainSwitchHelper onError:" + error.getMessage());
        }
    }
}
