/*
 * Turns the order model into price lines for display and sums them. calculateTicketPriceList
 * builds the lines from the model's passengers through buildPriceItems, which also writes the seat
 * total back into the model, and then totals them with calculateTotalPrice into a single section.
 * getPassengerGroups splits that section's lines into the ticket line and the rest for the popup.
 * Each line's price is text, so the total parses it and multiplies it by the count.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.submitorder.SubmitOrderBeans;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class SubmitOrderPriceUtils {
    public static ChangeQuickRedirect patchRedirect;

    public SubmitOrderPriceUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "917b30bac3cfbcb9f04f1708cf6c0de7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "917b30bac3cfbcb9f04f1708cf6c0de7", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the price lines shown for an order. price holds the unit price as text, name the
     * label, and count the multiplier; calculateTotalPrice relies on this layout. There is one
     * seat line, then optional insurance, speed package and voucher lines.
     */
    static List<SubmitOrderBeans.TicketSeat> buildPriceItems(Context context, SubmitOrderModel submitOrderModel, List<PassengerContactInfo> list) {
        // A registered patch replaces the body, and its result is returned instead.
        if (PatchProxy.isSupport(new Object[]{context, submitOrderModel, list}, null, patchRedirect, true, "6459eeb88325c8a3dd9337d5165fcea8", 4611686018427387904L, new Class[]{Context.class, SubmitOrderModel.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context, submitOrderModel, list}, null, patchRedirect, true, "6459eeb88325c8a3dd9337d5165fcea8", new Class[]{Context.class, SubmitOrderModel.class, List.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        SubmitOrderBeans.TicketSeat ticketSeat = null;
        if (list != null) {
            for (PassengerContactInfo passengerContactInfo : list) {
                // One shared seat line serves all passengers: it is made on the first one and its
                // count grows by one per passenger, e.g. 3 passengers give count 3.
                if (ticketSeat == null) {
                    ticketSeat = new SubmitOrderBeans.TicketSeat();
                    ticketSeat.name = context.getString(R.string.trip_train_maxprice_seatname);
                    // Every passenger is priced at the most expensive ticket, stored as text such
                    // as 120.0.
                    ticketSeat.price = String.valueOf(submitOrderModel.entryInfo.mostExpensiveTicketPrice);
                }
                ticketSeat.count++;
            }
        }
        // With no passengers there is no seat line, and the model's totalPrice is left unchanged.
        if (ticketSeat != null) {
            arrayList.add(ticketSeat);
            // For example, 120.0 times 3 gives 360.0; the extra lines below are not part of this
            // total.
            double totalPrice = submitOrderModel.entryInfo.mostExpensiveTicketPrice * ticketSeat.count;
            // Patchable setter for the model's total price
            if (PatchProxy.isSupport(new Object[]{new Double(totalPrice)}, submitOrderModel, SubmitOrderModel.patchRedirect22, false, "8b5b75a6d0fabc9ed2929b164423b4c9", 4611686018427387904L, new Class[]{double.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(totalPrice)}, submitOrderModel, SubmitOrderModel.patchRedirect22, false, "8b5b75a6d0fabc9ed2929b164423b4c9", new Class[]{double.class}, Void.TYPE);
            } else {
                submitOrderModel.totalPrice = totalPrice;
            }
        }
        // Insurance counts only the passengers that pass countIdCardPassengers; when there are
        // none, no insurance line is added even if insurance is active.
        if (submitOrderModel != null && submitOrderModel.isInsuranceActive() && countIdCardPassengers(list) != 0) {
            SubmitOrderBeans.TicketSeat ticketSeat2 = new SubmitOrderBeans.TicketSeat();
            ticketSeat2.price = String.valueOf(submitOrderModel.insurance.getPrice());
            ticketSeat2.name = context.getString(R.string.trip_train_insurance_name);
            ticketSeat2.count = countIdCardPassengers(list);
            arrayList.add(ticketSeat2);
        }
        // A speed package at level 0 adds no line; otherwise the level is the count, e.g. level 2
        // at 10.0 adds 20.0.
        if (submitOrderModel.speedPackage != null && submitOrderModel.speedPackage.startLevel != 0) {
            SubmitOrderBeans.TicketSeat ticketSeat3 = new SubmitOrderBeans.TicketSeat();
            ticketSeat3.price = String.valueOf(submitOrderModel.speedPackage.unitPrice);
            ticketSeat3.name = context.getString(R.string.trip_train_speed_name);
            ticketSeat3.count = submitOrderModel.speedPackage.startLevel;
            arrayList.add(ticketSeat3);
        }
        if (submitOrderModel.voucher != null) {
            SubmitOrderBeans.TicketSeat ticketSeat4 = new SubmitOrderBeans.TicketSeat();
            // The voucher value is divided by 100 and negated so it lowers the sum, e.g. 500 gives
            // -5.0 before formatting with 0.##.
            ticketSeat4.price = PriceUtils.format((-submitOrderModel.voucher.getValue()) / 100.0f, "0.##");
            ticketSeat4.name = context.getString(R.string.trip_train_title_voucher);
            ticketSeat4.count = 1;
            arrayList.add(ticketSeat4);
        }
        return arrayList;
    }

    static double calculateTotalPrice(List<SubmitOrderBeans.TicketSeat> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "4526e262f02f52209358886ab728108b", 4611686018427387904L, new Class[]{List.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "4526e262f02f52209358886ab728108b", new Class[]{List.class}, Double.TYPE)).doubleValue();
        }
        double d = 0.0d;
        // An empty list yields 0 at once.
        if (CollectionUtils2.isEmpty(list)) {
            return 0.0d;
        }
        for (SubmitOrderBeans.TicketSeat ticketSeat : list) {
            // Lines with empty price text are skipped, and a price that fails to parse is logged
            // and left out instead of stopping the sum.
            if (!TextUtils.isEmpty(ticketSeat.price)) {
                try {
                    // Example: 360.0 from the seat line, plus 2 insurance at 3.0, plus 20.0 for
                    // the speed package, minus 5.0 for the voucher, gives 381.0.
                    d += Double.parseDouble(ticketSeat.price) * ticketSeat.count;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return d;
    }

    public static int countIdCardPassengers(List<PassengerContactInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "950c7fba4eadaad4d9f7b9ae7be4e3ae", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "950c7fba4eadaad4d9f7b9ae7be4e3ae", new Class[]{List.class}, Integer.TYPE)).intValue();
        }
        int i = 0;
        if (CollectionUtils2.isEmpty(list)) {
            return 0;
        }
        for (PassengerContactInfo passengerContactInfo : list) {
            // A passenger counts only when the id type code is 1 and the passenger type is not 3;
            // e.g. code pairs 1/1, 1/3 and 2/1 give a count of 1.
            if (TextUtils.equals(passengerContactInfo.getPassengerIdTypeCode(), "1") && !TextUtils.equals(passengerContactInfo.getPassengerType(), "3")) {
                i++;
            }
        }
        return i;
    }

    /** The order's one section: its price lines and their total. */
    public static List<SubmitOrderBeans.OrderSection> calculateTicketPriceList(Context context, SubmitOrderModel submitOrderModel) {
        SubmitOrderBeans.OrderSection section = new SubmitOrderBeans.OrderSection();
        // The lines come from the model's own passengers list.
        section.priceItems = buildPriceItems(context, submitOrderModel, submitOrderModel.passengers);
        // This section total includes the extras and the voucher, unlike the model's totalPrice
        // set in buildPriceItems.
        section.totalPrice = calculateTotalPrice(section.priceItems);
        List<SubmitOrderBeans.OrderSection> sections = new ArrayList<>();
        sections.add(section);
        return sections;
    }

    /** The price detail of the popup: the ticket line first, then the other lines. */
    public static SubmitOrderBeans.PassengerGroups getPassengerGroups(Context context, List<SubmitOrderBeans.OrderSection> sections) {
        SubmitOrderBeans.PassengerGroups groups = new SubmitOrderBeans.PassengerGroups();
        // Only the first section is read; null or empty input, or a first section without lines,
        // returns the groups untouched.
        if (sections != null && !sections.isEmpty() && sections.get(0).priceItems != null) {
            List<SubmitOrderBeans.TicketSeat> items = sections.get(0).priceItems;
            // Index 0 is the seat line from buildPriceItems, so it alone goes to primaryItems.
            for (int i = 0; i < items.size(); i++) {
                (i == 0 ? groups.primaryItems : groups.extraItems).add(items.get(i));
            }
        }
        return groups;
    }
}
