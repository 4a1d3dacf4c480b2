/*
 * Maps a hold-seat polling response into a bean of order state, prices, countdowns and ticket
 * rows, through two entry points. convertData serves the JS-bridge interface: it unwraps "data"
 * with Gson and then copies the outer status, message and error fields through putMessages.
 * convert serves the Retrofit interface: it accepts a status 0 or status 545 payload and turns
 * other error responses into RetrofitException. equals and hashCode cover the same subset of
 * fields, so changes to polling results can be detected by comparison. Each method first yields to
 * a PatchProxy redirect when one is installed.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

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
import java.util.List;

@Keep
public class HoldSeatPollingStatus implements ConvertDataFromJS<HoldSeatPollingStatus>, ConvertData<HoldSeatPollingStatus>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int CONST_17 = 17;
    private static final int CONST_31 = 31;
    @SerializedName("order_status_code")
    private String orderStatusCode;
    @SerializedName("order_status_name")
    private String orderStatusName;
    @SerializedName("fail_reason")
    private String failReason;
    @SerializedName("total_price")
    private double totalPrice;
    @SerializedName("hold_seat_remain_time")
    private int holdSeatRemainTime;
    @SerializedName("pay_remain_time")
    private int payRemainTime;
    @SerializedName("tickets")
    private List<TicketsBean> tickets;
    @SerializedName("pay_limit_time")
    private String payLimitTime;

    @SerializedName("account_unable")
    private boolean accountUnable;

    /**
     * These four fields have no SerializedName, so Gson fills them from same-named keys inside the
     * data object when present. The conversion methods may then overwrite them from the outer
     * response.
     */
    private int status;
    private String message;

    /**
     * Set only by putMessages, from the outer error_code and error_message keys.
     */
    private int errorCode;
    private String errorMessage;

    @SerializedName("sequence_no")
    private String sequenceNo;
    @SerializedName("order_timeout_date")
    private String orderTimeoutDate;
    @SerializedName("pay_start")
    private String payStart;

    @SerializedName("12306_order_id")
    private String order12306Id;
    @SerializedName("batch_no")
    private String batchNo;
    @SerializedName("ticket_number")
    private String ticketNumber;
    @SerializedName("is_NoDirect_12306")
    private boolean isNotDirect12306;
    private OrderConflictInfo orderConflict;
    @SerializedName("unpay_order_id")
    private String unpayOrderId;

    public OrderConflictInfo getOrderConflict() {
        return orderConflict;
    }

    public String getUnpayOrderId() {
        return unpayOrderId;
    }

    public boolean getIsNotDirect12306() {
        return isNotDirect12306;
    }

    /**
     * Gson uses this no-arg constructor when it creates instances. Parsed and hand-built beans
     * therefore start with empty strings rather than null for message and errorMessage. When a
     * patch redirect handles the call, the early return skips these defaults.
     */
    public HoldSeatPollingStatus(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "843ae653cd9d7e75c90d0961ee5c8cea", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "843ae653cd9d7e75c90d0961ee5c8cea", new Class[0], Void.TYPE);
            return;
        }
        status = 0;
        message = "";
        errorCode = 0;
        errorMessage = "";
        accountUnable = false;
    }

    /**
     * Compares only the order status code and name, failReason, totalPrice, payRemainTime,
     * tickets, accountUnable and payLimitTime. Two results that differ only in status, message,
     * holdSeatRemainTime, sequenceNo or the other ids count as equal. Strings compare null-safely,
     * and tickets rely on TicketsBean.equals element by element.
     */
    @Override
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "906db895b255acabcb96a019b35a3be6", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "906db895b255acabcb96a019b35a3be6", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HoldSeatPollingStatus))
            return false;
        HoldSeatPollingStatus status = (HoldSeatPollingStatus)obj;
        if (TextUtils.equals(status.orderStatusCode, orderStatusCode) &&
                TextUtils.equals(status.orderStatusName, orderStatusName) &&
                TextUtils.equals(status.failReason, failReason) &&
                status.totalPrice == totalPrice &&
                status.payRemainTime == payRemainTime &&
                (status.tickets == null ? tickets == null : status.tickets.equals(tickets)) &&
                status.accountUnable == accountUnable &&
                TextUtils.equals(status.payLimitTime, payLimitTime) )
            return true;
        return false;
    }

    /**
     * Folds the same fields that equals compares, starting at 17 and multiplying by 31 at each
     * step, so equal beans always hash alike.
     */
    @Override
    public int hashCode() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "704145bbd1154f17dfc411248e8db62d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "704145bbd1154f17dfc411248e8db62d", new Class[0], Integer.TYPE)).intValue();
        }
        int hashValue = 17;
        hashValue = 31 * hashValue + (orderStatusCode == null? 0 : orderStatusCode.hashCode());
        hashValue = 31 * hashValue +  (orderStatusName == null? 0 : orderStatusName.hashCode());
        hashValue = 31 * hashValue +  (failReason == null? 0 : failReason.hashCode());
        // The price is truncated, not rounded: 12.9 and 12.1 both add 12. Equal doubles still give
        // equal hashes.
        hashValue = 31 * hashValue +  (int)totalPrice;
        hashValue = 31 * hashValue +  payRemainTime;
        hashValue = 31 * hashValue +  (tickets == null? 0 : tickets.hashCode());
        hashValue = 31 * hashValue +  (accountUnable ? 1 : 0);
        hashValue = 31 * hashValue +  (payLimitTime == null? 0 : payLimitTime.hashCode());
        return hashValue;
    }

    public String getOrder12306Id() {
        return order12306Id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getFailReason() {
        return failReason;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getHoldSeatRemainTime(){
        return holdSeatRemainTime;
    }

    public int getPayRemainTime(){
        return payRemainTime;
    }
    public List<TicketsBean> getTickets() {
        return tickets;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getPayLimitTime() {
        return payLimitTime;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setTickets(List<TicketsBean> tickets) {
        this.tickets = tickets;
    }

    public boolean isAccountUnable() {
        return accountUnable;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getOrderTimeoutDate() {
        return orderTimeoutDate;
    }

    public String getPayStart() {
        return payStart;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Copies message, error_code and error_message from the outer JSON into obj, not into this.
     * Each key is read only when present, so a missing key keeps the constructor default or
     * whatever Gson read from data. A value of the wrong type makes getAsString or getAsInt throw.
     */
    private void putMessages(JsonObject jsonObj, HoldSeatPollingStatus obj) {
        if (PatchProxy.isSupport(new Object[]{jsonObj, obj}, this, changeQuickRedirect, false, "1a6ca00e1867c101992c5bae875987dc", 4611686018427387904L, new Class[]{JsonObject.class, HoldSeatPollingStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObj, obj}, this, changeQuickRedirect, false, "1a6ca00e1867c101992c5bae875987dc", new Class[]{JsonObject.class, HoldSeatPollingStatus.class}, Void.TYPE);
            return;
        }
        if (jsonObj.has("message")) {
            obj.message = jsonObj.get("message").getAsString();
        }
        if (jsonObj.has("error_code")) {
            obj.errorCode = jsonObj.get("error_code").getAsInt();
        }
        if (jsonObj.has("error_message")) {
            obj.errorMessage = jsonObj.get("error_message").getAsString();
        }
    }

    /**
     * Expects a JSON object at the root; getAsJsonObject throws for arrays or primitives. Unlike
     * convert, this method never throws for an error status; it reports the status and messages on
     * the returned bean and leaves the decision to the caller.
     */
    @Override
    public HoldSeatPollingStatus convertData(JsonElement jsonElement) throws Exception {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "176ef0275e0b2b7b5c7def19666d29ef", 4611686018427387904L, new Class[]{JsonElement.class}, HoldSeatPollingStatus.class)) {
            return (HoldSeatPollingStatus) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "176ef0275e0b2b7b5c7def19666d29ef", new Class[]{JsonElement.class}, HoldSeatPollingStatus.class);
        }
        JsonObject jsonObj = jsonElement.getAsJsonObject();
        HoldSeatPollingStatus obj = null;
        // Without data, a bean is built only from the outer fields. For example,
        // {"status":1,"message":"busy"} gives status 1, message "busy", errorCode 0 and
        // errorMessage "". With neither data nor status, the result is null.
        if (!jsonObj.has("data")) {
            obj = new HoldSeatPollingStatus();
            if (jsonObj.has("status")) {
                obj.status = jsonObj.get("status").getAsInt();
                putMessages(jsonObj, obj);
            } else {
                // neither data nor status: nothing to convert
                obj = null;
            }
        } else {
            // The data object supplies the order fields. The outer status, when present, replaces
            // any status Gson read from inside data.
            Gson gson = new Gson();
            obj = gson.fromJson(jsonObj.get("data"), HoldSeatPollingStatus.class);
            if (jsonObj.has("status")) {
                obj.status = jsonObj.get("status").getAsInt();
            }
            // Runs whether or not status was present, so outer messages always win over same-named
            // keys inside data.
            putMessages(jsonObj, obj);
        }
        return obj;
    }


    /**
     * Decides by the outer status. Status 0 with data returns the parsed bean. Status 545 with
     * data returns a parsed bean that also carries status 545 and the message. Any other response
     * throws RetrofitException when it has a message, and otherwise returns null. Every non-zero
     * response is logged as a parse failure first.
     */
    @Override
    public HoldSeatPollingStatus convert(JsonElement jsonElement) throws Exception {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c010cc414843a6918156055aa2ae5585", 4611686018427387904L, new Class[]{JsonElement.class}, HoldSeatPollingStatus.class)) {
            return (HoldSeatPollingStatus) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c010cc414843a6918156055aa2ae5585", new Class[]{JsonElement.class}, HoldSeatPollingStatus.class);
        }
        HoldSeatPollingStatus obj = null;
        Gson gson = new Gson();
        JsonObject jsonObj = jsonElement.getAsJsonObject();
        // Both status 0 and a data key are needed. {"status":0} alone takes the else branch and,
        // without a message, ends in a null return.
        if (jsonObj.has("status") && jsonObj.get("status").getAsInt() == 0
                && jsonObj.has("data")) {
            try {
                // The outer status and message are not copied here, so the bean keeps status 0 and
                // message "" from the constructor unless data itself holds those keys. If Gson
                // throws, the failure is only logged and control reaches the final return with obj
                // still null.
                obj = gson.fromJson(jsonObj.get("data"), HoldSeatPollingStatus.class);
                return obj;
            } catch (Exception e) {
                ActivityRouter.logParseFailure(HoldSeatPollingStatus.class, "train", "json_data_parse_failed",
                        "/trainorder/submitorder", jsonElement.toString());
            }
        }else {
            // Logged before any status check, so valid error responses such as status 545 are
            // recorded here too.
            ActivityRouter.logParseFailure(HoldSeatPollingStatus.class, "train", "json_data_parse_failed",
                    "/trainorder/submitorder", jsonElement.toString());
            if (jsonObj.has("status")) {
                // Status 545 is the one non-zero status whose data is still parsed and returned to
                // the caller. Without a data key it skips this branch and is handled like any
                // other error below.
                if (545 == jsonObj.get("status").getAsInt()
                        && jsonObj.has("data")) {
                    try {
                        obj = gson.fromJson(jsonObj.get("data"), HoldSeatPollingStatus.class);
                        obj.status = jsonObj.get("status").getAsInt();
                        if(jsonObj.has("message")) {
                            obj.message = jsonObj.get("message").getAsString();
                        }
                    } catch (Exception e) {
                        ActivityRouter.logParseFailure(HoldSeatPollingStatus.class, "train", "json_data_parse_failed",
                                "/trainorder/submitorder", jsonElement.toString());
                    }
                    // A failed or empty parse of the 545 data turns into a RetrofitException with
                    // code 545. Its message is the outer one, or "" when absent.
                    if(obj == null )
                    {
                        throw new RetrofitException(
                                jsonObj.has("message") ? jsonObj.get("message").getAsString() : "", 545, "");
                    }
                    return obj;
                }
                // For example, {"status":3,"message":"fail"} throws a RetrofitException with
                // message "fail" and code 3. getAsJsonObject on a JsonObject returns the same
                // object.
                if (jsonObj.has("message")) {
                    throw new RetrofitException(
                            jsonObj.getAsJsonObject()
                                    .get("message").getAsString(),
                            jsonObj.get("status").getAsInt(), "");
                }
            }
            // Reached only when the status key is absent, because any status with a message has
            // already thrown above. The exception then carries the message alone, without a code.
            if (jsonObj.has("message")) {
                throw new RetrofitException(
                        jsonObj.get("message").getAsString());
            }
        }
        // Null here means either a failed status-0 parse or an error response without a message.
        return obj;
    }

    /**
     * One ticket row of the polling result, filled by Gson through the SerializedName keys. It is
     * compared as a value inside the outer tickets list.
     */
    @Keep
    public static class TicketsBean implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("booking_ticket_price")
        private double bookingTicketPrice;
        @SerializedName("coach_name")
        private String coachName;
        @SerializedName("seat_name")
        private String seatName;
        @SerializedName("passenger_name")
        private String passengerName;
        @SerializedName("ticket_type_name")
        private String ticketTypeName;

        @SerializedName("passenger_id_no")
        private String passengerIdNo;
        @SerializedName("passenger_id_type_code")
        private String passengerIdTypeCode;

        public TicketsBean(){
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc5e2b24fa04d6c00e7fdda550a18060", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc5e2b24fa04d6c00e7fdda550a18060", new Class[0], Void.TYPE);
            }
        }
        
        public double getBookingTicketPrice() {
            return bookingTicketPrice;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getSeatName() {
            return seatName;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getTicketTypeName() {
            return ticketTypeName;
        }

        public String getPassengerIdNo() {
            return passengerIdNo;
        }

        public void setPassengerIdNo(String passengerIdNo) {
            this.passengerIdNo = passengerIdNo;
        }

        public String getPassengerIdTypeCode() {
            return passengerIdTypeCode;
        }

        public void setPassengerIdTypeCode(String passengerIdTypeCode) {
            this.passengerIdTypeCode = passengerIdTypeCode;
        }

        /**
         * Unlike the outer bean, equality covers every field, including the passenger id number
         * and id type code.
         */
        @Override
        public boolean equals(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "53e7ef794e68382336e1c6d693642d84", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "53e7ef794e68382336e1c6d693642d84", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TicketsBean))
                return false;
            TicketsBean info = (TicketsBean)obj;

            if (info.bookingTicketPrice == bookingTicketPrice
                    && TextUtils.equals(info.coachName, coachName)
                    && TextUtils.equals(info.passengerName, passengerName)
                    && TextUtils.equals(info.seatName, seatName)
                    && TextUtils.equals(info.ticketTypeName, ticketTypeName)
                    && TextUtils.equals(info.passengerIdNo,passengerIdNo)
                    && TextUtils.equals(info.passengerIdTypeCode, passengerIdTypeCode)
            )
                return true;
            return false;
        }

        @Override
        public int hashCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b63e66194c026aeb3c99c938a427483", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b63e66194c026aeb3c99c938a427483", new Class[0], Integer.TYPE)).intValue();
            }
            int hashValue = 17;
            // The price is truncated to int, as in the outer hashCode, so a fare of 99.5
            // contributes 99.
            hashValue = 31 * hashValue + (int)bookingTicketPrice;
            hashValue = 31 * hashValue +  (coachName == null? 0 : coachName.hashCode());
            hashValue = 31 * hashValue +  (passengerName == null? 0 : passengerName.hashCode());
            hashValue = 31 * hashValue +  (seatName == null? 0 : seatName.hashCode());
            hashValue = 31 * hashValue +  (ticketTypeName == null? 0 : ticketTypeName.hashCode());
            hashValue = 31 * hashValue +  (passengerIdNo == null? 0 : passengerIdNo.hashCode());
            hashValue = 31 * hashValue +  (passengerIdTypeCode == null? 0 : passengerIdTypeCode.hashCode());
            return hashValue;
        }
    }


}
