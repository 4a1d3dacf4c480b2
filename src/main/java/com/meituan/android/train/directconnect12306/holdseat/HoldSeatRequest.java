package com.meituan.android.train.directconnect12306.holdseat;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The "fetchOrderInfo" request of a held seat's order, sent through the JS runtime. Its bean uses
 * the JSON keys of HoldSeatPayModule.HoldSeatPayBean.
 */
public final class HoldSeatRequest {
    public static ChangeQuickRedirect redirect;

    private HoldSeatRequest() {
    }

    public static class HoldSeatPayBean {
        public static ChangeQuickRedirect redirect;

        @SerializedName("account12306")
        public String accountNumber;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("pay_limit_time")
        public String payLimitTime;
        @SerializedName("mobile_phone_number")
        public String mobilePhoneNumber;
        @SerializedName("request_type")
        public int requestType;
        @SerializedName("ticket_number")
        public String ticketNumber;
        @SerializedName("total_price")
        public double totalPrice;
        @SerializedName("is_link_12306")
        public boolean linkedTo12306;
    }
}
