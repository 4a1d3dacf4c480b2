/*
 * Describes one seat class on a train: how many are left, its type code and name, its price, and
 * whether it can be booked. Gson fills most fields from snake_case JSON keys set by
 * SerializedName. The getters and setters read and write those fields directly, and setTicketPrice
 * alone passes through PatchProxy first. The class is Serializable, so an instance can be passed
 * whole between screens or saved.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class SeatsInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 坐席铺位数
     */
    private int leftTicketNumber;

    /**
     * 坐席类别码
     */
    @SerializedName("seat_type_code")
    private String seatTypeCode;

    /**
     * 坐席类别 文字形式
     */
    @SerializedName("seat_type_name")
    private String seatTypeName;

    /**
     * 该座位票价
     */
    @SerializedName("ticket_price")
    private double ticketPrice;

    /**
     * 是否可以预定
     */
    @SerializedName("is_bookable")
    private boolean isBookable;

    public SeatsInfo() {
        // When PatchProxy supports the constructor, accessDispatch runs, but the object is still
        // constructed and its fields keep their defaults.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b00830bd51ac67927679d6b9ac5aa0c5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b00830bd51ac67927679d6b9ac5aa0c5", new Class[0], Void.TYPE);
        }
    }

    /**
     * leftTicketNumber has no SerializedName, so unlike the other fields Gson reads it from the
     * camelCase key "leftTicketNumber"; it is 0 when absent.
     */
    public int getLeftTicketNumber() {
        return leftTicketNumber;
    }

    public void setLeftTicketNumber(int leftTicketNumber) {
        this.leftTicketNumber = leftTicketNumber;
    }

    public String getSeatTypeCode() {
        return seatTypeCode;
    }

    public void setSeatTypeCode(String seatTypeCode) {
        this.seatTypeCode = seatTypeCode;
    }

    public String getSeatTypeName() {
        return seatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        this.seatTypeName = seatTypeName;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        // When PatchProxy dispatches this call, the method returns at once and ticketPrice keeps
        // its previous value.
        if (PatchProxy.isSupport(new Object[]{ticketPrice}, this, changeQuickRedirect, false, "2955d9e7ecfea84801b8d6c1cf8ec22f", 4611686018427387904L, new Class[]{double.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ticketPrice}, this, changeQuickRedirect, false, "2955d9e7ecfea84801b8d6c1cf8ec22f", new Class[]{double.class}, Void.TYPE);
            return;
        }
        this.ticketPrice = ticketPrice;
    }

    /**
     * Reflects the "is_bookable" key, and is false when that key is absent.
     */
    public boolean isBookable() {
        return isBookable;
    }

    public void setIsBookable(boolean isBookable) {
        this.isBookable = isBookable;
    }
}
