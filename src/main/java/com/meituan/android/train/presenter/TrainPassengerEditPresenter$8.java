package com.meituan.android.train.presenter;

import android.text.TextUtils;

import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.request.bean.passenger.HandleResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success callback for adding a passenger from a raw TrainBaseModel. Only status 0 reaches the add
 * handler, rewrapped as a HandleResult.
 */
public final class TrainPassengerEditPresenter$8 implements Action1<TrainBaseModel> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerEditPresenter presenter;

    public TrainPassengerEditPresenter$8(TrainPassengerEditPresenter trainPassengerEditPresenter) {
        this.presenter = trainPassengerEditPresenter;
    }

    public final void call(TrainBaseModel trainBaseModel) {
        if (PatchProxy.isSupport(new Object[]{trainBaseModel}, this, patchRedirect, false, "0fa4011c440bbf4adc7b6c31cacd25b9", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainBaseModel}, this, patchRedirect, false, "0fa4011c440bbf4adc7b6c31cacd25b9", new Class[]{TrainBaseModel.class}, Void.TYPE);
        } else if (trainBaseModel.status == 0) {
            TrainPassengerEditPresenter.onAddPassengerResult(this.presenter, new HandleResult(trainBaseModel.message, trainBaseModel.status));
        } else {
            TrainPassengerEditPresenter trainPassengerEditPresenter = this.presenter;
            // An empty server message falls back to the fixed network-error text. Unlike the
            // delete path, no tracking event is sent on failure.
            String str = TextUtils.isEmpty(trainBaseModel.message) ? "网络异常，请稍后重试" : trainBaseModel.message;
            TrainPassengerEditPresenter.displayMessage(trainPassengerEditPresenter, str);
        }
    }
}
