/*
 * Routes a plain view click to the fragment's static handleButtonClick, unless PatchProxy reports
 * a patch for this method.
 */
package com.meituan.android.train.ripper.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatStatusFragment$22 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HoldSeatStatusFragment fragment;

    public HoldSeatStatusFragment$22(HoldSeatStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The patched branch and handleButtonClick are exclusive, so a patch fully replaces the
        // button's behaviour.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "85d3973676548db6c177dc611938fee5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "85d3973676548db6c177dc611938fee5", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is not passed on; handleButtonClick works only from fragment state.
            HoldSeatStatusFragment.handleButtonClick(fragment);
        }
    }
}
