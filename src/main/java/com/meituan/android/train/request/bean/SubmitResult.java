/*
 * Parses the order-submission response into a result with the order id, hold-seat details,
 * order-conflict info and a status. convert handles the envelope by status code. Status 0 or 545
 * with data yields a parsed result, 545 with its status stored. A message with 410, 302, 301 or
 * any other status becomes a RetrofitException carrying that code. A message without a status
 * becomes a plain exception, and anything else returns null. convertData is stricter: any nonzero
 * status or missing data throws, with error_code and error_message attached. Both paths report
 * parse failures through ActivityRouter.reportError under the same path, and then return null.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.train.directconnect12306.ConvertDataFromJS;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class SubmitResult implements ConvertDataFromJS<SubmitResult>, ConvertData<SubmitResult>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Envelope status codes that convert handles specially; STATUS_TOKEN_UNVALID is not checked
     * there and goes through the generic status branch.
     */
    public static final int STATUS_NEED_QUERY_TICKET = 410;
    public static final int STATUS_ORDER_CONFLICT = 545;
    public static final int STATUS_TOKEN_UNVALID = 401;
    public static final int STATUS_LIMIT_VOUCHER = 302;
    public static final int STATUS_VOUCHER_ERROR = 301;

    /**
     * The hold-seat fields are filled from the snake_case keys named in each SerializedName.
     */
    @SerializedName("need_holdseat_first")
    private boolean holdSeatFirst;

    @SerializedName("holdseat_order_id")
    private String holdSeatOrderId;

    @SerializedName("i_holdseat_redirect_url")
    private String holdSeatRedirectUrl;

    @SerializedName("order_id")
    private long orderId;

    /**
     * With no SerializedName, these fields map from "orderConflict" and "status" inside data.
     * convert also sets status for 545 replies.
     */
    private OrderConflictInfo orderConflict;
    private int status;

    @SerializedName("offlineVerifyOrderUrl")
    public String offlineVerifyOrderUrl;

    public SubmitResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a56700329155bfc71596a98020c57d7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a56700329155bfc71596a98020c57d7", new Class[0], Void.TYPE);
        }
    }

    public int getStatus() {
        return status;
    }

    public OrderConflictInfo getOrderConflict() {
        return orderConflict;
    }

    public long getOrderId() {
        return orderId;
    }

    public boolean getHoldSeatFirst() {
        return holdSeatFirst;
    }

    public String getHoldSeatOrderId() {
        return holdSeatOrderId;
    }

    public String getHoldSeatRedirectUrl() {
        return holdSeatRedirectUrl;
    }

    @Override
    public SubmitResult convert(JsonElement jsonElement) throws RetrofitException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "b91d645f7f2cfc0c5f2fbdf20baf06d9", 4611686018427387904L, new Class[]{JsonElement.class}, SubmitResult.class)) {
            // When PatchProxy reports support, the dispatched result replaces all of the logic
            // below.
            return (SubmitResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "b91d645f7f2cfc0c5f2fbdf20baf06d9", new Class[]{JsonElement.class}, SubmitResult.class);
        }
        Gson gson = new Gson();
        SubmitResult submitResult = null;
        // The root must be a JSON object, or getAsJsonObject throws.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        if (jsonObject.has("status")
                && jsonObject.get("status").getAsInt() == 0 && jsonObject.has("data")) {
            try {
                submitResult = gson.fromJson(jsonObject.get("data"), SubmitResult.class);
                return submitResult;
            } catch (Exception e) {
                // A parse failure on the success path is reported, and the method then falls
                // through to return null.
                ActivityRouter.reportError(SubmitResult.class, "train", "json_data_parse_failed", "/trainorder/submitorder",
                        jsonElement.toString());
            }

        } else {
            // Every response that is not a success is reported here, including expected codes such
            // as 410, before a branch is chosen.
            ActivityRouter.reportError(SubmitResult.class, "train", "json_data_parse_failed", "/trainorder/submitorder",
                    jsonElement.toString());
            if (jsonObject.has("status") && STATUS_ORDER_CONFLICT == jsonObject.get("status").getAsInt()
                    && jsonObject.has("data")) {
                try {
                    // The conflict reply carries its details in data, and the status is copied in
                    // so that callers can test getStatus() against STATUS_ORDER_CONFLICT.
                    submitResult = gson.fromJson(jsonObject.get("data"), SubmitResult.class);
                    submitResult.status = jsonObject.get("status").getAsInt();
                } catch (Exception e) {
                    ActivityRouter.reportError(SubmitResult.class, "train", "json_data_parse_failed", "/trainorder/submitorder",
                            jsonElement.toString());
                }
                // If data could not be parsed, or parsed to null, the conflict is raised as an
                // exception with code 545 and the envelope's message.
                if (submitResult == null) {
                    throw new RetrofitException(jsonObject.getAsJsonObject().get("message").getAsString(),
                            STATUS_ORDER_CONFLICT, "");
                }
                return submitResult;
            } else if (jsonObject.has("status") && STATUS_NEED_QUERY_TICKET == jsonObject.get("status").getAsInt()
                    && jsonObject.has("message")) {
                // 410 is raised with its code so the caller can tell this case apart from other
                // errors.
                throw new RetrofitException(jsonObject.getAsJsonObject().get("message").getAsString(),
                        STATUS_NEED_QUERY_TICKET, "");
            } else if (jsonObject.has("status") && STATUS_LIMIT_VOUCHER == jsonObject.get("status").getAsInt()
                    && jsonObject.has("message")) {
                // For 302, data's raw JSON text goes into the exception, for example {"a":1}, or
                // null when there is no data key.
                String errorInfo = null;
                if (jsonObject.has("data")) {
                    errorInfo = jsonObject.getAsJsonObject().get("data").toString();
                }
                throw new RetrofitException(jsonObject.getAsJsonObject().get("message").getAsString(),
                        STATUS_LIMIT_VOUCHER, "", errorInfo);
            } else if (jsonObject.has("status") && STATUS_VOUCHER_ERROR == jsonObject.get("status").getAsInt()
                    && jsonObject.has("message")) {
                throw new RetrofitException(jsonObject.getAsJsonObject().get("message").getAsString(),
                        STATUS_VOUCHER_ERROR, "");
            } else if (jsonObject.has("status") && jsonObject.has("message")) {
                // Catch-all for any other status with a message, including status 0 without data,
                // which throws with code 0.
                throw new RetrofitException(jsonObject.getAsJsonObject().get("message").getAsString(),
                        jsonObject.get("status").getAsInt(), "");
            } else if (jsonObject.has("message")) {
                // When status is missing but a message is present, the exception carries only the
                // message text.
                String message = jsonObject.get("message").getAsString();
                throw new RetrofitException(message);
            }

        }
        // Reached after a failed success-path parse, or when a failing response has no message.
        return null;
    }

    @Override
    public SubmitResult convertData(JsonElement jsonElement) throws RetrofitException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "70469d1e435df3b03becfdfcde6c8443", 4611686018427387904L, new Class[]{JsonElement.class}, SubmitResult.class)) {
            // When PatchProxy reports support, the dispatched result is returned instead.
            return (SubmitResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "70469d1e435df3b03becfdfcde6c8443", new Class[]{JsonElement.class}, SubmitResult.class);
        }
        Gson gson = new Gson();
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // Status is required here, because a missing key makes get return null and this line
        // throw.
        int status = jsonObject.get("status").getAsInt();
        String message = null;
        try {
            // message, error_code and error_message are optional; a missing or wrongly typed value
            // leaves null, or -1 for errorCode.
            message = jsonObject.get("message").getAsString();
        } catch (Exception e) {
            // optional field
        }

        int errorCode = -1;
        try {
            errorCode = jsonObject.get("error_code").getAsInt();
        } catch (Exception e) {
            // optional field
        }
        String errorMessage = null;
        try {
            errorMessage = jsonObject.get("error_message").getAsString();
        } catch (Exception e) {
            // optional field
        }

        // For example, {"status":0} with no data throws with a null message, status 0, errorCode
        // -1 and a null errorMessage.
        if (status != 0 || !jsonObject.has("data")) {
            throw new RetrofitException(message, status, "").withErrorInfo(
                    errorCode, errorMessage);
        }
        SubmitResult submitResult;
        try {
            // Gson maps only the data object, so status inside the result is 0 unless data itself
            // has a "status" key.
            submitResult = gson.fromJson(jsonObject.get("data"), SubmitResult.class);
            return submitResult;
        } catch (Exception e) {
            ActivityRouter.reportError(SubmitResult.class, "train", "json_data_parse_failed", "/trainorder/submitorder",
                    jsonElement.toString());
        }
        // Null only after a data parse failure has been reported.
        return null;
    }
}
