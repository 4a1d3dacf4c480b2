package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.filter.TimeSlot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toggles one departure time slot in the transfer filter. The view's Integer tag picks the slot
 * from the departure options.
 */
public final class TrainNumberListTransferFilterDialog$3
        implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainNumberListTransferFilterDialog this$0;

    public TrainNumberListTransferFilterDialog$3(TrainNumberListTransferFilterDialog paramTrainNumberListTransferFilterDialog) {this$0 = paramTrainNumberListTransferFilterDialog;}

    @Override
    public final void onClick(View paramView) {
        // Robust hotfix: run the installed patch instead, if there is one
        if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "e4abffbe4540550aa187c701497c76b1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "e4abffbe4540550aa187c701497c76b1", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if ((paramView.getTag() instanceof Integer)) {
            Integer localInteger = (Integer) paramView.getTag();
            TimeSlot localTimeSlot = TrainNumberListTransferFilterDialog.getDepartTimeOptions(this$0).get(localInteger);
            // Membership is read once, before the set changes, so it still tells whether this
            // click deselected the slot when the check mark is drawn below.
            boolean bool = TrainNumberListTransferFilterDialog.getSelectedDepartTimes(this$0).contains(localTimeSlot);
            if (bool) {
                // contains and remove rely on TimeSlot equality, so the option object must equal
                // the stored entry.
                TrainNumberListTransferFilterDialog.getSelectedDepartTimes(this$0).remove(localTimeSlot);
            } else {
                TrainNumberListTransferFilterDialog.getSelectedDepartTimes(this$0).add(localTimeSlot);
            }
            // Only page ids 0 and 1 are tracked, each with its own page identifier. Any other id
            // still toggles but sends no event.
            if (TrainNumberListTransferFilterDialog.getPageId(this$0) == 0) {
                TrackingUtils.trackEvent(this$0.getActivity(), "b_l1whkuro", "40000226", null);
            } else if (TrainNumberListTransferFilterDialog.getPageId(this$0) == 1) {
                TrackingUtils.trackEvent(this$0.getActivity(), "b_l1whkuro", "c_8lxn1tjk", null);
            }
            TrainNumberListTransferFilterDialog.setItemChecked(paramView, bool ? false : true);
            // Runs after every toggle so the reset button follows the new selection.
            TrainNumberListTransferFilterDialog.refreshResetButton(this$0);
        }
    }
}
