package com.meituan.android.train.adjustticket;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainAdjustTicketListFragment$3 implements Action1 {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainAdjustTicketListFragment this$0;

    public TrainAdjustTicketListFragment$3(TrainAdjustTicketListFragment fragment) {
        this$0 = fragment;
    }

    /**
     * Any value on the refresh key, null included, reloads the list through the same checks as the
     * first load.
     */
    public final void call(Object t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, quickRedirect, false, "e57f1a8f5269d882d4e931b618b6a1f4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, quickRedirect, false, "e57f1a8f5269d882d4e931b618b6a1f4", new Class[]{Object.class}, Void.TYPE);
        } else {
            TrainAdjustTicketListFragment.onRefreshRequested(this$0);
        }
    }
}
