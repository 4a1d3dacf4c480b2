/*
 * Defines the Gson-mapped bean for a held-seat order: account, order id, pay limit time, phone
 * number, request type, ticket number, total price and two flags. The JSON keys come from
 * @SerializedName, so several Java names differ from the keys they read, such as phoneNumber for
 * "mobile_phone_number".
 */
package com.meituan.android.train.directconnect12306.holdseat;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatOrderModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Not final, unlike HoldSeatDetailBean, so it can be subclassed.
     */
    public static class HoldSeatOrderBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("account12306")
        public String accountNumber;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("pay_limit_time")
        public String payLimitTime;
        @SerializedName("mobile_phone_number")
        public String phoneNumber;
        @SerializedName("request_type")
        public int requestType;
        @SerializedName("ticket_number")
        public String ticketNumber;
        @SerializedName("total_price")
        public double totalPrice;
        /**
         * Booleans default to false when their key is absent, so a missing "is_timeout" reads as
         * not timed out.
         */
        @SerializedName("is_timeout")
        public boolean isTimeout;
        /**
         * Read from "is_link_12306"; false when the key is absent.
         */
        @SerializedName("is_link_12306")
        public boolean isUserLinkedTo12306;

        public HoldSeatOrderBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08cd094268afe098de5a47fc08ab3c5d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08cd094268afe098de5a47fc08ab3c5d", new Class[0], Void.TYPE);
            }
        }
    }

    public HoldSeatOrderModule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96a8995cbd42efe1afddd3b7300ab682", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96a8995cbd42efe1afddd3b7300ab682", new Class[0], Void.TYPE);
        }
    }
}
