/*
 * Base view layer whose binding is gated by a ViewModel flag. Subclasses build their view in
 * onCreateView, which createView delegates to, and fill it in onBindView, which updateView calls
 * only while the model's pendingRenderFlag is non-zero, resetting the flag to zero afterwards. The
 * model is assigned from outside with setModel and read back through getModel cast to M, and the
 * view always reports itself enabled, active and visible.
 */
package com.meituan.android.train.base.ripper.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractView<M extends ViewModel> implements ViewLayer {

    public static ChangeQuickRedirect patchRedirect;
    public Context context;
    /**
     * Stored as a raw ViewModel; getModel casts it to M unchecked, so a model of another subtype
     * only fails where the caller uses it as M.
     */
    protected ViewModel model;
    public ViewPresenter presenter;

    public AbstractView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "4a7259de2dc7f47044eef1777bcce2e5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "4a7259de2dc7f47044eef1777bcce2e5", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    public void setModel(ViewModel model) {
        this.model = model;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public final int getDefaultVisibility() {
        return View.VISIBLE;
    }

    // Binds the view only while the model has a pending render flag, then clears it
    @Override
    public void updateView(View contentView, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{contentView, savedInstanceState, parent}, this, patchRedirect, false, "ceb51fd13daf7de082b97b55be447e00", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView, savedInstanceState, parent}, this, patchRedirect, false, "ceb51fd13daf7de082b97b55be447e00", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (this.context != null && contentView != null && getModel().pendingRenderFlag != 0) {
            onBindView(contentView, savedInstanceState, parent);
            getModel().pendingRenderFlag = 0;
        }
    }

    /**
     * Empty by default; subclasses override it to fill contentView, and updateView calls it only
     * while the render flag is set.
     */
    public void onBindView(View contentView, Bundle savedInstanceState, ViewGroup parent) {
    }

    /** The block's view is made by the subclass's onCreateView. */
    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        return onCreateView(savedInstanceState, parent);
    }

    /**
     * Returns null unless overridden, so createView yields no view for a subclass that does not
     * supply one.
     */
    public View onCreateView(Bundle savedInstanceState, ViewGroup parent) {
        return null;
    }

    /**
     * Returns the object last passed to setModel, or null when none was set.
     */
    public final M getModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "745e1dd30f25f51dd9f6e8cb2cbae6b4", 4611686018427387904L, new Class[0], ViewModel.class)) {
            return (M) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "745e1dd30f25f51dd9f6e8cb2cbae6b4", new Class[0], ViewModel.class);
        }
        ViewModel result = null;
        try {
            result = this.model;
        } catch (Exception e) {
            ExceptionReporter.report(e.getMessage());
        }
        return (M) result;
    }

}
