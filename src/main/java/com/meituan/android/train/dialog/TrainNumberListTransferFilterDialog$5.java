package com.meituan.android.train.dialog;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.filter.TransferTimeRange;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toggles one transfer-duration range. The view's Integer tag picks the range from the transfer
 * period options.
 */
public final class TrainNumberListTransferFilterDialog$5
        implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainNumberListTransferFilterDialog this$0;

    public TrainNumberListTransferFilterDialog$5(TrainNumberListTransferFilterDialog paramTrainNumberListTransferFilterDialog) {this$0 = paramTrainNumberListTransferFilterDialog;}

    @Override
    public final void onClick(View paramView) {
        // Robust hotfix: run the installed patch instead, if there is one
        if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "c844165ec8a267795dd2f75d58eebb8a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "c844165ec8a267795dd2f75d58eebb8a", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if ((paramView.getTag() instanceof Integer)) {
            Integer localInteger = (Integer) paramView.getTag();
            TransferTimeRange localTransferTimeRange = TrainNumberListTransferFilterDialog.getTransferPeriodOptions(this$0).get(localInteger);
            // Membership is captured before add or remove, so the later check mark shows the
            // inverse of this value.
            boolean bool = TrainNumberListTransferFilterDialog.getSelectedTransferPeriods(this$0).contains(localTransferTimeRange);
            if (bool) {
                // contains and remove match by TransferTimeRange equality, so the option must
                // equal the instance that was added.
                TrainNumberListTransferFilterDialog.getSelectedTransferPeriods(this$0).remove(localTransferTimeRange);
            } else {
                TrainNumberListTransferFilterDialog.getSelectedTransferPeriods(this$0).add(localTransferTimeRange);
            }
            // Tracking depends on the page id. Only 0 and 1 send the event, each with its own page
            // identifier, and any other value sends nothing.
            if (TrainNumberListTransferFilterDialog.getPageId(this$0) == 0) {
                TrackingUtils.trackEvent(this$0.getActivity(), "b_ddnulkxk", "40000226", null);
            } else if (TrainNumberListTransferFilterDialog.getPageId(this$0) == 1) {
                TrackingUtils.trackEvent(this$0.getActivity(), "b_ddnulkxk", "c_8lxn1tjk", null);
            }
            TrainNumberListTransferFilterDialog.setItemChecked(paramView, bool ? false : true);
            // Refreshed after every toggle so the reset button follows the selection.
            TrainNumberListTransferFilterDialog.refreshResetButton(this$0);
        }
    }
}
