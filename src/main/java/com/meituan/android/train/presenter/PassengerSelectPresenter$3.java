/*
 * Dialog click handler that dismisses the dialog and then, if the presenter has a
 * changeDateListener set, calls its onPresenterReady.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerSelectPresenter$3 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final PassengerSelectPresenter presenter;

    public PassengerSelectPresenter$3(PassengerSelectPresenter passengerSelectPresenter) {
        this.presenter = passengerSelectPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When PatchProxy supports this method the call is dispatched and returns early, so
        // neither the dismissal nor the listener call happens.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "46c0ad1829772763c08ea1da8685f462", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "46c0ad1829772763c08ea1da8685f462", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dialogInterface.dismiss();
        // Without a listener, the click only closes the dialog.
        if (this.presenter.changeDateListener != null) {
            this.presenter.changeDateListener.onPresenterReady();
        }
    }
}
