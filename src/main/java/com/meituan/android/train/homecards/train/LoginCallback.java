/*
 * Passes a login result back to a TrainCardBottomView. A true result makes the view replay the
 * icon tap that was waiting for login; a false result does nothing, and the view's selectedIconId
 * stays as it was.
 */
package com.meituan.android.train.homecards.train;

import com.meituan.hotel.android.compat.passport.LoginListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginCallback implements LoginListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainCardBottomView bottomView;

    public LoginCallback(TrainCardBottomView trainCardBottomView) {
        this.bottomView = trainCardBottomView;
    }

    @Override // com.meituan.hotel.android.compat.passport.LoginListener
    public final void onLoginResult(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "234949d4e5a1bf32a1985a6141839048", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "234949d4e5a1bf32a1985a6141839048", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            // The view's selectedIconId was set when this login started, so refreshSelectedIcon
            // knows which icon to open.
            this.bottomView.refreshSelectedIcon();
        }
    }
}
