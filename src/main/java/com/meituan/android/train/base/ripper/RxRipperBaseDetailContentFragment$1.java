package com.meituan.android.train.base.ripper;

import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handler for "create_view": builds the views of every group's layout, first giving any layout
 * without a container its own group as container. Assumes createLayouts() has given every group a
 * layout.
 */
public final class RxRipperBaseDetailContentFragment$1 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final RxRipperBaseDetailContentFragment fragment;

    public RxRipperBaseDetailContentFragment$1(RxRipperBaseDetailContentFragment rxRipperBaseDetailContentFragment) {
        this.fragment = rxRipperBaseDetailContentFragment;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "51efd59c0d5ea2ce108cd323431932f5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "51efd59c0d5ea2ce108cd323431932f5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        for (ViewGroup viewGroup : this.fragment.groups) {
            if (this.fragment.layouts.get(viewGroup).getContainer() == null) {
                this.fragment.layouts.get(viewGroup).setContainer(viewGroup);
            }
            this.fragment.layouts.get(viewGroup).createViews();
        }
    }
}
