/*
 * Reacts to login-account emissions. An Account sets the model's passengerTip to its name, while
 * any other value clears the tip. The selected passengers are cleared when the tip changes between
 * empty, non-empty or a different name. Each emission that is not redirected then runs the same
 * steps in order: it posts whether a name is present, updates the passenger option value, syncs
 * the storage-enabled state and sets pendingRenderFlag to 3.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import android.text.TextUtils;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginStorageAction implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderPassengerBlock block;

    public LoginStorageAction(SubmitOrderPassengerBlock block) {
        this.block = block;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "3a3122d067aed1d070bce41f0728b704", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // Stays false for non-Account values, so null or any other object reports no account.
            boolean hasAccount = false;
            if (obj instanceof Login12306ViewModel.Account) {
                Login12306ViewModel.Account account = (Login12306ViewModel.Account) obj;
                // the selection is cleared whenever the logged-in account changes
                if ((TextUtils.isEmpty(this.block.view.getModel().passengerTip) && !TextUtils.isEmpty(account.name)) || ((!TextUtils.isEmpty(this.block.view.getModel().passengerTip) && TextUtils.isEmpty(account.name)) || (!TextUtils.isEmpty(this.block.view.getModel().passengerTip) && !TextUtils.isEmpty(account.name) && !TextUtils.equals(this.block.view.getModel().passengerTip, account.name)))) {
                    // For the condition above, a tip and a name that are both empty, or the same
                    // non-empty text, keep the selection. For example, tip "A" with name "A" keeps
                    // it, while tip "A" with name "B" clears it.
                    if (this.block.view.getModel().selectedPassengers != null) {
                        this.block.view.getModel().selectedPassengers.clear();
                    }
                }
                this.block.view.getModel().passengerTip = account.name;
                // Read back from the stored tip, so an Account with an empty name counts as no
                // account.
                hasAccount = !TextUtils.isEmpty(this.block.view.getModel().passengerTip);
            } else {
                // A non-Account emission clears the selection only when a tip was previously
                // stored.
                if (!TextUtils.isEmpty(this.block.view.getModel().passengerTip) && this.block.view.getModel().selectedPassengers != null) {
                    this.block.view.getModel().selectedPassengers.clear();
                }
                this.block.view.getModel().passengerTip = null;
            }
            // The event payload is hasAccount boxed as a Boolean.
            RipperEventUtils.postEvent(this.block.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_STORAGE_CHANNEL", Boolean.valueOf(hasAccount));
            SubmitOrderPassengerBlock.updatePassengerOptionValue(this.block, hasAccount);
            SubmitOrderPassengerBlock.syncPassengerStoreEnabled(this.block);
            this.block.view.getModel().pendingRenderFlag = 3;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "3a3122d067aed1d070bce41f0728b704", new Class[]{Object.class}, Void.TYPE);
    }
}
