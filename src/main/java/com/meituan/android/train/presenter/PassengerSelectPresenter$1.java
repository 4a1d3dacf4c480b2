/*
 * Handles a button click on a MaterialDialog by closing that dialog, recording a click event, and
 * handing the presenter's passenger list, with the captured passenger appended unless it is null
 * or of type "2", to TrainPassengerStore. If an Activity was captured it then starts the screen
 * from TrainIntents.paperSubmitOrderIntent, and in every non-patched path it finally dismisses the
 * presenter's listDialog.
 */
package com.meituan.android.train.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.utils.StatisticsUtils2;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPassengerStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PassengerSelectPresenter$1 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Passenger to append; when null, only the presenter's own list is stored.
     */
    public final TrainPassenger passenger;
    /**
     * May be null, in which case no screen is started but listDialog is still dismissed.
     */
    public final Activity activity;
    public final PassengerSelectPresenter presenter;

    public PassengerSelectPresenter$1(PassengerSelectPresenter passengerSelectPresenter, TrainPassenger trainPassenger, Activity activity) {
        this.presenter = passengerSelectPresenter;
        this.passenger = trainPassenger;
        this.activity = activity;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        // When PatchProxy reports support through patchRedirect, the whole click is handed to
        // accessDispatch and none of the steps below run.
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, patchRedirect, false, "07bfa87400841d99fab80826803af011", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, patchRedirect, false, "07bfa87400841d99fab80826803af011", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        dialog.dismiss();
        // The tracking call has its own check against StatisticsUtils2.patchRedirect, so either
        // the dispatched version or trackClick runs, never both.
        if (PatchProxy.isSupport(new Object[0], null, StatisticsUtils2.patchRedirect, true, "0768bb0940a03ec45d76b631609c6875", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, StatisticsUtils2.patchRedirect, true, "0768bb0940a03ec45d76b631609c6875", new Class[0], Void.TYPE);
        } else {
            StatisticsUtils2.trackClick("0102100680", "\u8ba2\u5355\u586b\u5199\u9875-\u706b\u8f66\u7968", "\u70b9\u51fb\u8bd5\u8bd5\u9001\u7968\u4e0a\u95e8");
        }
        // add is called directly on the list returned here, not on a new list.
        List passengers = PassengerSelectPresenter.getPassengers(this.presenter);
        // passengers of type "2" are not carried over
        if (!(this.passenger == null || "2".equals(this.passenger.getPassengerType()))) {
            passengers.add(this.passenger);
        }
        // setPassengers runs before startActivity, so the store already holds the list when the
        // next screen is requested.
        TrainPassengerStore.setPassengers(passengers);
        if (this.activity != null) {
            this.activity.startActivity(TrainIntents.paperSubmitOrderIntent(this.activity));
        }
        this.presenter.listDialog.dismiss();
    }
}
