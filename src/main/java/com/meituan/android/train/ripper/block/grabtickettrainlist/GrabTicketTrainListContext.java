/*
 * Bundles the ripper model with the grab-ticket train list activity, so callbacks such as
 * GrabTicketTrainListBooleanCallback can reach both.
 */
package com.meituan.android.train.ripper.block.grabtickettrainlist;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.ripper.activity.GrabTicketTrainListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrabTicketTrainListContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor does not set this field. It must be assigned before any callback that reads
     * context.activity runs, or that callback fails on null.
     */
    public GrabTicketTrainListActivity activity;
    public RipperModel model;

    public GrabTicketTrainListContext(RipperModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{ripperModel}, this, changeQuickRedirect, false, "3a0d53bee21a3e10dc148627f8178d33", 6917529027641081856L, new Class[]{RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel}, this, changeQuickRedirect, false, "3a0d53bee21a3e10dc148627f8178d33", new Class[]{RipperModel.class}, Void.TYPE);
        } else {
            this.model = ripperModel;
        }
    }
}
