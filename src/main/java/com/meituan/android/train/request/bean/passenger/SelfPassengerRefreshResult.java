/*
 * Response model for a passenger refresh, holding status, message and a TrainPassengerListBean
 * payload. It implements ConvertData so the network layer can turn a raw Gson JsonElement into
 * this type. convert never reads or changes the receiver's own fields. It builds and returns a
 * fresh instance parsed from the element.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.retrofit.ConvertData;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

@Keep
public class SelfPassengerRefreshResult implements ConvertData<SelfPassengerRefreshResult> {
    private int status;
    private TrainPassengerListBean data;
    private String message;

    public SelfPassengerRefreshResult() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public TrainPassengerListBean getData() {
        return data;
    }

    public void setData(TrainPassengerListBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null or non-object input, such as a JSON array or primitive, returns null instead of
     * throwing. Any Gson failure while parsing is rethrown as a ConversionException carrying the
     * original message.
     */
    @Override
    public SelfPassengerRefreshResult convert(JsonElement response) throws ConversionException {
        if (response != null && response.isJsonObject()) {
            Gson mGson = new Gson();
            try {
                // The anonymous TypeToken supplies the target type, and a new Gson is created on
                // each call.
                return mGson.fromJson(response, new TypeToken<SelfPassengerRefreshResult>() {
                }.getType());
            } catch (Exception e) {
                throw new ConversionException(e.getMessage(), null);
            }
        } else {
            return null;
        }
    }
}
