/*
 * Dialog click handler whose only effect, unless PatchProxy dispatches the call elsewhere, is to
 * dismiss the dialog it was clicked in; the captured presenter is not used by the click itself.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerSelectPresenter$11 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final PassengerSelectPresenter presenter;

    public PassengerSelectPresenter$11(PassengerSelectPresenter passengerSelectPresenter) {
        this.presenter = passengerSelectPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A supported patch via patchRedirect replaces the dismissal; the button index i is passed
        // along but otherwise ignored.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "2c2c7e401b60fecd1c11f834afb56255", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "2c2c7e401b60fecd1c11f834afb56255", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            dialogInterface.dismiss();
        }
    }
}
