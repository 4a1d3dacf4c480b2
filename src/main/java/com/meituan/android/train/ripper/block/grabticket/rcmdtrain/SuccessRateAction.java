/*
 * Rx callback for success-rate responses. It copies the returned rate text into rcmdState.title
 * and the retry flag into rcmdState.needRetry.
 */
package com.meituan.android.train.ripper.block.grabticket.rcmdtrain;

import android.text.TextUtils;

import com.meituan.android.train.request.bean.grabticket.GrabTicketSuccessRateInfos;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Only a status 0 response with a non-empty successRate updates state and redraws with code 101.
 * Anything else is ignored and needRetry keeps its old value. A response without data is ignored
 * too.
 */
public final class SuccessRateAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketRcmdTrainBlock block;

    public SuccessRateAction(GrabTicketRcmdTrainBlock grabTicketRcmdTrainBlock) {
        this.block = grabTicketRcmdTrainBlock;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cbef0820da4ca2096ce442d44f08f1c3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cbef0820da4ca2096ce442d44f08f1c3", new Class[]{Object.class}, Void.TYPE);
        } else if ((obj instanceof GrabTicketSuccessRateInfos) && obj != null) {
            GrabTicketSuccessRateInfos grabTicketSuccessRateInfos = (GrabTicketSuccessRateInfos) obj;
            if (grabTicketSuccessRateInfos.status == 0 && grabTicketSuccessRateInfos.data != null && !TextUtils.isEmpty(grabTicketSuccessRateInfos.data.successRate)) {
                // successRate is stored as text without parsing, so any non-empty string is
                // accepted as the title.
                this.block.fragment.rcmdState.title = grabTicketSuccessRateInfos.data.successRate;
                // needRetry is one of the conditions GrabTicketRcmdTrainBlock.requestSuccessRate
                // checks. While it is false, that method sends no further success-rate requests.
                this.block.fragment.rcmdState.needRetry = grabTicketSuccessRateInfos.data.needRetry;
                this.block.fragment.updateViews(101);
            }
        }
    }
}
