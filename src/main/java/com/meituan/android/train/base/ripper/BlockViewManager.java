/*
 * Places each block's view into one ViewGroup and keeps a map from block to the view made for it,
 * so later refreshes can rebind that view or swap it in place. setBlock must run before
 * showBlocks, refreshBlocks or updateBlock, since they read the block list from the stored
 * BlockManager; setBlock also registers this object as that manager's callback. setContainer must
 * supply the ViewGroup the views go into. showBlocks creates views in list order; refreshBlocks
 * and updateBlock go through updateBlockView; reset clears everything and runs show, then refresh.
 */
package com.meituan.android.train.base.ripper;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockCallback;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.layout.BlockLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BlockViewManager implements BlockCallback, BlockLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewGroup container;
    private BlockManager block;
    /**
     * Views created for blocks, keyed by block. An entry exists only for a block whose view layer
     * was visible when it was added.
     */
    private Map<Block, View> blockViews;

    public BlockViewManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36cafd5d129dd6b675a2c040df513a1e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36cafd5d129dd6b675a2c040df513a1e", new Class[0], Void.TYPE);
        } else {
            this.blockViews = new HashMap();
        }
    }

    @Override
    public final void showBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "980fa8e509494980d381f7f79e40f33f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "980fa8e509494980d381f7f79e40f33f", new Class[0], Void.TYPE);
            return;
        }
        // Reads the blocks field directly, while refreshBlocks and updateBlock call getBlocks().
        // Blocks are placed in list order, so each position that addBlockView computes counts only
        // the visible blocks already ahead of it.
        List<Block> blocks = this.block.blocks;
        int size = blocks.size();
        for (int i = 0; i < size; i++) {
            addBlockView(blocks, blocks.get(i));
        }
    }

    @Override
    public final void refreshBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3660e2afe381c4e7b21dff93fd570e9a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3660e2afe381c4e7b21dff93fd570e9a", new Class[0], Void.TYPE);
            return;
        }
        // Every block in the current list goes through updateBlockView, which also adds a view for
        // any block that has none yet.
        List<Block> blocks = this.block.getBlocks();
        int size = blocks.size();
        for (int i = 0; i < size; i++) {
            updateBlockView(blocks, blocks.get(i));
        }
    }

    @Override
    public final void updateBlock(Block dVar) {
        if (PatchProxy.isSupport(new Object[]{dVar}, this, changeQuickRedirect, false, "3ecd56d9a0897f32fee3c0f8ea8fb429", 4611686018427387904L, new Class[]{Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dVar}, this, changeQuickRedirect, false, "3ecd56d9a0897f32fee3c0f8ea8fb429", new Class[]{Block.class}, Void.TYPE);
            return;
        }
        List<Block> blocks = this.block.getBlocks();
        // A block outside this manager's list is ignored, so an update event carrying another
        // container's block changes nothing here.
        if (blocks.contains(dVar)) {
            updateBlockView(blocks, dVar);
        }
    }

    private void addBlockView(List<Block> list, Block dVar) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{list, dVar}, this, changeQuickRedirect, false, "6db8cf03ea3927c6206ea68f7da6906b", 4611686018427387904L, new Class[]{List.class, Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, dVar}, this, changeQuickRedirect, false, "6db8cf03ea3927c6206ea68f7da6906b", new Class[]{List.class, Block.class}, Void.TYPE);
            return;
        }
        // Invisible blocks get no view and no map entry.
        if (dVar.getViewLayer().isVisible()) {
            View view = dVar.getViewLayer().createView(null, this.container);
            // position = number of visible blocks placed before this one
            for (Block next : list) {
                if (next == dVar) {
                    break;
                }
                if (next.getViewLayer().isVisible()) {
                    i++;
                }
            }
            // Example: blocks A, B, C with B invisible; for C the loop counts only A, so i is 1
            // and C's view goes in at child index 1, right after A. If the container holds fewer
            // than i children, the view is appended instead, which keeps the index in range.
            if (i < this.container.getChildCount()) {
                this.container.addView(view, i);
            } else {
                this.container.addView(view);
            }
            // Binding comes after insertion, so the view already has its parent when bound; the
            // map entry is written last.
            dVar.getViewLayer().bindView(view, null, this.container);
            this.blockViews.put(dVar, view);
        }
    }

    /**
     * Three outcomes: with no stored view the block is added as in showBlocks and bound again; a
     * reusable view is only rebound; otherwise a new view replaces the old one at the same child
     * index.
     */
    private void updateBlockView(List<Block> list, Block dVar) {
        if (PatchProxy.isSupport(new Object[]{list, dVar}, this, changeQuickRedirect, false, "2dd09123eedba556ce6ad5e70f08bf82", 4611686018427387904L, new Class[]{List.class, Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, dVar}, this, changeQuickRedirect, false, "2dd09123eedba556ce6ad5e70f08bf82", new Class[]{List.class, Block.class}, Void.TYPE);
        } else if (this.blockViews.get(dVar) == null) {
            addBlockView(list, dVar);
            // addBlockView has already bound the new view, so this is a second bind with the view
            // it just stored.
            dVar.getViewLayer().bindView(this.blockViews.get(dVar), null, this.container);
        } else {
            View view = this.blockViews.get(dVar);
            if (dVar.getViewLayer().isViewReusable()) {
                dVar.getViewLayer().bindView(view, null, this.container);
                return;
            }
            // The index is read before removal so the replacement lands where the old view was: an
            // old view at index 2 is removed and the new one is inserted at 2, leaving its
            // siblings in order.
            int indexOfChild = this.container.indexOfChild(view);
            View newView = dVar.getViewLayer().createView(null, this.container);
            this.container.removeView(view);
            this.container.addView(newView, indexOfChild);
            dVar.getViewLayer().bindView(newView, null, this.container);
            // Replacing the entry keeps later refreshes pointed at the view that is now in the
            // container.
            this.blockViews.put(dVar, newView);
        }
    }

    @Override
    public final void setContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public final ViewGroup getContainer() {
        return this.container;
    }

    @Override
    public final void setBlock(BlockManager bVar) {
        if (PatchProxy.isSupport(new Object[]{bVar}, this, changeQuickRedirect, false, "c0322a6d8cf43a92c6e289583d0162c9", 4611686018427387904L, new Class[]{BlockManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bVar}, this, changeQuickRedirect, false, "c0322a6d8cf43a92c6e289583d0162c9", new Class[]{BlockManager.class}, Void.TYPE);
            return;
        }
        this.block = bVar;
        bVar.setCallback(this);
    }

    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1346c9050588b48117491fefa271ee4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1346c9050588b48117491fefa271ee4", new Class[0], Void.TYPE);
            return;
        }
        // Views and map are cleared first, so showBlocks recreates every visible view from
        // scratch. The refreshBlocks call after it then finds each visible block in the map and
        // rebinds it or recreates it.
        this.container.removeAllViews();
        this.blockViews.clear();
        showBlocks();
        refreshBlocks();
    }
}
