package com.meituan.android.train.ripper.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards a view click to the fragment's onViewClicked, unless PatchProxy reports a patch for
 * this method.
 */
public final class HoldSeatStatusFragment$27 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$27(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Patched dispatch and onViewClicked are exclusive branches, so a patch replaces the click
        // entirely.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "55018de600e21ea9d548b0919348d0d4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "55018de600e21ea9d548b0919348d0d4", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is not passed to onViewClicked.
            fragment.onViewClicked();
        }
    }
}
