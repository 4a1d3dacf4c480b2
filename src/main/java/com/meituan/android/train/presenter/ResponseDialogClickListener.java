/*
 * Button handler for the login-error alert shown by PassengerListAction. It reaches the presenter
 * through that action and resets the presenter's passenger dialog. It then posts two ripper events
 * in a fixed order: KEY_LOGIN_CLEAR_ACCOUNT first, then KEY_LOGIN_12306.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResponseDialogClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only handler.presenter is read; the action's own call method is never invoked from here.
     */
    public final PassengerListAction handler;

    public ResponseDialogClickListener(PassengerListAction arg0) {
        this.handler = arg0;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, which}, this, patchRedirect, false, "cfe611f2792f8b014784354fbcd7cb39", 4611686018427387904L, new Class[]{android.content.DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, which}, this, patchRedirect, false, "cfe611f2792f8b014784354fbcd7cb39", new Class[]{android.content.DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With no passenger dialog, the reset is skipped but the events below can still be posted.
        if (handler.presenter.dialog != null) {
            handler.presenter.dialog.reset();
        }
        // Without a ripper model, neither event is sent; when one exists, the clear-account event
        // always goes out before the login event.
        if (handler.presenter.ripperModel != null) {
            RipperEventUtils.postEvent(handler.presenter.ripperModel, TrainKeys.LoginKeys.KEY_LOGIN_CLEAR_ACCOUNT, null);
            RipperEventUtils.postEvent(handler.presenter.ripperModel, TrainKeys.LoginKeys.KEY_LOGIN_12306, null);
        }
    }
}
