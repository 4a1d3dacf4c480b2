/*
 * Static helpers that read a SubmitOrderState to produce values for order submission: the
 * passenger count, the passenger limit, the insurance price for the chosen seat, and the request
 * parameter object. Each method first asks PatchProxy whether the call should be redirected, and
 * returns the redirected result if so; otherwise the body below runs. buildSubmitOrderParam also
 * writes to the state it is given, so the caller's state object changes as a side effect.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.content.Context;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.TrainInsuranceInfoOpt;
import com.meituan.android.train.request.param.TrainSubmitOrderParam;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 提交订单页面参数生成工具
 */
public final class SubmitOrderParamUtils {

    /**
     * Handed to PatchProxy at the start of every method here; PatchProxy uses it to decide whether
     * the call is redirected instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SubmitOrderParamUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e1f4102b82c53ecb7ad14d56b066f94", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e1f4102b82c53ecb7ad14d56b066f94", new Class[0], Void.TYPE);
        }
    }

    /**
     * 计算乘车人数量
     */
    public static int countPassengers(SubmitOrderState uiState) {
        if (PatchProxy.isSupport(new Object[]{uiState}, null, changeQuickRedirect, true, "c4e329d90faa24bd8600dd9bc30d031a", 4611686018427387904L, new Class[]{SubmitOrderState.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uiState}, null, changeQuickRedirect, true, "c4e329d90faa24bd8600dd9bc30d031a", new Class[]{SubmitOrderState.class}, Integer.TYPE)).intValue();
        } else if (uiState != null && !CollectionUtils2.isEmpty(uiState.passengerList)) {
            return uiState.passengerList.size();
        }
        return 0;
    }

    /**
     * 当前可选乘车人数量最大值
     */
    public static int getMaxPassengerNum(SubmitOrderState uiState) {
        if (PatchProxy.isSupport(new Object[]{uiState}, null, changeQuickRedirect, true, "f349d794259e7cc2f5ca121b67d3c160", 4611686018427387904L, new Class[]{SubmitOrderState.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uiState}, null, changeQuickRedirect, true, "f349d794259e7cc2f5ca121b67d3c160", new Class[]{SubmitOrderState.class}, Integer.TYPE)).intValue();
        } else if (uiState != null) {
            if (uiState.isPaperEntry) {
                return uiState.paperSelectSeats != null ? uiState.paperSelectSeats.getPaperMaxPassengerNum() : 5;
            }
            return uiState.selectedCount;
        }
        return 5;
    }

    /**
     * 生成提交订单请求参数
     */
    public static TrainSubmitOrderParam buildSubmitOrderParam(SubmitOrderState uiState, Context context) {
        if (PatchProxy.isSupport(new Object[]{uiState, context}, null, changeQuickRedirect, true, "696a3d01e956556ef24e0033d022db29", 4611686018427387904L, new Class[]{SubmitOrderState.class, Context.class}, TrainSubmitOrderParam.class)) {
            return (TrainSubmitOrderParam) PatchProxy.accessDispatch(new Object[]{uiState, context}, null, changeQuickRedirect, true, "696a3d01e956556ef24e0033d022db29", new Class[]{SubmitOrderState.class, Context.class}, TrainSubmitOrderParam.class);
        } else if (uiState == null || context == null) {
            return null;
        } else {
            // The current coordinates are turned into strings with Double.toString, so a latitude
            // of 39.9 is sent as "39.9".
            String lat = Double.toString(LocationProvider.getInstance(context).getLatitude());
            String lng = Double.toString(LocationProvider.getInstance(context).getLongitude());
            SubmitOrderInfo submitOrderInfo = new SubmitOrderInfo();
            // This writes to the caller's state before convertSubmitOrderInfo reads it, so any
            // read of orderChannel during that conversion already sees 0 for paper-ticket entries.
            if (uiState.isPaperEntry) {
                uiState.orderChannel = 0;
            }
            TrainSubmitOrderParam trainSubmitOrder = TrainSubmitOrderParam.generateSubmitOrderParam(
                    uiState.entryInfo, submitOrderInfo.convertSubmitOrderInfo(uiState),
                    uiState.isPaperEntry, new TrainSubmitOrderParam.LongitudeAndLatitude(lat, lng), context);
            // A sourceType of -1 keeps whatever typeId generateSubmitOrderParam set; any other
            // value overrides it.
            if (-1 != uiState.sourceType) {
                trainSubmitOrder.typeId = uiState.sourceType;
            }
            return trainSubmitOrder;
        }
    }

    /**
     * 保险的价格
     */
    public static double getInsurancePrice(SubmitOrderState uiState) {
        if (PatchProxy.isSupport(new Object[]{uiState}, null, changeQuickRedirect, true, "10c356c6db1e5233dc12403714f6f5de", 4611686018427387904L, new Class[]{SubmitOrderState.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{uiState}, null, changeQuickRedirect, true, "10c356c6db1e5233dc12403714f6f5de", new Class[]{SubmitOrderState.class}, Double.TYPE)).doubleValue();
        } else {
            try {
                if (uiState != null && uiState.selectedSeatInfo != null
                        && !CollectionUtils2.isEmpty(uiState.insuranceInfoOptList)) {
                    // Insurance bands are half-open, sectionStart <= price < sectionEnd, and the
                    // first matching band wins. For example, a seat priced "120" with bands
                    // [0,100) cost 10 and [100,200) cost 20 returns 20. A seatPrice that cannot be
                    // parsed, or a null entry in the list, throws a RuntimeException, which is
                    // caught here.
                    double seatPrice = Double.parseDouble(uiState.selectedSeatInfo.seatPrice);
                    for (TrainInsuranceInfoOpt insurance : uiState.insuranceInfoOptList) {
                        if (insurance.sectionStart <= seatPrice && seatPrice < insurance.sectionEnd) {
                            return insurance.cost;
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            // This fallback is used when no band matched or the lookup threw: it returns the first
            // option's cost, and 0 when there is no usable first option.
            if (uiState != null && !CollectionUtils2.isEmpty(uiState.insuranceInfoOptList) && uiState.insuranceInfoOptList.get(0) != null) {
                return uiState.insuranceInfoOptList.get(0).cost;
            }
            return 0;
        }
    }
}
