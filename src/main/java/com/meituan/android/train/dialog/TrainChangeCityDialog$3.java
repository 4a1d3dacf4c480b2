package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the filter checkbox; it does nothing when the checkbox is absent.
 */
public final class TrainChangeCityDialog$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainChangeCityDialog this$0;

    public TrainChangeCityDialog$3(TrainChangeCityDialog trainChangeCityDialog) {
        this.this$0 = trainChangeCityDialog;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "88a0220c916fd0d71b58d6b348fe505b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "88a0220c916fd0d71b58d6b348fe505b", new Class[]{View.class}, Void.TYPE);
        } else if (TrainChangeCityDialog.getFilterCheckBox(this.this$0) != null) {
            // Toggled before reading, so the stored flag and the listener get the new state.
            TrainChangeCityDialog.getFilterCheckBox(this.this$0).toggle();
            TrainChangeCityDialog.setFilterChecked(this.this$0, TrainChangeCityDialog.getFilterCheckBox(this.this$0).isChecked());
            // The listener receives the flag just copied from the checkbox, so both agree.
            TrainChangeCityDialog.getFilterListener(this.this$0).onStateChanged(TrainChangeCityDialog.isFilterChecked(this.this$0));
        }
    }
}
