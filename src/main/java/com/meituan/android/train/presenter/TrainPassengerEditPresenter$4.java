package com.meituan.android.train.presenter;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.request.bean.passenger.HandleResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success callback for deleting a passenger. It receives the raw TrainBaseModel and checks its
 * status.
 */
public final class TrainPassengerEditPresenter$4 implements Action1<TrainBaseModel> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerEditPresenter presenter;

    public TrainPassengerEditPresenter$4(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        this.presenter = trainPassengerEditPresenter;
    }

    public final void call(TrainBaseModel trainBaseModel) {
        if (PatchProxy.isSupport(new Object[]{trainBaseModel}, this, patchRedirect, false, "7f62729baff3272f754115e195c2d9be", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainBaseModel}, this, patchRedirect, false, "7f62729baff3272f754115e195c2d9be", new Class[]{TrainBaseModel.class}, Void.TYPE);
        } else if (trainBaseModel.status == 0) {
            TrainPassengerEditPresenter.onDeletePassengerResult(this.presenter, new HandleResult(trainBaseModel.message, trainBaseModel.status));
        } else {
            TrainPassengerEditPresenter trainPassengerEditPresenter = this.presenter;
            // An empty server message falls back to the fixed network-error text. The
            // failure-dialog event is tracked only on this branch.
            String str = TextUtils.isEmpty(trainBaseModel.message) ? "网络异常，请稍后重试" : trainBaseModel.message;
            TrainPassengerEditPresenter.displayMessage(trainPassengerEditPresenter, str);
            TrackingUtils.track("b_aswpjsjr", "订单填写页-火车票", "展示删除常旅客失败弹窗");
        }
    }
}
