/*
 * Dialog click handler that records a tracking event and then dismisses the dialog, leaving the
 * passenger list untouched. The event is built from three string resources and a JSON payload
 * holding the adapter's trainNumber, which is read at click time.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelDeleteListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainPassengerAdapter adapter;
    public final View view;

    public CancelDeleteListener(TrainPassengerAdapter trainPassengerAdapter, View view) {
        this.adapter = trainPassengerAdapter;
        this.view = view;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When PatchProxy.isSupport reports a replacement for this method, the arguments go to
        // accessDispatch and the local body is skipped. The same guard pattern recurs in the
        // methods below and works the same way.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "84fe2be60eca556dc67cefab9374f69a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "84fe2be60eca556dc67cefab9374f69a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The view serves only as a way to reach a Context, and the application context is used
        // only to resolve the string resources.
        Context applicationContext = this.view.getContext().getApplicationContext();
        TrackingUtils.trackEvent(applicationContext.getString(R.string.trip_train_bid_cancel_delete_child), applicationContext.getString(R.string.trip_train_cid_will_delete_child), applicationContext.getString(R.string.trip_train_act_cancel_delete_child), MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(this.adapter.trainNumber)));
        // Dismissal comes last, after tracking, and the adapter is not asked to change.
        dialogInterface.dismiss();
    }
}
