/*
 * MaterialDialog button handler that records a click event via StatisticsUtils2.trackClick and
 * then dismisses the dialog, changing no presenter state.
 */
package com.meituan.android.train.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.android.train.utils.StatisticsUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerSelectPresenter$5 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final PassengerSelectPresenter presenter;

    public PassengerSelectPresenter$5(PassengerSelectPresenter passengerSelectPresenter) {
        this.presenter = passengerSelectPresenter;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        // If PatchProxy supports this listener, the patched version runs instead and the method
        // returns, so the tracking and dismissal below are skipped.
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, patchRedirect, false, "2da6d6558948b1426ac38e051a89cb67", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, patchRedirect, false, "2da6d6558948b1426ac38e051a89cb67", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        // The tracking step has its own patch check on StatisticsUtils2.patchRedirect; whichever
        // branch runs, the dismissal follows.
        if (PatchProxy.isSupport(new Object[0], null, StatisticsUtils2.patchRedirect, true, "6ca3ce5676ba447cffc5f9dd85875905", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, StatisticsUtils2.patchRedirect, true, "6ca3ce5676ba447cffc5f9dd85875905", new Class[0], Void.TYPE);
        } else {
            StatisticsUtils2.trackClick("0102100679", "\u8ba2\u5355\u586b\u5199\u9875-\u706b\u8f66\u7968", "\u70b9\u51fb\u6682\u4e0d\u4f53\u9a8c");
        }
        // Unlike the handler that opens the order screen, dismissal comes after tracking here, and
        // no passenger data is touched.
        dialog.dismiss();
    }
}
