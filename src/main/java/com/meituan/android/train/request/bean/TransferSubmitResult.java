/*
 * Turns the JSON envelope of the change-order submission into either a TransferSubmitResult
 * holding the new transferId or a RetrofitException. Status 0 with data is parsed by Gson into a
 * fresh instance. Any other envelope is reported through ActivityRouter.reportError and then
 * mapped to an exception that carries the server message and status. convert returns null when
 * parsing fails or when a failed envelope has no message.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * 创建改签订单的返回结果
 */
@Keep
public class TransferSubmitResult implements ConvertData<TransferSubmitResult>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Status codes that convert checks one at a time before its generic fallback; only 302 also
     * passes the data text along.
     */
    public static final int STATUS_NEED_QUERY_TICKET = 410;
    public static final int STATUS_LIMIT_VOUCHER = 302;
    public static final int STATUS_VOUCHER_ERROR = 301;


    @SerializedName("transferId")
    public String transferId;

    public TransferSubmitResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96fab3afb55c06615a8291d58b36ab0c", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96fab3afb55c06615a8291d58b36ab0c", new Class[0], void.class);
            return;
        }
    }

    /**
     * Ignores this instance's fields and returns a new object; response must be a JSON object,
     * because getAsJsonObject throws otherwise.
     */
    @Override
    public TransferSubmitResult convert(JsonElement response) throws Exception {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ce048e0338d2dd4fbbb5805e7f471919", 4611686018427387904L, new Class[]{JsonElement.class}, TransferSubmitResult.class)) {
            return (TransferSubmitResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ce048e0338d2dd4fbbb5805e7f471919", new Class[]{JsonElement.class}, TransferSubmitResult.class);
        } else {
            Gson gson = new Gson();
            JsonObject jsonObject = response.getAsJsonObject();
            // Status 0 without a data key falls through to the else branch and ends in an
            // exception with code 0 if a message is present.
            if (jsonObject.has("status") && jsonObject.get("status").getAsInt() == 0 &&
                    jsonObject.has("data")) {
                try {
                    // A Gson failure is caught and reported, and then leads to the final return
                    // null rather than to an exception.
                    return gson.fromJson(jsonObject.get("data"), TransferSubmitResult.class);
                } catch (Exception e) {
                    ActivityRouter.reportError(SubmitResult.class, "train", "json_data_parse_failed", "/trainorder/submitorder", response.toString());
                }
            } else {
                // Reporting happens before any throw, so a failed status is logged even when it is
                // then raised as an exception.
                ActivityRouter.reportError(SubmitResult.class, "train", "json_data_parse_failed", "/trainorder/submitorder", response.toString());
                if (jsonObject.has("status") && STATUS_NEED_QUERY_TICKET == jsonObject.get("status").getAsInt() && jsonObject.has("message")) {
                    throw new RetrofitException(jsonObject.getAsJsonObject().get("message").getAsString(), STATUS_NEED_QUERY_TICKET, "");
                }

                if (jsonObject.has("status") && STATUS_LIMIT_VOUCHER == jsonObject.get("status").getAsInt() && jsonObject.has("message")) {
                    String errStr = null;
                    if (jsonObject.has("data")) {
                        // For example, {"status":302,"message":"m","data":{"a":1}} throws code 302
                        // with message m and extra text {"a":1}; without data the extra is null.
                        errStr = jsonObject.getAsJsonObject().get("data").toString();
                    }
                    throw new RetrofitException(jsonObject.getAsJsonObject().get("message").getAsString(), STATUS_LIMIT_VOUCHER, "", errStr);
                }

                if (jsonObject.has("status") && STATUS_VOUCHER_ERROR == jsonObject.get("status").getAsInt() && jsonObject.has("message")) {
                    throw new RetrofitException(jsonObject.getAsJsonObject().get("message").getAsString(), STATUS_VOUCHER_ERROR, "");
                }

                //其他错误
                if (jsonObject.has("status") && jsonObject.has("message")) {
                    // Any other status that has a message keeps that status as the exception code.
                    throw new RetrofitException(jsonObject.getAsJsonObject().get("message").getAsString(), jsonObject.get("status").getAsInt(), "");
                } else if (jsonObject.has("message")){
                    // A message without a status yields an exception with no code.
                    throw new RetrofitException(jsonObject.get("message").getAsString());
                }
            }
            // Reached on a parse failure or on a failed envelope that lacks a message.
            return null;
        }
    }
}
