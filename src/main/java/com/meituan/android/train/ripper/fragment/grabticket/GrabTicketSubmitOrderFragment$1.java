/*
 * Turns a tap on the view it is attached to into a back press on the fragment's host activity, so
 * the screen leaves exactly as it would on the system Back key.
 */
package com.meituan.android.train.ripper.fragment.grabticket;

import android.view.View;

import com.meituan.android.train.ripper.dialog.DebouncedClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrabTicketSubmitOrderFragment$1 extends DebouncedClickListener {
    public static ChangeQuickRedirect patchRedirect29;
    public final GrabTicketSubmitOrderFragment fragment;

    public GrabTicketSubmitOrderFragment$1(final GrabTicketSubmitOrderFragment grabTicketSubmitOrderFragment) {
        this.fragment = grabTicketSubmitOrderFragment;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        // When a Robust patch is registered for this method, the patched body runs through
        // accessDispatch and the return skips the code below.
        if (PatchProxy.isSupport(new Object[] { view }, this, GrabTicketSubmitOrderFragment$1.patchRedirect29, false, "2b497272c7fa39ebfbec91336a7a9c02", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { view }, this, GrabTicketSubmitOrderFragment$1.patchRedirect29, false, "2b497272c7fa39ebfbec91336a7a9c02", new Class[] { View.class }, Void.TYPE);
            return;
        }
        this.fragment.getActivity().onBackPressed();
    }
}
