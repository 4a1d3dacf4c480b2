/*
 * Turns a 12306 account-change event into the account12306Bound flag of the shared
 * SpeedPackageData, then recomputes visibility and requests a content render.
 * SpeedPackageBlock2.onAttach registers it, and it reaches the model through the block's view.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import android.text.TextUtils;

import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class Account12306Action implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final SpeedPackageBlock2 block;

    public Account12306Action(SpeedPackageBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "d04a72b911637e3b078d2e398a5849da",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false,
                    "d04a72b911637e3b078d2e398a5849da", new Class[]{Object.class}, void.class);
            return;
        }

        // A null payload, a payload of another type, or an account with an empty name all count as
        // unbound, which makes updateVisible hide the cell.
        if (obj != null && obj instanceof Login12306ViewModel.Account
                && !TextUtils.isEmpty(((Login12306ViewModel.Account) obj).name)) {
            block.view.getModel().account12306Bound = true;
        } else {
            block.view.getModel().account12306Bound = false;
        }
        block.view.getModel().updateVisible();

        block.view.getModel().pendingRenderFlag = 0;
        // SpeedPackageView.onBindView renders content only when this flag is 11.
        block.view.getModel().pendingRenderFlag = 11;
    }
}
