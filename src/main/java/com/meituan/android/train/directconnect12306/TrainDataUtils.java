/*
 * Offers a static factory that turns an order-submission parameter into an rx Observable of a
 * TrainBaseModel wrapping SubmitResult, handing the whole request to the DirectRequestManager
 * singleton. The class keeps no state: the caller decides when to subscribe and supplies the
 * timeout and the user info.
 */
package com.meituan.android.train.directconnect12306;

import android.content.Context;

import com.meituan.android.train.request.bean.SubmitResult;
import com.meituan.android.train.request.param.TrainDirectConnectSubmitOrderParam;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Direct 12306 requests of the order form.
 */
public final class TrainDataUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainDataUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c06047e70f0efa9c18299e6baf0c2878", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c06047e70f0efa9c18299e6baf0c2878", new Class[0], Void.TYPE);
        }
    }

    /** Submits the order straight to 12306 through the script runtime ("submitOrderInfo"). */
    public static rx.Observable<TrainBaseModel<SubmitResult>> createObservable(Context context, TrainDirectConnectSubmitOrderParam param, long timeout, UserTrainInfo userTrainInfo) {
        // JsRuntimeHelper wraps the parameter object into JSON, and the bundle is tagged
        // "submitorder" and carries param.requestType. param must therefore be non-null.
        return DirectRequestManager.getInstance().loadData(context, "submitOrderInfo", JsRuntimeHelper.wrapDataToJson(param), SubmitResult.class, timeout, DirectRequestManager.buildBundle("submitorder", userTrainInfo, param.requestType));
    }
}
