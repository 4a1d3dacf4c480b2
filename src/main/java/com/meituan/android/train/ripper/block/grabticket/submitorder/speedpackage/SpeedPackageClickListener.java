/*
 * Turns a tap on the speed package cell into a presenter call. It records action code 1 in the
 * view's model, then invokes onViewAction, which in SpeedPackageBlock2 posts
 * KEY_SPEED_DIALOG_SURE.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpeedPackageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final SpeedPackageView view;

    public SpeedPackageClickListener(SpeedPackageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "9fad224f352aa493dab757a5ae7b8638",
                4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false,
                    "9fad224f352aa493dab757a5ae7b8638", new Class[]{View.class}, void.class);
            return;
        }
        // The flag must be set before onViewAction runs, because the presenter switches on
        // extraFlags to pick its response.
        view.getModel().extraFlags = 1;
        // Relies on SpeedPackageBlock2 having set view.presenter. Any other presenter receives only
        // the flag change.
        SpeedPackageView.getPresenter(view).onViewAction();
    }
}
