/*
 * Builds and sends the request for 12306 account operations through DirectRequestManager under the
 * request name login12306. loginWith12306 fills Login12306Params with the caller's operation code
 * and a request type read from ConfigurationSystem. It serializes those parameters to JSON and
 * passes them with a bundle. That bundle carries the operation name from getOperationName, the
 * user info and the same request type.
 */
package com.meituan.android.train.directconnect12306;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.request.bean.Login12306Result;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Train12306LoginModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    public static class Login12306Params {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("operation_type")
        public int operationType;
        @SerializedName("request_type")
        public int requestType;
    }

    public Train12306LoginModule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d9c7265332d920d3abfbdb328cfa248", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d9c7265332d920d3abfbdb328cfa248", new Class[0], Void.TYPE);
        }
    }

    /**
     * i is the operation code, and j is passed unchanged to loadData. The returned Observable
     * comes from DirectRequestManager, so the request runs on whatever terms that manager sets.
     */
    public static rx.Observable<TrainBaseModel<Login12306Result>> loginWith12306(Context context, int i, long j, UserTrainInfo userTrainInfo) {
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(i), Long.valueOf(j), userTrainInfo}, null, changeQuickRedirect, true, "2b60cff451aaa6b2927f82749d107d3b", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Long.TYPE, UserTrainInfo.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(i), Long.valueOf(j), userTrainInfo}, null, changeQuickRedirect, true, "2b60cff451aaa6b2927f82749d107d3b", new Class[]{Context.class, Integer.TYPE, Long.TYPE, UserTrainInfo.class}, rx.Observable.class);
        }
        Login12306Params login12306Params = new Login12306Params();
        login12306Params.operationType = i;
        // The same request type goes into both the JSON body and the bundle, so both sides see one
        // value for this request.
        login12306Params.requestType = ConfigurationSystem.getInstance().getRequestType("TRAIN_LOGIN_12306");
        return DirectRequestManager.getInstance().loadData(context, "login12306", JsRuntimeHelper.wrapDataToJson(login12306Params), Login12306Result.class, j, DirectRequestManager.buildBundle(getOperationName(i), userTrainInfo, login12306Params.requestType));
    }

    /**
     * Maps an operation code to the name put in the request bundle. For example, 2 gives
     * "12306logout". Codes outside 0 to 3 fall to the default and give an empty string instead of
     * failing.
     */
    public static String getOperationName(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, null, changeQuickRedirect, true, "d01601c01f370344efe033eb23bc9d9e", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, null, changeQuickRedirect, true, "d01601c01f370344efe033eb23bc9d9e", new Class[]{Integer.TYPE}, String.class);
        }
        switch (i) {
            case 0:
                return "12306bridgelogin";
            case 1:
                return "12306login";
            case 2:
                return "12306logout";
            case 3:
                return "refreshpassengers";
            default:
                return "";
        }
    }
}
