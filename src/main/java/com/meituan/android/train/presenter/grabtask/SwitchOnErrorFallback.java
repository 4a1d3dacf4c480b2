/*
 * Replaces any error from the switch query in loadGrabStatus with a TrainSwitch12306 whose
 * grab-ticket switch has its status set to false. The zip therefore still emits, and the throwable
 * is dropped without being reported.
 */
package com.meituan.android.train.presenter.grabtask;

import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class SwitchOnErrorFallback implements Func1<Throwable, TrainSwitch12306> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTaskListPresenter presenter;

    public SwitchOnErrorFallback(GrabTaskListPresenter grabTaskListPresenter) {
        this.presenter = grabTaskListPresenter;
    }

    public final TrainSwitch12306 call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "d6721e4d4038c29552c9dbbacea9f0b1", 4611686018427387904L, new Class[]{Throwable.class}, TrainSwitch12306.class)) {
            return (TrainSwitch12306) PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "d6721e4d4038c29552c9dbbacea9f0b1", new Class[]{Throwable.class}, TrainSwitch12306.class);
        }
        // The nested GrabTicketSwitch is attached through setQiangpiao, so the returned object is
        // not null. GrabTaskResultHandler then decides with getGrabSwitch and canGrabTicket on it
        // instead of taking its null-switch path.
        TrainSwitch12306 trainSwitch12306 = new TrainSwitch12306();
        TrainSwitch12306.GrabTicketSwitch grabTicketSwitch = new TrainSwitch12306.GrabTicketSwitch();
        grabTicketSwitch.setQiangpiaoStatus(false);
        trainSwitch12306.setQiangpiao(grabTicketSwitch);
        return trainSwitch12306;
    }
}
