package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.filter.TimeSlot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toggles one time slot in the arrival selection. The view's Integer tag picks the slot from the
 * time options.
 */
public final class TrainNumberListTransferFilterDialog$4
        implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainNumberListTransferFilterDialog this$0;

    public TrainNumberListTransferFilterDialog$4(TrainNumberListTransferFilterDialog paramTrainNumberListTransferFilterDialog) {this$0 = paramTrainNumberListTransferFilterDialog;}

    @Override
    public final void onClick(View paramView) {
        // Robust hotfix: run the installed patch instead, if there is one
        if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "af6733fa20630a496ed9546e01888061", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "af6733fa20630a496ed9546e01888061", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if ((paramView.getTag() instanceof Integer)) {
            Integer localInteger = (Integer) paramView.getTag();
            TimeSlot localTimeSlot = TrainNumberListTransferFilterDialog.getDepartTimeOptions(this$0).get(localInteger);
            // The old membership is kept so that the check mark can be set to its opposite after
            // the set has changed.
            boolean bool = TrainNumberListTransferFilterDialog.getSelectedArriveTimes(this$0).contains(localTimeSlot);
            if (bool) {
                // Removal and lookup match by TimeSlot equality rather than by position or index.
                TrainNumberListTransferFilterDialog.getSelectedArriveTimes(this$0).remove(localTimeSlot);
            } else {
                TrainNumberListTransferFilterDialog.getSelectedArriveTimes(this$0).add(localTimeSlot);
            }
            // The same event is sent under page identifier 0 or 1. Other page ids skip tracking,
            // but the toggle still happens.
            if (TrainNumberListTransferFilterDialog.getPageId(this$0) == 0) {
                TrackingUtils.trackEvent(this$0.getActivity(), "b_sp0ezk6a", "40000226", null);
            } else if (TrainNumberListTransferFilterDialog.getPageId(this$0) == 1) {
                TrackingUtils.trackEvent(this$0.getActivity(), "b_sp0ezk6a", "c_8lxn1tjk", null);
            }
            TrainNumberListTransferFilterDialog.setItemChecked(paramView, bool ? false : true);
            // Called after every toggle, including deselection, so the reset button always sees
            // the current selection.
            TrainNumberListTransferFilterDialog.refreshResetButton(this$0);
        }
    }
}
