package com.meituan.android.train.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.utils.StatisticsUtils2;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPassengerStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button that adds the passenger and opens the paper submit order page.
 */
public final class TrainPassengerInfoPresenter$4 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final CommonInfoEditActivity activity;
    public final TrainPassenger passenger;
    public final TrainPassengerInfoPresenter presenter;

    public TrainPassengerInfoPresenter$4(TrainPassengerInfoPresenter this$0, CommonInfoEditActivity commonInfoEditActivity, TrainPassenger trainPassenger) {
        this.presenter = this$0;
        this.activity = commonInfoEditActivity;
        this.passenger = trainPassenger;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, patchRedirect, false, "a4269b80cf6bf3435c1f2e7fee1e010a", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, patchRedirect, false, "a4269b80cf6bf3435c1f2e7fee1e010a", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        // The dialog is dismissed before anything else, so it closes even when the activity is
        // null.
        dialog.dismiss();
        // The tracking call is patchable on its own, separately from this method.
        if (PatchProxy.isSupport(new Object[0], null, StatisticsUtils2.patchRedirect, true, "71fbde97a32547744631a7d4d9414715", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, StatisticsUtils2.patchRedirect, true, "71fbde97a32547744631a7d4d9414715", new Class[0], Void.TYPE);
        } else {
            StatisticsUtils2.trackEvent("0102100624", "新增乘客页-火车票", "点击试试送票上门");
        }
        if (this.activity != null) {
            // The passenger is added to the store before the order intent is built and started.
            // Nothing here checks whether it is already there, so repeated clicks add it again.
            TrainPassengerStore.getPassengers().add(this.passenger);
            Intent intent = TrainIntents.paperSubmitOrderIntent(this.activity);
            this.activity.startActivity(intent);
            // Result 21 is set before closePage, so it is in place if that call finishes the
            // activity.
            this.activity.setResult(21);
            this.activity.closePage();
        }
    }
}
