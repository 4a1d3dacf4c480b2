package com.meituan.android.train.ripper.activity;

import android.content.Context;

import com.meituan.android.train.common.ContextProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

/**
 * Gives request code the activity's context and Rx transformer.
 */
public final class TrainListDetailActivity$3 implements ContextProvider {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainListDetailActivity activity;

    public TrainListDetailActivity$3(TrainListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Context getContext() {
        // Returns the application context rather than the activity. Holders of this context
        // therefore do not keep the activity alive.
        return PatchProxy.isSupport(new Object[0], (Object)this, patchRedirect, false, "807aaffd1cd85b8736271e06dca27587", 4611686018427387904L, new Class[0], Context.class) ? (Context) PatchProxy.accessDispatch(new Object[0], (Object)this, patchRedirect, false, "807aaffd1cd85b8736271e06dca27587", new Class[0], Context.class) : this.activity.getApplicationContext();
    }

    @Override
    public final <T> Observable.Transformer<T, T> getRxTransformer() {
        // Streams built with this provider get whatever transformer the activity supplies.
        return PatchProxy.isSupport(new Object[0], (Object)this, patchRedirect, false, "bbc377abc85a93bdb63f32cf5d2f79f4", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], (Object)this, patchRedirect, false, "bbc377abc85a93bdb63f32cf5d2f79f4", new Class[0], Observable.Transformer.class) : this.activity.getLifecycleTransformer();
    }
}
