/*
 * Side-effect step inside fetchSwitch that copies each request, already carrying its fetched
 * result, into the helper's shared state object. SwitchValueMapper and SwitchNextLogger then read
 * that state, so this step must run before them.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StateDispatcher implements rx.functions.Action1<RequestCache.CacheRequest<String, TrainSwitch12306>> {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainSwitchHelper helper;

    public StateDispatcher(TrainSwitchHelper helper) {
        this.helper = helper;
    }

    public final void call(RequestCache.CacheRequest<String, TrainSwitch12306> arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, quickRedirect, false, "23e20f7b75dd657ffce534a807b8dfa7", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, quickRedirect, false, "23e20f7b75dd657ffce534a807b8dfa7", new Class[]{RequestCache.CacheRequest.class}, Void.TYPE);
        } else {
            // The state field is updated in place rather than reassigned, so every reader holds
            // the same object.
            TrainSwitchHelper.getState(this.helper).copyFrom(arg);
        }
    }
}
