/*
 * Turns submit-order page events on the whiteboard into the voucher events that the inherited
 * voucher block listens for. bindBlocks registers every handler; each one takes an incoming keyed
 * event and posts one or more TrainKeys.VoucherKeys events. The passenger and seat handlers share
 * passengers and unitPrice, so the total price (passenger count times seat price) is recomputed
 * whichever of the two arrives. Each of those handlers also sets its own ready flag and calls
 * notifyIfReady. The account handler keeps the last account name in selectedVoucher and decides
 * from it whether to request the voucher list.
 */
package com.meituan.android.train.ripper.block.submitorder.voucher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.android.train.ripper.block.common.voucherNew.VoucherNewBlock2;
import com.meituan.android.train.ripper.block.common.voucherNew.VoucherNewViewModel;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@SuppressWarnings("ALL")
public final class SubmitOrderVoucherBlock extends VoucherNewBlock2 {
    /**
     * Static hook checked at the start of every method: when PatchProxy.isSupport reports a
     * redirect, PatchProxy.accessDispatch runs instead and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Latest passenger list from the passenger-changed event. It becomes null if that event
     * carries null, which makes the seat handler compute a total of 0.
     */
    private List<PassengerContactInfo> passengers;
    /**
     * Price of one seat, parsed from the seat-type event. It stays 0 until the first seat event
     * and goes back to 0 when that event carries null.
     */
    private double unitPrice;
    /**
     * Set true by the first seat-type event and never cleared in this class.
     */
    private boolean seatTypeReady;
    /**
     * Set true by the first passenger event and never cleared in this class.
     */
    private boolean passengerReady;
    /**
     * Becomes true once KEY_SHOW_CHOOSE_AGAIN_DIALOG has been posted, so that it is not posted a
     * second time.
     */
    private boolean readyNotified;
    /**
     * Last account name seen from the login event, used to detect a change. It starts as "", so a
     * first account whose name is "" counts as unchanged.
     */
    private String selectedVoucher;

