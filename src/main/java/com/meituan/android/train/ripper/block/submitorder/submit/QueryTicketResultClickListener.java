/*
 * Dialog button handler that republishes the seat list it was created with on the block's
 * whiteboard under the query-ticket-result key. Subscribers to that key act on the seats; this
 * handler does not dismiss the dialog itself.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.content.DialogInterface;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class QueryTicketResultClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 block;
    /**
     * The raw list captured when the dialog is built. It is posted as is, with no copy or checks.
     */
    public final List seatList;

    public QueryTicketResultClickListener(SubmitOrderBlock2 block, List list) {
        this.block = block;
        this.seatList = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "3b67f6899e2c54f2a147cd6fb16cc086", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "3b67f6899e2c54f2a147cd6fb16cc086", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            RipperEventUtils.postEvent(this.block.getWhiteBoard(), "SubmitOrderKey.KEY_SUBMIT_ORDER_QUERY_TICKET_RESULT", this.seatList);
        }
    }
}
