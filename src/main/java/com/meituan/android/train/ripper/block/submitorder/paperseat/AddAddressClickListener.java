/*
 * Handles a tap on the add-delivery-address control of a paper-seat block. It records address
 * picking as the pending action on the block's model and asks the block's host to act on it. It
 * then logs one of two tracking events, chosen by where the order form was entered from. Each
 * entry point first lets a registered Robust patch replace its body.
 */
package com.meituan.android.train.ripper.block.submitorder.paperseat;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.utils.StatisticsUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddAddressClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PaperSeatBlock3 block;

    public AddAddressClickListener(PaperSeatBlock3 paperSeatBlock) {
        this.block = paperSeatBlock;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c23341ec20f11f77b6b3cc77454e03bd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c23341ec20f11f77b6b3cc77454e03bd", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The flag must be set before handleViewEvent, which reads it and then resets it to 0; in
        // TransferPaperSeatBlock the value 2 opens the address picker.
        this.block.getModel().extraFlags = 2;
        PaperSeatBlock3.getHost(this.block).handleViewEvent();
        // TextUtils.equals treats a null fromType as unequal, so a null source falls through to
        // the second event.
        if (TextUtils.equals(this.block.getModel().fromType, "paper_entry_passenger")) {
            if (PatchProxy.isSupport(new Object[0], null, StatisticsUtils2.patchRedirect, true, "24a63341c58dc7dcd92210b7ce13e073", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, StatisticsUtils2.patchRedirect, true, "24a63341c58dc7dcd92210b7ce13e073", new Class[0], Void.TYPE);
            } else {
                StatisticsUtils2.trackEvent("0102100620", "\u8ba2\u5355\u586b\u5199\u9875-\u706b\u8f66\u7968", "\u70b9\u51fb\u6dfb\u52a0\u914d\u9001\u5730\u5740");
            }
        } else {
            TrackingUtils.trackEvent("0102100812", "\u8ba2\u5355\u586b\u5199\u9875-\u706b\u8f66\u7968", "\u5728\u7ebf\u9009\u5ea7-\u6dfb\u52a0\u914d\u9001\u5730\u5740");
        }
    }
}
