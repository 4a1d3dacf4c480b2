package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.view;

import android.view.View;

import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.SeatActionBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener that passes the tap on to the seat action given at construction. The adapter is
 * stored with it.
 */
public final class TrainNumberRecyclerViewAdapter$5 implements View.OnClickListener {
    public static ChangeQuickRedirect sPatchRedirect;
    public final TrainNumberRecyclerViewAdapter adapter;
    public final SeatActionBase seatAction;

    public TrainNumberRecyclerViewAdapter$5(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter, SeatActionBase seatActionBase) {
        this.adapter = trainNumberRecyclerViewAdapter;
        this.seatAction = seatActionBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, sPatchRedirect, false, "952cced3e0cd9f835944bf5afbef501d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, sPatchRedirect, false, "952cced3e0cd9f835944bf5afbef501d", new Class[]{View.class}, Void.TYPE);
        } else if (this.seatAction != null) {
            this.seatAction.onClick();
        }
    }
}
