/*
 * Dialog button handler that selects a captured passenger in the presenter's passenger dialog. It
 * wraps the passenger and the presenter's allow-invalid flag in a SelfTrainPassengerSelectItem and
 * passes it to selectPassenger with true. Unlike the other dialog listeners here, it does not
 * dismiss the dialog it was clicked in.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;

import com.meituan.android.train.request.bean.passenger.SelfTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerSelectClickListener implements DialogInterface.OnClickListener{

    public static ChangeQuickRedirect patchRedirect;
    public final TrainSubmitOrderPassengerPresenter presenter;
    public final TrainPassenger passenger;

    public PassengerSelectClickListener(TrainSubmitOrderPassengerPresenter arg0,TrainPassenger passenger) {
        this.presenter = arg0;
        this.passenger = passenger;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, which}, this, patchRedirect, false, "5dfa26397d0bc3bd46c9863ce3991dc9", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, which}, this, patchRedirect, false, "5dfa26397d0bc3bd46c9863ce3991dc9", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // If the presenter has no passenger dialog, the click does nothing, because the item is
        // only built inside this check.
        if (presenter.dialog != null) {
            presenter.dialog.selectPassenger(
                    new SelfTrainPassengerSelectItem(passenger, TrainSubmitOrderPassengerPresenter.isAllowSelectInvalid(presenter)), true);
        }
    }
}
