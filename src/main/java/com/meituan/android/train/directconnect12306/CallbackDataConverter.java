/*
 * Rx action that fills in each callback model's data field by converting its raw JSON response
 * into the class given at construction. DirectRequestManager.registerMethod attaches it with
 * doOnNext, so subscribers receive models whose data is already set.
 */
package com.meituan.android.train.directconnect12306;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CallbackDataConverter implements rx.functions.Action1 {
    public static ChangeQuickRedirect redirectPatch;
    public final DirectRequestManager manager;
    public final Class responseClass;

    public CallbackDataConverter(DirectRequestManager manager, Class responseClass) {
        this.manager = manager;
        this.responseClass = responseClass;
    }

    public final void call(Object obj) {
        TrainCallBackModel value = (TrainCallBackModel) obj;
        if (PatchProxy.isSupport(new Object[]{value}, this, redirectPatch, false, "d92424ffb9dba3e7702f572cb9d634a7", 4611686018427387904L, new Class[]{TrainCallBackModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, redirectPatch, false, "d92424ffb9dba3e7702f572cb9d634a7", new Class[]{TrainCallBackModel.class}, void.class);
            return;
        }
        // A result posted without a response keeps data unset, so convert never sees a null
        // response.
        if (value.response != null) {
            value.data = TrainBaseDirectModel.convert(value.response, responseClass);
        }
    }
}
