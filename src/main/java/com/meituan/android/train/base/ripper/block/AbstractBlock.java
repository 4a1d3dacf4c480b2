/*
 * Base block for the ripper framework that binds one presenter layer, the view layer that
 * presenter exposes, and a shared WhiteBoard. The constructor pulls the view from the presenter,
 * casts the presenter to AbstractPresenter and registers itself as that presenter's block layer,
 * which is how the presenter later finds the board. Each lifecycle override runs the Block
 * superclass first and then records the matching FragmentEvent. The getters return the references
 * captured at construction, and the BlockManager reference is held only between attach and detach.
 */
package com.meituan.android.train.base.ripper.block;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.hplus.ripper.presenter.PresenterLayer;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractBlock extends Block {

    /**
     * Static hook shared by all instances; before a method body runs, PatchProxy.isSupport is
     * asked with this hook and a per-method key, and when it answers true
     * PatchProxy.accessDispatch handles the call and the body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ViewLayer viewLayer;
    private WhiteBoard whiteBoard;
    /**
     * Latest lifecycle event seen by this block, from CREATE through DESTROY; each override writes
     * it only after the superclass call has returned.
     */
    private com.trello.rxlifecycle.android.FragmentEvent lifecycleSubject;
    private AbstractPresenter presenter;
    private BlockManager blockManager;

    public AbstractBlock(PresenterLayer presenterLayer, WhiteBoard whiteBoard) {
        // presenterLayer must be non-null and an AbstractPresenter, since getView is called on it
        // and it is then cast without a prior type check; any other presenter type fails here with
        // a ClassCastException.
        if (PatchProxy.isSupport(new Object[]{presenterLayer, whiteBoard}, this, patchRedirect, false, "2500185a550299e13440994980d2b885", 6917529027641081856L, new Class[]{PresenterLayer.class, WhiteBoard.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenterLayer, whiteBoard}, this, patchRedirect, false, "2500185a550299e13440994980d2b885", new Class[]{PresenterLayer.class, WhiteBoard.class}, Void.TYPE);
        } else {
            this.viewLayer = presenterLayer.getView();
            this.presenter = (AbstractPresenter) presenterLayer;
            this.whiteBoard = whiteBoard;
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "250c0795d426e52a80daa6f6562e9109", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "250c0795d426e52a80daa6f6562e9109", new Class[0], Void.TYPE);
            } else {
                // This back-reference is what lets AbstractPresenter.getWhiteBoard fall back to
                // this block's board when no board was set on the presenter directly.
                this.presenter.setBlockLayer(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "52f04b654a421a5c88ef3abe0d229aeb", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "52f04b654a421a5c88ef3abe0d229aeb", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // For example, a block that was created, started and resumed and is now paused holds
            // PAUSE here until onStop writes STOP.
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.CREATE;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onCreate = com.trello.rxlifecycle.android.FragmentEvent.CREATE;
            }
        }
    }

    @Override
    public void onStart(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a00af17583a0cd76593d984b1347040c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a00af17583a0cd76593d984b1347040c", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.START;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onStart = com.trello.rxlifecycle.android.FragmentEvent.START;
            }
        }
    }

    @Override
    public void onResume(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9ebf7424b2aa83ddd27e7177087f3b15", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9ebf7424b2aa83ddd27e7177087f3b15", new Class[0], Void.TYPE);
        } else {
            super.onResume();
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.RESUME;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onResume = com.trello.rxlifecycle.android.FragmentEvent.RESUME;
            }
        }
    }

    @Override
    public void onPause(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2a3d3704d7f0f0a11faa1dec107b75d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2a3d3704d7f0f0a11faa1dec107b75d8", new Class[0], Void.TYPE);
        } else {
            super.onPause();
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.PAUSE;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onPause = com.trello.rxlifecycle.android.FragmentEvent.PAUSE;
            }
        }

    }

    @Override
    public void onStop(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5d6cb8aa4e7036ce0c29063e2638e66e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5d6cb8aa4e7036ce0c29063e2638e66e", new Class[0], Void.TYPE);
        } else {
            super.onStop();
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.STOP;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onStop = com.trello.rxlifecycle.android.FragmentEvent.STOP;
            }
        }
    }

    @Override
    public void onDestroy(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d19ba0a670f12fda882f4f4c15c5d60d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d19ba0a670f12fda882f4f4c15c5d60d", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.DESTROY;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onDestroy = com.trello.rxlifecycle.android.FragmentEvent.DESTROY;
            }
        }
    }

    /**
     * 获取View层
     */
    @Override
    public ViewLayer getViewLayer() {
        // A snapshot taken in the constructor from presenterLayer.getView(), which is null when
        // the presenter's view was unset or not a ViewLayer at that moment; assigning the
        // presenter's view later does not change this value.
        return viewLayer;
    }

    /**
     * 获取Presenter Layer，目前是AbstractPresenter
     */
    public PresenterLayer getPresenterLayer() {
        return presenter;
    }

    @Override
    public WhiteBoard getWhiteBoard() {
        // The board passed to the constructor, returned as is; AbstractPresenter.getWhiteBoard
        // reads it when its own board is still null.
        return whiteBoard;
    }

    public void onAttachBlockManager(BlockManager blockManager){
        this.blockManager = blockManager;
    }

    public void onDetachBlockManager(BlockManager blockManager){
        // The argument is not compared with the stored manager, so any detach call clears the
        // reference.
        this.blockManager = null;
    }
}
