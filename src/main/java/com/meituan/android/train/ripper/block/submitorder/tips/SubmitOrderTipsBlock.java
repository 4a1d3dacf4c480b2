/*
 * Keeps the submit-order tips model current by listening on the whiteboard for three events: order
 * data loaded, seat type changed and passenger list changed. Each handler writes tip text into the
 * SubmitOrderTipsState it shares with SubmitOrderTipsView, then sets pendingRenderFlag to 1 so the
 * view redraws on its next bind. The constructor builds the view and links it to this block and to
 * the state. The handlers exist only after onBind registers them. This block reacts to no view
 * events.
 */
package com.meituan.android.train.ripper.block.submitorder.tips;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public final class SubmitOrderTipsBlock extends ViewPresenter<SubmitOrderTipsView> {
    /**
     * Read by each PatchProxy check in this class. The anonymous handlers declare their own field
     * of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SubmitOrderTipsBlock(Context context, SubmitOrderTipsState submitOrderTipsState) {
        super(context);
        // When PatchProxy reports a replacement for this constructor, the call goes there and the
        // view setup below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, submitOrderTipsState}, this, changeQuickRedirect, false, "d79fc927b84fcd9eae656418cfdc51fc", 6917529027641081856L, new Class[]{Context.class, SubmitOrderTipsState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, submitOrderTipsState}, this, changeQuickRedirect, false, "d79fc927b84fcd9eae656418cfdc51fc", new Class[]{Context.class, SubmitOrderTipsState.class}, Void.TYPE);
            return;
        }
        // Presenter and model are set here, before the view is created, because the view's
        // refreshTips reads getModel() as soon as createView runs.
        this.view = new SubmitOrderTipsView(context);
        this.view.presenter = this;
        this.view.setModel(submitOrderTipsState);
    }

    @Override
    public final void onBind(RipperBlock ripperBlock) {
        // When PatchProxy reports a replacement, onBind is dispatched to it and none of the
        // handlers below get registered.
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "d8e2f662673fc6a3a80f5904c31cb67a", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "d8e2f662673fc6a3a80f5904c31cb67a", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onBind(ripperBlock);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "996f271d342509ef209bf678bea98930", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "996f271d342509ef209bf678bea98930", new Class[0], Void.TYPE);
            return;
        }
        // A null order or an empty message list changes nothing, so earlier messages and the
        // render flag stay as they were.
        RipperEventUtils.registerEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", SubmitOrderInfo.class, new Action1<SubmitOrderInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(SubmitOrderInfo submitOrderInfo) {
                SubmitOrderInfo submitOrderInfo2 = submitOrderInfo;
                if (PatchProxy.isSupport(new Object[]{submitOrderInfo2}, this, changeQuickRedirect, false, "76126a2a14a38282bd2199861022b4b2", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{submitOrderInfo2}, this, changeQuickRedirect, false, "76126a2a14a38282bd2199861022b4b2", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
                } else if (submitOrderInfo2 != null && !CollectionUtils2.isEmpty(submitOrderInfo2.getMessageList())) {
                    SubmitOrderTipsBlock.this.view.getModel().messages = submitOrderInfo2.getMessageList();
                    // The view's onBindView calls refreshTips only when this flag is 1. Any other
                    // value makes it skip the redraw.
                    SubmitOrderTipsBlock.this.view.getModel().pendingRenderFlag = 1;
                }
            }
        });
        // A null seat info is ignored. Otherwise updateSeatTip sets or clears the sleeper tip and
        // raises the render flag.
        RipperEventUtils.registerEvent(getWhiteBoard(), "SEAT_LIST_BLOCK_KEY_CHANGED_SEAT_TYPE", TrainSubmitOrderEntryInfo.TrainSeatInfo.class, new Action1<TrainSubmitOrderEntryInfo.TrainSeatInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo) {
                TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo2 = trainSeatInfo;
                if (PatchProxy.isSupport(new Object[]{trainSeatInfo2}, this, changeQuickRedirect, false, "6c630699af2f1c9ac2429aafd10257e2", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainSeatInfo2}, this, changeQuickRedirect, false, "6c630699af2f1c9ac2429aafd10257e2", new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE);
                } else if (trainSeatInfo2 != null) {
                    updateSeatTip(trainSeatInfo2);
                }
            }
        });
        // The type token is the raw List class, so the handler receives the list without any check
        // on its element type.
        RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", List.class, new Action1<List<PassengerContactInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List<PassengerContactInfo> list) {
                List<PassengerContactInfo> list2 = list;
                if (PatchProxy.isSupport(new Object[]{list2}, this, changeQuickRedirect, false, "f2551ac43c2bc929e42c13287cd0433c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list2}, this, changeQuickRedirect, false, "f2551ac43c2bc929e42c13287cd0433c", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                if (!SubmitOrderTipsBlock.this.view.getModel().multiPassenger || SubmitOrderTipsBlock.this.view.getModel().locked || CollectionUtils2.isEmpty(list2)) {
                    SubmitOrderTipsBlock.this.view.getModel().toastMessage = null;
                }
                SubmitOrderTipsBlock.this.view.getModel().toastMessage = null;
                // Example: ID type codes ["1","2"] set credentialTip, while ["1","1"] or an empty
                // list clear it to null.
                if (hasOtherCredentialPassenger(list2)) {
                    SubmitOrderTipsBlock.this.view.getModel().credentialTip = SubmitOrderTipsBlock.this.context.getString(R.string.trip_train_passenger_with_other_credentials_tip);
                } else {
                    SubmitOrderTipsBlock.this.view.getModel().credentialTip = null;
                }
                // The flag is raised even when neither tip changed, so every passenger change
                // leads to a redraw.
                SubmitOrderTipsBlock.this.view.getModel().pendingRenderFlag = 1;
            }
        });
    }

    // Sleeper seats get an extra tip; any other seat clears it.
    private void updateSeatTip(TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo) {
        // When PatchProxy reports a replacement, the seat tip and render flag are left untouched
        // here.
        if (PatchProxy.isSupport(new Object[]{trainSeatInfo}, this, changeQuickRedirect, false, "d79c641d283226d5945e9cae7633d215", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSeatInfo}, this, changeQuickRedirect, false, "d79c641d283226d5945e9cae7633d215", new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE);
            return;
        }
        // The match is on the exact seatName text. A null name or any other spelling falls to the
        // else branch.
        if (TextUtils.equals(trainSeatInfo.seatName, "高级软卧") || TextUtils.equals(trainSeatInfo.seatName, "硬卧") || TextUtils.equals(trainSeatInfo.seatName, "软卧")) {
            this.view.getModel().seatTip = this.context.getString(R.string.trip_train_submit_order_seat_tips);
        } else {
            // An empty string works like null here, because the view tests seatTip with
            // TextUtils.isEmpty.
            this.view.getModel().seatTip = "";
        }
        this.view.getModel().pendingRenderFlag = 1;
    }

    // True if any passenger uses an ID type other than code "1".
    private boolean hasOtherCredentialPassenger(List<PassengerContactInfo> list) {
        // Stays false for a null or empty list, so no credential tip is shown then.
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "53e8314062df0eac703c438e6ba4c9a3", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "53e8314062df0eac703c438e6ba4c9a3", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        if (!CollectionUtils2.isEmpty(list)) {
            Iterator<PassengerContactInfo> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (!TextUtils.equals(it.next().getPassengerIdTypeCode(), "1")) {
                    z = true;
                    // Stops at the first mismatch. One passenger with another code is enough.
                    break;
                }
            }
        }
        return z;
    }

    /**
     * Left empty: this block handles no events coming from its view.
     */
    @Override
    public final void handleViewEvent() {
    }
}
