package com.meituan.android.train.ripper.activity;

import android.content.Context;

import com.meituan.android.train.common.ContextProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

/**
 * Supplies request code with the activity's context and lifecycle binding.
 */
public final class GrabTicketTrainListActivity$4 implements ContextProvider {
    public static ChangeQuickRedirect quickRedirect;
    public final GrabTicketTrainListActivity this$0;

    public GrabTicketTrainListActivity$4(GrabTicketTrainListActivity grabTicketTrainListActivity) {
        this.this$0 = grabTicketTrainListActivity;
    }

    @Override
    public final Context getContext() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c3e2e1e01dc55dcf320eb90ff589ff68", 4611686018427387904L, new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c3e2e1e01dc55dcf320eb90ff589ff68", new Class[0], Context.class);
        }
        // The application context has no activity theme or window, so it should not be used to
        // show dialogs.
        return this.this$0.getApplicationContext();
    }

    @Override
    public final <T> Observable.Transformer<T, T> getRxTransformer() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7a62921d40712b85a11f84380b4c7d7d", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7a62921d40712b85a11f84380b4c7d7d", new Class[0], Observable.Transformer.class);
        }
        // Ties subscriptions to the activity lifecycle through bindToLifecycle, so streams are cut
        // off by that lifecycle rather than outliving the page.
        return this.this$0.bindToLifecycle();
    }
}
