/*
 * Closes a specific train-flow activity when a matching broadcast arrives. The receiver gets its
 * target through the Context passed to onReceive. Android passes the context the receiver was
 * registered with, so each screen registers an instance on itself. On each broadcast, the action
 * string is compared with thirteen fixed actions, in order. The first action that matches and
 * whose context is the paired activity class has that activity finished, unless it is already
 * finishing. A sender that uses one action finishes only live registrations made by that activity
 * type.
 */
package com.meituan.android.train.hybrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.train.activity.GrabTicketFrontPageActivity;
import com.meituan.android.train.activity.TrainGrabTaskListActivity;
import com.meituan.android.train.activity.TrainNumberListActivity;
import com.meituan.android.train.activity.TrainStudentFrontActivity;
import com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity;
import com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity;
import com.meituan.android.train.ripper.activity.GrabTicketRcmdActivity;
import com.meituan.android.train.ripper.activity.HoldSeatStatusActivity;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.android.train.ripper.activity.TrainListDetailTransferActivity;
import com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity;
import com.meituan.android.train.ripper.transferprocess.TrainTransferProcessListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Has no instance fields, so one instance can be registered by any of the thirteen activities, and
 * each registration decides separately whether it is affected.
 */
public class FinishActivityBroadcastReceiver extends BroadcastReceiver {
    /**
     * A static hook checked at the start of each method; when the patch layer reports support, the
     * call is routed there and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        // If a patch is installed, the patched routine handles the call instead of the branch
        // chain below.
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "191f92bd57d7dd68ab9e746f179f1736", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "191f92bd57d7dd68ab9e746f179f1736", new Class[]{Context.class, Intent.class}, Void.TYPE);
        } else if (context != null && intent != null) {
            // Both the action and the context type must match. A matching action received by a
            // registration on some other activity falls through every branch and does nothing, so
            // one broadcast closes only the screens of its own kind.
            if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.ripper.activity.SubmitOrderActivity.finished") && (context instanceof SubmitOrderActivity)) {
                SubmitOrderActivity submitOrderActivity = (SubmitOrderActivity) context;
                // Calling finish only when isFinishing is false skips screens that are already
                // closing, for example when the same broadcast reaches a second registration or
                // the user has already backed out.
                if (!submitOrderActivity.isFinishing()) {
                    submitOrderActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.activity.TrainStudentFrontActivity.finished") && (context instanceof TrainStudentFrontActivity)) {
                TrainStudentFrontActivity trainStudentFrontActivity = (TrainStudentFrontActivity) context;
                if (!trainStudentFrontActivity.isFinishing()) {
                    trainStudentFrontActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.activity.TrainNumberList.finished") && (context instanceof TrainNumberListActivity)) {
                // This action string has no "Activity" suffix, unlike its neighbours, so a sender
                // must use exactly this text for the number list screen to close.
                TrainNumberListActivity trainNumberListActivity = (TrainNumberListActivity) context;
                if (!trainNumberListActivity.isFinishing()) {
                    trainNumberListActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.ripper.activity.TrainListDetailActivity.finished") && (context instanceof TrainListDetailActivity)) {
                TrainListDetailActivity trainListDetailActivity = (TrainListDetailActivity) context;
                if (!trainListDetailActivity.isFinishing()) {
                    trainListDetailActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity.finished") && (context instanceof GrabTicketSubmitOrderActivity)) {
                // The grab-ticket order screen has its own action, separate from the plain
                // submit-order action above, so closing one order flow leaves the other alone.
                GrabTicketSubmitOrderActivity grabTicketSubmitOrderActivity = (GrabTicketSubmitOrderActivity) context;
                if (!grabTicketSubmitOrderActivity.isFinishing()) {
                    grabTicketSubmitOrderActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.activity.GrabTicketFrontPageActivity.finished") && (context instanceof GrabTicketFrontPageActivity)) {
                GrabTicketFrontPageActivity grabTicketFrontPageActivity = (GrabTicketFrontPageActivity) context;
                if (!grabTicketFrontPageActivity.isFinishing()) {
                    grabTicketFrontPageActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.activity.TrainGrabTaskListActivity.finished") && (context instanceof TrainGrabTaskListActivity)) {
                TrainGrabTaskListActivity trainGrabTaskListActivity = (TrainGrabTaskListActivity) context;
                if (!trainGrabTaskListActivity.isFinishing()) {
                    trainGrabTaskListActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity.finished") && (context instanceof GrabTicketInfoWriteActivity)) {
                GrabTicketInfoWriteActivity grabTicketInfoWriteActivity = (GrabTicketInfoWriteActivity) context;
                if (!grabTicketInfoWriteActivity.isFinishing()) {
                    grabTicketInfoWriteActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "GrabTicketRcmdActivity.ACTION_GRAB_RCMD_FINISH") && (context instanceof GrabTicketRcmdActivity)) {
                // The recommendation screen's action is a short constant-style name rather than
                // the package-qualified form the other branches use; senders must match it
                // character for character.
                GrabTicketRcmdActivity grabTicketRcmdActivity = (GrabTicketRcmdActivity) context;
                if (!grabTicketRcmdActivity.isFinishing()) {
                    grabTicketRcmdActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.ripper.activity.HoldSeatStatusActivity.finished") && (context instanceof HoldSeatStatusActivity)) {
                HoldSeatStatusActivity holdSeatStatusActivity = (HoldSeatStatusActivity) context;
                if (!holdSeatStatusActivity.isFinishing()) {
                    holdSeatStatusActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity.finished") && (context instanceof TrainAdjustTicketListActivity)) {
                TrainAdjustTicketListActivity trainAdjustTicketListActivity = (TrainAdjustTicketListActivity) context;
                if (!trainAdjustTicketListActivity.isFinishing()) {
                    trainAdjustTicketListActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.ripper.activity.TrainListDetailTransferActivity.finished") && (context instanceof TrainListDetailTransferActivity)) {
                // The transfer detail screen is a different class from the plain list detail
                // screen, so it needs its own action. A broadcast for one of the two leaves the
                // other open.
                TrainListDetailTransferActivity trainListDetailTransferActivity = (TrainListDetailTransferActivity) context;
                if (!trainListDetailTransferActivity.isFinishing()) {
                    trainListDetailTransferActivity.finish();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.meituan.android.train.ripper.transferprocess.TrainTransferProcessListActivity.finished") && (context instanceof TrainTransferProcessListActivity)) {
                // Last branch of the chain. An action not listed here, or a null action, matches
                // nothing because TextUtils.equals returns false against each non-null literal,
                // and the method returns without effect.
                TrainTransferProcessListActivity trainTransferProcessListActivity = (TrainTransferProcessListActivity) context;
                if (!trainTransferProcessListActivity.isFinishing()) {
                    // Only the activity is finished; unregistering the receiver is left to the
                    // activity's own lifecycle code.
                    trainTransferProcessListActivity.finish();
                }
            }
        }
    }

    /**
     * No-argument constructor, required so the system can create the receiver when it is declared
     * in a manifest as well as when it is created in code.
     */
    public FinishActivityBroadcastReceiver() {
        // The constructor carries the same patch check as onReceive and does nothing else when no
        // patch applies.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "622a3db75746ac2594eef5197d6a4d6a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "622a3db75746ac2594eef5197d6a4d6a", new Class[0], Void.TYPE);
        }
    }
}
