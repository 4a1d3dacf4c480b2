package com.meituan.android.train.adjustticket;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.adjustticket.content.AdjustTicketContentData;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainAdjustTicketListFragment$2 implements Action1 {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainAdjustTicketListFragment this$0;

    public TrainAdjustTicketListFragment$2(TrainAdjustTicketListFragment fragment) {
        this$0 = fragment;
    }

    /**
     * Handles the list request result. A data bean fills the content and guide URL, a Throwable
     * shows the error state with a toast, and null shows the empty state. All three paths then
     * request the special flight price. Any other type is ignored, and no price is requested.
     */
    public final void call(Object t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, quickRedirect, false, "a61c81e7e0cf10268aaeaca6385a809c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, quickRedirect, false, "a61c81e7e0cf10268aaeaca6385a809c", new Class[]{Object.class}, Void.TYPE);
        } else if (t != null) {
            if (t instanceof TrainAdjustTicketDataBean) {
                TrainPageReporter.getInstance().reportPageCells("AdjustTicketListPage");
                // The state argument passed here is ignored by the fragment, which always sets
                // state 1.
                TrainAdjustTicketListFragment.showContentState(this$0, 1);
                AdjustTicketContentData contentData = TrainAdjustTicketListFragment.getContentData(this$0);
                contentData.adjustTickets = ((TrainAdjustTicketDataBean) t).getItems();
                TrainAdjustTicketListFragment.getContentData(this$0).hasFlightSuggest = ((TrainAdjustTicketDataBean) t).isGrabOpen();
                // The guide URL must be stored before updateGuideVisibility reads it.
                TrainAdjustTicketListFragment.setGuideUrl(this$0, ((TrainAdjustTicketDataBean) t).getGuideUrl());
                TrainAdjustTicketListFragment.updateGuideVisibility(this$0);
                TrainAdjustTicketListFragment.requestSpecialFlightPrice(this$0);
            } else if (t instanceof Throwable) {
                TrainAdjustTicketListFragment.showErrorState(this$0, 3);
                ToastUtils.showToast(this$0.getActivity(), Integer.valueOf(R.string.default_error_message));
                TrainAdjustTicketListFragment.requestSpecialFlightPrice(this$0);
            }
        } else {
            TrainAdjustTicketListFragment.showEmptyState(this$0, 3);
            TrainAdjustTicketListFragment.requestSpecialFlightPrice(this$0);
        }
    }
}
