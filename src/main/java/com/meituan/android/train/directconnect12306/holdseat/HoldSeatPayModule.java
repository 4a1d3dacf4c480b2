/*
 * Defines the Gson-mapped bean for paying a held-seat order. Its keys match HoldSeatOrderBean
 * except that it has no "is_timeout" flag, and its "is_link_12306" flag is named user12306Linked.
 * Since Gson skips unknown keys, one JSON reply can fill either bean.
 */
package com.meituan.android.train.directconnect12306.holdseat;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatPayModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class HoldSeatPayBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("account12306")
        public String accountNumber;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("pay_limit_time")
        public String payLimitTime;
        @SerializedName("mobile_phone_number")
        public String phoneNumber;
        /**
         * An int that reads 0 when "request_type" is absent.
         */
        @SerializedName("request_type")
        public int requestType;
        @SerializedName("ticket_number")
        public String ticketNumber;
        /**
         * Parsed as a double; 0.0 when the key is absent.
         */
        @SerializedName("total_price")
        public double totalPrice;
        /**
         * Same "is_link_12306" key as isUserLinkedTo12306 in HoldSeatOrderBean under a different
         * Java name; false when absent.
         */
        @SerializedName("is_link_12306")
        public boolean user12306Linked;

        public HoldSeatPayBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db52520db9d86639288a39d39dfbfeeb", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db52520db9d86639288a39d39dfbfeeb", new Class[0], Void.TYPE);
            }
        }
    }

    public HoldSeatPayModule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "127d5e26ad6fc841eb59435291b29586", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "127d5e26ad6fc841eb59435291b29586", new Class[0], Void.TYPE);
        }
    }
}
