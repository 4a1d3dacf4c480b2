/*
 * Records a tracking event through TrackingUtils each time a value is emitted. The emitted value
 * is ignored, and only the fragment's activity is supplied as context.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderFragment$4 implements Action1 {
    /**
     * Static redirect slot shared by all instances and read by PatchProxy on each call.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderFragment fragment;

    public SubmitOrderFragment$4(SubmitOrderFragment submitOrderFragment) {
        this.fragment = submitOrderFragment;
    }

    public final void call(Object obj) {
        // If a redirect claims this method, the tracking call below is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "1a0b99abbba9ed6e1a4025c9d7d8bed3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "1a0b99abbba9ed6e1a4025c9d7d8bed3", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // getActivity() returns null while the fragment is detached, and that result is passed
        // through unchecked. The two identifier strings are fixed, and the last argument is null.
        TrackingUtils.trackEvent(this.fragment.getActivity(), "b_2wh5i3ro", "210046_2", null);
    }
}
