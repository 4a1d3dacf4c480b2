/*
 * On every emission, asks the fragment's permission helper to request its permission. The emitted
 * value itself is ignored.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Raw Action1, so values of any type are accepted and none is inspected.
 */
public final class SubmitOrderFragment$13 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderFragment fragment;

    public SubmitOrderFragment$13(SubmitOrderFragment submitOrderFragment) {
        this.fragment = submitOrderFragment;
    }

    public final void call(Object obj) {
        // A matching patch redirect replaces the whole call, including the permission request.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "a1f877d8949bfef2b624c6b16e8030f1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "a1f877d8949bfef2b624c6b16e8030f1", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The helper is looked up from the fragment at each emission rather than cached in this
        // object.
        SubmitOrderFragment.getPermissionHelper(this.fragment).requestPermission();
    }
}
