/*
 * Confirm handler for the order-conflict dialog that closes the whole booking flow. It broadcasts
 * one finish action for each related list, detail, grab-ticket, hold-seat and adjust-ticket
 * screen, dismisses the dialog, and then finishes the current activity. The broadcasts go out
 * before the local finish, so any screen listening for these actions can close itself while this
 * one closes too.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.content.Intent;

import com.meituan.android.train.dialog.TrainOrderConflictDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderConflictDialogListener implements TrainOrderConflictDialog.OnConfirmListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;
    /**
     * Kept so that onConfirm can dismiss the same dialog that invoked it.
     */
    public final TrainOrderConflictDialog dialog;

    public OrderConflictDialogListener(SubmitOrderBlock2 block, TrainOrderConflictDialog trainOrderConflictDialog) {
        this.block = block;
        this.dialog = trainOrderConflictDialog;
    }

    @Override
    public final void onConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d138dbf37745ee49c120af501f1db2b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d138dbf37745ee49c120af501f1db2b8", new Class[0], Void.TYPE);
        } else {
            // Ten broadcasts, one per action string, each a plain Intent carrying only its action.
            this.block.getActivity().sendBroadcast(new Intent("com.meituan.android.train.activity.TrainStudentFrontActivity.finished"));
            this.block.getActivity().sendBroadcast(new Intent("com.meituan.android.train.activity.TrainNumberList.finished"));
            this.block.getActivity().sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.TrainListDetailActivity.finished"));
            this.block.getActivity().sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity.finished"));
            this.block.getActivity().sendBroadcast(new Intent("com.meituan.android.train.activity.GrabTicketFrontPageActivity.finished"));
            this.block.getActivity().sendBroadcast(new Intent("com.meituan.android.train.activity.TrainGrabTaskListActivity.finished"));
            this.block.getActivity().sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity.finished"));
            this.block.getActivity().sendBroadcast(new Intent("GrabTicketRcmdActivity.ACTION_GRAB_RCMD_FINISH"));
            this.block.getActivity().sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.HoldSeatStatusActivity.finished"));
            this.block.getActivity().sendBroadcast(new Intent("com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity.finished"));
            // The state-loss-tolerant dismiss does not fail when the host's state has already been
            // saved.
            this.dialog.dismissAllowingStateLoss();
            // The isFinishing check stops finish from being called again if the activity is
            // already finishing.
            if (!this.block.getActivity().isFinishing()) {
                this.block.getActivity().finish();
            }
        }
    }
}
