/*
 * Presenter base paired with an AbstractView subtype V, holding the Context, the block layer that
 * PresenterBlock registers, and the view. Like AbstractPresenter it finds the WhiteBoard lazily
 * from the block layer on first use. stateLossTransformer picks the first available source of an
 * avoid-state-loss transformer: the block layer, then the view when it is a StateLossAvoider, then
 * the block field.
 */
package com.meituan.android.train.base.ripper.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockLayer;
import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.hplus.ripper.presenter.BlockPresenter;
import com.meituan.android.hplus.ripper.presenter.Presenter;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewPresenter<V extends AbstractView> implements Presenter, RipperPresenter, BlockPresenter {

    public static ChangeQuickRedirect patchRedirect;
    private StateLossAvoider block;

    protected Context context;

    public final Context getContext() {
        return context;
    }

    protected BlockLayer blockLayer;
    public V view;
    protected WhiteBoard whiteBoard;

    public ViewPresenter(Context mContext) {
        if (PatchProxy.isSupport(new Object[]{mContext}, this, patchRedirect, false, "18e76b1867a77b714f2bc5f4b6f1e688", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext}, this, patchRedirect, false, "18e76b1867a77b714f2bc5f4b6f1e688", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = mContext;
        }
    }

    @Override
    public void setBlockLayer(BlockLayer blockLayer) {
        this.blockLayer = blockLayer;
    }

    @Override
    public final ViewLayer getView() {
        // V is bounded by AbstractView, which implements ViewLayer, so this returns view itself,
        // or null while view is unset.
        return (view instanceof ViewLayer) ? view : null;
    }

    public final WhiteBoard getWhiteBoard() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4e715d605a6d83cf350b3e5d1d4073dd", 4611686018427387904L, new Class[0], WhiteBoard.class)) {
            return (WhiteBoard) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4e715d605a6d83cf350b3e5d1d4073dd", new Class[0], WhiteBoard.class);
        }
        // Caches the block layer's board on the first call that finds one; a board already held is
        // never replaced by a later block layer.
        if (whiteBoard == null && blockLayer != null) {
            whiteBoard = blockLayer.getWhiteBoard();
        }
        return whiteBoard;
    }

    public final <T> rx.Observable.Transformer<T, T> stateLossTransformer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2aa188ec1efbcfcc64e6b6f31f42e1f6", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class)) {
            return (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2aa188ec1efbcfcc64e6b6f31f42e1f6", new Class[0], rx.Observable.Transformer.class);
        } else if (blockLayer != null) {
            return blockLayer.avoidStateLoss();
        } else {
            if (view == null || !(view instanceof StateLossAvoider)) {
                return this.block != null ? this.block.avoidStateLoss() : null;
            } else {
                return ((StateLossAvoider) view).avoidStateLoss();
            }
        }
    }

    /**
     * Called by the view after it wrote the user's action into its model (extraFlags). Empty by
     * default; presenters that handle actions override it.
     */
    public void handleViewEvent() {
    }
}
