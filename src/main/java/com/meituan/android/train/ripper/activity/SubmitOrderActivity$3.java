package com.meituan.android.train.ripper.activity;

import android.content.Context;

import com.meituan.android.train.common.ContextProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

/**
 * Lends the activity's context and Rx transformer to code that takes a ContextProvider.
 */
public final class SubmitOrderActivity$3 implements ContextProvider {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderActivity activity;

    @Override
    public final <T> Observable.Transformer<T, T> getRxTransformer() {
        // Streams composed with this get whatever the activity's transformer applies.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b4f8f748f64fef8f53452434899fce40", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b4f8f748f64fef8f53452434899fce40", new Class[0], Observable.Transformer.class) : this.activity.getLifecycleTransformer();
    }

    public SubmitOrderActivity$3(SubmitOrderActivity submitOrderActivity) {
        this.activity = submitOrderActivity;
    }

    @Override
    public final Context getContext() {
        // Returns the application context, not the activity, so holders get a context that
        // outlives the activity.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0a00ff49aa13cd192bde431e1866dd6c", 4611686018427387904L, new Class[0], Context.class) ? (Context) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0a00ff49aa13cd192bde431e1866dd6c", new Class[0], Context.class) : this.activity.getApplicationContext();
    }
}
