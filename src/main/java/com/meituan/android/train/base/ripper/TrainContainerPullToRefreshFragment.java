/*
 * Base fragment that pairs each container ViewGroup supplied by a subclass with a BlockManager
 * holding that container's blocks and with a layout manager that puts their views into it.
 * onActivityCreated builds everything in order: the event bus from createEventBus or a fresh
 * RipperModel, the container list, the block managers, and then the layout managers that need
 * those managers. It then subscribes the create_view and update_view listeners and starts the bus.
 * Later lifecycle callbacks forward to each container's BlockManager, after the superclass on the
 * way up and before it on the way down.
 */
package com.meituan.android.train.base.ripper;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.layout.LayoutManager;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.R;
import com.meituan.hotel.android.compat.template.base.PullToRefreshFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class TrainContainerPullToRefreshFragment<D> extends PullToRefreshFragment<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each container to its BlockManager. It is created lazily, so it stays null if there are
     * no containers; once filled it is a LinkedHashMap and iterates in container order.
     */
    protected HashMap<ViewGroup, BlockManager> blockMap;
    protected List<ViewGroup> containers;
    /**
     * Maps each container to the layout manager that draws its blocks. Both listeners look
     * managers up here by container, so every entry in containers needs one.
     */
    protected HashMap<ViewGroup, LayoutManager> layoutManagers;
    /**
     * Set in onActivityCreated; both view listeners subscribe to it.
     */
    protected RipperModel eventBus;

    public TrainContainerPullToRefreshFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18458eaa3614f15a53d93dc5496e27c4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18458eaa3614f15a53d93dc5496e27c4", new Class[0], Void.TYPE);
        }
    }

    public View createView(Context context) {
        return this.createProgressLayout(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "009251212760cec804e2edfdc00b4890", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "009251212760cec804e2edfdc00b4890", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // A subclass may return null from createEventBus; a default RipperModel is used then, so
        // eventBus is non-null from here on.
        eventBus = createEventBus();
        if (eventBus == null) {
            eventBus = new RipperModel();
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa4fdb1acf841553030bf8ef4fa64963", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa4fdb1acf841553030bf8ef4fa64963", new Class[0], Void.TYPE);
        } else {
            this.containers = getContainers();
            // A null list is treated as no containers, so this loop and the later lifecycle loops
            // run zero times instead of failing.
            if (this.containers == null) {
                this.containers = new ArrayList();
            }
            // Order matters: initLayoutManagers hands each layout manager the BlockManager from
            // blockMap, so the block map must be built first.
            initBlockMap();
            initLayoutManagers();
        }
        for (ViewGroup container : this.containers) {
            if (this.blockMap != null && this.blockMap.get(container) != null) {
                // Block managers receive onCreate before the view listeners are subscribed and
                // before the bus starts.
                this.blockMap.get(container).onCreate(savedInstanceState);
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "408b12c20a18aaa45d9a502d1d47ae0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "408b12c20a18aaa45d9a502d1d47ae0e", new Class[0], Void.TYPE);
        } else {
            // Each listener walks all containers on every event, so one create_view or update_view
            // event reaches every container's layout manager.
            eventBus.getObservable("create_view", Object.class).subscribe(new CreateViewListener(this));
            eventBus.getObservable("update_view", Object.class).subscribe(new UpdateViewListener(this));
        }
        eventBus.start();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b17482325eddcef5b44f6f7e3a12a701", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b17482325eddcef5b44f6f7e3a12a701", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        for (ViewGroup container : this.containers) {
            if (this.blockMap != null && this.blockMap.get(container) != null) {
                this.blockMap.get(container).onStart();
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ceba9945eccf7c2d52722f1f8152acd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ceba9945eccf7c2d52722f1f8152acd", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        for (ViewGroup container : this.containers) {
            if (this.blockMap != null && this.blockMap.get(container) != null) {
                this.blockMap.get(container).onResume();
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d070264b7abf4e3585c24f9a15ae88af", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d070264b7abf4e3585c24f9a15ae88af", new Class[0], Void.TYPE);
            return;
        }
        // On the way down, blocks are paused before the superclass, the reverse of onResume, which
        // resumes them after it.
        for (ViewGroup container : this.containers) {
            if (this.blockMap != null && this.blockMap.get(container) != null) {
                this.blockMap.get(container).onPause();
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1b1318d6955766170df920cd3eac77a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1b1318d6955766170df920cd3eac77a", new Class[0], Void.TYPE);
            return;
        }
        for (ViewGroup container : this.containers) {
            if (this.blockMap != null && this.blockMap.get(container) != null) {
                this.blockMap.get(container).onStop();
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "000594d9b45732768ee1d1edadb87956", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "000594d9b45732768ee1d1edadb87956", new Class[0], Void.TYPE);
            return;
        }
        // containers is only set in onActivityCreated, so it is checked here before iterating.
        if (this.containers != null) {
            for (ViewGroup container : this.containers) {
                if (this.blockMap != null && this.blockMap.get(container) != null) {
                    this.blockMap.get(container).onDestroy();
                }
            }
        }
        super.onDestroy();
    }

    public LinearLayout createProgressLayout(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b6418e5b60497b09beeee815307ab535", 4611686018427387904L, new Class[]{Context.class}, LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b6418e5b60497b09beeee815307ab535", new Class[]{Context.class}, LinearLayout.class);
        }
        // Inflated without a parent, so the layout params of the XML root are not applied until a
        // caller attaches the view.
        return (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_train_progress_layout, null);
    }

    /**
     * Called once from onActivityCreated; a null return is treated as an empty list.
     */
    public abstract List<ViewGroup> getContainers();

    /**
     * Called once per container by initBlockMap. The order of the returned list is the order
     * addBlockView uses to position views.
     */
    public abstract List<Block> createBlocks(ViewGroup container);

    /**
     * May return null; a plain RipperModel is then used.
     */
    public abstract RipperModel createEventBus();

    public final void initBlockMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83ca773b91bb730e47b7354767d6658f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83ca773b91bb730e47b7354767d6658f", new Class[0], Void.TYPE);
            return;
        }
        // Each call builds a fresh BlockManager for every container and replaces the previous
        // entry.
        for (ViewGroup container : this.containers) {
            if (this.blockMap == null) {
                this.blockMap = new LinkedHashMap();
            }
            BlockManager blockManager;
            if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "8748e17eb298743542cfdaac9b25e605", 4611686018427387904L, new Class[]{ViewGroup.class}, BlockManager.class)) {
                blockManager = (BlockManager) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "8748e17eb298743542cfdaac9b25e605", new Class[]{ViewGroup.class}, BlockManager.class);
            } else {
                blockManager = new BlockManager();
            }
            blockManager.setBlocks(createBlocks(container));
            this.blockMap.put(container, blockManager);
        }
    }

    public final void initLayoutManagers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f1bec96e9a3aa61006cff55ed6539de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f1bec96e9a3aa61006cff55ed6539de", new Class[0], Void.TYPE);
            return;
        }
        for (ViewGroup container : this.containers) {
            if (this.layoutManagers == null) {
                this.layoutManagers = new LinkedHashMap();
            }
            LayoutManager layoutManager;
            if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "2ab3a10c83d9af054917afdf47bff8cb", 4611686018427387904L, new Class[]{ViewGroup.class}, LayoutManager.class)) {
                layoutManager = (LayoutManager) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "2ab3a10c83d9af054917afdf47bff8cb", new Class[]{ViewGroup.class}, LayoutManager.class);
            } else {
                // reuse an existing layout manager for this container if there is one
                layoutManager = this.layoutManagers.get(container);
                if (layoutManager == null) {
                    layoutManager = new BlockViewManager();
                }
                // Even a reused manager gets the current BlockManager, and
                // BlockViewManager.setBlock registers itself as that manager's callback.
                layoutManager.setBlock(this.blockMap.get(container));
            }
            this.layoutManagers.put(container, layoutManager);
        }
    }
}
