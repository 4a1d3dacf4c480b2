package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.view;

import android.view.View;

import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.SeatActionBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener that forwards to the seat action captured when it was created. The adapter
 * reference is kept alongside the action.
 */
public final class TrainNumberRecyclerViewAdapter$4 implements View.OnClickListener {
    public static ChangeQuickRedirect sPatchRedirect;
    public final TrainNumberRecyclerViewAdapter adapter;
    public final SeatActionBase seatAction;

    public TrainNumberRecyclerViewAdapter$4(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter, SeatActionBase seatActionBase) {
        this.adapter = trainNumberRecyclerViewAdapter;
        this.seatAction = seatActionBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, sPatchRedirect, false, "7f812f5855fbca1335601180cf6c2b32", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, sPatchRedirect, false, "7f812f5855fbca1335601180cf6c2b32", new Class[]{View.class}, Void.TYPE);
        } else if (this.seatAction != null) {
            this.seatAction.onClick();
        }
    }
}
