/*
 * Handles the 12306 login cancel event by rewriting the view model's status when the order's
 * lastMessage is "60" or its failMessage is "90"; any other state is left unchanged.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginCancelAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatOrderHandleBlock2 block;

    public LoginCancelAction(HoldSeatOrderHandleBlock2 holdSeatOrderHandleBlock2) {
        this.block = holdSeatOrderHandleBlock2;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8dd4ca0437acddf37ca11fead63b2278", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8dd4ca0437acddf37ca11fead63b2278", new Class[]{Object.class}, void.class);
        } else if (!TextUtils.equals(this.block.view.model.lastMessage, "60") && !TextUtils.equals(this.block.view.model.failMessage, "90")) {
        } else {
            // Both values are written together, so after a matching cancel lastMessage reads "90"
            // and statusCode 2099, whichever of the two conditions matched.
            this.block.view.model.lastMessage = "90";
            this.block.view.model.statusCode = 2099;
        }
    }
}
