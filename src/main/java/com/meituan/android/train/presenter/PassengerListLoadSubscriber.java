/*
 * Subscriber that stores a loaded passenger list on the presenter and then shows it. The value is
 * cast to TrainPassengerListBean, so a value of another type throws ClassCastException before the
 * field is assigned. A null value is stored and passed on unchanged.
 */
package com.meituan.android.train.presenter;

import com.meituan.android.train.request.bean.passenger.TrainPassengerListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PassengerListLoadSubscriber implements Action1<java.lang.Object> {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainSubmitOrderPassengerPresenter presenter;

    public PassengerListLoadSubscriber(TrainSubmitOrderPassengerPresenter arg0) {
        this.presenter = arg0;
    }

    @Override
    public void call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "1b9bd2c6ebe623d1221b8eeae401b938", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "1b9bd2c6ebe623d1221b8eeae401b938", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The field is assigned before showPassengerList runs, so anything reached from that call
        // already sees the new list on the presenter.
        presenter.passengerListBean = ((TrainPassengerListBean) value);

        TrainSubmitOrderPassengerPresenter.showPassengerList(presenter, presenter.passengerListBean);
    }
}
