/*
 * Handles a tap on one of the customized seat options of a paper-seat block. It refuses the choice
 * with a toast until at least one passenger is added. Otherwise it makes the tapped option the
 * single selected one, stores its entity on the model and asks the block to show the selection for
 * the current passenger count.
 */
package com.meituan.android.train.ripper.block.submitorder.paperseat;

import android.view.View;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.request.bean.TrainPaperInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeatSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PaperSeatBlock3 block;

    public SeatSelectClickListener(PaperSeatBlock3 paperSeatBlock) {
        this.block = paperSeatBlock;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d04d572ddaa15791c10dd0710f89188b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d04d572ddaa15791c10dd0710f89188b", new Class[]{View.class}, Void.TYPE);
        } else if (this.block.getModel().passengerCount <= 0) {
            ToastUtils.showToast(((AbstractView) this.block).context, Integer.valueOf(R.string.trip_train_add_passenger_first));
        } else if (((view instanceof TextView) && (view.getTag() instanceof TrainPaperInfo.SeatCustomizedInfoEntity)) && view.isEnabled() && !view.isSelected()) {
            // Clearing the whole layout before marking this view keeps exactly one option
            // selected.
            PaperSeatBlock3.clearSeatSelection(this.block, PaperSeatBlock3.getCustomizedSeatLayout(this.block));
            TrainPaperInfo.SeatCustomizedInfoEntity seatCustomizedInfoEntity = (TrainPaperInfo.SeatCustomizedInfoEntity) view.getTag();
            view.setSelected(true);
            this.block.getModel().selectedPaperType = seatCustomizedInfoEntity;
            this.block.showPaperSeatSelection(seatCustomizedInfoEntity.getId(), seatCustomizedInfoEntity.getName(), this.block.getModel().passengerCount, 1);
            this.block.getModel().autoSelected = true;
        }
    }
}
