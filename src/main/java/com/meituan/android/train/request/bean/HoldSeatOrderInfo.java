/*
 * Models a held-seat train order as Gson maps it from snake_case JSON keys, with nested types for
 * a help block (CustomerQuestion holding a list of Question entries) and for each ticket
 * (TicketsBean). Gson builds instances through the no-argument constructors, so values set there,
 * such as the 150 defaults for timeoutDuration and holdSeatRemainTime, survive whenever the JSON
 * omits those keys. Apart from isStudentChannel, which derives a flag from enterType, the methods
 * only read or write fields. Every constructor and several setters first offer the call to a
 * Robust patch through PatchProxy and touch fields only when no patch takes it.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class HoldSeatOrderInfo implements Serializable {
    /**
     * Robust hook for the outer class only; each nested class declares its own, so a patch held
     * here does not reach the nested types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One help entry: the JSON keys name and url land in questionName and questionUrl, so renaming
     * the Java fields is harmless but changing the annotation strings breaks the mapping.
     */
    public static class Question implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("name")
        public String questionName;
        @SerializedName("url")
        public String questionUrl;

        public Question() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2e835270dd8b9566d4ddfe1bbe9ddb3", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2e835270dd8b9566d4ddfe1bbe9ddb3", new Class[0], Void.TYPE);
            }
        }
    }

    public static class CustomerQuestion implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The JSON key moduleTitle is stored in faqTitle, so searching for the key by name will
         * not find this field.
         */
        @SerializedName("moduleTitle")
        public String faqTitle;
        @SerializedName("moreQuestionTitle")
        public String moreQuestionTitle;
        @SerializedName("moreQuestionUrl")
        public String moreQuestionUrl;
        /**
         * Stays null when the key is missing; Gson does not substitute an empty list.
         */
        @SerializedName("questionList")
        public List<Question> questionList;

        public CustomerQuestion() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32e0cbe99862713b5c4ef27ff171a967", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32e0cbe99862713b5c4ef27ff171a967", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * One ticket per element of the order's tickets list, with passenger identity, seat and price
     * details mapped from snake_case keys.
     */
    @Keep
    public static class TicketsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A missing key leaves 0.0, the Java default, since the constructor assigns nothing.
         */
        @SerializedName("booking_ticket_price")
        private double bookingTicketPrice;
        @SerializedName("coach_name")
        private String coachName;
        @SerializedName("passenger_id_no")
        private String passengerIdNo;
        @SerializedName("passenger_id_type_code")
        private String passengerIdTypeCode;
        @SerializedName("passenger_id_type_name")
        private String passengerIdTypeName;
        @SerializedName("passenger_name")
        private String passengerName;
        @SerializedName("seat_name")
        private String seatName;
        @SerializedName("seat_type_name")
        private String seatTypeName;
        @SerializedName("ticket_id")
        private String ticketId;
        @SerializedName("ticket_type_name")
        private String ticketTypeName;

        public TicketsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d47241971b031735457a4017f579b682", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d47241971b031735457a4017f579b682", new Class[0], Void.TYPE);
            }
        }

        /**
         * Returns the raw price from booking_ticket_price with no rounding or formatting.
         */
        public double getbookingTicketPrice() {
            return bookingTicketPrice;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getPassengerIdNo() {
            return passengerIdNo;
        }

        public String getPassengerIdTypeName() {
            return passengerIdTypeName;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getSeatName() {
            return seatName;
        }

        public String getSeatTypeName() {
            return seatTypeName;
        }

        public String getTicketTypeName() {
            return ticketTypeName;
        }

        /**
         * The double is boxed into a Double for the patch argument array, matching the Double.TYPE
         * entry in the signature; the field is written only when no patch handles the call.
         */
        public void setBookingTicketPrice(double bookingTicketPrice) {
            if (PatchProxy.isSupport(new Object[]{new Double(bookingTicketPrice)}, this, changeQuickRedirect, false, "972c74500a91561fc31e68d0409c7306", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(bookingTicketPrice)}, this, changeQuickRedirect, false, "972c74500a91561fc31e68d0409c7306", new Class[]{Double.TYPE}, Void.TYPE);
            } else {
                this.bookingTicketPrice = bookingTicketPrice;
            }
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public void setPassengerIdNo(String passengerIdNo) {
            this.passengerIdNo = passengerIdNo;
        }

        public void setPassengerIdTypeName(String passengerIdTypeName) {
            this.passengerIdTypeName = passengerIdTypeName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public void setSeatTypeName(String seatTypeName) {
            this.seatTypeName = seatTypeName;
        }

        public void setTicketTypeName(String ticketTypeName) {
            this.ticketTypeName = ticketTypeName;
        }

        public String getPassengerIdTypeCode() {
            return passengerIdTypeCode;
        }

        public void setPassengerIdTypeCode(String passengerIdTypeCode) {
            this.passengerIdTypeCode = passengerIdTypeCode;
        }
    }

    /**
     * Starting value for timeoutDuration and holdSeatRemainTime; nothing here converts units, so
     * it is read in whatever unit the server uses for those keys.
     */
    public static final int DEFAULT_TIMEOUT = 150;

    /**
     * Null when the customerQuestion key is absent.
     */
    @SerializedName("customerQuestion")
    private CustomerQuestion customerQuestion;

    /**
     * False unless the JSON sets is_link_12306.
     */
    @SerializedName("is_link_12306")
    private boolean link12306;
    @SerializedName("account_name_12306")
    private String account12306;

    @SerializedName("order_id_12306")
    private String order12306Id;
    @SerializedName("agent_name")
    private String agentName;
    @SerializedName("mobile_phone_number")
    private String mobilePhoneNumber;
    /**
     * Public, unlike most fields, and the only input to isStudentChannel.
     */
    @SerializedName("enter_type")
    public String enterType;
    @SerializedName("fail_reason")
    private String failReason;
    /**
     * Keeps DEFAULT_TIMEOUT from the constructor unless timeout_duration is present; an explicit 0
     * in the JSON does replace it.
     */
    @SerializedName("timeout_duration")
    private int timeoutDuration;
    /**
     * Has no constructor default, so a missing polling_duration reads as 0.
     */
    @SerializedName("polling_duration")
    private int pollingDuration;
    @SerializedName("holdseat_start_time")
    private long holdSeatStartTime;
    @SerializedName("server_current_time")
    private long serverCurrentTime;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("arrive_time")
    private String arriveTime;
    @SerializedName("train_code")
    private String trainCode;
    @SerializedName("run_time")
    private String runTime;
    @SerializedName("run_time_minute")
    private String runTimeMinute;
    @SerializedName("from_station_name")
    private String fromStationName;
    @SerializedName("from_station_telecode")
    private String fromStationTelecode;
    @SerializedName("to_station_name")
    private String toStationName;
    /**
     * Mapped from to_station_telecode even though the field name ends in Code, unlike
     * fromStationTelecode on the departure side.
     */
    @SerializedName("to_station_telecode")
    private String toStationCode;

    @SerializedName("select_seats")
    private String selectSeats;
    /**
     * Both order status fields stay strings; no code here interprets the status code.
     */
    @SerializedName("order_status_code")
    private String orderStatusCode;
    @SerializedName("order_status_name")
    private String orderStatusName;
    @SerializedName("total_price")
    private double totalPrice;
    @SerializedName("insurance_cost_total")
    private double insuranceCostTotal;
    /**
     * hasInsurance and isPromotion are ints, not booleans, so callers compare them numerically.
     */
    @SerializedName("has_insurance")
    private int hasInsurance;
    @SerializedName("is_promotion")
    private int isPromotion;
    @SerializedName("promotion_money")
    private double promotionMoney;
    /**
     * Both flags are also reset to false in the constructor, the same value Java gives a boolean
     * field.
     */
    @SerializedName("paper_ticket_open")
    private boolean paperTicketOpen;
    @SerializedName("grab_ticket_open")
    private boolean grabTicketOpen;
    /**
     * payLimitTime and the two book_12306 time fields are kept as raw, unparsed strings.
     */
    @SerializedName("pay_limit_time")
    private String payLimitTime;
    @SerializedName("book_12306_start_time")
    private String book12306StartTime;
    @SerializedName("book_12306_end_time")
    private String book12306EndTime;
    /**
     * Defaults to DEFAULT_TIMEOUT like timeoutDuration; payRemainTime below has no such default
     * and starts at 0.
     */
    @SerializedName("hold_seat_remain_time")
    private int holdSeatRemainTime;
    @SerializedName("pay_remain_time")
    private int payRemainTime;
    @SerializedName("max_red_packets")
    private double maxRedPackets;
    @SerializedName("book_seat_type_name")
    private String bookSeatTypeName;
    @SerializedName("tickets_insurance_total")
    private double ticketsInsuranceTotal;
    @SerializedName("insurance_count")
    public int insuranceCount;
    /**
     * Null when the response has no tickets key.
     */
    @SerializedName("tickets")
    private List<TicketsBean> tickets;

    /**
     * When a patch takes the constructor, the early return skips the defaults below, so the
     * patched code must set them itself.
     */
    public HoldSeatOrderInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ac698dbd3b0269470303d0bdbd3762b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ac698dbd3b0269470303d0bdbd3762b", new Class[0], Void.TYPE);
            return;
        }
        // Example: JSON without timeout_duration gives getTimeoutDuration 150, while
        // timeout_duration 90 gives 90, since Gson writes present keys after this constructor
        // runs.
        timeoutDuration = DEFAULT_TIMEOUT;
        holdSeatRemainTime = DEFAULT_TIMEOUT;
        paperTicketOpen = false;
        grabTicketOpen = false;
    }

    /**
     * Putting the literal first keeps a null enterType from throwing and makes it return false.
     * The match is exact and case-sensitive, so Student also yields false.
     */
    public boolean isStudentChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53d3280e122aaf8cd60d915d6b7d388b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53d3280e122aaf8cd60d915d6b7d388b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return "student".equals(enterType) ? true : false;
    }

    /**
     * Null when the response lacks customerQuestion.
     */
    public CustomerQuestion getCustomerQuestion() {
        return customerQuestion;
    }

    public void setCustomerQuestion(CustomerQuestion customerQuestion) {
        this.customerQuestion = customerQuestion;
    }

    public String getPayLimitTime() {
        return payLimitTime;
    }

    public String getOrder12306Id() {
        return order12306Id;
    }

    public void setOrder12306Id(String order12306Id) {
        this.order12306Id = order12306Id;
    }

    public boolean isLink12306() {
        return link12306;
    }

    public String getBookSeatTypeName() {
        return bookSeatTypeName;
    }

    public String getFailReason() {
        return failReason;
    }

    /**
     * May return the 150 default rather than a server value; see the constructor.
     */
    public int getTimeoutDuration() {
        return timeoutDuration;
    }

    public int getPollingDuration() {
        return pollingDuration;
    }

    public long getHoldSeatStartTime() {
        return holdSeatStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public String getFromStationTelecode() {
        return fromStationTelecode;
    }

    public String getToStationName() {
        return toStationName;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getInsuranceCostTotal() {
        return insuranceCostTotal;
    }

    public int getHasInsurance() {
        return hasInsurance;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public double getPromotionMoney() {
        return promotionMoney;
    }

    public boolean isPaperTicketOpen() {
        return paperTicketOpen;
    }

    public boolean isGrabTicketOpen() {
        return grabTicketOpen;
    }

    public String getBook12306StartTime() {
        return book12306StartTime;
    }

    public String getBook12306EndTime() {
        return book12306EndTime;
    }

    public int getHoldSeatRemainTime() {
        return holdSeatRemainTime;
    }

    public int getPayRemainTime() {
        return payRemainTime;
    }

    public double getMaxRedPackets() {
        return maxRedPackets;
    }

    /**
     * Hands out the stored list directly, so callers that modify it change this order's tickets.
     */
    public List<TicketsBean> getTickets() {
        return tickets;
    }

    public void setTimeoutDuration(int timeoutDuration) {
        this.timeoutDuration = timeoutDuration;
    }

    public void setPollingDuration(int pollingDuration) {
        this.pollingDuration = pollingDuration;
    }

    /**
     * Boxes the long as a Long for the patch call; the field is set only on the unpatched path.
     */
    public void setHoldSeatStartTime(long holdSeatStartTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(holdSeatStartTime)}, this, changeQuickRedirect, false, "3372290d5e7672fdf465e7e960007fd6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(holdSeatStartTime)}, this, changeQuickRedirect, false, "3372290d5e7672fdf465e7e960007fd6", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.holdSeatStartTime = holdSeatStartTime;
        }
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public void setFromStationTelecode(String fromStationTelecode) {
        this.fromStationTelecode = fromStationTelecode;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    /**
     * Uses the same patch-then-assign pattern as the other numeric setters; a handled patch leaves
     * totalPrice untouched.
     */
    public void setTotalPrice(double totalPrice) {
        if (PatchProxy.isSupport(new Object[]{new Double(totalPrice)}, this, changeQuickRedirect, false, "721527ade9dba94b851249b1ddf4e110", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(totalPrice)}, this, changeQuickRedirect, false, "721527ade9dba94b851249b1ddf4e110", new Class[]{Double.TYPE}, Void.TYPE);
        } else {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * Takes an int although the field is a double, so the value widens on assignment: 12 is stored
     * and later read back as 12.0.
     */
    public void setInsuranceCostTotal(int insuranceCostTotal) {
        if (PatchProxy.isSupport(new Object[]{new Integer(insuranceCostTotal)}, this, changeQuickRedirect, false, "702a70e26230c4a872a4d703e80c8544", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(insuranceCostTotal)}, this, changeQuickRedirect, false, "702a70e26230c4a872a4d703e80c8544", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.insuranceCostTotal = insuranceCostTotal;
        }
    }

    public void setHasInsurance(int hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    /**
     * Patch-routed like setTotalPrice; the boxed Double matches the Double.TYPE signature entry.
     */
    public void setPromotionMoney(double promotionMoney) {
        if (PatchProxy.isSupport(new Object[]{new Double(promotionMoney)}, this, changeQuickRedirect, false, "96a31ce97fd98155f23df938ec6b112b", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(promotionMoney)}, this, changeQuickRedirect, false, "96a31ce97fd98155f23df938ec6b112b", new Class[]{Double.TYPE}, Void.TYPE);
        } else {
            this.promotionMoney = promotionMoney;
        }
    }

    public void setPaperTicketOpen(boolean paperTicketOpen) {
        this.paperTicketOpen = paperTicketOpen;
    }

    public void setGrabTicketOpen(boolean grabTicketOpen) {
        this.grabTicketOpen = grabTicketOpen;
    }

    public void setBook12306StartTime(String book12306StartTime) {
        this.book12306StartTime = book12306StartTime;
    }

    public void setBook12306EndTime(String book12306EndTime) {
        this.book12306EndTime = book12306EndTime;
    }

    /**
     * Overwrites the 150 default; nothing here bounds the value, so negatives are stored as given.
     */
    public void setHoldSeatRemainTime(int holdSeatRemainTime) {
        this.holdSeatRemainTime = holdSeatRemainTime;
    }

    public void setPayRemainTime(int payRemainTime) {
        this.payRemainTime = payRemainTime;
    }

    /**
     * Patch-routed; maxRedPackets keeps 0.0 when neither the JSON nor this setter supplies it.
     */
    public void setMaxRedPackets(double maxRedPackets) {
        if (PatchProxy.isSupport(new Object[]{new Double(maxRedPackets)}, this, changeQuickRedirect, false, "45db4f5c25809a9fd2856a262d1f33ed", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(maxRedPackets)}, this, changeQuickRedirect, false, "45db4f5c25809a9fd2856a262d1f33ed", new Class[]{Double.TYPE}, Void.TYPE);
        } else {
            this.maxRedPackets = maxRedPackets;
        }
    }

    /**
     * Stores the caller's list reference itself, null included, so later changes to that list show
     * through getTickets.
     */
    public void setTickets(List<TicketsBean> tickets) {
        this.tickets = tickets;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getAccount12306() {
        return account12306;
    }

    /**
     * Returns run_time_minute as the raw string; no number parsing happens here.
     */
    public String getRunTimeMinute() {
        return runTimeMinute;
    }

    public void setRunTimeMinute(String runTimeMinute) {
        this.runTimeMinute = runTimeMinute;
    }

    /**
     * selectSeats is read-only here: no setter exists, so only Gson fills it from select_seats.
     */
    public String getSelectSeats() {
        return selectSeats;
    }
}
