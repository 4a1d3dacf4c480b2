/*
 * Block variant built around a ViewPresenter: it takes the view layer from the presenter, casts
 * the presenter to ViewPresenter, keeps the WhiteBoard it was given and hands itself to the
 * presenter as its block layer. Because it becomes that block layer, ViewPresenter.getWhiteBoard
 * and stateLossTransformer reach the board and the state-loss transformer through this block.
 * Lifecycle overrides call the Block superclass and then note the matching FragmentEvent, and the
 * BlockManager reference is kept only from attach to detach.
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

public abstract class PresenterBlock extends Block {

    /**
     * Static redirect hook shared by every instance; each guarded method first asks
     * PatchProxy.isSupport with it and, on true, lets PatchProxy.accessDispatch run in place of
     * the body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ViewLayer viewLayer;
    private WhiteBoard whiteBoard;
    /**
     * Most recent lifecycle event, set by each override after the superclass has handled it.
     */
    private com.trello.rxlifecycle.android.FragmentEvent lifecycleSubject;
    private ViewPresenter presenter;
    private BlockManager blockManager;

    public PresenterBlock(PresenterLayer presenterLayer, WhiteBoard whiteBoard) {
        // presenterLayer must be a non-null ViewPresenter; getView is called on it and the cast
        // below throws ClassCastException for other presenter types, for instance an
        // AbstractPresenter.
        if (PatchProxy.isSupport(new Object[]{presenterLayer, whiteBoard}, this, patchRedirect, false, "2d22cc8412a0bab95759acf0946bb8c6", 6917529027641081856L, new Class[]{PresenterLayer.class, WhiteBoard.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenterLayer, whiteBoard}, this, patchRedirect, false, "2d22cc8412a0bab95759acf0946bb8c6", new Class[]{PresenterLayer.class, WhiteBoard.class}, Void.TYPE);
        } else {
            this.viewLayer = presenterLayer.getView();
            this.presenter = (ViewPresenter) presenterLayer;
            this.whiteBoard = whiteBoard;
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "620b0fdced6c2b4d48dd63e3e898ceed", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "620b0fdced6c2b4d48dd63e3e898ceed", new Class[0], Void.TYPE);
            } else {
                // From here on the presenter's stateLossTransformer returns this block's
                // avoidStateLoss transformer instead of looking at its view or its own fallback.
                this.presenter.setBlockLayer(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "896afdec0ec9641d25aea78726f1f77f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "896afdec0ec9641d25aea78726f1f77f", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.CREATE;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onCreate = com.trello.rxlifecycle.android.FragmentEvent.CREATE;
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bc4c82cf3c78822fd2e483d70584975e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bc4c82cf3c78822fd2e483d70584975e", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            // Example sequence: onCreate, onStart and onResume leave RESUME stored, and a later
            // onPause replaces it with PAUSE.
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.START;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onStart = com.trello.rxlifecycle.android.FragmentEvent.START;
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "caa197ad4a798666256267849eead6bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "caa197ad4a798666256267849eead6bd", new Class[0], Void.TYPE);
        } else {
            super.onResume();
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.RESUME;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onResume = com.trello.rxlifecycle.android.FragmentEvent.RESUME;
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f45dea4716a9292e919dcd4366bd5bb8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f45dea4716a9292e919dcd4366bd5bb8", new Class[0], Void.TYPE);
        } else {
            super.onPause();
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.PAUSE;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onPause = com.trello.rxlifecycle.android.FragmentEvent.PAUSE;
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "564ae3cd1e66d74064bb26e7f1788c23", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "564ae3cd1e66d74064bb26e7f1788c23", new Class[0], Void.TYPE);
        } else {
            super.onStop();
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.STOP;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onStop = com.trello.rxlifecycle.android.FragmentEvent.STOP;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "91058b20475b10abeb14d7039e327cc9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "91058b20475b10abeb14d7039e327cc9", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            lifecycleSubject = com.trello.rxlifecycle.android.FragmentEvent.DESTROY;
            if (presenter != null) {
                com.trello.rxlifecycle.android.FragmentEvent onDestroy = com.trello.rxlifecycle.android.FragmentEvent.DESTROY;
            }
        }
    }

    @Override
    public ViewLayer getViewLayer() {
        // Fixed at construction; for a ViewPresenter this is its view field as it was then, or
        // null if no view had been assigned yet.
        return this.viewLayer;
    }

    public PresenterLayer getPresenterLayer() {
        // The same object passed to the constructor, typed as the ViewPresenter it was cast to.
        return this.presenter;
    }

    @Override
    public WhiteBoard getWhiteBoard() {
        // Returned without any lookup, so it stays null if the constructor received null, and
        // ViewPresenter.getWhiteBoard then also resolves null through its fallback.
        return this.whiteBoard;
    }

    public void onAttachBlockManager(BlockManager blockManager) {
        this.blockManager = blockManager;
    }

    public void onDetachBlockManager(BlockManager blockManager) {
        // Clears the reference regardless of which manager is passed in.
        this.blockManager = null;
    }
}
