// Stand-in for the hplus ripper block framework (no registry serves it).
package com.meituan.android.hplus.ripper.block;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.hplus.ripper.presenter.PresenterLayer;
import com.meituan.android.hplus.ripper.view.ViewLayer;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A block is one piece of a screen: a presenter (PresenterLayer), its view (ViewLayer) and the
 * WhiteBoard shared by all blocks of the screen. How blocks are wired:
 * <ul>
 * <li>A fragment builds its blocks and hands them to a BlockManager (setBlocks); the manager gives
 * each block the lifecycle calls of the fragment (onCreate ... onDestroy).</li>
 * <li>In onCreate the block attaches its presenter: PresenterLayer#attached calls the presenter's
 * attach hooks (onAttach, onBind, ...), where it registers for WhiteBoard events and async
 * models.</li>
 * <li>The WhiteBoard's start() posts "create_view": the fragment's LayoutManager/BlockLayout then
 * creates each visible block's view (ViewLayer#createView) into its container. Every later event
 * posted on the WhiteBoard is followed by "update_view", on which each view is bound again
 * (ViewLayer#bindView).</li>
 * <li>avoidStateLoss() stops a stream once the block is destroyed.</li>
 * </ul>
 */
public abstract class Block implements RipperBlock, BlockContainer, BlockContext, BlockHost, ViewLifeCycle,
        LifecycleBlock, AvoidStateLossProvider, StateLossAvoidable {
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create(false);
    private boolean attached;

    public void onCreate(Bundle savedInstanceState) {
        PresenterLayer presenter = getPresenterLayer();
        if (presenter != null && !attached) {
            attached = true;
            PresenterLayer.attached(presenter, this);
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed.onNext(true);
    }

    public abstract ViewLayer getViewLayer();

    public abstract WhiteBoard getWhiteBoard();

    public PresenterLayer getPresenterLayer() {
        return null;
    }

    public void onAttachBlockManager(BlockManager blockManager) {
    }

    public void onDetachBlockManager(BlockManager blockManager) {
    }

    @Override
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return observable -> observable.takeUntil(destroyed.filter(d -> d));
    }
}
