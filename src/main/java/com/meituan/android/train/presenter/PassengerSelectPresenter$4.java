/*
 * Dialog click handler that passes the passenger list captured at construction to
 * PassengerSelectPresenter.applyPassengers and then dismisses the dialog.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PassengerSelectPresenter$4 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Captured once when the listener is built; its contents at click time are what get applied.
     */
    public final List passengers;
    public final PassengerSelectPresenter presenter;

    public PassengerSelectPresenter$4(PassengerSelectPresenter passengerSelectPresenter, List list) {
        this.presenter = passengerSelectPresenter;
        this.passengers = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "6df2c43fa47384bd138d1f04fc4a49fb", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "6df2c43fa47384bd138d1f04fc4a49fb", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Applying happens before dismissal, so the presenter is updated while the dialog is still
        // open; a patch dispatched through PatchProxy skips both steps.
        PassengerSelectPresenter.applyPassengers(this.presenter, this.passengers);
        dialogInterface.dismiss();
    }
}
