/*
 * Success callback for the check for existing grab orders in TrainChangeCityDialog. A
 * GrabTicketFrontPageBean with an order opens the grab task list for the current depart city,
 * arrive city and date, and then dismisses the dialog. A bean without an order goes to
 * handleNoGrabOrder. Values of any other type are ignored.
 */
package com.meituan.android.train.dialog;

import android.content.Intent;

import com.meituan.android.train.activity.TrainGrabTaskListActivity;
import com.meituan.android.train.request.bean.GrabTicketFrontPageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainChangeCityDialog$7 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainChangeCityDialog owner;

    public TrainChangeCityDialog$7(TrainChangeCityDialog trainChangeCityDialog) {
        this.owner = trainChangeCityDialog;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "3727ef7f8353c774f89d995cfcf4f997", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "3727ef7f8353c774f89d995cfcf4f997", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof GrabTicketFrontPageBean) {
            if (((GrabTicketFrontPageBean) obj).isHasGrabOrder()) {
                TrainChangeCityDialog trainChangeCityDialog = this.owner;
                // This second check uses the dialog's own changeQuickRedirect, so a patch on the
                // owner can replace the whole open-task-list branch.
                if (PatchProxy.isSupport(new Object[0], trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "894b9b5584aec7bea7f6fa034785532d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], trainChangeCityDialog, TrainChangeCityDialog.changeQuickRedirect, false, "894b9b5584aec7bea7f6fa034785532d", new Class[0], Void.TYPE);
                } else {
                    Intent buildIntent = TrainGrabTaskListActivity.buildIntent(trainChangeCityDialog.getActivity(), trainChangeCityDialog.departCity, trainChangeCityDialog.arriveCity, trainChangeCityDialog.selectedDate, "home");
                    // The activity is started only when both the intent and the host activity
                    // exist.
                    if (!(buildIntent == null || trainChangeCityDialog.getActivity() == null)) {
                        trainChangeCityDialog.getActivity().startActivity(buildIntent);
                    }
                    // The dialog is dismissed even when no activity was started.
                    trainChangeCityDialog.dismiss();
                }
            } else {
                TrainChangeCityDialog.handleNoGrabOrder(this.owner);
            }
        }
    }
}
