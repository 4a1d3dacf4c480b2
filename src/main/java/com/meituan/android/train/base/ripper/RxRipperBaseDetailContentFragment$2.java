package com.meituan.android.train.base.ripper;

import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handler for "update_view": a null payload refreshes all views of every layout, and a Block
 * payload is passed to updateBlock on every group's layout, not only one. Any other payload only
 * fills in missing containers.
 */
public final class RxRipperBaseDetailContentFragment$2 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final RxRipperBaseDetailContentFragment fragment;

    public RxRipperBaseDetailContentFragment$2(RxRipperBaseDetailContentFragment rxRipperBaseDetailContentFragment) {
        this.fragment = rxRipperBaseDetailContentFragment;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "84645ed8707e0ba605813ac4ee64b69a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "84645ed8707e0ba605813ac4ee64b69a", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        for (ViewGroup viewGroup : this.fragment.groups) {
            if (this.fragment.layouts.get(viewGroup).getContainer() == null) {
                this.fragment.layouts.get(viewGroup).setContainer(viewGroup);
            }
            if (obj == null) {
                this.fragment.layouts.get(viewGroup).updateViews();
            } else if (obj instanceof Block) {
                Block block = (Block) obj;
                this.fragment.layouts.get(viewGroup).updateBlock(block);
            }
        }
    }
}
