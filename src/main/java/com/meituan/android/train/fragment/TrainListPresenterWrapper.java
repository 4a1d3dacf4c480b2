/*
 * Ties page lifecycle events to a train list view: resuming the page shows its loading indicator
 * and pausing hides it. The view comes in through the constructor, and both lifecycle methods do
 * nothing when it is null.
 */
package com.meituan.android.train.fragment;

import com.meituan.android.train.presenter.trainlist.TrainListContract;
import com.meituan.hotel.android.compat.template.base.PageCallback;
import com.meituan.hotel.android.compat.template.base.PageLifecycle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainListPresenterWrapper implements PageLifecycle {
    /**
     * Redirect hook shared by all instances; when it reports a redirect for a method, the call is
     * forwarded and that method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private PageCallback callback;
    private TrainListContract.TrainListView presenter;

    /**
     * Keeps the given view for the lifecycle methods; a null view makes them no-ops.
     */
    public TrainListPresenterWrapper(TrainListContract.TrainListView presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, patchRedirect, false, "650bdea286640b74f00f60a37a1ff6fd", 6917529027641081856L, new Class[]{TrainListContract.TrainListView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, patchRedirect, false, "650bdea286640b74f00f60a37a1ff6fd", new Class[]{TrainListContract.TrainListView.class}, Void.TYPE);
        } else {
            this.presenter = presenter;
        }
    }

    public final void setCallback(PageCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the loading indicator on every resume; onPause is the matching call that hides it.
     */
    public final void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a8282a28d7e2a93cb6818bb77cb965bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a8282a28d7e2a93cb6818bb77cb965bc", new Class[0], Void.TYPE);
        } else if (this.presenter != null) {
            this.presenter.showLoading();
        }
    }

    /**
     * Hides the loading indicator so it does not stay up while the page is paused.
     */
    @Override
    public final void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5100b71d720dd1e05e34d65344e9bbe3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5100b71d720dd1e05e34d65344e9bbe3", new Class[0], Void.TYPE);
        } else if (this.presenter != null) {
            this.presenter.hideLoading();
        }
    }
}
