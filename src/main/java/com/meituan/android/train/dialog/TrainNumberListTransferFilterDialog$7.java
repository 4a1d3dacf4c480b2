package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toggles one station in the transfer filter. The view's Integer tag picks the station from the
 * station list.
 */
public final class TrainNumberListTransferFilterDialog$7
        implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainNumberListTransferFilterDialog this$0;

    public TrainNumberListTransferFilterDialog$7(TrainNumberListTransferFilterDialog paramTrainNumberListTransferFilterDialog) {this$0 = paramTrainNumberListTransferFilterDialog;}

    @Override
    public final void onClick(View paramView) {
        // Robust hotfix: run the installed patch instead, if there is one
        if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "8e880f7b3697f2fde2abfee8e212bd44", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "8e880f7b3697f2fde2abfee8e212bd44", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if ((paramView.getTag() instanceof Integer)) {
            Integer localInteger = (Integer) paramView.getTag();
            TrainListResult.Station localStation = TrainNumberListTransferFilterDialog.getStations(this$0).get(localInteger);
            // contains and remove rely on Station equality, so the listed station must equal the
            // selected entry for deselection to work.
            boolean bool = TrainNumberListTransferFilterDialog.getSelectedStations(this$0).contains(localStation);
            // The membership found before the change decides both the set operation and the
            // inverted check state below.
            if (bool) {
                TrainNumberListTransferFilterDialog.getSelectedStations(this$0).remove(localStation);
            } else {
                TrainNumberListTransferFilterDialog.getSelectedStations(this$0).add(localStation);
            }
            // The tracking event goes out only for page ids 0 and 1, each with its own page
            // identifier.
            if (TrainNumberListTransferFilterDialog.getPageId(this$0) == 0) {
                TrackingUtils.trackEvent(this$0.getActivity(), "b_xhelq5l6", "40000226", null);
            } else if (TrainNumberListTransferFilterDialog.getPageId(this$0) == 1) {
                TrackingUtils.trackEvent(this$0.getActivity(), "b_xhelq5l6", "c_8lxn1tjk", null);
            }
            TrainNumberListTransferFilterDialog.setItemChecked(paramView, bool ? false : true);
            // Runs after every toggle so the reset button follows the station selection.
            TrainNumberListTransferFilterDialog.refreshResetButton(this$0);
        }
    }
}
