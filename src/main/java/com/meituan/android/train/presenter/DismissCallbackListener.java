/*
 * Button handler that closes the dialog and then, if the presenter holds a changeDateCallback,
 * calls its onPresenterReady.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissCallbackListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainSubmitOrderPassengerPresenter presenter;

    public DismissCallbackListener(TrainSubmitOrderPassengerPresenter arg0) {
        this.presenter = arg0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, which}, this, patchRedirect, false, "f93830d10a64daec131106f0425ec12d", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, which}, this, patchRedirect, false, "f93830d10a64daec131106f0425ec12d", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The dismissal happens before the callback, so anything the callback does takes place
        // after this dialog has been closed.
        dialog.dismiss();
        // When no callback is set, the click only closes the dialog.
        if (presenter.changeDateCallback != null) {
            presenter.changeDateCallback.onPresenterReady();
        }
    }
}
