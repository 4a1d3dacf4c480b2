/*
 * Toggles one departure time period in the owning filter dialog when a tagged button is clicked.
 * The view's Integer tag is the key: it must map to a non-null entry in the owner's timePeriods,
 * then it is removed from or added to the owner's selected departure list, and styleButton shows
 * the new state. All selection state lives in the owner.
 */
package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainNumberListFilterDialog$8
        implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainNumberListFilterDialog owner;

    public TrainNumberListFilterDialog$8(TrainNumberListFilterDialog paramTrainNumberListFilterDialog) {owner = paramTrainNumberListFilterDialog;}

    @Override
    public final void onClick(View paramView) {
        // Robust hotfix: run the installed patch instead, if there is one
        if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "9793fd3476539c3edbd92cda539e8ea4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "9793fd3476539c3edbd92cda539e8ea4", new Class[]{View.class}, Void.TYPE);
            // Returning here stops the local toggle from running after the patch has handled the
            // click.
            return;
        }
        // Views with no tag or a non-Integer tag are ignored.
        if ((paramView.getTag() instanceof Integer)) {
            Integer localInteger = (Integer) paramView.getTag();
            if (owner.timePeriods.get(localInteger) != null) {
                if (TrainNumberListFilterDialog.getSelectedDepartTimes(owner).contains(localInteger)) {
                    // removeAt works by position, so the index is looked up first; e.g. list [0,
                    // 2] and tag 2 gives index 1.
                    int i = TrainNumberListFilterDialog.getSelectedDepartTimes(owner).indexOf(localInteger);
                    owner.removeAt(TrainNumberListFilterDialog.getSelectedDepartTimes(owner), i);
                    // Return skips the add branch, so a second click deselects.
                    TrainNumberListFilterDialog.styleButton(paramView, false);
                    return;
                }
                owner.addSelected(TrainNumberListFilterDialog.getSelectedDepartTimes(owner), localInteger);
                TrainNumberListFilterDialog.styleButton(paramView, true);
            }
        }
    }
}
