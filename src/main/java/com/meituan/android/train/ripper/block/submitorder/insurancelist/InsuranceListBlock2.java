/*
 * Presents the insurance picker on the grab-ticket submit-order page. The block builds an
 * InsuranceListBlock view around one shared InsuranceListState and, on attach, subscribes to four
 * whiteboard events: order data loaded, selected-insurance result, passenger list changed and pay
 * mode changed. The data, passenger and pay-mode handlers write their input into the state,
 * recompute insuranceAvailable, then run updateSelectedInsurance and updateVisibility in that
 * order before setting pendingRenderFlag. Insurance choices leave through postInsuranceChange,
 * which posts an InsuranceRequest under KEY_INSURANCE_CHANGE. It is called by two of the handlers
 * and by the picker dialog that handleViewEvent opens.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.TrainInsuranceInfo;
import com.meituan.android.train.request.bean.passenger.TrainInsuranceAddress;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderPriceUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as presenter for InsuranceListBlock; all state lives in the view's InsuranceListState
 * model, read and written through view.getModel().
 */
public final class InsuranceListBlock2 extends ViewPresenter<InsuranceListBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public InsuranceListBlock2(Context context, InsuranceListState insuranceListState) {
        super(context);
        // Guard used throughout: when PatchProxy.isSupport reports true for this signature,
        // accessDispatch runs instead and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, insuranceListState}, this, changeQuickRedirect, false, "7763c052692662e2c8966ed092eb5db8", 6917529027641081856L, new Class[]{Context.class, InsuranceListState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, insuranceListState}, this, changeQuickRedirect, false, "7763c052692662e2c8966ed092eb5db8", new Class[]{Context.class, InsuranceListState.class}, Void.TYPE);
            return;
        }
        // The view is created and linked back to this presenter, and only then given the state, so
        // this one InsuranceListState instance is what every handler below reads and mutates.
        view = new InsuranceListBlock(context);
        view.presenter = this;
        view.setModel(insuranceListState);
    }

    @Override
    public final void onAttach(RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "81da3dad23defa810db71210e71b78b4", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "81da3dad23defa810db71210e71b78b4", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onAttach(block);
        // A second guard sits after super.onAttach; if it dispatches, none of the four
        // subscriptions below is registered.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f438cd6163dac8a6837b94c28273c68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f438cd6163dac8a6837b94c28273c68", new Class[0], Void.TYPE);
            return;
        }
        // Each subscription pairs a whiteboard key with an expected payload type; the handler
        // objects keep a reference to this block so they can reach the shared state.
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", GrabTicketGetSubmitOrderInfo.class, new OrderDataLoadedAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "INSURANCE_LIST_BLOCK_KEY_SELECTED_INSURANCE_RESULT", Object.class, new VisibilityRefreshAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_PASSENGER_CHANGED", List.class, new PassengerListChangedAction(this));
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PAY_MODEL_CHANGED", PayModel.GrabMode.class, new PayModeChangedAction(this));
    }

    /**
     * The list shows only while insuranceAvailable is
     * true, and the three address rows end up hidden in both branches.
     */
    public static void updateVisibility(InsuranceListBlock2 insuranceListBlock2) {
        if (PatchProxy.isSupport(new Object[0], insuranceListBlock2, changeQuickRedirect, false, "9efe1de0067f5a7baa1fb6e9c438853a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], insuranceListBlock2, changeQuickRedirect, false, "9efe1de0067f5a7baa1fb6e9c438853a", new Class[0], Void.TYPE);
            return;
        }
        InsuranceListState insuranceListState = insuranceListBlock2.view.getModel();
        if (insuranceListBlock2.view.getModel().insuranceAvailable) {
            // 0 and 8 are the values of View.VISIBLE and View.GONE.
            insuranceListBlock2.view.getModel().listBlockVisibility = 0;
        } else {
            insuranceListBlock2.view.getModel().listBlockVisibility = 8;
            insuranceListBlock2.view.getModel().postAddressVisibility = 8;
            insuranceListBlock2.view.getModel().addressVisibility = 8;
            insuranceListBlock2.view.getModel().addressInfoVisibility = 8;
        }
        insuranceListState.postAddressVisibility = View.GONE;
        insuranceListState.addressVisibility = View.GONE;
        insuranceListState.addressInfoVisibility = View.GONE;
    }

    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2893c72705511116006d62f6c452fde6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2893c72705511116006d62f6c452fde6", new Class[0], Void.TYPE);
            return;
        }
        // extraFlags carries a pending view event; value 1 opens the insurance picker, and any
        // other value does nothing here.
        switch (this.view.getModel().extraFlags) {
            case 1:
                InsuranceListState insuranceListState = this.view.getModel();
                if (PatchProxy.isSupport(new Object[]{insuranceListState}, this, changeQuickRedirect, false, "fec62d146a3beb573ffcf86a13c7e4d0", 4611686018427387904L, new Class[]{InsuranceListState.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{insuranceListState}, this, changeQuickRedirect, false, "fec62d146a3beb573ffcf86a13c7e4d0", new Class[]{InsuranceListState.class}, Void.TYPE);
                    break;
                }
                // The dialog starts from the current list and selectedInsuranceId; its result
                // comes back through PickerResultListener, which holds this same state object.
                TrainInsurancePickerDialogFragment fragment = TrainInsurancePickerDialogFragment.newInstance(insuranceListState.insuranceList, insuranceListState.selectedInsuranceId, 0, "GRAB_TICKET", "");
                fragment.listener = new PickerResultListener(this, insuranceListState);
                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().add(fragment, "insuranceList").commit();
                break;
        }
        // Reset after the switch, also when the case 1 guard breaks out early, so a flag is acted
        // on once and not replayed on the next call.
        this.view.getModel().extraFlags = 0;
    }

    /**
     * Wraps the arguments in an InsuranceRequest and posts it on the whiteboard under key str; z
     * becomes insuranceEnabled and z2 becomes autoSelect, following the constructor's argument
     * order.
     */
    public static void postInsuranceChange(InsuranceListBlock2 insuranceListBlock2, String str, boolean z, TrainInsuranceInfo trainInsuranceInfo, boolean z2, TrainInsuranceAddress trainInsuranceAddress) {
        if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0), trainInsuranceInfo, new Byte(z2 ? (byte) 1 : (byte) 0), trainInsuranceAddress}, insuranceListBlock2, changeQuickRedirect, false, "42dcceffbe8a675faa23a98e4057a70d", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, TrainInsuranceInfo.class, Boolean.TYPE, TrainInsuranceAddress.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0), trainInsuranceInfo, new Byte(z2 ? (byte) 1 : (byte) 0), trainInsuranceAddress}, insuranceListBlock2, changeQuickRedirect, false, "42dcceffbe8a675faa23a98e4057a70d", new Class[]{String.class, Boolean.TYPE, TrainInsuranceInfo.class, Boolean.TYPE, TrainInsuranceAddress.class}, Void.TYPE);
            return;
        }
        InsuranceRequest insuranceRequest = new InsuranceRequest(z, trainInsuranceInfo, z2, trainInsuranceAddress);
        RipperEventUtils.postEvent(insuranceListBlock2.getWhiteBoard(), str, insuranceRequest);
    }

    /**
     * True only when all four hold: canBuyInsurance, a non-zero passengerCount, payModel equal to
     * PAY_FIRST and a non-empty insuranceList. For example, a loaded list with passengerCount 0
     * yields false. Calling equals on PAY_FIRST means a null payModel gives false rather than an
     * exception.
     */
    public static boolean isInsuranceAvailable(InsuranceListBlock2 insuranceListBlock2) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[0], insuranceListBlock2, changeQuickRedirect, false, "cb8c6b18b27677559d7b670d65b15ebd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], insuranceListBlock2, changeQuickRedirect, false, "cb8c6b18b27677559d7b670d65b15ebd", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (!(insuranceListBlock2.view.getModel().canBuyInsurance && insuranceListBlock2.view.getModel().passengerCount != 0 && PayModel.GrabMode.PAY_FIRST.equals(insuranceListBlock2.view.getModel().payModel) && !CollectionUtils2.isEmpty(insuranceListBlock2.view.getModel().insuranceList))) {
            z = false;
        }
        return z;
    }

    /**
     * Chooses which insurance is checked. A user pick (userChanged) is kept and is only re-marked
     * checked when selectedInsurance is set. Otherwise, when insurance is available, the choice
     * comes from trainName parsed as a number.
     */
    public final void updateSelectedInsurance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9af5ed74f013df2c8dff5a69c8ed85f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9af5ed74f013df2c8dff5a69c8ed85f8", new Class[0], Void.TYPE);
        } else if (this.view.getModel().userChanged) {
            if (this.view.getModel().selectedInsurance != null) {
                this.view.getModel().checked = true;
            }
        } else if (this.view.getModel().insuranceAvailable && this.view != null && this.view.getModel() != null) {
            double d;
            try {
                // A trainName that does not parse as a double falls back to 0.0, so then only a
                // range whose sectionStart is at or below 0 can match.
                d = Double.parseDouble(this.view.getModel().trainName);
            } catch (Exception e) {
                d = 0.0d;
            }
            List list = this.view.getModel().insuranceList;
            if (!CollectionUtils2.isEmpty(list)) {
                // pick the insurance whose section range contains the parsed value
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    TrainInsuranceInfo trainInsuranceInfo = (TrainInsuranceInfo) it.next();
                    // Ranges are half-open: with sectionStart 0 and sectionEnd 100, a value of 50
                    // matches but 100 does not. The loop never breaks, so when several ranges
                    // contain the value the last one in the list wins. If none matches, checked
                    // and the earlier selection stay as they were.
                    if (trainInsuranceInfo.getSectionStart() <= d && d < trainInsuranceInfo.getSectionEnd()) {
                        this.view.getModel().checked = true;
                        this.view.getModel().selectedInsurance = trainInsuranceInfo;
                        this.view.getModel().selectedInsuranceId = trainInsuranceInfo.getId();
                    }
                }
            }
        }
    }

    public static final class OrderDataLoadedAction implements Action1<GrabTicketGetSubmitOrderInfo> {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Block whose view model this handler mutates; set once in the constructor.
         */
        public final InsuranceListBlock2 block;

        public OrderDataLoadedAction(InsuranceListBlock2 block) {
            this.block = block;
        }

        public final void call(GrabTicketGetSubmitOrderInfo grabTicketGetSubmitOrderInfo) {
            if (PatchProxy.isSupport(new Object[]{grabTicketGetSubmitOrderInfo}, this, patchRedirect, false, "ffcd38241d4ded5c9d5369a00fb133a8", 4611686018427387904L, new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{grabTicketGetSubmitOrderInfo}, this, patchRedirect, false, "ffcd38241d4ded5c9d5369a00fb133a8", new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE);
                return;
            }
            // The list and can-buy flag are stored first because isInsuranceAvailable reads both.
            this.block.view.getModel().insuranceList = grabTicketGetSubmitOrderInfo.getInsuranceInfoList();
            this.block.view.getModel().canBuyInsurance = grabTicketGetSubmitOrderInfo.isCanBuyInsurance();
            // Order matters: updateSelectedInsurance and updateVisibility both read
            // insuranceAvailable, so it must be recomputed before them.
            this.block.view.getModel().insuranceAvailable = InsuranceListBlock2.isInsuranceAvailable(this.block);
            this.block.updateSelectedInsurance();
            InsuranceListBlock2.updateVisibility(this.block);
            // Set last, after every state field is updated; unlike the passenger and pay-mode
            // handlers, this one posts no insurance change.
            this.block.view.getModel().pendingRenderFlag = 16777216;
        }
    }

    /**
     * Re-applies visibility when a selected-insurance result arrives; the payload is ignored and
     * availability is not recomputed.
     */
    public static final class VisibilityRefreshAction implements Action1<Object> {
        public static ChangeQuickRedirect patchRedirect;
        public final InsuranceListBlock2 block;

        public VisibilityRefreshAction(InsuranceListBlock2 block) {
            this.block = block;
        }

        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "54bb696cfa9db4fca77184676991d4b5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "54bb696cfa9db4fca77184676991d4b5", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            InsuranceListBlock2.updateVisibility(this.block);
            this.block.view.getModel().pendingRenderFlag = 2;
        }
    }

    public static final class PassengerListChangedAction implements Action1<List<PassengerContactInfo>> {
        public static ChangeQuickRedirect patchRedirect;
        public final InsuranceListBlock2 block;

        public PassengerListChangedAction(InsuranceListBlock2 block) {
            this.block = block;
        }

        public final void call(List<PassengerContactInfo> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "ab16f8695965a8fb5934d329aec2b619", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "ab16f8695965a8fb5934d329aec2b619", new Class[]{List.class}, Void.TYPE);
                return;
            }
            // Only passengers counted by countIdCardPassengers feed passengerCount, so a list with
            // none of them makes insurance unavailable.
            this.block.view.getModel().passengerCount = SubmitOrderPriceUtils.countIdCardPassengers(list);
            this.block.view.getModel().insuranceAvailable = InsuranceListBlock2.isInsuranceAvailable(this.block);
            this.block.updateSelectedInsurance();
            InsuranceListBlock2.updateVisibility(this.block);
            // When insurance is unavailable a cleared request (not enabled, no insurance, no
            // address) is posted, so the request never carries a selection that no longer applies.
            if (this.block.view.getModel().insuranceAvailable) {
                InsuranceListBlock2.postInsuranceChange(this.block, "KEY_INSURANCE_CHANGE", this.block.view.getModel().checked, this.block.view.getModel().selectedInsurance, this.block.view.getModel().postAddressChecked, this.block.view.getModel().postAddress);
            } else {
                InsuranceListBlock2.postInsuranceChange(this.block, "KEY_INSURANCE_CHANGE", false, null, false, null);
            }
            this.block.view.getModel().pendingRenderFlag = 4;
        }
    }

    public static final class PayModeChangedAction implements Action1<PayModel.GrabMode> {
        public static ChangeQuickRedirect patchRedirect;
        public final InsuranceListBlock2 block;

        public PayModeChangedAction(InsuranceListBlock2 block) {
            this.block = block;
        }

        public final void call(PayModel.GrabMode grabMode) {
            if (PatchProxy.isSupport(new Object[]{grabMode}, this, patchRedirect, false, "6d00d6d864f81eb67d71e67445057d6f", 4611686018427387904L, new Class[]{PayModel.GrabMode.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{grabMode}, this, patchRedirect, false, "6d00d6d864f81eb67d71e67445057d6f", new Class[]{PayModel.GrabMode.class}, Void.TYPE);
                return;
            } else if (this.block.view == null || this.block.view.getModel() == null) {
                return;
            } else {
                // The new mode is stored before availability is recomputed; only PAY_FIRST can
                // make insurance available.
                this.block.view.getModel().payModel = grabMode;
                this.block.view.getModel().insuranceAvailable = InsuranceListBlock2.isInsuranceAvailable(this.block);
                this.block.updateSelectedInsurance();
                InsuranceListBlock2.updateVisibility(this.block);
                this.block.view.getModel().pendingRenderFlag = 16777216;
                // This is posted whatever the availability, carrying the checked flag (cleared when
                // insurance is unavailable), selection and address from the state.
                InsuranceListBlock2.postInsuranceChange(this.block, "KEY_INSURANCE_CHANGE", this.block.view.getModel().checked && this.block.view.getModel().insuranceAvailable, this.block.view.getModel().selectedInsurance, this.block.view.getModel().postAddressChecked, this.block.view.getModel().postAddress);
            }
        }
    }

    /**
     * Receives the picker dialog's result; state is the object captured when the dialog was
     * opened.
     */
    public static final class PickerResultListener implements TrainInsurancePickerDialogFragment.InsuranceSelectionListener {
        public static ChangeQuickRedirect patchRedirect;
        public final InsuranceListBlock2 block;
        public final InsuranceListState state;

        public PickerResultListener(InsuranceListBlock2 insuranceListBlock2, InsuranceListState insuranceListState) {
            this.block = insuranceListBlock2;
            this.state = insuranceListState;
        }

        @Override
        public final void onInsuranceSelected(boolean z, boolean z2, TrainInsuranceInfo trainInsuranceInfo) {
            if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), trainInsuranceInfo}, this, patchRedirect, false, "3a920392f96dd55aecf8c0fb0f9b51da", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, TrainInsuranceInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), trainInsuranceInfo}, this, patchRedirect, false, "3a920392f96dd55aecf8c0fb0f9b51da", new Class[]{Boolean.TYPE, Boolean.TYPE, TrainInsuranceInfo.class}, Void.TYPE);
                return;
            }
            this.state.pendingRenderFlag = 2;
            this.state.checked = z;
            // When userChanged is true, updateSelectedInsurance keeps this pick instead of
            // auto-selecting by range.
            this.state.userChanged = z2;
            // Unchecking sets the selection to null and the id to 0, and the posted request then
            // carries no address either.
            this.state.selectedInsurance = z ? trainInsuranceInfo : null;
            this.state.selectedInsuranceId = z ? trainInsuranceInfo.getId() : 0;
            InsuranceListBlock2.postInsuranceChange(this.block, "KEY_INSURANCE_CHANGE", this.state.checked, this.state.selectedInsurance, z ? this.state.postAddressChecked : false, z ? this.state.postAddress : null);
        }
    }
}
