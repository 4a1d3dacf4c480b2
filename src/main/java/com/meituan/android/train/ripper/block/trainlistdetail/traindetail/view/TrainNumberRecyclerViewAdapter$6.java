package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.view;

import android.view.View;

import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.SeatActionBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener bound to one seat action at construction. A tap invokes that action's onClick.
 */
public final class TrainNumberRecyclerViewAdapter$6 implements View.OnClickListener {
    public static ChangeQuickRedirect sPatchRedirect;
    public final TrainNumberRecyclerViewAdapter adapter;
    public final SeatActionBase seatAction;

    public TrainNumberRecyclerViewAdapter$6(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter, SeatActionBase seatActionBase) {
        this.adapter = trainNumberRecyclerViewAdapter;
        this.seatAction = seatActionBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, sPatchRedirect, false, "b5ba7158e0b51677054f0d03df941b3f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, sPatchRedirect, false, "b5ba7158e0b51677054f0d03df941b3f", new Class[]{View.class}, Void.TYPE);
        } else if (this.seatAction != null) {
            this.seatAction.onClick();
        }
    }
}
