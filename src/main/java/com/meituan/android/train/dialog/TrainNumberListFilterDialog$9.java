/*
 * Toggles one arrival time period in the owning filter dialog on click, mirroring the departure
 * listener but editing the owner's selected arrival list. The view's Integer tag must map to a
 * non-null entry in timePeriods; then the tag is removed if present or appended if absent, and
 * styleButton marks the button unselected or selected to match the list.
 */
package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainNumberListFilterDialog$9
        implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainNumberListFilterDialog owner;

    public TrainNumberListFilterDialog$9(TrainNumberListFilterDialog paramTrainNumberListFilterDialog) {owner = paramTrainNumberListFilterDialog;}

    @Override
    public final void onClick(View paramView) {
        // Robust hotfix: run the installed patch instead, if there is one
        if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "fdacee2191827d801a8acb9aae35be83", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "fdacee2191827d801a8acb9aae35be83", new Class[]{View.class}, Void.TYPE);
            // Returning here stops the local toggle from running after the patch has handled the
            // click.
            return;
        }
        if ((paramView.getTag() instanceof Integer)) {
            Integer localInteger = (Integer) paramView.getTag();
            // Tags with no matching time period change nothing, so the list holds only known
            // periods.
            if (owner.timePeriods.get(localInteger) != null) {
                if (TrainNumberListFilterDialog.getSelectedArriveTimes(owner).contains(localInteger)) {
                    // removeAt works by position; e.g. list [1, 3] and tag 3 gives index 1.
                    int i = TrainNumberListFilterDialog.getSelectedArriveTimes(owner).indexOf(localInteger);
                    owner.removeAt(TrainNumberListFilterDialog.getSelectedArriveTimes(owner), i);
                    // Return skips the add branch, so a second click deselects.
                    TrainNumberListFilterDialog.styleButton(paramView, false);
                    return;
                }
                owner.addSelected(TrainNumberListFilterDialog.getSelectedArriveTimes(owner), localInteger);
                TrainNumberListFilterDialog.styleButton(paramView, true);
            }
        }
    }
}
