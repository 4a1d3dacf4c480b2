/*
 * Click listener that closes the dialog it belongs to, whichever button was pressed. The fragment
 * reference is kept but not used in the click path.
 */
package com.meituan.android.train.ripper.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainListDetailFragment$8 implements DialogInterface.OnClickListener {
    /**
     * Static redirect slot shared by all instances and checked by PatchProxy before onClick runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final TrainListDetailFragment fragment;

    public TrainListDetailFragment$8(TrainListDetailFragment trainListDetailFragment) {
        this.fragment = trainListDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The int is boxed into an Integer for the dispatch arrays, with Integer.TYPE describing
        // the primitive parameter.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "08a4001e7f2e39671ea525a80f1d6738", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "08a4001e7f2e39671ea525a80f1d6738", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The button index i is ignored, so positive, negative and neutral clicks all just
            // dismiss.
            dialogInterface.dismiss();
        }
    }
}
