/*
 * Base for view blocks that hold a presenter and a context. getWhiteBoard returns whatever
 * presenter holds, typed as T, so it is null until a caller assigns the field. getMode is fixed at
 * 0 and isReady always reports true; isEnabled also reports true but is left overridable. Each
 * guarded member first asks PatchProxy.isSupport whether quickRedirect takes the call, and if so
 * runs accessDispatch instead of its own body.
 */
package com.meituan.android.train.base.ripper.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.view.BlockView;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 持有Presenter的Block基类
 */
public abstract class BaseBlock<T extends AbstractPresenter> implements BlockView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Public and not assigned in this class, so whoever builds the block sets it before
     * getWhiteBoard is used.
     */
    public AbstractPresenter presenter;
    public Context context2;

    public BaseBlock(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "8073faaa53c71abd30857553689f2337", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            // When redirected, context2 is left unset because the else branch is skipped.
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "8073faaa53c71abd30857553689f2337", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context2 = context;
        }
    }

    public final int getMode() {
        return 0;
    }

    public final T getWhiteBoard() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fd95a9a4a1b2f6a4c008983f11d8b6cd", 4611686018427387904L, new Class[0], AbstractPresenter.class)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fd95a9a4a1b2f6a4c008983f11d8b6cd", new Class[0], AbstractPresenter.class);
        }
        try {
            return (T) presenter;
        } catch (Exception e) {
            ExceptionReporter.report(e.getMessage());
            return null;
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
