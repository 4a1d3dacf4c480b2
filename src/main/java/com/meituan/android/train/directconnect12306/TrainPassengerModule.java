/*
 * Sends an add, remove or edit request for a passenger of a linked 12306 account through the
 * shared DirectRequestManager, and returns an Observable of the typed result. operatePassenger
 * turns the parameter object into JSON and maps its numeric operation code to an operation name
 * with getOperate. It passes both to loadData under the action "operate12306Passenger", together
 * with the caller's timeout, user info and request type. Each method first asks PatchProxy whether
 * a replacement is registered in changeQuickRedirect and, if so, returns that result instead of
 * running its own body.
 */
package com.meituan.android.train.directconnect12306;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.request.bean.passenger.HandleResult;
import com.meituan.android.train.utils.cat.UserTrainInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * TrainPassengerModule 乘车人接口.
 */

public final class TrainPassengerModule {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainPassengerModule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96ee2ad955c9d14d4b6e1fac27ccca03", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96ee2ad955c9d14d4b6e1fac27ccca03", new Class[0], Void.TYPE);
        }
    }

    /**
     * 添加乘车人
     * 修改乘车人
     * 删除乘车人
     *
     * @param context 上下文
     * @param param 请求参数
     */
    public static rx.Observable<TrainBaseModel<HandleResult>> operatePassenger(Context context, Link12306PassengerParam param, long customTimeout, UserTrainInfo userTrainInfo) {
        if (PatchProxy.isSupport(new Object[]{context, param, new Long(customTimeout), userTrainInfo}, null, changeQuickRedirect, true, "8bdc27342f62ed0cb318de9007797d6b", 4611686018427387904L, new Class[]{Context.class, Link12306PassengerParam.class, Long.TYPE, UserTrainInfo.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{context, param, new Long(customTimeout), userTrainInfo}, null, changeQuickRedirect, true, "8bdc27342f62ed0cb318de9007797d6b", new Class[]{Context.class, Link12306PassengerParam.class, Long.TYPE, UserTrainInfo.class}, rx.Observable.class);
        }
        DirectRequestManager directRequestManager = DirectRequestManager.getInstance();

        JSONObject object = JsRuntimeHelper.wrapDataToJson(param);
        // param must be non-null, because operateType and requestType are read directly here to
        // build the bundle. HandleResult.class is the result type and matches the returned
        // TrainBaseModel<HandleResult>.
        rx.Observable<TrainBaseModel<HandleResult>> observable = directRequestManager.loadData(context, "operate12306Passenger", object, HandleResult.class, customTimeout, DirectRequestManager.buildBundle(getOperate(param.operateType), userTrainInfo, param.requestType));
        return observable;
    }

    private static String getOperate(int operateType) {
        if (PatchProxy.isSupport(new Object[]{operateType}, null, changeQuickRedirect, true, "37eda2e730039c42f8bf15c9e330ed34", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{operateType}, null, changeQuickRedirect, true, "37eda2e730039c42f8bf15c9e330ed34", new Class[]{Integer.TYPE}, String.class);
        }
        // The codes run 1 add, 2 remove, 3 edit, which is not the order listed in the method
        // comment above; for example, operateType 3 gives "editpassenger". Any other code,
        // including 0 from an unset field, yields an empty string, and that string is still passed
        // to buildBundle.
        switch (operateType) {
            case 1:
                return "addpassenger";
            case 2:
                return "removepassenger";
            case 3:
                return "editpassenger";
            default:
                return "";
        }
    }

    @Keep
    public static class Link12306PassengerParam implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("operate_type")
        public int operateType;

        @SerializedName("passenger_type")
        public String passengerType;

        @SerializedName("passenger_name")
        public String passengerName;

        @SerializedName("passenger_id_no")
        public String passengerIdNo;

        @SerializedName("passenger_type_name")
        public String passengerTypeName;

        @SerializedName("passenger_id_type_code")
        public String passengerIdTypeCode;


        @SerializedName("passenger_id_type_name")
        public String passengerIdTypeame;

        @SerializedName("request_type")
        public int requestType;
    }
}
