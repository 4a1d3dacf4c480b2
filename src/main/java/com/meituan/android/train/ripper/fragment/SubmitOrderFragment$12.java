/*
 * Receives a list of PassengerContactInfo from an Rx stream and forwards it unchanged to the
 * fragment's static forwardPassengerUpload method. No filtering or copying happens here.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class SubmitOrderFragment$12 implements Action1<List<PassengerContactInfo>> {
    /**
     * Static redirect slot, shared by every instance and read by PatchProxy before the body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderFragment fragment;

    public SubmitOrderFragment$12(SubmitOrderFragment submitOrderFragment) {
        this.fragment = submitOrderFragment;
    }

    public final void call(List<PassengerContactInfo> list) {
        // If a patch redirect takes the call, the list is not forwarded by this code at all.
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "e11be3b954cd15203137b2bcd38b04c3", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "e11be3b954cd15203137b2bcd38b04c3", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list goes on exactly as received, with no null or empty check in this class.
        SubmitOrderFragment.forwardPassengerUpload(this.fragment, list);
    }
}
