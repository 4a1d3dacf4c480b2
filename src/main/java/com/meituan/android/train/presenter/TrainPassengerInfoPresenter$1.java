package com.meituan.android.train.presenter;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.passenger.AddProxyPassengerHandleResult;
import com.meituan.android.train.request.bean.passenger.ProxyTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles the add-passenger response for one passenger. The response arrives as Object and is cast
 * to AddProxyPassengerHandleResult, so any other type throws ClassCastException, while null is
 * allowed and gets the retry toast.
 */
public final class TrainPassengerInfoPresenter$1 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassengerInfoPresenter presenter;

    public final TrainPassenger passenger;

    public TrainPassengerInfoPresenter$1(TrainPassengerInfoPresenter this$0, TrainPassenger trainPassenger) {
        this.presenter = this$0;
        this.passenger = trainPassenger;
    }

    public final void call(Object o) {
        // If a patch is registered for this method, PatchProxy runs it in place of the body below
        // and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "d71c4527947430d197c821d73e5aeae0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "d71c4527947430d197c821d73e5aeae0", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        AddProxyPassengerHandleResult response = (AddProxyPassengerHandleResult) o;
        // The result is dropped, and the loading indicator is not hidden, unless both
        // the activity and the context are set.
        if (this.presenter.activity != null && this.presenter.context != null) {
            this.presenter.activity.hideLoading();
            if (response == null) {
                ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                return;
            }
            // Status 0 is the only value that selects the passenger. Any other status falls
            // through to the data-based handling below.
            if (response.getStatus() == 0) {
                // The select item carries the passenger together with the presenter's current
                // proxy, discount and adult-only modes.
                this.presenter.activity.onPassengerSelected(new ProxyTrainPassengerSelectItem(this.passenger, TrainPassengerInfoPresenter.getProxyMode(this.presenter), TrainPassengerInfoPresenter.getDiscountMode(this.presenter), TrainPassengerInfoPresenter.getAdultOnlyMode(this.presenter)));
                return;
            }
            AddProxyPassengerHandleResult.DataBean data = response.getData();
            if (data != null) {
                // The checks below run in a fixed order and the first match wins. A response that
                // passes isJumpZero never reaches the adult redirect or the seat guide dialog.
                if (TrainPassengerInfoPresenter.isIllegalUse(this.presenter, data)) {
                    if (TrainPassengerInfoPresenter.shouldNotJump(this.presenter, data)) {
                        this.presenter.activity.showMessage(data.getMsg());
                    } else if (TrainPassengerInfoPresenter.shouldJumpToVerify(this.presenter, data)) {
                        // In proxy mode the passenger is selected anyway. Otherwise the illegal
                        // identity dialog is shown instead.
                        if (TrainPassengerInfoPresenter.getProxyMode(this.presenter)) {
                            this.presenter.activity.onPassengerSelected(new ProxyTrainPassengerSelectItem(this.passenger, TrainPassengerInfoPresenter.getProxyMode(this.presenter), TrainPassengerInfoPresenter.getDiscountMode(this.presenter), TrainPassengerInfoPresenter.getAdultOnlyMode(this.presenter)));
                        } else {
                            TrainPassengerInfoPresenter.showIllegalUseDialog(this.presenter, data);
                        }
                    } else if (TrainPassengerInfoPresenter.shouldJumpToLogin(this.presenter, data) && TrainPassengerInfoPresenter.getAdultOnlyMode(this.presenter)) {
                        TrainPassengerInfoPresenter.showPaperSeatDialog(this.presenter, this.presenter.activity, data, this.passenger);
                    } else if (TextUtils.equals(this.presenter.commonInfoType, "trainStudentPassenger")) {
                        this.presenter.activity.showMessage(response.getMessage());
                        this.presenter.activity.setResult(22);
                    } else {
                        this.presenter.activity.showMessage(data.getMsg());
                    }
                } else if (TrainPassengerInfoPresenter.isUnverified(this.presenter, data)) {
                    if (TrainPassengerInfoPresenter.shouldJumpToLogin(this.presenter, data) && TrainPassengerInfoPresenter.getAdultOnlyMode(this.presenter)) {
                        TrainPassengerInfoPresenter.showPaperSeatDialog(this.presenter, this.presenter.activity, data, this.passenger);
                    } else if (TextUtils.equals(this.presenter.commonInfoType, "trainStudentPassenger")) {
                        this.presenter.activity.showMessage(response.getMessage());
                        this.presenter.activity.setResult(22);
                    } else {
                        this.presenter.activity.showMessage(data.getMsg());
                    }
                } else if (!TextUtils.isEmpty(data.getMsg())) {
                    this.presenter.activity.showMessage(data.getMsg());
                } else {
                    ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
                }
            } else if (response.getMessage() != null) {
                this.presenter.activity.showMessage(response.getMessage());
            } else {
                ToastUtils.show(this.presenter.activity.getHostActivity(), this.presenter.context.getString(R.string.trip_train_load_data_failed_and_please_retry));
            }
        }
    }
}
