package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainVertifyCodeDialog$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainVertifyCodeDialog dialog;

    public TrainVertifyCodeDialog$5(TrainVertifyCodeDialog trainVertifyCodeDialog) {
        this.dialog = trainVertifyCodeDialog;
    }

    /**
     * Turns the click into a cancel of the dialog returned by getDialog(); with no cancel listener
     * set, the click does nothing and nothing here closes the dialog.
     */
    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, (Object) this, changeQuickRedirect, false, "1d2e7de5ccbdc4f61c9c7beeac683e07", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, (Object) this, changeQuickRedirect, false, "1d2e7de5ccbdc4f61c9c7beeac683e07", new Class[]{View.class}, Void.TYPE);
        } else if (TrainVertifyCodeDialog.getCancelListener(this.dialog) != null) {
            TrainVertifyCodeDialog.getCancelListener(this.dialog).onCancel(this.dialog.getDialog());
        }
    }
}
