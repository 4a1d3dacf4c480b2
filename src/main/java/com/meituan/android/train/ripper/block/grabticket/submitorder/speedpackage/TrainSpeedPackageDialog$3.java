package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import android.widget.CompoundButton;

import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Recomputes the bonus and ticket counts when a pack item is checked or unchecked.
 */
public final class TrainSpeedPackageDialog$3 implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainSpeedPackageDialog this$0;

    public TrainSpeedPackageDialog$3(TrainSpeedPackageDialog trainSpeedPackageDialog) {
        this.this$0 = trainSpeedPackageDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, quickRedirect, false, "e4064bfdb2e15329015deb24ee4c89ff", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, quickRedirect, false, "e4064bfdb2e15329015deb24ee4c89ff", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Each box's tag must be its SpeedUpPackItem; a tag of any other type fails this cast.
        GrabTicketGetSubmitOrderInfo.SpeedUpPackItem speedUpPackItem = (GrabTicketGetSubmitOrderInfo.SpeedUpPackItem) compoundButton.getTag();
        if (isChecked) {
            // The contains check keeps an id from being added twice.
            if (!TrainSpeedPackageDialog.getSelectedItemIds(this.this$0).contains(Long.valueOf(speedUpPackItem.getPackItemId()))) {
                TrainSpeedPackageDialog.getSelectedItemIds(this.this$0).add(Long.valueOf(speedUpPackItem.getPackItemId()));
            }
            TrainSpeedPackageDialog.getSelectedSet(this.this$0).add(Integer.valueOf(speedUpPackItem.getPackNum()));
            TrainSpeedPackageDialog.setBonusCount(this.this$0, TrainSpeedPackageDialog.computeSelectedTotal(this.this$0));
            // Checking a pack adds its size to the current count, capped like the slider. For
            // example, a count of 8 plus a pack of 3 with a cap of 10 stays at 10.
            TrainSpeedPackageDialog.setTicketCount(this.this$0, speedUpPackItem.getPackNum() + TrainSpeedPackageDialog.getTicketCount(this.this$0));
            if (TrainSpeedPackageDialog.getTicketCount(this.this$0) > TrainSpeedPackageDialog.getMaxProgress(this.this$0) / (TrainSpeedPackageDialog.getSpeedPackLevels(this.this$0).size() - 1)) {
                TrainSpeedPackageDialog.setTicketCount(this.this$0, TrainSpeedPackageDialog.getMaxProgress(this.this$0) / (TrainSpeedPackageDialog.getSpeedPackLevels(this.this$0).size() - 1));
            }
            // If the slider is already at the matching position, setProgress would change nothing
            // and the progress listener would not run, so level and price are updated here
            // directly.
            if (TrainSpeedPackageDialog.indexOfProgress(this.this$0, TrainSpeedPackageDialog.getTicketCount(this.this$0)) == TrainSpeedPackageDialog.getProgress(this.this$0)) {
                // When the bonus covers the whole count, nothing is payable: startLevel is 0 and
                // the bonus thumb mode is shown.
                if (TrainSpeedPackageDialog.getTicketCount(this.this$0) - TrainSpeedPackageDialog.getBonusCount(this.this$0) <= 0) {
                    TrainSpeedPackageDialog.setStartLevel(this.this$0, 0);
                    TrainSpeedPackageDialog.applyThumbMode(this.this$0, 104);
                } else {
                    TrainSpeedPackageDialog.setStartLevel(this.this$0, TrainSpeedPackageDialog.getTicketCount(this.this$0) - TrainSpeedPackageDialog.getBonusCount(this.this$0));
                }
                TrainSpeedPackageDialog.setTotalPrice(this.this$0, TrainSpeedPackageDialog.getStartLevel(this.this$0) * TrainSpeedPackageDialog.getUnitPrice(this.this$0));
                TrainSpeedPackageDialog.showPrice(this.this$0, TrainSpeedPackageDialog.getTotalPrice(this.this$0), TrainSpeedPackageDialog.getPriceText(this.this$0));
                return;
            }
            // Otherwise moving the slider lets the progress listener recompute level, mode and
            // price.
            TrainSpeedPackageDialog.getSeekBar(this.this$0).setProgress(TrainSpeedPackageDialog.indexOfProgress(this.this$0, TrainSpeedPackageDialog.getTicketCount(this.this$0)));
            return;
        }
        TrainSpeedPackageDialog.getSelectedItemIds(this.this$0).remove(Long.valueOf(speedUpPackItem.getPackItemId()));
        TrainSpeedPackageDialog.getSelectedSet(this.this$0).remove(speedUpPackItem.getPackNum());
        TrainSpeedPackageDialog.setBonusCount(this.this$0, TrainSpeedPackageDialog.computeSelectedTotal(this.this$0));
        // Unchecking removes the pack size, then clamps the count at 0 and at the new bonus, so
        // startLevel never goes negative. For example, a count of 4 minus a pack of 5 gives 0, and
        // with a bonus of 2 it becomes 2.
        TrainSpeedPackageDialog.setTicketCount(this.this$0, TrainSpeedPackageDialog.getTicketCount(this.this$0) - speedUpPackItem.getPackNum());
        if (TrainSpeedPackageDialog.getTicketCount(this.this$0) < 0) {
            TrainSpeedPackageDialog.setTicketCount(this.this$0, 0);
        }
        if (TrainSpeedPackageDialog.getTicketCount(this.this$0) < TrainSpeedPackageDialog.getBonusCount(this.this$0)) {
            TrainSpeedPackageDialog.setTicketCount(this.this$0, TrainSpeedPackageDialog.getBonusCount(this.this$0));
        }
        // As in the checked branch, an unchanged slider position would not fire the progress
        // listener.
        if (TrainSpeedPackageDialog.indexOfProgress(this.this$0, TrainSpeedPackageDialog.getTicketCount(this.this$0)) == TrainSpeedPackageDialog.getProgress(this.this$0)) {
            TrainSpeedPackageDialog.setStartLevel(this.this$0, TrainSpeedPackageDialog.getTicketCount(this.this$0) - TrainSpeedPackageDialog.getBonusCount(this.this$0));
            TrainSpeedPackageDialog.setTotalPrice(this.this$0, TrainSpeedPackageDialog.getStartLevel(this.this$0) * TrainSpeedPackageDialog.getUnitPrice(this.this$0));
            TrainSpeedPackageDialog.showPrice(this.this$0, TrainSpeedPackageDialog.getTotalPrice(this.this$0), TrainSpeedPackageDialog.getPriceText(this.this$0));
            return;
        }
        TrainSpeedPackageDialog.getSeekBar(this.this$0).setProgress(TrainSpeedPackageDialog.indexOfProgress(this.this$0, TrainSpeedPackageDialog.getTicketCount(this.this$0)));
    }
}
