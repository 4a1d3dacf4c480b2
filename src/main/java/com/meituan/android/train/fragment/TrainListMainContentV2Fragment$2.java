package com.meituan.android.train.fragment;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainListMainContentV2Fragment$2 extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainListMainContentV2Fragment fragment;
    public final TextView textView;

    // the timer always runs for 3 seconds with a 1 second tick, whatever is passed in
    public TrainListMainContentV2Fragment$2(TrainListMainContentV2Fragment trainListMainContentV2Fragment, long millisInFuture, long countDownInterval, TextView textView) {
        super(3000, 1000);
        this.fragment = trainListMainContentV2Fragment;
        this.textView = textView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "d10bfda8e1faa2a334a585150ca57e0d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "d10bfda8e1faa2a334a585150ca57e0d", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Whole seconds are shown, truncated toward zero: 2999 ms left shows "2".
        this.textView.setText(this.fragment.getString(R.string.trip_train_left_secs, String.valueOf(millisUntilFinished / 1000)));
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7445ae3eca6801c79b9e1096248767e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7445ae3eca6801c79b9e1096248767e9", new Class[0], Void.TYPE);
            return;
        }
        // The last tick can land above zero, so "0" is set here before leaving the page.
        this.textView.setText(this.fragment.getString(R.string.trip_train_left_secs, "0"));
        // The page is left only while the fragment is still attached to an activity.
        if (this.fragment.getActivity() != null) {
            try {
                this.fragment.getActivity().onBackPressed();
            } catch (IllegalStateException e) {
                ExceptionReporter.report(e);
            }
        }
    }
}
