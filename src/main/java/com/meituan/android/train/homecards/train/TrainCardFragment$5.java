/*
 * Student-ticket toggle for the train card. Each click flips the checkbox and pushes the new state
 * to three places: the fragment, a static ticket-type flag and the presenter's passenger type. It
 * then refreshes the results, relabels the search button and logs a click event.
 */
package com.meituan.android.train.homecards.train;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.param.TrainBusinessType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainCardFragment$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainCardFragment fragment;

    public TrainCardFragment$5(TrainCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Run the Robust patch instead when one is installed
        if (PatchProxy.isSupport(new Object[]{view}, this, TrainCardFragment$5.changeQuickRedirect, false, "5a0f286bbdc7f11fa57857f8e0934df9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, TrainCardFragment$5.changeQuickRedirect, false, "5a0f286bbdc7f11fa57857f8e0934df9", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // When there is no checkbox the click does nothing at all, and no event is tracked.
        if (TrainCardFragment.getStudentCheckBox(fragment) != null) {
            TrainCardFragment.getStudentCheckBox(fragment).toggle();
            // Every later step reads isChecked() after toggle(), so all of them see the new state.
            // For example, if the box was unchecked before the click, the result is student mode
            // true, passengerType "student" and the student-query button label.
            TrainCardFragment.setStudentMode(fragment, TrainCardFragment.getStudentCheckBox(fragment).isChecked());
            // This field is static, so the change is visible process-wide and not just on this
            // card.
            TrainBusinessType.isStudentTicket = TrainCardFragment.getStudentCheckBox(fragment).isChecked();
            TrainCardFragment.getPresenter(fragment).passengerType = TrainCardFragment.getStudentCheckBox(fragment).isChecked() ? "student" : "adult";
            fragment.openSearchResult(true, true);
            TrainCardFragment.getSearchButton(fragment).setText(TrainCardFragment.getStudentCheckBox(fragment).isChecked() ? fragment.getString(R.string.trip_train_student_ticket_query) : fragment.getString(R.string.trip_train_search));
            TrackingUtils.trackEvent("0102101202", "前置筛选页-火车票", "点击学生票选项");
        }
    }

}
