/*
 * Handles the fragment's create_view event. For each container it hands the container to its
 * layout manager if none is set yet, and only when the event value is null does it ask that
 * manager to build the block views. A non-null value therefore only wires the containers. It reads
 * the fragment's containers and layoutManagers directly, so the fragment must have filled both
 * first.
 */
package com.meituan.android.train.base.ripper;

import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CreateViewListener implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainContainerPullToRefreshFragment<?> fragment;

    public CreateViewListener(TrainContainerPullToRefreshFragment<?> trainContainerPullToRefreshFragment) {
        this.fragment = trainContainerPullToRefreshFragment;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "be60b2eda862c062eee105689a62893a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "be60b2eda862c062eee105689a62893a", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        for (ViewGroup viewGroup : this.fragment.containers) {
            if (this.fragment.layoutManagers.get(viewGroup).getContainer() == null) {
                this.fragment.layoutManagers.get(viewGroup).setContainer(viewGroup);
            }
            if (obj == null) {
                this.fragment.layoutManagers.get(viewGroup).showBlocks();
            }
        }
    }
}
