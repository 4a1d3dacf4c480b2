/*
 * Handler for a passenger-list response wrapped in TrainBaseModel, choosing its action by the
 * response status. Status 0 with data builds a TrainPassengerListBean and shows it through the
 * presenter. Status 2600 and status 99 each show their own dialog, and any other status shows the
 * server message as a toast if there is one. Every failure branch sets the presenter dialog's load
 * state to 3. The 2600 alert's button goes to ResponseDialogClickListener, which holds this
 * instance so it can reach the presenter.
 */
package com.meituan.android.train.presenter;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.request.bean.Login12306Result;
import com.meituan.android.train.request.bean.passenger.TrainPassengerListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PassengerListAction implements Action1<TrainBaseModel<Login12306Result>> {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainSubmitOrderPassengerPresenter presenter;

    public PassengerListAction(TrainSubmitOrderPassengerPresenter arg0) {
        this.presenter = arg0;
    }

    @Override
    public void call(TrainBaseModel<Login12306Result> peopleList) {
        if (PatchProxy.isSupport(new Object[]{peopleList}, this, patchRedirect, false, "6b68c535465a706c0349e5e7b90f8951", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{peopleList}, this, patchRedirect, false, "6b68c535465a706c0349e5e7b90f8951", new Class[]{TrainBaseModel.class}, Void.TYPE);
            return;
        }
        // A status of 0 with null data matches neither 2600 nor 99, so it falls through to the
        // toast branch at the end.
        if ((peopleList.data != null) && (peopleList.status == 0)) {
            TrainPassengerListBean ls = new TrainPassengerListBean();
            ls.list = peopleList.data.getPassengerList();

            TrainSubmitOrderPassengerPresenter.showPassengerList(presenter, ls);
        } else if (2600 == peopleList.status) {
            presenter.dialog.setLoadState(3);
            // When the message is null or empty, a fixed Chinese text asking the user to log in to
            // the 12306 account again is shown instead.
            ToastUtils.showAlertDialog(this.presenter.getHostActivity(),
                    "",
                    TextUtils.isEmpty(peopleList.message) ? "12306账号登录异常，请重新登录" : peopleList.message,
                    0,
                    false,
                    presenter.context.getString(R.string.trip_train_i_know_it),
                    null,
                    new ResponseDialogClickListener(this),
                    null);
        } else if (99 == peopleList.status) {
            presenter.dialog.setLoadState(3);
            // This dialog gets only an acknowledgement button and no click listener, so closing it
            // starts no further action. A null or empty message is replaced by a fixed
            // network-error text.
            ToastUtils.showMessageDialog(presenter.getHostActivity(),
                    null,
                    TextUtils.isEmpty(peopleList.message) ? "网络异常，请稍后重试" : peopleList.message,
                    0,
                    presenter.getHostActivity().getString(R.string.trip_train_i_know_it));
        } else {
            // For example, status 5 with message "x" shows the toast "x" and then sets load state
            // 3; with an empty message, only the load state changes.
            if (!TextUtils.isEmpty(peopleList.message)) {
                presenter.showToast(peopleList.message, false);
            }
            presenter.dialog.setLoadState(3);
        }
    }
}
