/*
 * Fills the grab-ticket passenger model from loaded order info and relays passenger events between
 * whiteboard keys. onInitComplete registers three whiteboard subscribers. The data-loaded
 * subscriber copies agent support, the account tip and student calendar data into the model from
 * view.getModel(), then calls resetPassengerSelection. That reset derives canAddChild from the
 * tip, locks editing, empties the selection and posts the empty selection under
 * KEY_PASSENGER_CHANGED. The other two subscribers repost what they receive, unchanged, under a
 * different key. All state lives in the model returned by view.getModel(), which this block shares
 * with its base class.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.passenger;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.train.ripper.block.submitorder.passenger.SubmitOrderPassengerBlock;
import com.meituan.android.train.ripper.block.submitorder.passenger.SubmitOrderPassengerState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class GrabTicketPassengerPresenter extends SubmitOrderPassengerBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Applies the grab-ticket defaults to the passenger model and broadcasts the cleared selection.
    public static void resetPassengerSelection(GrabTicketPassengerPresenter grabTicketPassengerPresenter) {
        // When PatchProxy.isSupport reports a redirect through changeQuickRedirect, accessDispatch
        // handles the call and the body is skipped; every method and callback in this file opens
        // with a guard of this form.
        if (PatchProxy.isSupport(new Object[0], grabTicketPassengerPresenter, changeQuickRedirect, false, "939c44d3add424e2d707764fc256f5e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], grabTicketPassengerPresenter, changeQuickRedirect, false, "939c44d3add424e2d707764fc256f5e7", new Class[0], Void.TYPE);
            return;
        }
        // Reads passengerTip, so it must run after the data-loaded handler stores the account tip;
        // a null or empty tip gives canAddChild false, and any other text gives true.
        grabTicketPassengerPresenter.view.getModel().canAddChild = !TextUtils.isEmpty(grabTicketPassengerPresenter.view.getModel().passengerTip);
        grabTicketPassengerPresenter.view.getModel().hasSubmitted = true;
        grabTicketPassengerPresenter.view.getModel().isEditable = false;
        // A new list object is assigned rather than the old one being cleared, so the previous
        // list instance is left untouched.
        grabTicketPassengerPresenter.view.getModel().selectedPassengers = new ArrayList();
        // Set to 3 on every reset, replacing any value set earlier.
        grabTicketPassengerPresenter.view.getModel().maxPassengers = 3;
        // Posts the result of copyPassengers on the now-empty list, so KEY_PASSENGER_CHANGED
        // subscribers learn that no passenger is selected after each load.
        RipperEventUtils.postEvent(grabTicketPassengerPresenter.getWhiteBoard(), "KEY_PASSENGER_CHANGED", grabTicketPassengerPresenter.copyPassengers(grabTicketPassengerPresenter.view.getModel().selectedPassengers));
    }

    public GrabTicketPassengerPresenter(Context context, SubmitOrderPassengerState submitOrderPassengerState) {
        super(context, submitOrderPassengerState, 0, null);
        if (PatchProxy.isSupport(new Object[]{context, submitOrderPassengerState}, this, changeQuickRedirect, false, "10bfe0057ec528883964c27ee461d5a0", 6917529027641081856L, new Class[]{Context.class, SubmitOrderPassengerState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, submitOrderPassengerState}, this, changeQuickRedirect, false, "10bfe0057ec528883964c27ee461d5a0", new Class[]{Context.class, SubmitOrderPassengerState.class}, Void.TYPE);
        }
    }

    @Override
    public final void onInitComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99e62099dee8368c7c341f7724708fef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99e62099dee8368c7c341f7724708fef", new Class[0], Void.TYPE);
            return;
        }
        // Runs on each data load; every load overwrites the seat, agent, tip and calendar fields
        // and discards any earlier selection through resetPassengerSelection.
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", GrabTicketGetSubmitOrderInfo.class, new Action1<GrabTicketGetSubmitOrderInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GrabTicketGetSubmitOrderInfo grabTicketGetSubmitOrderInfo) {
                if (PatchProxy.isSupport(new Object[]{grabTicketGetSubmitOrderInfo}, this, changeQuickRedirect, false, "6fc70607add63b49cee3e44219a060b1", 4611686018427387904L, new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{grabTicketGetSubmitOrderInfo}, this, changeQuickRedirect, false, "6fc70607add63b49cee3e44219a060b1", new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE);
                    return;
                }
                GrabTicketPassengerPresenter.this.view.getModel().canSelectSeat = true;
                GrabTicketPassengerPresenter.this.view.getModel().canAddPassenger = grabTicketGetSubmitOrderInfo.isCanSupportAgent();
                // Must be stored before the reset call below, because resetPassengerSelection
                // derives canAddChild from this value.
                GrabTicketPassengerPresenter.this.view.getModel().passengerTip = grabTicketGetSubmitOrderInfo.getAccount12306();
                GrabTicketPassengerPresenter.this.view.getModel().calendarInfo = grabTicketGetSubmitOrderInfo.getStudentCalendarInfos();
                GrabTicketPassengerPresenter.resetPassengerSelection(GrabTicketPassengerPresenter.this);
            }
        });
        // Forwards any passenger list posted under the submit-order key to KEY_PASSENGER_CHANGED
        // as is, without passing it through copyPassengers as the reset path does.
        RipperEventUtils.registerEvent(getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_CHANGED", List.class, new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "17c54407d716e262834fad21330bf89b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "17c54407d716e262834fad21330bf89b", new Class[]{Object.class}, Void.TYPE);
                } else {
                    RipperEventUtils.postEvent(GrabTicketPassengerPresenter.this.getWhiteBoard(), "KEY_PASSENGER_CHANGED", obj);
                }
            }
        });
        // Translates the unprefixed empty-list flag into the SubmitOrderKey-prefixed key,
        // reposting the Boolean exactly as received.
        RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_SUBMIT_ORDER_PASSENGER_IS_PASSENGER_LIST_EMPTY", Boolean.class, new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2d7ee51d57aab1b54eef26a400f81e5c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2d7ee51d57aab1b54eef26a400f81e5c", new Class[]{Object.class}, Void.TYPE);
                } else {
                    RipperEventUtils.postEvent(GrabTicketPassengerPresenter.this.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_IS_PASSENGER_LIST_EMPTY", obj);
                }
            }
        });
    }
}
