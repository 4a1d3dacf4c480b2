/*
 * Turns any error from the grab-task list request into a blank TrainGrabTaskResult, so the zip in
 * GrabTaskListPresenter.loadGrabStatus still emits a pair and the outcome reaches
 * GrabTaskResultHandler.
 */
package com.meituan.android.train.presenter.grabtask;

import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class EmptyResultOnError implements Func1<Throwable, TrainGrabTaskResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTaskListPresenter presenter;

    public EmptyResultOnError(GrabTaskListPresenter grabTaskListPresenter) {
        this.presenter = grabTaskListPresenter;
    }

    public final TrainGrabTaskResult call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "476fce02ffa0374aba95932f908f9ffa", 4611686018427387904L, new Class[]{Throwable.class}, TrainGrabTaskResult.class)) {
            return (TrainGrabTaskResult) PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "476fce02ffa0374aba95932f908f9ffa", new Class[]{Throwable.class}, TrainGrabTaskResult.class);
        }
        // The throwable is dropped without being reported. The result is built with the
        // no-argument constructor, so it is not null and the handler takes its non-null branch
        // rather than handleError.
        return new TrainGrabTaskResult();
    }
}
