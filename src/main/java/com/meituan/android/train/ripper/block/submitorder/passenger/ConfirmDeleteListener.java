/*
 * Dialog click handler that confirms a deletion. It records a tracking event, asks the adapter to
 * remove passengers by the captured contact's ID number, refreshes the adapter with its change
 * flag set, and dismisses the dialog. The adapter, the view used to obtain a Context and the
 * contact to delete are all fixed at construction.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainPassengerAdapter adapter;
    public final PassengerContactInfo info;
    public final View view;

    public ConfirmDeleteListener(TrainPassengerAdapter trainPassengerAdapter, View view, PassengerContactInfo passengerContactInfo) {
        this.adapter = trainPassengerAdapter;
        this.view = view;
        this.info = passengerContactInfo;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "a4d4c02230031130dd33fa7e0f9b0339", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "a4d4c02230031130dd33fa7e0f9b0339", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Context context = this.view.getContext();
        TrackingUtils.trackEvent(context.getString(R.string.trip_train_bid_sure_delete_child), context.getString(R.string.trip_train_cid_will_delete_child), context.getString(R.string.trip_train_act_sure_delete_child), MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(this.adapter.trainNumber)));
        // Removal is requested by ID number, so the captured PassengerContactInfo is read here
        // only for that value.
        this.adapter.removePassengersById(this.info.getPassengerIdNo());
        // The refresh runs after the removal and passes true as the change flag.
        // SubmitOrderPassengerBlock2 registers itself as the adapter's passengerChangeListener,
        // and that listener's boolean argument gates its extraFlags 4 event.
        this.adapter.notifyChanged(true);
        dialogInterface.dismiss();
    }
}
