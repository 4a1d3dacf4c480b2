/*
 * Stores the account emitted by the login flow on the submit-order model and treats any other
 * emitted value as no login.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginInfoAction implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public LoginInfoAction(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void call(Object obj) {
        // A supporting patch redirect takes the call and skips the model write.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "6f7783e50499c5a929d74af6ef0cb92b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "6f7783e50499c5a929d74af6ef0cb92b", new Class[]{Object.class}, Void.TYPE);
        } else if (this.block.view != null && this.block.view.getModel() != null) {
            // Only an Account is kept. Any other value, including null or a plain String, sets
            // loginInfo to null.
            if (obj instanceof Login12306ViewModel.Account) {
                this.block.view.getModel().loginInfo = (Login12306ViewModel.Account) obj;
            } else {
                this.block.view.getModel().loginInfo = null;
            }
        }
    }
}
