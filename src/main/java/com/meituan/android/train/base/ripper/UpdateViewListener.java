/*
 * Handles the fragment's update_view event for every container. It hands the container to its
 * layout manager if none is set, then refreshes all blocks when the event value is null, or
 * updates one block when the value is a Block; any other value only wires the containers. A Block
 * value is offered to every container's manager, so each manager must ignore blocks it does not
 * own, as BlockViewManager.updateBlock does by checking its list.
 */
package com.meituan.android.train.base.ripper;

import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class UpdateViewListener implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainContainerPullToRefreshFragment<?> fragment;

    public UpdateViewListener(TrainContainerPullToRefreshFragment<?> trainContainerPullToRefreshFragment) {
        this.fragment = trainContainerPullToRefreshFragment;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6727f867117f931265fb8a87af019662", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6727f867117f931265fb8a87af019662", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        for (ViewGroup viewGroup : this.fragment.containers) {
            if (this.fragment.layoutManagers.get(viewGroup).getContainer() == null) {
                this.fragment.layoutManagers.get(viewGroup).setContainer(viewGroup);
            }
            if (obj == null) {
                this.fragment.layoutManagers.get(viewGroup).refreshBlocks();
            } else if (obj instanceof Block) {
                this.fragment.layoutManagers.get(viewGroup).updateBlock((Block) obj);
            }
        }
    }
}
