/*
 * TrainLeftTicketInfo is the result of a remaining-ticket query. On a status 0 reply, convert
 * hands the "data" object to Gson, which builds a new instance and fills seats, strategyId and
 * activeGroupId by field name. On other replies, a message is thrown as ConversionException, and
 * without one the result is null. hasLeftTicket then scans the seats of the returned object.
 */
package com.meituan.android.train.request.bean.nativetrain;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.util.List;

/**
 * 余票查询结果
 */
@Keep
public class TrainLeftTicketInfo implements ConvertData<TrainLeftTicketInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 不同的席别座位
     */
    private List<Seat> seats;

    private String strategyId;
    private String activeGroupId;

    public TrainLeftTicketInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "075a0425fb760768fa81738bef1b5be1",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "075a0425fb760768fa81738bef1b5be1", new Class[0], void.class);
        }
    }

    @Override
    public TrainLeftTicketInfo convert(JsonElement body) throws ConversionException {
        // If a redirect is installed, its result is returned and the parsing below is skipped.
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false,
                "96f68ca0f730945337add043b86ffad3", 4611686018427387904L, new Class[]{JsonElement.class},
                TrainLeftTicketInfo.class)) {
            return (TrainLeftTicketInfo) PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect,
                    false, "96f68ca0f730945337add043b86ffad3", new Class[]{JsonElement.class},
                    TrainLeftTicketInfo.class);
        }
        Gson gson = new Gson();
        // A root that is not an object makes getAsJsonObject throw IllegalStateException rather
        // than ConversionException.
        JsonObject bodyJsonObject = body.getAsJsonObject();
        // For example, {"status":0,"data":{"seats":[...]}} returns a new object built only from
        // data. Nothing is copied from this instance.
        if (bodyJsonObject.has("status") && bodyJsonObject.get("status").getAsInt() == 0 && bodyJsonObject.has("data")) {
            JsonElement dataJsonElement = bodyJsonObject.get("data");
            return gson.fromJson(dataJsonElement, TrainLeftTicketInfo.class);
        } else if (bodyJsonObject.has("message")) {
            String message = bodyJsonObject.get("message").getAsString();
            throw new ConversionException(message, null);
        }
        // A body with neither usable data nor a message, such as {"status":5}, yields null, so
        // callers must check for it.
        return null;
    }

    /**
     * 不同的席别座位
     */
    public List<Seat> getSeats() {
        return seats;
    }

    /**
     * 判断是否有席别的余票多于给定数量
     */
    public boolean hasLeftTicket(int minTicketCount) {
        // minTicketCount is boxed to match the Object[] that PatchProxy expects.
        if (PatchProxy.isSupport(new Object[]{new Integer(minTicketCount)}, this, changeQuickRedirect, false,
                "94feb263711acd347a216ca4daa84ab9", 4611686018427387904L, new Class[]{int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(minTicketCount)}, this,
                    changeQuickRedirect, false, "94feb263711acd347a216ca4daa84ab9", new Class[]{int.class},
                    boolean.class);
        }
        // The comparison is strict: with minTicketCount 2, a seat with 2 left does not count but
        // one with 3 does. Null or empty seats give false, and the loop stops at the first match.
        boolean hasLeftTicket = false;
        if (seats != null) {
            for (Seat seatItem : seats) {
                if (seatItem.leftSeatCount > minTicketCount) {
                    hasLeftTicket = true;
                    break;
                }
            }

        }

        return hasLeftTicket;
    }

    /**
     * This is null when the data object had no activeGroupId key, and likewise for strategyId
     * below.
     */
    public String getActiveGroupId() {
        return activeGroupId;
    }

    public String getStrategyId() {
        return strategyId;
    }

}
