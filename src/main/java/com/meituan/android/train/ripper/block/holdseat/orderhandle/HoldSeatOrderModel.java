/*
 * Holds the hold-seat order state used by the block: order info, polling status, a status code, a
 * fail message, the displayed and latest messages and a total price. updateStatus turns an
 * order-info or polling-status object into a status code and fail message. Two static builders
 * derive a PriceDetail breakdown and a PayInfo amount from orderInfo and totalPrice. Both builders
 * return null until orderInfo is set.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.meituan.android.cashier.base.utils.CollectionUtils;
import com.meituan.android.train.base.ripper.block.Holder;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.HoldSeatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HoldSeatOrderModel extends Holder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HoldSeatOrderInfo orderInfo;
    /**
     * The block compares this with displayedMessage to decide whether to dismiss its price popup.
     */
    public String lastMessage;
    String failMessage;
    String displayedMessage;
    double totalPrice;
    /**
     * Stays -1 until updateStatus finds a code, so -1 means that no status code has been parsed.
     */
    public int statusCode;
    public HoldSeatPollingStatus pollingStatus;

    public static class PriceDetail {
        public double totalPrice = 0.0d;
        public int insuranceCount;
        public float insurancePrice = 0.0f;
        public double promotionMoney;
        public boolean isPromotion = false;
    }

    public static class PayInfo {
        public double totalPrice = 0.0d;
        public String payText = "去支付";
        public double promotionMoney;
    }

    public HoldSeatOrderModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8626c70950f44f13c1cd8598c72125bf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8626c70950f44f13c1cd8598c72125bf", new Class[0], Void.TYPE);
            return;
        }
        // All three strings start empty rather than null, because the block calls equals on
        // displayedMessage and checks lastMessage with isEmpty.
        this.lastMessage = "";
        this.failMessage = "";
        this.displayedMessage = "";
        this.totalPrice = 0.0d;
        this.statusCode = -1;
    }

    /**
     * Null input and any type other than the two handled here leave the state unchanged.
     */
    void updateStatus(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "44cc45cf930ce3e404215408ee7abc61", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "44cc45cf930ce3e404215408ee7abc61", new Class[]{Object.class}, Void.TYPE);
        } else if (data != null) {
            if (data instanceof HoldSeatOrderInfo) {
                String reason = ((HoldSeatOrderInfo) data).getFailReason();
                if (!TextUtils.isEmpty(reason)) {
                    // If the pair's code is null, statusCode keeps its old value but failMessage
                    // is still replaced by the pair's message.
                    Pair<Integer, String> paris = HoldSeatUtils.parseCodeMessage(reason);
                    if (paris != null) {
                        if (paris.first != null) {
                            this.statusCode = paris.first.intValue();
                        }
                        this.failMessage = paris.second;
                    }
                }
            } else if (data instanceof HoldSeatPollingStatus) {
                HoldSeatPollingStatus polling = (HoldSeatPollingStatus) data;
                // these two statuses carry their own code and message; others are parsed from the fail reason
                if (polling.getStatus() == 2698 || polling.getStatus() == 2099) {
                    this.statusCode = polling.getStatus();
                    this.failMessage = polling.getMessage();
                    // Returning here skips the fail-reason parsing, so for these two statuses the
                    // polling code and message win.
                    return;
                }
                String reason2 = polling.getFailReason();
                if (!TextUtils.isEmpty(reason2)) {
                    Pair<Integer, String> paris2 = HoldSeatUtils.parseCodeMessage(reason2);
                    if (paris2 != null) {
                        if (paris2.first != null) {
                            this.statusCode = paris2.first.intValue();
                        }
                        this.failMessage = paris2.second;
                    }
                }
            }
        }
    }

    /**
     * Copies totalPrice and fills in the insurance and promotion fields from orderInfo. It returns
     * null when the model or its orderInfo is missing.
     */
    public static PriceDetail buildPriceDetail(HoldSeatOrderModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "bb70538a1b0402bab410bd505cc8f174", 4611686018427387904L, new Class[]{HoldSeatOrderModel.class}, PriceDetail.class)) {
            return (PriceDetail) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "bb70538a1b0402bab410bd505cc8f174", new Class[]{HoldSeatOrderModel.class}, PriceDetail.class);
        } else if (model == null || model.orderInfo == null) {
            return null;
        } else {
            PriceDetail detail = new PriceDetail();
            detail.totalPrice = model.totalPrice;
            // With no tickets, insuranceCount stays 0 and insurancePrice stays 0.0f.
            if (!CollectionUtils.isEmpty(model.orderInfo.getTickets())) {
                detail.insuranceCount = model.orderInfo.insuranceCount;
                // The zero check avoids dividing by zero. With a count of 3 and an insurance total
                // of 60, each policy is shown as 20.
                if (detail.insuranceCount != 0) {
                    detail.insurancePrice = (float) (model.orderInfo.getInsuranceCostTotal() / detail.insuranceCount);
                } else {
                    detail.insurancePrice = 0.0f;
                }
            }
            detail.promotionMoney = model.orderInfo.getPromotionMoney();
            // The promotion flag is true only when the order's value is exactly 1.
            detail.isPromotion = model.orderInfo.getIsPromotion() == 1;
            return detail;
        }
    }

    /**
     * The amount to pay is totalPrice, plus the insurance total when hasInsurance is 1, minus the
     * promotion. It returns null without orderInfo.
     */
    public static PayInfo buildPayInfo(HoldSeatOrderModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "9efd497cc9177ace53ba8db12f664af2", 4611686018427387904L, new Class[]{HoldSeatOrderModel.class}, PayInfo.class)) {
            return (PayInfo) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "9efd497cc9177ace53ba8db12f664af2", new Class[]{HoldSeatOrderModel.class}, PayInfo.class);
        } else if (model == null || model.orderInfo == null) {
            return null;
        } else {
            HoldSeatOrderInfo info = model.orderInfo;
            PayInfo payInfo = new PayInfo();
            payInfo.totalPrice = model.totalPrice;
            if (info.getHasInsurance() == 1) {
                payInfo.totalPrice += info.getInsuranceCostTotal();
            }
            // the promotion is only subtracted while the total stays positive
            if (payInfo.totalPrice - info.getPromotionMoney() > 0.0d) {
                payInfo.totalPrice -= info.getPromotionMoney();
            }
            // The promotion is reported even when it was not subtracted. For example, a base of
            // 100 plus insurance of 20 gives 120. A promotion of 30 brings that to 90, while a
            // promotion of 130 leaves 120, because 120 - 130 is not positive.
            payInfo.promotionMoney = info.getPromotionMoney();
            return payInfo;
        }
    }
}
