/*
 * Gives code that runs outside the activity a context and an Rx transformer taken from the
 * activity. getContext returns the application context, not the activity itself. getRxTransformer
 * returns whatever the activity's getLifecycleTransformer gives, for callers to compose into their
 * Observables. Both methods first give PatchProxy the chance to handle the call.
 */
package com.meituan.android.train.ripper.activity.grabticket;

import android.content.Context;

import com.meituan.android.train.common.ContextProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public final class GrabTicketSubmitOrderActivity$3 implements ContextProvider {

    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderActivity activity;

    public GrabTicketSubmitOrderActivity$3(GrabTicketSubmitOrderActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final Context getContext() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ce57c9bc79ecbb81ff87e42aea4293c6", 4611686018427387904L, new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ce57c9bc79ecbb81ff87e42aea4293c6", new Class[0], Context.class);
        }
        // The application context lives for the whole process, so a caller that keeps it does not
        // keep the activity alive.
        return this.activity.getApplicationContext();
    }

    @Override
    public final <T> Observable.Transformer<T, T> getRxTransformer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d305644f53c270d79fa27a674ced489a", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
            // The raw Transformer is returned without a type check and is used for any T.
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d305644f53c270d79fa27a674ced489a", new Class[0], Observable.Transformer.class);
        }
        return this.activity.getLifecycleTransformer();
    }
}
