package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import android.text.TextUtils;

import com.meituan.android.train.request.bean.grabticket.GrabTicketSuccessRateInfos;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles the success-rate reply. Any payload that is not GrabTicketSuccessRateInfos changes
 * nothing but the step, which is set to 9 in every case.
 */
public final class GrabTicketInfoWriteController$2 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketInfoWriteController controller;

    public GrabTicketInfoWriteController$2(GrabTicketInfoWriteController grabTicketInfoWriteController) {
        this.controller = grabTicketInfoWriteController;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2e8764833044016f7d3b343f7fd8562c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2e8764833044016f7d3b343f7fd8562c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if ((obj instanceof GrabTicketSuccessRateInfos) && obj != null) {
            GrabTicketSuccessRateInfos grabTicketSuccessRateInfos = (GrabTicketSuccessRateInfos) obj;
            // The rate and retry flag are taken only when status is 0 and the rate text is
            // non-empty; otherwise the old values stay.
            if (grabTicketSuccessRateInfos.status == 0 && grabTicketSuccessRateInfos.data != null && !TextUtils.isEmpty(grabTicketSuccessRateInfos.data.successRate)) {
                this.controller.view.getModel().filterText = grabTicketSuccessRateInfos.data.successRate;
                this.controller.view.getModel().autoRefresh = grabTicketSuccessRateInfos.data.needRetry;
                // The error message is replaced only by non-empty text that differs from the
                // current message.
                if (!TextUtils.isEmpty(grabTicketSuccessRateInfos.data.defaultDisplayText) && !this.controller.view.getModel().errorMessage.equals(grabTicketSuccessRateInfos.data.defaultDisplayText)) {
                    this.controller.view.getModel().errorMessage = grabTicketSuccessRateInfos.data.defaultDisplayText;
                }
            }
        }
        this.controller.view.getModel().pendingRenderFlag = 9;
    }
}
