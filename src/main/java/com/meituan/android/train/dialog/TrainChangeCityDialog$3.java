/*
 * Click handler for the filter row in TrainChangeCityDialog. It flips the filter checkbox, stores
 * the new state in the dialog, and reports that stored state to the dialog's filter listener.
 */
package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainChangeCityDialog$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainChangeCityDialog owner;

    public TrainChangeCityDialog$3(TrainChangeCityDialog trainChangeCityDialog) {
        this.owner = trainChangeCityDialog;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "88a0220c916fd0d71b58d6b348fe505b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "88a0220c916fd0d71b58d6b348fe505b", new Class[]{View.class}, Void.TYPE);
        } else if (TrainChangeCityDialog.getFilterCheckBox(this.owner) != null) {
            TrainChangeCityDialog.getFilterCheckBox(this.owner).toggle();
            TrainChangeCityDialog.setFilterChecked(this.owner, TrainChangeCityDialog.getFilterCheckBox(this.owner).isChecked());
            // The listener gets the value read back through isFilterChecked, which is the state
            // just stored from the toggled checkbox.
            TrainChangeCityDialog.getFilterListener(this.owner).onStateChanged(TrainChangeCityDialog.isFilterChecked(this.owner));
        }
    }
}
