/*
 * Passes each emitted value, untyped, to the fragment's showLoadingMessage, so the fragment
 * decides how to present it.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderFragment$2 implements Action1<Object> {
    /**
     * Static redirect slot shared by all instances and checked by PatchProxy on every call.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderFragment fragment;

    public SubmitOrderFragment$2(SubmitOrderFragment submitOrderFragment) {
        this.fragment = submitOrderFragment;
    }

    public final void call(Object obj) {
        // When a redirect claims this method, the dispatched replacement runs and
        // showLoadingMessage is not called from here.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "c72532fc523e50d336420270c846f163", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "c72532fc523e50d336420270c846f163", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The object is forwarded as is, with no type or null check in this class.
        SubmitOrderFragment.showLoadingMessage(this.fragment, obj);
    }
}
