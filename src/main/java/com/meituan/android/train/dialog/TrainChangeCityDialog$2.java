/*
 * Click handler for the student-ticket row in TrainChangeCityDialog. It flips the checkbox and
 * pushes the new checked state to several places: the dialog's flag, the static
 * TrainBusinessType.isStudentTicket, the passengerType string and the search button label. It then
 * sends a tracking event.
 */
package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.param.TrainBusinessType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainChangeCityDialog$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainChangeCityDialog owner;

    public TrainChangeCityDialog$2(TrainChangeCityDialog trainChangeCityDialog) {
        this.owner = trainChangeCityDialog;
    }

    @Override
    public final void onClick(View view) {
        // After a patch dispatch nothing else runs; without a checkbox the click is ignored
        // entirely.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fa928c1ab7497ad664921aef6946230e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fa928c1ab7497ad664921aef6946230e", new Class[]{View.class}, Void.TYPE);
        } else if (TrainChangeCityDialog.getStudentCheckBox(this.owner) != null) {
            // The toggle comes first, so every isChecked() read below sees the new state.
            TrainChangeCityDialog.getStudentCheckBox(this.owner).toggle();
            TrainChangeCityDialog.setStudentTicket(this.owner, TrainChangeCityDialog.getStudentCheckBox(this.owner).isChecked());
            // This static flag is shared beyond this dialog, so other readers of TrainBusinessType
            // see the choice as well.
            TrainBusinessType.isStudentTicket = TrainChangeCityDialog.getStudentCheckBox(this.owner).isChecked();
            // Checked gives "student" and unchecked gives "adult"; there is no third value.
            this.owner.passengerType = TrainChangeCityDialog.getStudentCheckBox(this.owner).isChecked() ? "student" : "adult";
            // The button text tracks the same state: it shows the student query label when checked
            // and the plain search label otherwise.
            TrainChangeCityDialog.getSearchButton(this.owner).setText(TrainChangeCityDialog.getStudentCheckBox(this.owner).isChecked() ? this.owner.getString(R.string.trip_train_student_ticket_query) : this.owner.getString(R.string.trip_train_search));
            TrackingUtils.sendEvent("0102101202", "前置筛选页-火车票", "点击学生票选项");
        }
    }
}
