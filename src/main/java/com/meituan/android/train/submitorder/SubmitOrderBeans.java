package com.meituan.android.train.submitorder;

import java.util.ArrayList;
import java.util.List;

/**
 * The price lines of the order form: one OrderSection per chosen seat type, each with its
 * TicketSeat lines, and the PassengerGroups that the price detail popup shows.
 */
public final class SubmitOrderBeans {

    /** One price line: a ticket, a fee or a discount, with its unit price and count. */
    public static class TicketSeat {
        public String name;
        public String price;
        public int count;
        /** 1 promotion, 2 voucher, 3 other discount; 0 for tickets and fees. */
        public int type;
    }

    /** The lines of one seat type and their sum. */
    public static class OrderSection {
        public String seatName;
        public List<TicketSeat> priceItems;
        public double totalPrice;
    }

    /** The lines of the price detail popup: tickets first, then paper-ticket fees, then the rest. */
    public static class PassengerGroups {
        public List<TicketSeat> primaryItems = new ArrayList<>();
        public List<TicketSeat> secondaryItems = new ArrayList<>();
        public List<TicketSeat> extraItems = new ArrayList<>();
    }
}
