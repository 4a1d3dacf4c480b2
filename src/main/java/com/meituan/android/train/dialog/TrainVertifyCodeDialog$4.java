package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainVertifyCodeDialog$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainVertifyCodeDialog dialog;

    public TrainVertifyCodeDialog$4(TrainVertifyCodeDialog trainVertifyCodeDialog) {
        this.dialog = trainVertifyCodeDialog;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports a replacement for this method, the click goes to it and the body
        // below does not run.
        if (PatchProxy.isSupport(new Object[]{view}, (Object) this, changeQuickRedirect, false, "cd8f2006886ab9640abb3baf3cc2a9ae", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, (Object) this, changeQuickRedirect, false, "cd8f2006886ab9640abb3baf3cc2a9ae", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Result code 2 goes to the JS side first, then the optional finish callback runs, and
        // only then is the progress dialog shown; a null callback is skipped.
        TrainVertifyCodeDialog.sendResultToJs(this.dialog, 2);
        if (TrainVertifyCodeDialog.getFinishCallback(this.dialog) != null) {
            TrainVertifyCodeDialog.getFinishCallback(this.dialog).run();
        }
        TrainVertifyCodeDialog.getProgressDialog(this.dialog).setMessage("正在验证，请稍等");
        TrainVertifyCodeDialog.getProgressDialog(this.dialog).show();
    }
}