    public SubmitOrderVoucherBlock(Context context, VoucherNewViewModel model) {
        super(context, model);
        if (PatchProxy.isSupport(new Object[]{context, model}, this, changeQuickRedirect, false, "1eae06a390ffd4ea532b8cc288a4aa04", 6917529027641081856L, new Class[]{Context.class, VoucherNewViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, changeQuickRedirect, false, "1eae06a390ffd4ea532b8cc288a4aa04", new Class[]{Context.class, VoucherNewViewModel.class}, Void.TYPE);
        } else {
            // Initial state: no passengers, zero price, nothing ready, and no account name.
            this.passengers = new ArrayList<>();
            this.unitPrice = 0.0D;
            this.seatTypeReady = false;
            this.passengerReady = false;
            this.readyNotified = false;
            this.selectedVoucher = "";
        }
    }

    @Override
    public final void bindBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c9a642c0c7f0222613c03614d5d4b96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c9a642c0c7f0222613c03614d5d4b96", new Class[0], Void.TYPE);
        } else {
            // A voucher-verify screen result arrives as an Intent; it is parsed into a
            // VoucherEntity and passed on as KEY_UPDATE_VOUCHER.
            RipperEventUtils.registerEvent(this.getWhiteBoard(), "KEY_VOUCHER_VERIFY_ACTIVITY_BACK", Intent.class, new Action1<Intent>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "483f7de2e744f4e8759d9366c147ec20", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "483f7de2e744f4e8759d9366c147ec20", new Class[]{Intent.class}, Void.TYPE);
                    } else {
                        VoucherNewViewModel.VoucherEntity entity = VoucherNewViewModel.parseVoucherEntity(intent);
                        RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_UPDATE_VOUCHER, entity);
                    }
                }
            });
            // Page data loaded: the voucher data is fanned out to the voucher events, in this
            // order: list changed, show or hide, calculate and update, then promotion types.
            RipperEventUtils.registerEvent(this.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", SubmitOrderInfo.class, new Action1<SubmitOrderInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(SubmitOrderInfo info) {
                    if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "a4c1987004b57b301bce0c7be7dc5668", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "a4c1987004b57b301bce0c7be7dc5668", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
                    } else if (info != null) {
                        // The entity sent with KEY_CALCULATE_AND_UPDATE_VOUCHER carries only the
                        // voucher list taken from the loaded info.
                        VoucherNewViewModel.VoucherEntity entity = new VoucherNewViewModel.VoucherEntity();
                        entity.voucherList = info.getVoucherList();
                        RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_VOUCHER_LIST_CHANGED, entity.voucherList);
                        RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_HIDE_OR_SHOW_VOUCHER, info.isShowVoucher());
                        RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_CALCULATE_AND_UPDATE_VOUCHER, entity);
                        RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_PROMOTION_TYPE_LIST_DATA_UPDATE, info.getPromotionTypeList());
                    }
                }
            });
            // The limited flag is forwarded unchanged as KEY_LIMITED_VOUCHER.
            RipperEventUtils.registerEvent(this.getWhiteBoard(), "KEY_VOUCHER_LIMITED", Boolean.class, new Action1<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Boolean limited) {
                    if (PatchProxy.isSupport(new Object[]{limited}, this, changeQuickRedirect, false, "0ecfeb117162ea03336acc0636de6abb", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{limited}, this, changeQuickRedirect, false, "0ecfeb117162ea03336acc0636de6abb", new Class[]{Boolean.class}, Void.TYPE);
                    } else {
                        RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_LIMITED_VOUCHER, limited);
                    }
                }
            });
            // Whatever payload arrives is ignored; the current selection is cleared by posting
            // KEY_DELETE_CURRENT_SELECTED_VOUCHER with null.
            RipperEventUtils.registerEvent(this.getWhiteBoard(), "KEY_VOUCHER_CURRENT_CAN_NOT_BE_USED", Object.class, new Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Object value) {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "63cddd6c09b86d697967713b265ec4f7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "63cddd6c09b86d697967713b265ec4f7", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_DELETE_CURRENT_SELECTED_VOUCHER, (Object)null);
                    }
                }
            });
            // Passenger changes: stores the list, republishes the total price, then marks
            // passengers as ready.
            RipperEventUtils.registerEvent(this.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", List.class, new Action1<List<PassengerContactInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(List<PassengerContactInfo> passengerList) {
                    if (PatchProxy.isSupport(new Object[]{passengerList}, this, changeQuickRedirect, false, "3fb5b752c3181a984c5a33031c5aa0c0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{passengerList}, this, changeQuickRedirect, false, "3fb5b752c3181a984c5a33031c5aa0c0", new Class[]{List.class}, Void.TYPE);
                    } else {
                        SubmitOrderVoucherBlock.this.passengers = passengerList;
                        // The total uses the last known unitPrice. For example, 3 passengers at
                        // 120.5 give 361.5, and a null list gives 0.
                        double sumPrice = passengerList == null ? 0.0D : (double)passengerList.size() * SubmitOrderVoucherBlock.this.unitPrice;
                        RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_SUM_PRICE_CHANGED, sumPrice);
                        // The ready flag is set after the price is posted, so the choose-again
                        // event always follows a price update.
                        SubmitOrderVoucherBlock.this.passengerReady = true;
                        SubmitOrderVoucherBlock.this.notifyIfReady();
                    }
                }
            });
            // Seat type changes: updates unitPrice, recomputes the total from the stored
            // passengers, then marks the seat type as ready.
            RipperEventUtils.registerEvent(this.getWhiteBoard(), "SEAT_LIST_BLOCK_KEY_CHANGED_SEAT_TYPE", TrainSubmitOrderEntryInfo.TrainSeatInfo.class, new Action1<TrainSubmitOrderEntryInfo.TrainSeatInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TrainSubmitOrderEntryInfo.TrainSeatInfo seatInfo) {
                    if (PatchProxy.isSupport(new Object[]{seatInfo}, this, changeQuickRedirect, false, "7366cdd6553089917d7efa8f3810cdcb", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{seatInfo}, this, changeQuickRedirect, false, "7366cdd6553089917d7efa8f3810cdcb", new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE);
                    } else {
                        if (seatInfo != null) {
                            try {
                                // If seatPrice does not parse, unitPrice keeps its previous value,
                                // and the total below is still posted with that value.
                                SubmitOrderVoucherBlock.this.unitPrice = Double.parseDouble(seatInfo.seatPrice);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else {
                            SubmitOrderVoucherBlock.this.unitPrice = 0.0D;
                        }

                        // For example, seatPrice "80" with 2 stored passengers gives 160. A null
                        // passengers list gives 0 whatever the price.
                        double sumPrice = SubmitOrderVoucherBlock.this.passengers == null ? 0.0D : SubmitOrderVoucherBlock.this.unitPrice * (double)SubmitOrderVoucherBlock.this.passengers.size();
                        RipperEventUtils.postEvent(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_SUM_PRICE_CHANGED, sumPrice);
                        SubmitOrderVoucherBlock.this.seatTypeReady = true;
                        SubmitOrderVoucherBlock.this.notifyIfReady();
                    }
                }
            });
            // Login account changes: syncs the account name into the view model's couponCode and
            // may request the voucher list.
            RipperEventUtils.registerEvent(this.getWhiteBoard(), TrainKeys.LoginKeys.KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED, Login12306ViewModel.Account.class, new Action1<Login12306ViewModel.Account>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Login12306ViewModel.Account account) {
                    if (PatchProxy.isSupport(new Object[]{account}, this, changeQuickRedirect, false, "0a71388d554fe5aed43280049d73a36c", 4611686018427387904L, new Class[]{Login12306ViewModel.Account.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{account}, this, changeQuickRedirect, false, "0a71388d554fe5aed43280049d73a36c", new Class[]{Login12306ViewModel.Account.class}, Void.TYPE);
                    } else {
                        boolean changed = false;
                        // A null account is treated as the name "".
                        String accountName = account == null ? "" : account.name;
                        // For example, with selectedVoucher "" an account named "x" counts as
                        // changed. A second event for "x" does not.
                        if (!TextUtils.equals(accountName, SubmitOrderVoucherBlock.this.selectedVoucher)) {
                            SubmitOrderVoucherBlock.this.selectedVoucher = accountName;
                            changed = true;
                        }

                        // couponCode is written on every event, even when the name did not change.
                        SubmitOrderVoucherBlock.this.view.getModel().couponCode = accountName;
                        // A null account always reaches the request check, even when the name is
                        // unchanged. A non-null account reaches it only when its name changed.
                        if (account == null || changed) {
                            // The voucher list is requested only while the model is not yet
                            // initialized.
                            if (!SubmitOrderVoucherBlock.this.view.getModel().initialized) {
                                RipperEventUtils.obtainRequest(SubmitOrderVoucherBlock.this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_GET_VOUCHER_LIST_REQUEST);
                            }
                        }

                    }
                }
            });
        }
    }

    // Posts once, after both the passenger list and the seat type have been received.
    private void notifyIfReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb42342c149fdf5e2889dadd702bb128", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb42342c149fdf5e2889dadd702bb128", new Class[0], Void.TYPE);
        } else {
            // All three conditions are checked together. The first event of the pair only sets its
            // flag, and the second one triggers the post.
            if (this.passengerReady && this.seatTypeReady && !this.readyNotified) {
                RipperEventUtils.postEvent(this.getWhiteBoard(), TrainKeys.VoucherKeys.KEY_SHOW_CHOOSE_AGAIN_DIALOG, true);
                this.readyNotified = true;
            }

        }
    }
}
