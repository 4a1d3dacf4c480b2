/*
 * Builds a detail screen out of view groups, each backed by a BlockManager that holds that group's
 * Blocks and a BlockLayout that renders them. onActivityCreated sets things up in a fixed order:
 * it creates the model, reads the group list, builds one manager per group and then one layout per
 * group bound to that manager. It then forwards onCreate, subscribes the create-view and
 * update-view actions to the model and starts the model. The later lifecycle callbacks forward to
 * each group's manager, before super on the way down and after super on the way up. Subclasses
 * supply the groups, the blocks and the model.
 */
package com.meituan.android.train.base.ripper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDetailFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each overridden and final method first asks PatchProxy.isSupport whether to hand the call to
 * PatchProxy.accessDispatch; when it does, the method body below is skipped entirely.
 */
public abstract class RxRipperBaseDetailContentFragment extends TrafficRxBaseDetailFragment {
    /**
     * Redirect handle passed to every PatchProxy check in this class; each nested action class
     * keeps its own.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * One BlockManager per group, in group order; stays null when createBlocks runs over an empty
     * list, which is why every lifecycle loop null-checks it.
     */
    protected HashMap<ViewGroup, BlockManager> blocks;
    /**
     * Groups from getGroups, or an empty list when that returns null; their order drives every
     * loop below.
     */
    protected List<ViewGroup> groups;
    /**
     * One layout per group, bound to that group's BlockManager by createLayouts and rebound by
     * attachBlocks.
     */
    protected HashMap<ViewGroup, com.meituan.android.hplus.ripper.layout.BlockLayout> layouts;
    /**
     * Model whose create_view and update_view events trigger view building and refreshing.
     */
    protected RipperModel model;

