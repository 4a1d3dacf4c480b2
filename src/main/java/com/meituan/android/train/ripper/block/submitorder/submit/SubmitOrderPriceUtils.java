/*
 * Builds the price breakdown for the submit-order page. buildPassengerGroups makes one
 * OrderSection per selected seat name; buildPriceItems fills each section with lines for fares,
 * insurance, vouchers, promotions and paper-ticket fees, and calculateTotalPrice sums them.
 * buildPriceDetail and buildPriceDetailList then sort a section's lines into primary (fares
 * labelled with the seat), secondary (paper-ticket fees) and extra (everything else, with
 * discounts last). Lines are recognised between these stages by their localized name strings and
 * their type codes, so the names and types set in buildPriceItems must match what buildPriceDetail
 * compares against. buildPriceItems also rewrites passengers' name lists in non-adult entry, so
 * the state's passenger objects change.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.PromotionInfo;
import com.meituan.android.train.request.bean.PromotionListInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.submitorder.SubmitOrderBeans;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 乘车人与价格属性描述
 */
public final class SubmitOrderPriceUtils {

    /**
     * Handed to PatchProxy at the start of every method here; PatchProxy uses it to decide whether
     * the call is redirected instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SubmitOrderPriceUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "982f2d62b2c72ae33b54c3b510189321", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "982f2d62b2c72ae33b54c3b510189321", new Class[0], Void.TYPE);
        }
    }

    /**
     * 组合乘车人价格
     *
     * @return 乘车人价格组合结果
     */
    public static List<SubmitOrderBeans.OrderSection> buildPassengerGroups(Context context, SubmitOrderState state) {
        if (PatchProxy.isSupport(new Object[]{context, state}, null, changeQuickRedirect, true, "a1e7b0ef92a9d08c1a9b2c04537b1037", 4611686018427387904L, new Class[]{Context.class, SubmitOrderState.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context, state}, null, changeQuickRedirect, true, "a1e7b0ef92a9d08c1a9b2c04537b1037", new Class[]{Context.class, SubmitOrderState.class}, List.class);
        }
        // state must be non-null, because its passenger list is read without a check.
        List<SubmitOrderBeans.OrderSection> list = new ArrayList<>();
        List<PassengerContactInfo> passengerList = state.passengerList;
        List<String> sameTypeList = new ArrayList<>();
        List<TrainSubmitOrderEntryInfo.TrainSeatInfo> seatInfoList = null;
        if (!CollectionUtils2.isEmpty(passengerList)) {
            try {
                // In non-adult entry, the first passenger's single seat name gives one section
                // priced from entryInfo.seatInfoList. In adult entry, each name in the first
                // passenger's passengerSelectedNameList gives a section priced from
                // state.seatInfoList. Any exception here, such as a null entryInfo or name list,
                // returns the empty list.
                if (!(state.isAdultEntry)) {
                    sameTypeList.add(passengerList.get(0).passengerSelectedSeatName);
                    seatInfoList = state.entryInfo.seatInfoList;
                } else {
                    sameTypeList.addAll(passengerList.get(0).passengerSelectedNameList);
                    seatInfoList = state.seatInfoList;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return list;
            }
        }
        // index is the position of the seat name, and buildPriceItems reads every passenger's name
        // at that same position. For example, names ["A","B"] build sections with index 0 and 1.
        int index = 0;
        for (String seatName : sameTypeList) {
            SubmitOrderBeans.OrderSection result = new SubmitOrderBeans.OrderSection();
            result.seatName = seatName;
            result.priceItems = buildPriceItems(context, seatInfoList, state, passengerList, index++);
            result.totalPrice = calculateTotalPrice(result.priceItems);
            // A section with a null seat name or no price lines is dropped, so positions in the
            // result can be fewer than the seat names.
            if (result.seatName != null && !CollectionUtils2.isEmpty(result.priceItems)) {
                list.add(result);
            }
        }
        return list;
    }

    /**
     * Sums price × count over all lines. Lines with an empty price are skipped, and an unparseable
     * price is logged and skipped. Discount lines carry negative prices, so two adult lines at
     * "100.5" plus a voucher line at "-10" give 191.0.
     */
    private static double calculateTotalPrice(List<SubmitOrderBeans.TicketSeat> ticketSeats) {
        if (PatchProxy.isSupport(new Object[]{ticketSeats}, null, changeQuickRedirect, true, "6264cc11aacf67090f2fb89cb1e4b34e", 4611686018427387904L, new Class[]{List.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{ticketSeats}, null, changeQuickRedirect, true, "6264cc11aacf67090f2fb89cb1e4b34e", new Class[]{List.class}, Double.TYPE)).doubleValue();
        } else if (CollectionUtils2.isEmpty(ticketSeats)) {
            return 0.0d;
        } else {
            double result = 0.0d;
            for (SubmitOrderBeans.TicketSeat seat : ticketSeats) {
                if (!TextUtils.isEmpty(seat.price)) {
                    try {
                        result += Double.parseDouble(seat.price) * seat.count;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }
    }

    /**
     * 构建价格条目
     */
    private static List<SubmitOrderBeans.TicketSeat> buildPriceItems(Context context, List<TrainSubmitOrderEntryInfo.TrainSeatInfo> list, SubmitOrderState state, List<PassengerContactInfo> passengerList, int index) {
        if (PatchProxy.isSupport(new Object[]{context, list, state, passengerList, new Integer(index)}, null, changeQuickRedirect, true, "5b06db9c6dc67baba190ab959ed8b0f7", 4611686018427387904L, new Class[]{Context.class, List.class, SubmitOrderState.class, List.class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context, list, state, passengerList, new Integer(index)}, null, changeQuickRedirect, true, "5b06db9c6dc67baba190ab959ed8b0f7", new Class[]{Context.class, List.class, SubmitOrderState.class, List.class, Integer.TYPE}, List.class);
        } else {
            List<SubmitOrderBeans.TicketSeat> ticketSeatList = new ArrayList<>();
            SubmitOrderBeans.TicketSeat adultTicket = null;
            SubmitOrderBeans.TicketSeat studentTicket = null;
            SubmitOrderBeans.TicketSeat childTicket = null;

            if (passengerList != null) {
                // Each passenger adds to the fare line for their type. The line's price is taken
                // from the first passenger of that type; later passengers of the same type only
                // raise the count. Passengers whose type name is none of the three add no fare
                // line.
                for (PassengerContactInfo passenger : passengerList) {
                    // In non-adult entry, each passenger's name list is rebuilt to hold only their
                    // single seat name, so that index 0 (the only index used then) finds it.
                    if (!(state.isAdultEntry)) {
                        // 只有一个已选座位，用它重建selectedNameList，如果为空则先创建
                        if (passenger.passengerSelectedNameList == null) {
                            passenger.passengerSelectedNameList = new ArrayList<>();
                        }
                        passenger.passengerSelectedNameList.clear();
                        passenger.passengerSelectedNameList.add(passenger.passengerSelectedSeatName);
                    }

                    // In adult entry, every passenger needs at least index+1 names, or get throws;
                    // nothing in this method catches it.
                    String passengerSelectedSeatName = passenger.passengerSelectedNameList.get(index);
                    if (TextUtils.equals(passenger.getPassengerTypeName(), "成人")) {
                        if (adultTicket == null) {
                            adultTicket = new SubmitOrderBeans.TicketSeat();
                            adultTicket.name = context.getString(R.string.trip_train_adult_ticket);
                            adultTicket.price = TrainSubmitOrderEntryInfo.getPriceBySeat(list, passengerSelectedSeatName, index);
                        }
                        adultTicket.count++;
                    } else if (TextUtils.equals(passenger.getPassengerTypeName(), "学生")) {
                        if (studentTicket == null) {
                            studentTicket = new SubmitOrderBeans.TicketSeat();
                            studentTicket.name = context.getString(R.string.trip_train_student_ticket);
                            studentTicket.price = TrainSubmitOrderEntryInfo.getPriceBySeat(list, passengerSelectedSeatName, index);
                        }
                        studentTicket.count++;
                    } else if (TextUtils.equals(passenger.getPassengerTypeName(), "儿童")) {
                        if (childTicket == null) {
                            childTicket = new SubmitOrderBeans.TicketSeat();
                            childTicket.name = context.getString(R.string.trip_train_child_ticket);
                            childTicket.price = TrainSubmitOrderEntryInfo.getPriceBySeat(list, passengerSelectedSeatName, index);
                        }
                        childTicket.count++;
                    }

                }
            }
            // Fare lines are added in the fixed order adult, student, child.
            if (adultTicket != null) {
                ticketSeatList.add(adultTicket);
            }
            if (studentTicket != null) {
                ticketSeatList.add(studentTicket);
            }
            if (childTicket != null) {
                ticketSeatList.add(childTicket);
            }

            // 保险
            if (state != null && state.insuranceSelectedInfo != null && state.insuranceSelectedInfo.hasBuyInsurance) {
                // Insurance is counted only for passengers whose id type code is "1" and whose
                // passenger type is not "3". When there are none, no insurance line is added.
                int idCardPassengerNum = countIdCardPassengers(passengerList);
                if (idCardPassengerNum != 0 && state.insuranceSelectedInfo.insuranceInfo != null) {
                    SubmitOrderBeans.TicketSeat ticketSeat = new SubmitOrderBeans.TicketSeat();
                    // 保险返回的
                    ticketSeat.price = String.valueOf(state.insuranceSelectedInfo.insuranceInfo.getPrice());
                    ticketSeat.name = context.getString(R.string.trip_train_insurance_name);
                    ticketSeat.count = countIdCardPassengers(passengerList);
                    ticketSeatList.add(ticketSeat);
                }
            }
            if (state.voucherResult != null) {
                SubmitOrderBeans.TicketSeat ticketSeat = new SubmitOrderBeans.TicketSeat();
                // The voucher value is divided by 100, negated and formatted with the pattern
                // "0.##".
                ticketSeat.price = PriceUtils.format(-state.voucherResult.getValue() / 100.0F, "0.##");

                // The title comes from the promotion type that matches the voucher's promotion
                // type. If the list is non-empty but none matches, the line keeps a null name and
                // is still recognised later by its type.
                if (!CollectionUtils2.isEmpty(state.promotionTypes)) {
                    for (SubmitOrderInfo.PromotionType promotionType : state.promotionTypes) {
                        if (promotionType.promotionType == state.voucherResult.getPromotionType()) {
                            ticketSeat.name = promotionType.typeTitle;
                            break;
                        }
                    }
                } else {
                    ticketSeat.name = context.getString(R.string.trip_train_title_voucher);
                }

                // Promotion type 1 maps to line type 2, and any other type maps to 3.
                // buildPriceDetail treats types 1 to 3 as discounts.
                if (1 == state.voucherResult.getPromotionType()) {
                    ticketSeat.type = 2;
                } else {
                    ticketSeat.type = 3;
                }

                ticketSeat.count = 1;
                ticketSeatList.add(ticketSeat);
            }

            // 促销选中
            if (!CollectionUtils2.isEmpty(state.promotionInfoList)) {
                // Only the first selected immediate promotion is used. If its amount cannot be
                // parsed, the error is reported and the loop stops, so no promotion line is added.
                for (PromotionInfo promotionInfo : state.promotionInfoList) {
                    if (promotionInfo != null && promotionInfo.isImmediatelPromotion() && promotionInfo.isSelected()) {
                        SubmitOrderBeans.TicketSeat ticketSeat = new SubmitOrderBeans.TicketSeat();
                        double promotionAmmount;
                        try {
                            promotionAmmount = Double.parseDouble(promotionInfo.getPromotionAmount());
                        } catch (RuntimeException ex) {
                            ExceptionReporter.report(ex);
                            break;
                        }
                        // Negating the amount and then multiplying and dividing by 100 leaves its
                        // size unchanged, so an amount of "12.5" becomes the price "-12.5".
                        ticketSeat.price = PriceUtils.format(promotionAmmount * (-1) * 100 / (float) 100, "0.##");
                        ticketSeat.name = context.getString(R.string.trip_train_title_promotion);
                        ticketSeat.count = 1;
                        ticketSeatList.add(ticketSeat);
                        break;
                    }
                }

            }
            // 纸质车票
            boolean isPaper = state.selectedPaperMsg != null ? state.selectedPaperMsg.isPaper : false;

            // Paper tickets add two lines. The postage line has a count of 1. The purchase line's
            // count is the total of all fare lines, so 2 adults and 1 child give a count of 3.
            if (isPaper && state.paperInfo != null && state.paperInfo.getPaperTicket() != null) {
                SubmitOrderBeans.TicketSeat ticketSeat = new SubmitOrderBeans.TicketSeat();
                // A double value of 10.0 becomes "10.0" through String.valueOf, which
                // trimPriceSuffix shortens to "10".
                ticketSeat.price = trimPriceSuffix(String.valueOf(state.paperInfo.getPaperTicket().transportPrice));
                ticketSeat.name = context.getString(R.string.trip_train_paper_ticket_post_fee);
                ticketSeat.count = 1;
                ticketSeatList.add(ticketSeat);

                ticketSeat = new SubmitOrderBeans.TicketSeat();
                ticketSeat.price = trimPriceSuffix(String.valueOf(state.paperInfo.getPaperTicket().purchasingPrice));
                ticketSeat.name = context.getString(R.string.trip_train_paper_ticket_purchase_name);

                int purchasingCount = 0;
                if (adultTicket != null) {
                    purchasingCount += adultTicket.count;
                }
                if (studentTicket != null) {
                    purchasingCount += studentTicket.count;
                }
                if (childTicket != null) {
                    purchasingCount += childTicket.count;
                }
                ticketSeat.count = purchasingCount;
                ticketSeatList.add(ticketSeat);
            }

            // promotionlist数据
            if (!CollectionUtils2.isEmpty(state.promotionBaseList)) {
                for (PromotionListInfo.PromotionBaseInfo promotion : state.promotionBaseList) {
                    if (promotion != null && 4 == promotion.getPromotionType()) {
                        SubmitOrderBeans.TicketSeat ticketSeat = new SubmitOrderBeans.TicketSeat();
                        if (promotion.getDiscount() > 0 && !TextUtils.isEmpty(promotion.getTitle())) {
                            ticketSeat.price = "" + -1.0 * promotion.getDiscount();
                            ticketSeat.name = promotion.getTitle();
                            ticketSeat.count = 1;
                            ticketSeat.type = 1;
                            ticketSeatList.add(ticketSeat);
                        }

                    }
                }
            }
            return ticketSeatList;
        }

    }

    /**
     * 计算有证件号的乘车人数
     *
     * @return 有证件号的乘车人数
     */
    public static int countIdCardPassengers(List<PassengerContactInfo> passengerList) {
        if (PatchProxy.isSupport(new Object[]{passengerList}, null, changeQuickRedirect, true, "29feb5608249c09669b68f2bf428e926", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{passengerList}, null, changeQuickRedirect, true, "29feb5608249c09669b68f2bf428e926", new Class[]{List.class}, Integer.TYPE)).intValue();
        }
        // Uses the same id rule as the insurance line above: type code "1" and passenger type not
        // "3". A null or empty list gives 0.
        int idCardNum = 0;
        if (!CollectionUtils2.isEmpty(passengerList)) {
            for (PassengerContactInfo passenger : passengerList) {
                if (TextUtils.equals(passenger.getPassengerIdTypeCode(), "1")
                        && !(TextUtils.equals(passenger.getPassengerType(), "3"))) {
                    idCardNum++;
                }
            }
        }
        return idCardNum;
    }

    /**
     * 删去价格末尾多余的".0"
     */
    private static String trimPriceSuffix(String source) {
        if (PatchProxy.isSupport(new Object[]{source}, null, changeQuickRedirect, true, "9a19293b0b5e15c70907b2fea0825b29", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source}, null, changeQuickRedirect, true, "9a19293b0b5e15c70907b2fea0825b29", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(source) || !source.endsWith(".0")) {
            return source;
        } else {
            return source.substring(0, source.indexOf(".0"));
        }
    }

    /**
     * 构建日期、车次价格详情
     */
    public static SubmitOrderBeans.PassengerGroups buildPriceDetail(Context context, List<SubmitOrderBeans.OrderSection> groups, int position) {
        if (PatchProxy.isSupport(new Object[]{context, groups, new Integer(position)}, null, changeQuickRedirect, true, "ebc4d6499d6f1f4de0c909ef53715e64", 4611686018427387904L, new Class[]{Context.class, List.class, Integer.TYPE}, SubmitOrderBeans.PassengerGroups.class)) {
            return (SubmitOrderBeans.PassengerGroups) PatchProxy.accessDispatch(new Object[]{context, groups, new Integer(position)}, null, changeQuickRedirect, true, "ebc4d6499d6f1f4de0c909ef53715e64", new Class[]{Context.class, List.class, Integer.TYPE}, SubmitOrderBeans.PassengerGroups.class);
        } else if (CollectionUtils2.isEmpty(groups)) {
            // When groups is non-empty, position must be a valid index.
            return null;
        } else {
            SubmitOrderBeans.OrderSection group = groups.get(position);
            String result = group.seatName;
            List<SubmitOrderBeans.TicketSeat> seatList = group.priceItems;
            SubmitOrderBeans.PassengerGroups passengerGroups = new SubmitOrderBeans.PassengerGroups();

            int size = seatList.size();

            // 构造PassengerGroups的部分参数
            for (int i = 0; i < size; i++) {
                SubmitOrderBeans.TicketSeat seat = seatList.get(i);
                if (TextUtils.equals(seat.name, context.getString(R.string.trip_train_adult_ticket))) {
                    String name = result + " (" + seat.name + ")";
                    SubmitOrderBeans.TicketSeat newSeat = new SubmitOrderBeans.TicketSeat();
                    newSeat.name = name;
                    newSeat.price = seat.price;
                    newSeat.count = seat.count;
                    passengerGroups.primaryItems.add(newSeat);

                } else if (TextUtils.equals(seat.name, context.getString(R.string.trip_train_student_ticket))) {
                    String name = result + " (" + seat.name + ")";
                    SubmitOrderBeans.TicketSeat newSeat = new SubmitOrderBeans.TicketSeat();
                    newSeat.name = name;
                    newSeat.price = seat.price;
                    newSeat.count = seat.count;
                    passengerGroups.primaryItems.add(newSeat);

                } else if (TextUtils.equals(seat.name, context.getString(R.string.trip_train_child_ticket))) {
                    String name = result + " (" + seat.name + ")";
                    SubmitOrderBeans.TicketSeat newSeat = new SubmitOrderBeans.TicketSeat();
                    newSeat.name = name;
                    newSeat.price = seat.price;
                    newSeat.count = seat.count;
                    passengerGroups.primaryItems.add(newSeat);
                } else if (TextUtils.equals(seat.name, context.getString(R.string.trip_train_paper_ticket_post_fee))) {
                    passengerGroups.secondaryItems.add(0, seat);
                } else if (TextUtils.equals(seat.name, context.getString(R.string.trip_train_paper_ticket_purchase_name))) {
                    passengerGroups.secondaryItems.add(seat);
                } else if (!TextUtils.equals(seat.name, context.getString(R.string.trip_train_title_voucher))
                        && !TextUtils.equals(seat.name, context.getString(R.string.trip_train_title_promotion))
                        && 1 != seat.type
                        && 2 != seat.type
                        && 3 != seat.type) {
                    passengerGroups.extraItems.add(seat);
                }
            }


            // 再次遍历，将优惠添加进去
            for (int j = 0; j < size; j++) {
                SubmitOrderBeans.TicketSeat seat = seatList.get(j);
                if (TextUtils.equals(seat.name, context.getString(R.string.trip_train_title_voucher))
                        || TextUtils.equals(seat.name, context.getString(R.string.trip_train_title_promotion))
                        || 1 == seat.type
                        || 2 == seat.type
                        || 3 == seat.type) {
                    passengerGroups.extraItems.add(seat);
                }
            }

            return passengerGroups;
        }
    }

    /** The price detail of each seat type of a transfer trip, in order. */
    public static List<SubmitOrderBeans.PassengerGroups> buildPriceDetailList(Context context, List<SubmitOrderBeans.OrderSection> groups) {
        // Builds one detail per section, in section order. A null groups list gives an empty list,
        // and the loop only runs on a non-empty list, so buildPriceDetail never returns null here.
        List<SubmitOrderBeans.PassengerGroups> list = new ArrayList<>();
        for (int i = 0; groups != null && i < groups.size(); i++) {
            list.add(buildPriceDetail(context, groups, i));
        }
        return list;
    }
}
