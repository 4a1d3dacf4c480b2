/*
 * Handles a dialog button by refreshing one passenger row in the presenter's listDialog. A
 * passenger of type "2" is first flagged with isChangeNameFromStudentToAdult, then the row is
 * replaced through updateItem with a freshly built ProxyTrainPassengerSelectItem. Nothing happens
 * when listDialog is null.
 */
package com.meituan.android.train.presenter;

import android.content.DialogInterface;

import com.meituan.android.train.request.bean.passenger.ProxyTrainPassengerSelectItem;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerSelectPresenter$10 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainPassenger passenger;
    public final PassengerSelectPresenter presenter;

    public PassengerSelectPresenter$10(PassengerSelectPresenter passengerSelectPresenter, TrainPassenger trainPassenger) {
        this.presenter = passengerSelectPresenter;
        this.passenger = trainPassenger;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A patch supported by PatchProxy takes over the click entirely; otherwise the listDialog
        // check decides whether any work is done.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "4d61e196ac7ef78a7c8ae7429a600345", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "4d61e196ac7ef78a7c8ae7429a600345", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (this.presenter.listDialog != null) {
            // a type "2" passenger is being changed to an adult
            if (!(this.passenger == null || !"2".equals(this.passenger.getPassengerType()))) {
                this.passenger.isChangeNameFromStudentToAdult = true;
            }
            // The item is rebuilt from the presenter's selection list, mode and extra as they
            // stand at click time, not as they were when the listener was created.
            this.presenter.listDialog.updateItem(new ProxyTrainPassengerSelectItem(this.passenger, PassengerSelectPresenter.getSelectedPassengerList(this.presenter), PassengerSelectPresenter.getSelectMode(this.presenter), PassengerSelectPresenter.getSelectExtra(this.presenter)), true);
        }
    }
}
