/*
 * Parses a ticket-query response envelope into the list of seat entries found under the key
 * "seats". On status 0 with a data key, data is read as a JSON array and only its first element is
 * mapped by Gson into a new QueryTicketInfo. A failing response with a message throws
 * ConversionException. Any other response returns null, and the instance convert is called on is
 * left untouched.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;
import java.util.List;

@Keep
public class QueryTicketInfo implements ConvertData<QueryTicketInfo>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson fills this list from the JSON key "seats" rather than from the field name.
     */
    @SerializedName("seats")
    private List<TrainSubmitOrderEntryInfo.TrainSeatInfo> seatInfoList;

    public QueryTicketInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aefbe22ad05be0944aa2c035d40459d2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aefbe22ad05be0944aa2c035d40459d2", new Class[0], Void.TYPE);
        }
    }

    public List<TrainSubmitOrderEntryInfo.TrainSeatInfo> getSeatInfoList() {
        return seatInfoList;
    }

    @Override
    public QueryTicketInfo convert(JsonElement jsonElement) throws ConversionException {
        // When PatchProxy reports support, the dispatched result replaces the parsing below.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3fbcdc7d8eac956d7a6585e0752ccd85", 4611686018427387904L, new Class[]{JsonElement.class}, QueryTicketInfo.class)) {
            return (QueryTicketInfo) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3fbcdc7d8eac956d7a6585e0752ccd85", new Class[]{JsonElement.class}, QueryTicketInfo.class);
        }
        Gson gson = new Gson();
        QueryTicketInfo ticketInfo = null;
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // The root must be a JSON object, and status must be present, numeric and 0, with a data
        // key also present.
        if (jsonObject.has("status") &&
                jsonObject.get("status").getAsInt() == 0 && jsonObject.has("data")) {
            // data must be a JSON array; the anonymous TypeToken subclass keeps the
            // List<JsonElement> type at runtime, and an empty array makes data.get(0) throw
            // IndexOutOfBoundsException.
            List<JsonElement> data = gson.fromJson(jsonObject.get("data"), new TypeToken<List<JsonElement>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
            // only the first entry of the data array is used
            ticketInfo = gson.fromJson(data.get(0), QueryTicketInfo.class);
        } else if (jsonObject.has("message")) {
            String message = jsonObject.get("message").getAsString();
            // The exception carries only the server message, with a null cause.
            throw new ConversionException(message, null);
        }
        // Null when the response failed without a message.
        return ticketInfo;
    }
}
