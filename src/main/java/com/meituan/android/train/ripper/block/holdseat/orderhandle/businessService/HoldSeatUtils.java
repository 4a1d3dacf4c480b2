/*
 * Static helpers shared by the hold-seat order handlers: splitting a code:message string, building
 * an empty vertical container, checking tickets' seat names, and turning order info into a
 * TrainFrontCommonBean. Each method first offers its call to PatchProxy and returns the patched
 * result when one is registered. The methods keep no state, so they can be called in any order.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.time.TimeUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.param.TrainFrontCommonBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

/**
 * Function: 先占座订单详情页的一些公共的方法
 */

public final class HoldSeatUtils {
    public static ChangeQuickRedirect redirect;

    /**
     * Nothing here needs an instance; the constructor only gives PatchProxy a hook.
     */
    public HoldSeatUtils() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "e7bc586ab2430f61e4c0ee66d6d9c5b4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "e7bc586ab2430f61e4c0ee66d6d9c5b4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Splits on ':' and returns (code, message); an empty or null string yields (-1000, ""). For
     * example "60:seat taken" gives (60, "seat taken") and "60:a:b" gives (60, "a"), while "60"
     * (no second part), "x:y" (non-numeric code) or ":" (split yields no parts) all give null, so
     * callers must check for null.
     */
    public static Pair<Integer, String> parseCodeMessage(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, redirect, true, "a3e51fdbdd8ed6d5ff4a39a6af02aa28", 4611686018427387904L, new Class[]{String.class}, Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{str}, null, redirect, true, "a3e51fdbdd8ed6d5ff4a39a6af02aa28", new Class[]{String.class}, Pair.class);
        }
        if (TextUtils.isEmpty(str)) {
            return new Pair<>(-1000, "");
        }
        try {
            String[] split = str.split(":");
            if (split == null || split.length <= 0) {
                return null;
            }
            return new Pair<>(Integer.parseInt(split[0].toString()), split[1].toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ViewGroup createContainer(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, redirect, true, "2cd4391fb25de485a223fef0b51af3f1", 4611686018427387904L, new Class[]{Context.class}, ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{context}, null, redirect, true, "2cd4391fb25de485a223fef0b51af3f1", new Class[]{Context.class}, ViewGroup.class);
        }
        LinearLayout linearLayout = new LinearLayout(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the container spans its
        // parent and grows with the views added to it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Returns false as soon as any ticket's seat name contains 上 or 中, and true otherwise,
     * including when there are no tickets at all or both arguments are null.
     */
    public static boolean isOnlyLowerSeats(HoldSeatOrderInfo holdSeatOrderInfo, HoldSeatPollingStatus holdSeatPollingStatus) {
        if (PatchProxy.isSupport(new Object[]{holdSeatOrderInfo, holdSeatPollingStatus}, null, redirect, true, "95207faf455b4967e27d2a34f887afe6", 4611686018427387904L, new Class[]{HoldSeatOrderInfo.class, HoldSeatPollingStatus.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{holdSeatOrderInfo, holdSeatPollingStatus}, null, redirect, true, "95207faf455b4967e27d2a34f887afe6", new Class[]{HoldSeatOrderInfo.class, HoldSeatPollingStatus.class}, Boolean.TYPE)).booleanValue();
        }
        // A non-null polling status wins outright: only its tickets are checked, and orderInfo is
        // ignored even if the polling list is empty.
        if (holdSeatPollingStatus != null) {
            List<HoldSeatPollingStatus.TicketsBean> tickets = holdSeatPollingStatus.getTickets();
            if (CollectionUtils2.isEmpty(tickets)) {
                return true;
            }
            for (HoldSeatPollingStatus.TicketsBean ticketsBean : tickets) {
                // Null tickets and empty seat names are skipped rather than counted.
                if (ticketsBean != null && !TextUtils.isEmpty(ticketsBean.getSeatName()) && (ticketsBean.getSeatName().indexOf("上") != -1 || ticketsBean.getSeatName().indexOf("中") != -1)) {
                    return false;
                }
            }
            return true;
        } else if (holdSeatOrderInfo == null) {
            return true;
        } else {
            List<HoldSeatOrderInfo.TicketsBean> tickets2 = holdSeatOrderInfo.getTickets();
            if (CollectionUtils2.isEmpty(tickets2)) {
                return true;
            }
            for (HoldSeatOrderInfo.TicketsBean ticketsBean2 : tickets2) {
                if (ticketsBean2 != null && !TextUtils.isEmpty(ticketsBean2.getSeatName()) && (ticketsBean2.getSeatName().indexOf("上") != -1 || ticketsBean2.getSeatName().indexOf("中") != -1)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Public entry that only delegates to buildCommonBean.
     */
    public static TrainFrontCommonBean toCommonBean(HoldSeatOrderInfo holdSeatOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{holdSeatOrderInfo}, null, redirect, true, "e21ee3631fb51d6b75515a75e453be45", 4611686018427387904L, new Class[]{HoldSeatOrderInfo.class}, TrainFrontCommonBean.class)) {
            return (TrainFrontCommonBean) PatchProxy.accessDispatch(new Object[]{holdSeatOrderInfo}, null, redirect, true, "e21ee3631fb51d6b75515a75e453be45", new Class[]{HoldSeatOrderInfo.class}, TrainFrontCommonBean.class);
        }
        return buildCommonBean(holdSeatOrderInfo);
    }

    private static TrainFrontCommonBean buildCommonBean(HoldSeatOrderInfo holdSeatOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{holdSeatOrderInfo}, null, redirect, true, "e3fe18baba9b3acf1d647fd82b050a1f", 4611686018427387904L, new Class[]{HoldSeatOrderInfo.class}, TrainFrontCommonBean.class)) {
            return (TrainFrontCommonBean) PatchProxy.accessDispatch(new Object[]{holdSeatOrderInfo}, null, redirect, true, "e3fe18baba9b3acf1d647fd82b050a1f", new Class[]{HoldSeatOrderInfo.class}, TrainFrontCommonBean.class);
        }
        // Null input gives null, so callers must check before using the bean.
        if (holdSeatOrderInfo == null) {
            return null;
        }
        TrainFrontCommonBean trainFrontCommonBean = new TrainFrontCommonBean();
        // A valid start time becomes the select date; if parsing still throws, the error is
        // printed and the bean keeps no select date rather than failing.
        if (DateUtils.isValidDate(holdSeatOrderInfo.getStartTime())) {
            try {
                trainFrontCommonBean.setSelectDate(DateUtils.parseCalendar(holdSeatOrderInfo.getStartTime()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a valid start time the current time from TimeUtils is used, and if that
            // conversion gives null the select date is left unset.
            Calendar calendar = DateUtils.toCalendar(DateUtils.fromMillis(TimeUtils.currentTimeMillis()));
            if (calendar != null) {
                trainFrontCommonBean.setSelectDate(calendar);
            }
        }
        // The departure city uses the from-station telecode and the arrival city the to-station
        // code, both passed with false as the third argument.
        TrainCity trainCity = new TrainCity(holdSeatOrderInfo.getFromStationName(), holdSeatOrderInfo.getFromStationTelecode(), false);
        TrainCity trainCity2 = new TrainCity(holdSeatOrderInfo.getToStationName(), holdSeatOrderInfo.getToStationCode(), false);
        trainFrontCommonBean.setDepartCity(trainCity);
        trainFrontCommonBean.setArriveCity(trainCity2);
        return trainFrontCommonBean;
    }
}
