/*
 * Reacts to a login result by setting orderChannel and isRebooked on the submit-order model of the
 * enclosing SubmitOrderBlock2's view. A Login12306ViewModel.Account whose name is non-empty gives
 * channel 1 and isRebooked true. Any other value, including an account with an empty or null name
 * or a non-Account object, gives 0 and false.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.text.TextUtils;

import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginResultAction implements rx.functions.Action1<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 outer;

    public LoginResultAction(SubmitOrderBlock2 outer) {
        this.outer = outer;
    }

    @Override
    public final void call(Object t) {
        Object account = t;
        if (PatchProxy.isSupport(new Object[]{account}, this, changeQuickRedirect, false, "b85c057e861c1b3382ca5a51e5093870", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{account}, this, changeQuickRedirect, false, "b85c057e861c1b3382ca5a51e5093870", new Class[]{Object.class}, Void.TYPE);
        } else if (this.outer.view != null && this.outer.view.getModel() != null) {
            if (account instanceof Login12306ViewModel.Account) {
                Login12306ViewModel.Account boundAccount = (Login12306ViewModel.Account) account;
                // The two fields move together: name "abc" gives 1 and true, while name "" gives 0
                // and false.
                this.outer.view.getModel().orderChannel = !TextUtils.isEmpty(boundAccount.name) ? 1 : 0;
                this.outer.view.getModel().isRebooked = !TextUtils.isEmpty(boundAccount.name);
                return;
            }
            // Reached for null or non-Account input, which resets both fields.
            this.outer.view.getModel().orderChannel = 0;
            this.outer.view.getModel().isRebooked = false;
        }
    }
}
