/*
 * Copies the order-page info returned by the server into the submit-order model: agent support,
 * student calendar, the no-pass pay message, the pay channel list, and the isPay12306 flag. The
 * first pay channel, if present, becomes the default selectedPayChannel, which
 * PayChannelSelectListener later reads when opening the authorize dialog.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.ripper.block.submitorder.submit2.paychannel.PayChannelList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderInfoAction implements Action1<GrabTicketGetSubmitOrderInfo> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public SubmitOrderInfoAction(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void call(GrabTicketGetSubmitOrderInfo grabTicketGetSubmitOrderInfo) {
        // A supporting patch redirect handles the info and the return leaves the model untouched.
        if (PatchProxy.isSupport(new Object[]{grabTicketGetSubmitOrderInfo}, this, patchRedirect, false, "bf1340b5f64c620225ddcc0068b0a7b4", 4611686018427387904L, new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabTicketGetSubmitOrderInfo}, this, patchRedirect, false, "bf1340b5f64c620225ddcc0068b0a7b4", new Class[]{GrabTicketGetSubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        // The model's submitting field takes the isCanSupportAgent value.
        this.block.view.getModel().submitting = grabTicketGetSubmitOrderInfo.isCanSupportAgent();
        this.block.view.getModel().calendarInfo = grabTicketGetSubmitOrderInfo.getStudentCalendarInfos();
        // noPassPayMsg is set before the PayChannelList is built from it on the next line, so the
        // list uses this response's message and not the previous one.
        this.block.view.getModel().noPassPayMsg = grabTicketGetSubmitOrderInfo.getNoPassPayMsg();
        this.block.view.getModel().payChannel = new PayChannelList(this.block.view.getModel().noPassPayMsg);
        this.block.view.getModel().payChannels = grabTicketGetSubmitOrderInfo.getPayChannel();
        // speedPackageSelected takes the isPay12306 value.
        this.block.view.getModel().speedPackageSelected = grabTicketGetSubmitOrderInfo.isPay12306();
        // Defaults to the first channel only when the list is non-empty. An empty list leaves the
        // earlier selectedPayChannel in place.
        if (!CollectionUtils2.isEmpty(this.block.view.getModel().payChannels)) {
            this.block.view.getModel().selectedPayChannel = this.block.view.getModel().payChannels.get(0);
        }
    }
}
