/*
 * Receives the one-shot timer emission scheduled at the end of GrabTaskListPresenter.pollGrabTasks
 * and ignores its value. It calls pollGrabTasks again, which fetches the list and schedules the
 * next timer, so the poll loop continues.
 */
package com.meituan.android.train.presenter.grabtask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PollNextAction implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTaskListPresenter presenter;

    public PollNextAction(GrabTaskListPresenter grabTaskListPresenter) {
        this.presenter = grabTaskListPresenter;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "77d76212c66c591844153efd83d665d7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "77d76212c66c591844153efd83d665d7", new Class[]{Object.class}, Void.TYPE);
        } else {
            this.presenter.pollGrabTasks();
        }
    }
}
