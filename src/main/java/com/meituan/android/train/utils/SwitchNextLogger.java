/*
 * Success callback for both switch subscriptions. For each switch value that reaches the end of a
 * pipeline, it reports a line describing the helper's shared state.
 */
package com.meituan.android.train.utils;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class SwitchNextLogger implements rx.functions.Action1<TrainSwitch12306> {
    public static ChangeQuickRedirect quickRedirect;
    final TrainSwitchHelper helper;

    SwitchNextLogger(TrainSwitchHelper helper) {
        this.helper = helper;
    }

    public final void call(TrainSwitch12306 trainSwitch) {
        if (PatchProxy.isSupport(new Object[]{trainSwitch}, this, quickRedirect, false, "e968c1889769f8ea84350cb19a0277f0", 4611686018427387904L, new Class[]{TrainSwitch12306.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSwitch}, this, quickRedirect, false, "e968c1889769f8ea84350cb19a0277f0", new Class[]{TrainSwitch12306.class}, Void.TYPE);
        } else {
            // It logs the state rather than the emitted value. After SwitchValueMapper these hold
            // the same result, and the text comes from the state's toString.
            ExceptionReporter.logMessage("TrainSwitchHelper onNext:" + TrainSwitchHelper.getState(this.helper));
        }
    }
}
