package com.meituan.android.train.dialog;

import com.meituan.android.train.request.bean.TrainTimetableBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainTimeTableDialog$1 implements Action1<TrainTimetableBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainTimeTableDialog dialog;

    public TrainTimeTableDialog$1(TrainTimeTableDialog trainTimeTableDialog) {
        this.dialog = trainTimeTableDialog;
    }

    public final void call(TrainTimetableBean trainTimetableBean) {
        if (!PatchProxy.isSupport(new Object[]{trainTimetableBean}, this, changeQuickRedirect, false, "d5803c1cc4f5955b869085548d5f802b", 4611686018427387904L, new Class[]{TrainTimetableBean.class}, Void.TYPE)) {
            // A null body or an empty station list gets the same error display as a failed
            // request.
            if (trainTimetableBean == null || trainTimetableBean.stations == null || trainTimetableBean.stations.size() == 0) {
                TrainTimeTableDialog.showLoadError(this.dialog);
                return;
            } else {
                // Types must be set before the adapter is built, because getView picks each row's
                // colour from stationType.
                TrainTimeTableDialog.applyStationTypes(this.dialog, trainTimetableBean);
                TrainTimeTableDialog.showTimetable(this.dialog, trainTimetableBean.stations);
                return;
            }
        }
        PatchProxy.accessDispatch(new Object[]{trainTimetableBean}, this, changeQuickRedirect, false, "d5803c1cc4f5955b869085548d5f802b", new Class[]{TrainTimetableBean.class}, Void.TYPE);
    }
}
