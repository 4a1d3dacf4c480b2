/*
 * Error callback for the grab-order check in TrainChangeCityDialog. Any failure takes the same
 * path as a reply with no grab order.
 */
package com.meituan.android.train.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainChangeCityDialog$8 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainChangeCityDialog owner;

    public TrainChangeCityDialog$8(TrainChangeCityDialog trainChangeCityDialog) {
        this.owner = trainChangeCityDialog;
    }

    @Override
    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "0496227b032265ec840ee8e9c4ab4aa5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "0496227b032265ec840ee8e9c4ab4aa5", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // Because of this, a request error leads to the same next step as a confirmed absence
            // of orders, through handleNoGrabOrder.
            TrainChangeCityDialog.handleNoGrabOrder(this.owner);
        }
    }
}
