/*
 * Reacts to a login-state value delivered through Rx by updating the paper-seat model: it records
 * whether a 12306 account is signed in, recomputes whether the seat-choice bar shows, and flags
 * the model for re-rendering.
 */
package com.meituan.android.train.ripper.block.submitorder.paperseat;

import android.text.TextUtils;

import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginStateAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PaperSeatPresenter block;

    public LoginStateAction(PaperSeatPresenter paperSeatBlock) {
        this.block = paperSeatBlock;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "52a451e0d21e537941630843d4f48f12", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "52a451e0d21e537941630843d4f48f12", new Class[]{Object.class}, Void.TYPE);
        } else if (this.block.view != null && this.block.view.getModel() != null) {
            // Only an Account with a non-empty name counts as logged in; null or any other type
            // clears the flag.
            if (obj instanceof Login12306ViewModel.Account) {
                this.block.view.getModel().isLogin12306 = !TextUtils.isEmpty(((Login12306ViewModel.Account) obj).name);
            } else {
                this.block.view.getModel().isLogin12306 = false;
            }
            // Example: with showSeatsChosenBar set, an electronic ticket on a train that is not
            // high-speed leaves the bar hidden, while any paper ticket shows it.
            this.block.view.getModel().seatsChosenBarVisible = this.block.view.getModel().showSeatsChosenBar && (this.block.view.getModel().isPaperTicket() || (this.block.view.getModel().isHighSpeedTrain && this.block.view.getModel().isElectronicTicket()));
            this.block.view.getModel().pendingRenderFlag = 3;
        }
    }
}
