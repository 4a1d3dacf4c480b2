/*
 * Dialog click listener that closes the dialog and passes the PayOrderInfo captured at
 * construction to the fragment's handlePayOrder, so the order info used is the one known when the
 * listener was built, not when the button is pressed.
 */
package com.meituan.android.train.ripper.fragment;

import android.content.DialogInterface;

import com.meituan.android.train.request.bean.PayOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$14 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;
    public final PayOrderInfo info;

    public HoldSeatStatusFragment$14(HoldSeatStatusFragment fragment, PayOrderInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which index is boxed only to hand it to PatchProxy; when a patch is reported the
        // body below is skipped entirely.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "b114a8cd0bf0c2db9af3f007586717fd", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "b114a8cd0bf0c2db9af3f007586717fd", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // which is never read, so every button wired to this listener dismisses and then starts
        // the payment step.
        dialog.dismiss();
        fragment.handlePayOrder(info);
    }
}