    /**
     * Sets no fields, so blocks and layouts remain null until onActivityCreated builds them.
     */
    public RxRipperBaseDetailContentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8812ce4ec82afe9f5b61c51bc582230e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8812ce4ec82afe9f5b61c51bc582230e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "4e138af2294371b21007d54ecacf85b4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "4e138af2294371b21007d54ecacf85b4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // createModel may return null; a bare RipperModel is used then so the observe and start
        // calls below still have a target.
        this.model = createModel();
        if (this.model == null) {
            this.model = new RipperModel();
        }
        // Blocks must be created before layouts, because createLayouts binds each layout to
        // blocks.get(group).
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9946c6d95fc5124b865f4c29ba12921b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.groups = getGroups();
            if (this.groups == null) {
                this.groups = new ArrayList();
            }
            createBlocks();
            createLayouts();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9946c6d95fc5124b865f4c29ba12921b", new Class[0], Void.TYPE);
        }
        // Every group's manager gets onCreate with the same saved-state bundle; groups without a
        // manager are skipped.
        for (ViewGroup viewGroup : this.groups) {
            if (this.blocks != null && this.blocks.get(viewGroup) != null) {
                this.blocks.get(viewGroup).onCreate(bundle);
            }
        }
        // Both actions are subscribed before model.start() is called, so they are in place when
        // the model starts.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c01509d5b88072ffb404889e6c30b60a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c01509d5b88072ffb404889e6c30b60a", new Class[0], Void.TYPE);
        } else {
            this.model.observe("create_view", Object.class).subscribe(new CreateViewAction(this));
            this.model.observe("update_view", Object.class).subscribe(new UpdateViewAction(this));
        }
        this.model.start();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5a6f6abfa1e6d7c4cc4ef3ff4110565d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5a6f6abfa1e6d7c4cc4ef3ff4110565d", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Managers start after the fragment's own onStart; an empty group list skips the loop.
        if (!com.meituan.android.contacts.utils.CollectionUtils.isEmpty(this.groups)) {
            for (ViewGroup viewGroup : this.groups) {
                if (this.blocks != null && this.blocks.get(viewGroup) != null) {
                    this.blocks.get(viewGroup).onStart();
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c8aabcf6fcdff0ce62cea6643fe9d230", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c8aabcf6fcdff0ce62cea6643fe9d230", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // As in onStart, managers resume after super.onResume().
        if (!com.meituan.android.contacts.utils.CollectionUtils.isEmpty(this.groups)) {
            for (ViewGroup viewGroup : this.groups) {
                if (this.blocks != null && this.blocks.get(viewGroup) != null) {
                    this.blocks.get(viewGroup).onResume();
                }
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "00fd3e2b8c3da9eb1994e8133fa95ff1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "00fd3e2b8c3da9eb1994e8133fa95ff1", new Class[0], Void.TYPE);
            return;
        }
        // Managers pause before super.onPause(), the reverse of the start and resume order.
        if (!com.meituan.android.contacts.utils.CollectionUtils.isEmpty(this.groups)) {
            for (ViewGroup viewGroup : this.groups) {
                if (this.blocks != null && this.blocks.get(viewGroup) != null) {
                    this.blocks.get(viewGroup).onPause();
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9f3391b6cb88128f4bf953438e49d508", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9f3391b6cb88128f4bf953438e49d508", new Class[0], Void.TYPE);
            return;
        }
        // Managers stop before the fragment itself does.
        if (!com.meituan.android.contacts.utils.CollectionUtils.isEmpty(this.groups)) {
            for (ViewGroup viewGroup : this.groups) {
                if (this.blocks != null && this.blocks.get(viewGroup) != null) {
                    this.blocks.get(viewGroup).onStop();
                }
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "12c3edf75463b68f82ee3c74d2d5e693", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "12c3edf75463b68f82ee3c74d2d5e693", new Class[0], Void.TYPE);
            return;
        }
        // Managers are destroyed first; groups, blocks and layouts are not cleared afterwards.
        if (!com.meituan.android.contacts.utils.CollectionUtils.isEmpty(this.groups)) {
            for (ViewGroup viewGroup : this.groups) {
                if (this.blocks != null && this.blocks.get(viewGroup) != null) {
                    this.blocks.get(viewGroup).onDestroy();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Called once per group by createBlocks; the returned list goes to that group's manager
     * through setBlocks.
     */
    public abstract List<Block> getBlocks(ViewGroup viewGroup);

    /**
     * May return null, which onActivityCreated turns into an empty list.
     */
    public abstract List<ViewGroup> getGroups();

    /**
     * May return null, which onActivityCreated replaces with a default RipperModel.
     */
    public abstract RipperModel createModel();

    /**
     * Unless dispatched, ignores the group and returns a new empty BlockManager on every call, so
     * repeated calls never share a manager.
     */
    public final BlockManager createBlock(ViewGroup viewGroup) {
        return !PatchProxy.isSupport(new Object[]{viewGroup}, this, patchRedirect, false, "024e37b83bca9e0ae1cff9fe91447e02", 4611686018427387904L, new Class[]{ViewGroup.class}, BlockManager.class) ? new BlockManager() : (BlockManager) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, patchRedirect, false, "024e37b83bca9e0ae1cff9fe91447e02", new Class[]{ViewGroup.class}, BlockManager.class);
    }

    /**
     * Precondition: groups and blocks are filled, since each group's manager is read from blocks.
     * For groups [A, B] with no layouts yet, A and B each get a new BlockViewManager bound to
     * blocks.get(A) and blocks.get(B). If groups is empty, layouts stays null.
     */
    public final void createLayouts() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ca72e0031231bdcba7ddd3a6ceaddfc8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            for (ViewGroup viewGroup : this.groups) {
                if (this.layouts == null) {
                    this.layouts = new LinkedHashMap();
                }
                com.meituan.android.hplus.ripper.layout.BlockLayout layout;
                if (PatchProxy.isSupport(new Object[]{viewGroup}, this, patchRedirect, false, "e5d7292148033f9539a775ca2efc637f", 4611686018427387904L, new Class[]{ViewGroup.class}, com.meituan.android.hplus.ripper.layout.BlockLayout.class)) {
                    layout = (com.meituan.android.hplus.ripper.layout.BlockLayout) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, patchRedirect, false, "e5d7292148033f9539a775ca2efc637f", new Class[]{ViewGroup.class}, com.meituan.android.hplus.ripper.layout.BlockLayout.class);
                } else {
                    // reuse the group's existing layout, else fall back to the default one
                    layout = this.layouts.get(viewGroup);
                    if (layout == null) {
                        layout = new BlockViewManager();
                    }
                    // A reused layout is rebound too, so it always points at the manager
                    // createBlocks just stored.
                    layout.setBlockManager(this.blocks.get(viewGroup));
                }
                // The map is created lazily inside the loop, so it is only allocated when at least
                // one group exists.
                this.layouts.put(viewGroup, layout);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ca72e0031231bdcba7ddd3a6ceaddfc8", new Class[0], Void.TYPE);
    }

    /**
     * For each group it makes a new manager, fills it with getBlocks(group) and stores it,
     * replacing any previous manager for that group.
     */
    public final void createBlocks() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2e85869b34c3bbdadba374214e67e616", 4611686018427387904L, new Class[0], Void.TYPE)) {
            for (ViewGroup viewGroup : this.groups) {
                if (this.blocks == null) {
                    this.blocks = new LinkedHashMap();
                }
                BlockManager createBlock = createBlock(viewGroup);
                createBlock.setBlocks(getBlocks(viewGroup));
                this.blocks.put(viewGroup, createBlock);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2e85869b34c3bbdadba374214e67e616", new Class[0], Void.TYPE);
    }

    /**
     * Replaces a group's manager with a new one and hands it the given blocks through
     * updateBlocks. Needs blocks and layouts to be non-null. If the group has no layout, the new
     * manager is still stored but never receives the list.
     */
    public final void attachBlocks(ViewGroup viewGroup, List<Block> list) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, list}, this, patchRedirect, false, "f3196b70b08b1d06ae7a535acf6588b3", 4611686018427387904L, new Class[]{ViewGroup.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, list}, this, patchRedirect, false, "f3196b70b08b1d06ae7a535acf6588b3", new Class[]{ViewGroup.class, List.class}, Void.TYPE);
            return;
        }
        BlockManager createBlock = createBlock(viewGroup);
        if (createBlock != null) {
            this.blocks.put(viewGroup, createBlock);
            com.meituan.android.hplus.ripper.layout.BlockLayout layout = this.layouts.get(viewGroup);
            if (layout != null) {
                // The layout is bound to the new manager before updateBlocks, so the block update
                // goes through the manager the layout now renders from.
                layout.setBlockManager(createBlock);
                createBlock.updateBlocks(list);
            }
        }
    }

    /**
     * Runs on every create_view event and ignores the payload. Every group in fragment.groups must
     * have an entry in fragment.layouts.
     */
    public static final class CreateViewAction implements rx.functions.Action1<Object> {
        public static ChangeQuickRedirect patchRedirect;
        public final RxRipperBaseDetailContentFragment fragment;

        public CreateViewAction(RxRipperBaseDetailContentFragment rxRipperBaseDetailContentFragment) {
            this.fragment = rxRipperBaseDetailContentFragment;
        }

        @Override
        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "51efd59c0d5ea2ce108cd323431932f5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "51efd59c0d5ea2ce108cd323431932f5", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            for (ViewGroup viewGroup : this.fragment.groups) {
                // A layout's container is set to its own group on first use and kept afterwards,
                // so a container set earlier is not overwritten.
                if (this.fragment.layouts.get(viewGroup).getContainer() == null) {
                    this.fragment.layouts.get(viewGroup).setContainer(viewGroup);
                }
                this.fragment.layouts.get(viewGroup).createViews();
            }
        }
    }

    /**
     * Runs on every update_view event. A null payload refreshes every view in each group's layout.
     * A Block payload is passed to updateBlock in every group's layout, not only the group that
     * holds it. Any other payload only sets containers that are still missing.
     */
    public static final class UpdateViewAction implements rx.functions.Action1<Object> {
        public static ChangeQuickRedirect patchRedirect;
        public final RxRipperBaseDetailContentFragment fragment;

        public UpdateViewAction(RxRipperBaseDetailContentFragment rxRipperBaseDetailContentFragment) {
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
                // For example, with groups [A, B] and a Block b as payload, updateBlock(b) is
                // called on A's layout and then on B's.
                if (obj == null) {
                    this.fragment.layouts.get(viewGroup).updateViews();
                } else if (obj instanceof Block) {
                    Block block = (Block) obj;
                    this.fragment.layouts.get(viewGroup).updateBlock(block);
                }
            }
        }
    }
}
