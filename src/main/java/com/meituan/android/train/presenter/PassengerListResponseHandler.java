/*
 * Handler for a passenger-list response that, on success, wraps the list in a
 * SelfPassengerRefreshResult and hands it to handleRefreshResult together with the isRefresh flag
 * given at construction. Status 2600 shows a login-error alert whose button goes to
 * RetryDialogClickListener. Status 99 shows a network-error message dialog. Any other failure
 * shows the server message as a toast when one is present. Each failure path sets the presenter
 * dialog's load state to 3.
 */
package com.meituan.android.train.presenter;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.request.bean.Login12306Result;
import com.meituan.android.train.request.bean.passenger.SelfPassengerRefreshResult;
import com.meituan.android.train.request.bean.passenger.TrainPassengerListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PassengerListResponseHandler implements Action1<TrainBaseModel<Login12306Result>> {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainSubmitOrderPassengerPresenter presenter;
    /**
     * Passed unchanged to handleRefreshResult; this class never branches on it.
     */
    public final boolean isRefresh;

    public PassengerListResponseHandler(TrainSubmitOrderPassengerPresenter arg0, boolean arg1) {
        this.presenter = arg0;
        this.isRefresh = arg1;
    }

    @Override
    public void call(TrainBaseModel<Login12306Result> peopleList) {
        if (PatchProxy.isSupport(new Object[]{peopleList}, this, patchRedirect, false, "01ec17cdaecf1a699fb6fe293b173e54", 4611686018427387904L, new Class[]{TrainBaseModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{peopleList}, this, patchRedirect, false, "01ec17cdaecf1a699fb6fe293b173e54", new Class[]{TrainBaseModel.class}, Void.TYPE);
            return;
        }
        if ((peopleList.data != null) && (peopleList.status == 0)) {
            TrainPassengerListBean ls = new TrainPassengerListBean();
            ls.list = peopleList.data.getPassengerList();

            // The wrapper copies status and message from the response; the status is always 0 here
            // because of the branch test above.
            SelfPassengerRefreshResult refreshResult = new SelfPassengerRefreshResult();
            refreshResult.setData(ls);
            refreshResult.setStatus(peopleList.status);
            refreshResult.setMessage(peopleList.message);

            TrainSubmitOrderPassengerPresenter.handleRefreshResult(presenter,refreshResult,isRefresh);
        } else if (2600 == peopleList.status) {
            // On this path the load state is set before the alert is shown; on the 99 path it is
            // set after the dialog.
            presenter.dialog.setLoadState(3);

            // The fixed login-error text is used only when the server message is null or empty.
            ToastUtils.showAlertDialog(this.presenter.getHostActivity(),
                    "",
                    TextUtils.isEmpty(peopleList.message) ? "12306账号登录异常，请重新登录" : peopleList.message,
                    0,
                    false,
                    presenter.context.getString(R.string.trip_train_i_know_it),
                    null,
                    new RetryDialogClickListener(this),
                null);
        } else if (99 == peopleList.status) {
            // The dialog is built from presenter.context and gets only an acknowledgement button,
            // with no click listener.
            ToastUtils.showMessageDialog(presenter.context,
                    null,
                    TextUtils.isEmpty(peopleList.message) ? "网络异常，请稍后重试" : peopleList.message,
                    0,
                    presenter.context.getString(R.string.trip_train_i_know_it));
            presenter.dialog.setLoadState(3);
        } else {
            // A status that is neither 0, 2600 nor 99, or status 0 with null data, ends here.
            if (!TextUtils.isEmpty(peopleList.message)) {
                presenter.showToast(peopleList.message, false);
            }
            presenter.dialog.setLoadState(3);
        }
    }
}
