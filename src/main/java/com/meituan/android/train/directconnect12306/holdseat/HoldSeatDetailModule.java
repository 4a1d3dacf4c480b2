/*
 * Defines the Gson-mapped bean for a held-seat order's details. It holds the 12306 account,
 * contact number, order id, train code, stations with their telecodes, dates and times,
 * passengers, price, request type and two remaining-time counters. Each field's JSON key is fixed
 * by @SerializedName. Renaming a Java field therefore keeps the mapping, while editing an
 * annotation string changes which JSON key is read. The outer class carries no data.
 */
package com.meituan.android.train.directconnect12306.holdseat;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HoldSeatDetailModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class HoldSeatDetailBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("account12306")
        public String accountNumber;
        @SerializedName("arrive_time")
        public String arriveTime;
        @SerializedName("from_station_name")
        public String fromStationName;
        @SerializedName("from_station_telecode")
        public String fromStationTelecode;
        @SerializedName("hold_seat_remain_time")
        public int holdSeatRemainTime;
        @SerializedName("mobile_phone_number")
        public String mobilePhoneNumber;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("passengers")
        public List<HoldSeatOrderInfo.TicketsBean> passengers;
        @SerializedName("pay_remain_time")
        public int payRemainTime;
        @SerializedName("request_type")
        public int requestType;
        @SerializedName("start_date")
        public String startDate;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("to_station_name")
        public String toStationName;
        @SerializedName("to_station_telecode")
        public String toStationTelecode;
        @SerializedName("total_price")
        public double totalPrice;
        @SerializedName("train_code")
        public String trainCode;

        public HoldSeatDetailBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa7fd7bd0680362fbd7814ec9dd64d37", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa7fd7bd0680362fbd7814ec9dd64d37", new Class[0], Void.TYPE);
            }
        }
    }

    public HoldSeatDetailModule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d27c0df11fcd7f54c27d3be453d1cf3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d27c0df11fcd7f54c27d3be453d1cf3", new Class[0], Void.TYPE);
        }
    }
}
