/*
 * Seat holds one seat class of a train as Gson builds it from JSON. SerializedName maps the
 * snake_case keys onto fields, and sortOrder binds by its own field name. Each seat may carry a
 * list of nested DiscountInfo coupon entries. Both classes are Serializable, so a Seat can be
 * passed along whole.
 */
package com.meituan.android.train.request.bean.nativetrain;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 座位信息类
 */
@SuppressWarnings("CanBeFinal")
@Keep
public class Seat implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 余票
     */
    @SerializedName("seat_yupiao")
    public int leftSeatCount;
    /**
     * 座位类型名字
     */
    @SerializedName("seat_type_name")
    public String seatTypeName;
    /**
     * 是否可预定
     */
    @SerializedName("seat_bookable")
    public int seatBookable;
    /**
     * 最低票面价
     */
    @SerializedName("seat_min_price")
    public double seatMinPrice;
    /**
     * 票面价
     */
    @SerializedName("seat_price")
    public double seatPrice;
    /**
     * 排序用字段
     */
    public Integer sortOrder;
    /**
     * This stays null when the response has no discount_list key, because the no-arg constructor
     * leaves it unset.
     */
    @SerializedName("discount_list") // 券信息
    public List<DiscountInfo> discountInfoList;

    @Keep
    public static class DiscountInfo implements Serializable {

        /**
         * These two codes are the only values of type that are named here. No other codes are
         * declared.
         */
        public static final int TYPE_VOUCHER = 0;
        public static final int TYPE_DISCOUNT = 4;
        public static ChangeQuickRedirect changeQuickRedirect;

        public String desc; // 券描述
        public int type; // 券类型 0:系统券，4:抵扣金额
        public double discountMoney; // 抵扣后钱数
    }

    public Seat() {
    }

    /**
     * This sets just five fields, and the parameter order differs from the field order. sortOrder
     * and discountInfoList stay null.
     */
    public Seat(int seatBookable, double seatPrice, String seatTypeName, int leftSeatCount, double seatMinPrice) {
        this.seatBookable = seatBookable;
        this.seatPrice = seatPrice;
        this.seatTypeName = seatTypeName;
        this.leftSeatCount = leftSeatCount;
        this.seatMinPrice = seatMinPrice;
    }
}
