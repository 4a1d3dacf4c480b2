/*
 * Generic presenter base that links a block, a shared WhiteBoard and a view of type V, keeping the
 * Context it was built with. The board is found lazily: setWhiteBoard can supply one, otherwise
 * the first getWhiteBoard call takes it from the block layer that the owning block registered
 * through setBlockLayer. subscribeEvent and putValue read and write keyed values on that board,
 * and convert turns an input into type N through the subclass's converter, passing values through
 * unchanged when there is none.
 */
package com.meituan.android.train.base.ripper.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockLayer;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.hplus.ripper.presenter.BlockPresenter;
import com.meituan.android.hplus.ripper.presenter.Presenter;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractPresenter<V,N> implements Presenter, RipperPresenter, BlockPresenter {

    public static ChangeQuickRedirect patchRedirect;
    public Context context;
    protected BlockLayer blockLayer;
    public V view;
    protected WhiteBoard whiteBoard;
    private Converter2 converter;

    public AbstractPresenter(Context mContext) {
        if (PatchProxy.isSupport(new Object[]{mContext}, this, patchRedirect, false, "1922110cbb97e27a90e12f30bee2de1e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext}, this, patchRedirect, false, "1922110cbb97e27a90e12f30bee2de1e", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = mContext;
        }
    }


    /**
     * A board set here wins over the block layer's board, because getWhiteBoard consults
     * blockLayer only while this field is null.
     */
    public final void setWhiteBoard(WhiteBoard whiteBoard) {
        this.whiteBoard = whiteBoard;
    }

    @Override
    public void setBlockLayer(BlockLayer blockLayer) {
        this.blockLayer = blockLayer;
    }

    @Override
    public final ViewLayer getView() {
        // Yields null when view is unset or does not implement ViewLayer, and the block
        // constructors store whatever this returns as their view layer.
        return (view instanceof ViewLayer) ? (ViewLayer) view : null;
    }

    /**
     * Subscrib model event
     *
     * @param kay   key
     * @param clazz model class
     * @param block action
     */
    public final void subscribeEvent(String kay, Class clazz, rx.functions.Action1 block) {
        if (PatchProxy.isSupport(new Object[]{kay, clazz, block}, this, patchRedirect, false, "c55c8817b54042cdebf61a84f2ddd783", 4611686018427387904L, new Class[]{String.class, Class.class, rx.functions.Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{kay, clazz, block}, this, patchRedirect, false, "c55c8817b54042cdebf61a84f2ddd783", new Class[]{String.class, Class.class, rx.functions.Action1.class}, Void.TYPE);
        } else if (getWhiteBoard() != null) {
            getWhiteBoard().getObservable(kay, clazz).subscribe(block);
        }
    }

    public final void putValue(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, patchRedirect, false, "901bb46dff7e596c9df0ffd168971b94", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, patchRedirect, false, "901bb46dff7e596c9df0ffd168971b94", new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            // The board handed to RipperEventUtils is whatever getWhiteBoard resolves, which is
            // null until a board or a block layer is available.
            RipperEventUtils.postEvent(getWhiteBoard(), key, value);
        }
    }

    /**
     * May return null; convert then substitutes an identity converter.
     */
    public abstract Converter2 createConverter();

    public final N convert(Object converted) {
        Converter2 obj;
        N result = null;
        if (PatchProxy.isSupport(new Object[]{converted}, this, patchRedirect, false, "4e9a56a8b2ca90312e06eb02b4d9446a", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (N) PatchProxy.accessDispatch(new Object[]{converted}, this, patchRedirect, false, "4e9a56a8b2ca90312e06eb02b4d9446a", new Class[]{Object.class}, Object.class);
        }
        try {
            // The stored converter is preferred, then createConverter; for example, with neither
            // available an input "abc" comes back as "abc" through the identity converter below.
            if (this.converter != null) {
                obj = this.converter;
            } else {
                obj = createConverter();
            }
            if (obj == null) {
                obj = new Converter2() {

                    @Override
                    public Object convert(Object convertible) {
                        return convertible;
                    }
                };
            }
            result = (N) obj.convert(converted);
        } catch (Exception e) {
            // Any exception from createConverter or the conversion is printed and convert returns
            // null instead of propagating it.
            e.printStackTrace();
        }
        return result;
    }

    public final WhiteBoard getWhiteBoard() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bfebe6ba0a43d775afb2ec95497f1dbd", 4611686018427387904L, new Class[0], WhiteBoard.class)) {
            return (WhiteBoard) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bfebe6ba0a43d775afb2ec95497f1dbd", new Class[0], WhiteBoard.class);
        }
        // Lazy lookup: the first call that finds a block layer caches its board, so later calls
        // keep returning that board even if the block layer changes.
        if (whiteBoard == null && blockLayer != null) {
            whiteBoard = blockLayer.getWhiteBoard();
        }
        return whiteBoard;
    }

}
