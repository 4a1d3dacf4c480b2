/*
 * Final map step in fetchSwitch that turns the request stream back into switch values.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SwitchValueMapper implements rx.functions.Func1<RequestCache.CacheRequest<String, TrainSwitch12306>, TrainSwitch12306> {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainSwitchHelper helper;

    public SwitchValueMapper(TrainSwitchHelper helper) {
        this.helper = helper;
    }

    public final TrainSwitch12306 call(RequestCache.CacheRequest<String, TrainSwitch12306> arg) {
        // The value is read from the helper's shared state, not from arg. Because StateDispatcher
        // copies arg into that state just before, it is the result SwitchResultAttacher attached,
        // cast to TrainSwitch12306.
        return PatchProxy.isSupport(new Object[]{arg}, this, quickRedirect, false, "29e79a0ef6bbb8d587ef3ead32e269c9", 4611686018427387904L, new Class[]{RequestCache.CacheRequest.class}, TrainSwitch12306.class) ? (TrainSwitch12306) PatchProxy.accessDispatch(new Object[]{arg}, this, quickRedirect, false, "29e79a0ef6bbb8d587ef3ead32e269c9", new Class[]{RequestCache.CacheRequest.class}, TrainSwitch12306.class) : (TrainSwitch12306) TrainSwitchHelper.getState(this.helper).result;
    }
}
