/*
 * Connects a voucher block to events on a shared whiteboard, which is its only channel to the rest
 * of the page. In bindBlocks it registers four handlers. Loaded order data becomes a voucher list,
 * a show signal and a recalculation request. The intent from a voucher verification screen becomes
 * a voucher update. A passenger list becomes a total price based on unitPrice. A pay mode decides
 * whether vouchers are shown.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.voucher;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.ripper.block.common.voucherNew.VoucherNewBlock2;
import com.meituan.android.train.ripper.block.common.voucherNew.VoucherNewViewModel;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class SubmitOrderVoucherBlock extends VoucherNewBlock2 {

    /**
     * Handed to every PatchProxy check in this class; when a check succeeds, the patched code runs
     * in place of the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Price per passenger; multiplied by the passenger count when passengers change
    public double unitPrice;

    /**
     * Adds no state of its own; the context and view model go straight to VoucherNewBlock2.
     */
    public SubmitOrderVoucherBlock(Context context, VoucherNewViewModel voucherNewViewModel) {
        super(context, voucherNewViewModel);
        if (PatchProxy.isSupport(new Object[]{context, voucherNewViewModel}, this, changeQuickRedirect, false, "e4e1ecf5e60ab00035cff6208333040a", 6917529027641081856L, new Class[]{Context.class, VoucherNewViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, voucherNewViewModel}, this, changeQuickRedirect, false, "e4e1ecf5e60ab00035cff6208333040a", new Class[]{Context.class, VoucherNewViewModel.class}, Void.TYPE);
        }
    }

    @Override
    public final void bindBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d973ab5907fe8cfb7a9db5830f367c55", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d973ab5907fe8cfb7a9db5830f367c55", new Class[0], Void.TYPE);
            return;
        }
        // Turns the returned intent into a voucher entity and reposts it as an update, so other
        // listeners never parse the intent themselves.
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_VOUCHER_VERIFY_ACTIVITY_BACK", Intent.class, new Action1<Intent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Intent intent) {
                if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "3ea13e379ddf2bbc938452ed194fbf49", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "3ea13e379ddf2bbc938452ed194fbf49", new Class[]{Intent.class}, Void.TYPE);
                    // The return skips the normal body once the patched version has run; the other
                    // handlers follow the same pattern.
                    return;
                }
                VoucherNewViewModel.VoucherEntity parseVoucherEntity = VoucherNewViewModel.parseVoucherEntity(intent);
                RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_UPDATE_VOUCHER, parseVoucherEntity);
            }
        });
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", GrabTicketGetSubmitOrderInfo.class, new Action1<GrabTicketGetSubmitOrderInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GrabTicketGetSubmitOrderInfo grabTicketGetSubmitOrderInfo) {
                GrabTicketGetSubmitOrderInfo grabTicketGetSubmitOrderInfo2 = grabTicketGetSubmitOrderInfo;
                if (PatchProxy.isSupport(new Object[]{grabTicketGetSubmitOrderInfo2}, this, changeQuickRedirect, false, "9f6731c574878059bb3d5303d8b79b14", 4611686018427387904L, new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{grabTicketGetSubmitOrderInfo2}, this, changeQuickRedirect, false, "9f6731c574878059bb3d5303d8b79b14", new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE);
                } else if (grabTicketGetSubmitOrderInfo2 != null) {
                    // The entity carries only the voucher list; its other fields keep their
                    // defaults when it is sent for recalculation.
                    VoucherNewViewModel.VoucherEntity voucherEntity = new VoucherNewViewModel.VoucherEntity();
                    voucherEntity.voucherList = grabTicketGetSubmitOrderInfo2.getVoucherResultList();
                    // Posts three events in sequence: the new list, a request to show the voucher
                    // section, then a recalculation that uses the same list.
                    RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_VOUCHER_LIST_CHANGED, voucherEntity.voucherList);
                    RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_HIDE_OR_SHOW_VOUCHER, true);
                    RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_CALCULATE_AND_UPDATE_VOUCHER, voucherEntity);
                }
            }
        });
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_PASSENGER_CHANGED", List.class, new Action1<List<PassengerContactInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List<PassengerContactInfo> list) {
                List<PassengerContactInfo> list2 = list;
                if (PatchProxy.isSupport(new Object[]{list2}, this, changeQuickRedirect, false, "f63a3c7a3fea88d0c4eaf037a43b531d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list2}, this, changeQuickRedirect, false, "f63a3c7a3fea88d0c4eaf037a43b531d", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // A null list counts as zero passengers and gives 0.0; unitPrice stays 0.0 until
                // something assigns it. Example: a unitPrice of 50.0 with 3 passengers gives
                // 150.0.
                double size = list2 == null ? 0.0d : SubmitOrderVoucherBlock.this.unitPrice * list2.size();
                RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_SUM_PRICE_CHANGED, Double.valueOf(size));
                // This request is posted on every passenger change, including a null list.
                RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_SHOW_CHOOSE_AGAIN_DIALOG, true);
            }
        });
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAY_MODEL_CHANGED", PayModel.GrabMode.class, new Action1<PayModel.GrabMode>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PayModel.GrabMode grabMode) {
                PayModel.GrabMode grabMode2 = grabMode;
                if (PatchProxy.isSupport(new Object[]{grabMode2}, this, changeQuickRedirect, false, "2b36cef3876058ad14f259f0c48ecedc", 4611686018427387904L, new Class[]{PayModel.GrabMode.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{grabMode2}, this, changeQuickRedirect, false, "2b36cef3876058ad14f259f0c48ecedc", new Class[]{PayModel.GrabMode.class}, Void.TYPE);
                } else if (grabMode2 != null) {
                    // The section is shown only for PAY_FIRST; every other mode posts false and
                    // hides it.
                    RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_HIDE_OR_SHOW_VOUCHER, Boolean.valueOf(PayModel.GrabMode.PAY_FIRST == grabMode2));
                }
            }
        });
    }
}
