/*
 * Passes a login result back to the bottom icon view that started the login. On success, the
 * view's resumePendingIcon replays the icon action that was deferred for login; a failed login
 * does nothing.
 */
package com.meituan.android.train.views;

import com.meituan.hotel.android.compat.passport.LoginListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginCallback implements LoginListener {
    public static ChangeQuickRedirect changeQuickRedirect; public final TrainBottomIconsView bottomIconsView;

    public LoginCallback(TrainBottomIconsView bottomIconsView) {
        this.bottomIconsView = bottomIconsView;
    }

    public final void onLoginResult(boolean success) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "078a00b25eebd1ea303b72699ebba8f7", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "078a00b25eebd1ea303b72699ebba8f7", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (success) {
            // Only success replays the deferred icon, and the icon id itself is held by the view,
            // not by this callback.
            bottomIconsView.resumePendingIcon();
        }
    }
}
