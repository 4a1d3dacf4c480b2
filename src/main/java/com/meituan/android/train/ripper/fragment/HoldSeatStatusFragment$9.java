/*
 * Confirm handler for an order-conflict dialog: unless PatchProxy takes the call, it sends ten
 * finish broadcasts whose action strings name train booking, grab-ticket and adjust-ticket
 * screens, then dismisses the dialog it was built with and finishes the host activity. The
 * fragment and dialog are fixed at construction, and the broadcasts always go out before the
 * dismissal and the finish.
 */
package com.meituan.android.train.ripper.fragment;

import android.content.Intent;

import com.meituan.android.train.dialog.TrainOrderConflictDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$9 implements TrainOrderConflictDialog.OnConfirmListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;
    public final TrainOrderConflictDialog dialog;

    public HoldSeatStatusFragment$9(HoldSeatStatusFragment fragment, TrainOrderConflictDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        // With a patch reported, accessDispatch runs and the return skips all broadcasts, the
        // dismissal and the finish.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00a1430080ab6d22c47c95a7cd9ec6d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00a1430080ab6d22c47c95a7cd9ec6d5", new Class[0], Void.TYPE);
            return;
        }
        // Each broadcast is a bare Intent with only an action and no extras; receivers that
        // register for these exact strings decide what to close, so a renamed string here breaks
        // that link without any error.
        fragment.getActivity().sendBroadcast(new Intent("com.meituan.android.train.activity.TrainStudentFrontActivity.finished"));
        fragment.getActivity().sendBroadcast(new Intent("com.meituan.android.train.activity.TrainNumberList.finished"));
        fragment.getActivity().sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.TrainListDetailActivity.finished"));
        fragment.getActivity().sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity.finished"));
        fragment.getActivity().sendBroadcast(new Intent("com.meituan.android.train.activity.GrabTicketFrontPageActivity.finished"));
        fragment.getActivity().sendBroadcast(new Intent("com.meituan.android.train.activity.TrainGrabTaskListActivity.finished"));
        fragment.getActivity().sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity.finished"));
        // This action string is not in the fully qualified class-name form its neighbours use, so
        // it must match whatever its receiver registers.
        fragment.getActivity().sendBroadcast(new Intent("GrabTicketRcmdActivity.ACTION_GRAB_RCMD_FINISH"));
        fragment.getActivity().sendBroadcast(new Intent("com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity.finished"));
        fragment.getActivity().sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.SubmitOrderActivity.finished"));
        // dismissAllowingStateLoss is used so the dismissal is not rejected if the host's state
        // has already been saved.
        dialog.dismissAllowingStateLoss();
        // Checking isFinishing first keeps finish from being requested again while the activity is
        // already closing.
        if (!fragment.getActivity().isFinishing()) {
            fragment.getActivity().finish();
        }
    }
}
