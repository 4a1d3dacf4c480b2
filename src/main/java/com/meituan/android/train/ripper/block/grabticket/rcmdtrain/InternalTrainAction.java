/*
 * Rx callback that takes an internal-train response, stores it as the fragment's intervalInfo and
 * redraws the views with code 2. An object of any other type is ignored.
 */
package com.meituan.android.train.ripper.block.grabticket.rcmdtrain;

import com.meituan.android.train.request.bean.grabticket.GrabTicketInternalTrainInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InternalTrainAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketRcmdTrainBlock block;

    public InternalTrainAction(GrabTicketRcmdTrainBlock grabTicketRcmdTrainBlock) {
        this.block = grabTicketRcmdTrainBlock;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b901de8e8046aec67624009522ed4571", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b901de8e8046aec67624009522ed4571", new Class[]{Object.class}, Void.TYPE);
        } else if ((obj instanceof GrabTicketInternalTrainInfo) && obj != null) {
            // Overwrites the intervalInfo that RcmdInfosAction set from the recommendation
            // response.
            this.block.fragment.rcmdState.intervalInfo = (GrabTicketInternalTrainInfo) obj;
            this.block.fragment.updateViews(2);
        }
    }
}
