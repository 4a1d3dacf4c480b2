package com.meituan.android.train.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainTimeTableDialog$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainTimeTableDialog dialog;

    public TrainTimeTableDialog$2(TrainTimeTableDialog trainTimeTableDialog) {
        this.dialog = trainTimeTableDialog;
    }

    public final void call(Throwable th) {
        if (!PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "ab7dc98565399293d26355cde488b4e0", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            // Any error, of whatever kind, gets the same toast and the empty table. The throwable
            // itself is dropped.
            TrainTimeTableDialog.showLoadError(this.dialog);
        } else {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "ab7dc98565399293d26355cde488b4e0", new Class[]{Throwable.class}, Void.TYPE);
        }
    }
}
