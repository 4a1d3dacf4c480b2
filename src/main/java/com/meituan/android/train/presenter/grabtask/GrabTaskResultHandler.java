/*
 * Consumes the zipped list and switch pair from GrabTaskListPresenter.loadGrabStatus and updates
 * the view in two independent steps. First the list: an unauthorized status shows the error state
 * and starts a login whose callback, RetryLoadAction, reloads; any other status shows the tasks; a
 * null result shows the error state. Then the switch decides whether grabbing is enabled,
 * defaulting to disabled when anything is missing.
 */
package com.meituan.android.train.presenter.grabtask;

import com.meituan.android.train.request.bean.GrabTicketTaskListCombineData;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.utils.TrainLoginUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTaskResultHandler implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTaskListPresenter presenter;

    public GrabTaskResultHandler(GrabTaskListPresenter grabTaskListPresenter) {
        this.presenter = grabTaskListPresenter;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "bfd23e2c5cb71f96fdb276045bf66bc4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "bfd23e2c5cb71f96fdb276045bf66bc4", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof GrabTicketTaskListCombineData) {
            GrabTicketTaskListCombineData grabTicketTaskListCombineData = (GrabTicketTaskListCombineData) obj;
            if (grabTicketTaskListCombineData.trainGrabTaskResult != null) {
                // The status is checked before any task is read. The error state is shown first,
                // then the login flow runs with the presenter's context.
                if (TrainLoginUtils.isUnauthorized(grabTicketTaskListCombineData.trainGrabTaskResult.status)) {
                    GrabTaskListPresenter.handleError(this.presenter, new Throwable(" response bean "));
                    TrainLoginUtils.loginWithCallback(this.presenter.context, new RetryLoadAction(this));
                } else {
                    GrabTaskListPresenter listPresenter = this.presenter;
                    TrainGrabTaskResult trainGrabTaskResult = grabTicketTaskListCombineData.trainGrabTaskResult;
                    // Guard keyed to a presenter method that shows the task list. When it is not
                    // redirected, the list goes straight to the view.
                    if (PatchProxy.isSupport(new Object[]{trainGrabTaskResult}, listPresenter, GrabTaskListPresenter.patchRedirect, false, "f2fcfdfe9687fb4dafa1261978b9a9cf", 4611686018427387904L, new Class[]{TrainGrabTaskResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainGrabTaskResult}, listPresenter, GrabTaskListPresenter.patchRedirect, false, "f2fcfdfe9687fb4dafa1261978b9a9cf", new Class[]{TrainGrabTaskResult.class}, Void.TYPE);
                    } else {
                        listPresenter.view.showGrabTasks(trainGrabTaskResult.getTaskInfoList());
                    }
                }
            } else {
                GrabTaskListPresenter.handleError(this.presenter, new Throwable(" response bean "));
            }
            // The switch step runs after every list outcome, including the unauthorized one, so
            // the enabled state is set even while login is pending.
            if (grabTicketTaskListCombineData.trainSwitch12306 != null) {
                GrabTaskListPresenter listPresenter = this.presenter;
                TrainSwitch12306 trainSwitch12306 = grabTicketTaskListCombineData.trainSwitch12306;
                if (PatchProxy.isSupport(new Object[]{trainSwitch12306}, listPresenter, GrabTaskListPresenter.patchRedirect, false, "89a049bc5c83611571d099ab1483df1f", 4611686018427387904L, new Class[]{TrainSwitch12306.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainSwitch12306}, listPresenter, GrabTaskListPresenter.patchRedirect, false, "89a049bc5c83611571d099ab1483df1f", new Class[]{TrainSwitch12306.class}, Void.TYPE);
                    return;
                }
                TrainSwitch12306.GrabTicketSwitch grabSwitch = trainSwitch12306.getGrabSwitch();
                // Grabbing is enabled only when a grab switch exists and canGrabTicket returns
                // true. Each branch returns, so the trailing onGrabDisabled call runs only for a
                // null trainSwitch12306.
                if (grabSwitch == null || !grabSwitch.canGrabTicket()) {
                    listPresenter.onGrabDisabled();
                    return;
                } else if (listPresenter.view != null) {
                    listPresenter.view.setGrabEnabled(true);
                    return;
                } else {
                    return;
                }
            }
            this.presenter.onGrabDisabled();
        } else {
            GrabTaskListPresenter.handleError(this.presenter, new Throwable(" response bean "));
            this.presenter.onGrabDisabled();
        }
    }
}
