/*
 * Button handler for the login-error alert shown by PassengerListResponseHandler. It reaches the
 * presenter through that handler and resets the presenter's passenger dialog. When a ripper model
 * exists, it then posts KEY_LOGIN_CLEAR_ACCOUNT followed by KEY_LOGIN_12306.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RetryDialogClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only handler.presenter is read; the handler's isRefresh flag plays no part in this click.
     */
    public final PassengerListResponseHandler handler;

    public RetryDialogClickListener(PassengerListResponseHandler arg0) {
        this.handler = arg0;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, which}, this, patchRedirect, false, "f419dafbf6ab7bc2b09d0d8f0f4f4743", 4611686018427387904L, new Class[]{android.content.DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, which}, this, patchRedirect, false, "f419dafbf6ab7bc2b09d0d8f0f4f4743", new Class[]{android.content.DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The reset happens before either event is posted, and it runs whether or not a ripper
        // model is present.
        handler.presenter.dialog.reset();
        // When ripperModel is null, no login events are posted and the click ends after the reset.
        if (handler.presenter.ripperModel != null) {
            RipperEventUtils.postEvent(handler.presenter.ripperModel, TrainKeys.LoginKeys.KEY_LOGIN_CLEAR_ACCOUNT, null);
            RipperEventUtils.postEvent(handler.presenter.ripperModel, TrainKeys.LoginKeys.KEY_LOGIN_12306, null);
        }
    }
}
