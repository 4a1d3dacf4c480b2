/*
 * Handles a Boolean emitted by an Rx stream for the grab-ticket train list. A true value first
 * clears the presenter's loading flag, and either value then asks the activity to refresh with the
 * argument 2.
 */
package com.meituan.android.train.ripper.block.grabtickettrainlist;

import com.meituan.android.train.ripper.activity.GrabTicketTrainListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTicketTrainListBooleanCallback implements Action1<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketTrainListContext context;

    public GrabTicketTrainListBooleanCallback(GrabTicketTrainListContext grabTicketTrainListContext) {
        this.context = grabTicketTrainListContext;
    }

    @Override // rx.functions.Action1
    public final void call(Boolean bool) {
        Boolean bool2 = bool;
        if (PatchProxy.isSupport(new Object[]{bool2}, this, changeQuickRedirect, false, "9aa57beb647c75d83a15733303a3df45", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bool2}, this, changeQuickRedirect, false, "9aa57beb647c75d83a15733303a3df45", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        // The argument is unboxed, so it must not be null. context.activity must also be set
        // before this runs, because both branches dereference it.
        if (bool2.booleanValue()) {
            GrabTicketTrainListActivity grabTicketTrainListActivity = this.context.activity;
            grabTicketTrainListActivity.presenter.loading = false;
        }
        this.context.activity.refresh(2);
    }
}
