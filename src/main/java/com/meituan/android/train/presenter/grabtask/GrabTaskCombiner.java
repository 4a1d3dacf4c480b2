/*
 * Pairs the grab-task list result with the switch query result into one
 * GrabTicketTaskListCombineData, which serves as the combining function of the zip in
 * GrabTaskListPresenter.loadGrabStatus.
 */
package com.meituan.android.train.presenter.grabtask;

import com.meituan.android.train.request.bean.GrabTicketTaskListCombineData;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func2;

public final class GrabTaskCombiner implements Func2<TrainGrabTaskResult, TrainSwitch12306, GrabTicketTaskListCombineData> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTaskListPresenter presenter;

    public GrabTaskCombiner(GrabTaskListPresenter grabTaskListPresenter) {
        this.presenter = grabTaskListPresenter;
    }

    public final GrabTicketTaskListCombineData call(TrainGrabTaskResult trainGrabTaskResult, TrainSwitch12306 trainSwitch12306) {
        if (PatchProxy.isSupport(new Object[]{trainGrabTaskResult, trainSwitch12306}, this, patchRedirect, false, "a5508b9153eb256cf12cea2907771353", 4611686018427387904L, new Class[]{TrainGrabTaskResult.class, TrainSwitch12306.class}, GrabTicketTaskListCombineData.class)) {
            return (GrabTicketTaskListCombineData) PatchProxy.accessDispatch(new Object[]{trainGrabTaskResult, trainSwitch12306}, this, patchRedirect, false, "a5508b9153eb256cf12cea2907771353", new Class[]{TrainGrabTaskResult.class, TrainSwitch12306.class}, GrabTicketTaskListCombineData.class);
        }
        // Zip calls this once for each matched pair. After a failure, either argument may be the
        // substitute built by EmptyResultOnError or SwitchOnErrorFallback. Nothing is checked
        // here, so GrabTaskResultHandler does the null checks on both fields.
        return new GrabTicketTaskListCombineData(trainGrabTaskResult, trainSwitch12306);
    }
}
