/*
 * Handles a click on the student-ticket option. It flips the student checkbox and derives three
 * things from the new state: the fragment's auto-search flag, the presenter's ticket type
 * ("student" or "adult") and the search button's label. It ends by sending a fixed tracking event.
 */
package com.meituan.android.train.fragment;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainFrontFragment$5 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainFrontFragment fragment;

    public TrainFrontFragment$5(TrainFrontFragment trainFrontFragment) {
        this.fragment = trainFrontFragment;
    }

    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "5990f26a8074fa57dc99d7a10bfff239", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "5990f26a8074fa57dc99d7a10bfff239", new Class[]{View.class}, Void.TYPE);
        } else if (TrainFrontFragment.getStudentCheckBox(this.fragment) != null) {
            TrainFrontFragment.getStudentCheckBox(this.fragment).toggle();
            TrainFrontFragment.setAutoSearch(this.fragment, TrainFrontFragment.getStudentCheckBox(this.fragment).isChecked());
            // Example: an unchecked box becomes checked, so ticketType becomes "student". The
            // search handler later uses that value to run the student date check and to set the
            // list type.
            TrainFrontFragment.getPresenter(this.fragment).ticketType = TrainFrontFragment.getStudentCheckBox(this.fragment).isChecked() ? "student" : "adult";
            TrainFrontFragment.getSearchButton(this.fragment).setText(TrainFrontFragment.getStudentCheckBox(this.fragment).isChecked() ? this.fragment.getString(R.string.trip_train_student_ticket) : this.fragment.getString(R.string.trip_train_search));
            TrackingUtils.trackEvent("0102101202", "\u524d\u7f6e\u7b5b\u9009\u9875-\u706b\u8f66\u7968", "\u70b9\u51fb\u5b66\u751f\u7968\u9009\u9879");
        }
    }
}
