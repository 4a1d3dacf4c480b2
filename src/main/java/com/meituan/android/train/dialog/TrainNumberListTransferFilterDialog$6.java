package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toggles one transfer city. The view's Integer tag picks the city name from the transfer city
 * list.
 */
public final class TrainNumberListTransferFilterDialog$6
        implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainNumberListTransferFilterDialog this$0;

    public TrainNumberListTransferFilterDialog$6(TrainNumberListTransferFilterDialog paramTrainNumberListTransferFilterDialog) {this$0 = paramTrainNumberListTransferFilterDialog;}

    @Override
    public final void onClick(View paramView) {
        // Robust hotfix: run the installed patch instead, if there is one
        if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "a206ee308336a564441285867d2702a9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "a206ee308336a564441285867d2702a9", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if ((paramView.getTag() instanceof Integer)) {
            Integer localInteger = (Integer) paramView.getTag();
            String str = TrainNumberListTransferFilterDialog.getTransferCities(this$0).get(localInteger);
            // Cities are matched by String equality, so two entries with the same name count as
            // one selection.
            boolean bool = TrainNumberListTransferFilterDialog.getSelectedTransferCities(this$0).contains(str);
            // The membership is read before the change so that the check mark can be inverted
            // afterwards.
            if (bool) {
                TrainNumberListTransferFilterDialog.getSelectedTransferCities(this$0).remove(str);
            } else {
                TrainNumberListTransferFilterDialog.getSelectedTransferCities(this$0).add(str);
            }
            // Only page ids 0 and 1 emit the tracking event. For other ids the city still toggles
            // silently.
            if (TrainNumberListTransferFilterDialog.getPageId(this$0) == 0) {
                TrackingUtils.trackEvent(this$0.getActivity(), "b_2q4wwuej", "40000226", null);
            } else if (TrainNumberListTransferFilterDialog.getPageId(this$0) == 1) {
                TrackingUtils.trackEvent(this$0.getActivity(), "b_2q4wwuej", "c_8lxn1tjk", null);
            }
            TrainNumberListTransferFilterDialog.setItemChecked(paramView, bool ? false : true);
            // Refreshed after every toggle so the reset button reflects the updated city
            // selection.
            TrainNumberListTransferFilterDialog.refreshResetButton(this$0);
        }
    }
}
