package com.meituan.android.train.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.train.dialog.MaterialDialog;
import com.meituan.android.train.utils.StatisticsUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button that declines the offer. It dismisses the dialog and records the click.
 */
public final class TrainPassengerInfoPresenter$5 implements MaterialDialog.ButtonClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final CommonInfoEditActivity activity;
    public final TrainPassengerInfoPresenter presenter;

    public TrainPassengerInfoPresenter$5(TrainPassengerInfoPresenter this$0, CommonInfoEditActivity commonInfoEditActivity) {
        this.presenter = this$0;
        this.activity = commonInfoEditActivity;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, patchRedirect, false, "0c7056efb5cfd95614c603f73e2d69d2", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, patchRedirect, false, "0c7056efb5cfd95614c603f73e2d69d2", new Class[]{Dialog.class, View.class}, Void.TYPE);
            return;
        }
        // The dialog is dismissed before tracking, and regardless of whether an activity was
        // captured.
        dialog.dismiss();
        if (PatchProxy.isSupport(new Object[0], null, StatisticsUtils2.patchRedirect, true, "a49e310cc6fa4f155ce615c09f0076d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, StatisticsUtils2.patchRedirect, true, "a49e310cc6fa4f155ce615c09f0076d0", new Class[0], Void.TYPE);
        } else {
            StatisticsUtils2.trackEvent("0102100623", "新增乘客页-火车票", "点击暂不体验");
        }
        // Result 22 is set only when an activity was passed in. The page is not closed here.
        if (this.activity != null) {
            this.activity.setResult(22);
        }
    }
}
