package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import android.widget.SeekBar;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the dialog's ticket count, paid level and price in step with the slider.
 */
public final class TrainSpeedPackageDialog$1 implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainSpeedPackageDialog this$0;

    public TrainSpeedPackageDialog$1(TrainSpeedPackageDialog trainSpeedPackageDialog) {
        this.this$0 = trainSpeedPackageDialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (PatchProxy.isSupport(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : 0)}, this, quickRedirect, false, "14695ae1850d85a13bad031001ca4d80", 4611686018427387904L, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : 0)}, this, quickRedirect, false, "14695ae1850d85a13bad031001ca4d80", new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        TrainSpeedPackageDialog.setProgress(this.this$0, progress);
        // The bonus part is already covered, so startLevel is what the user pays for. For example,
        // ticketCount 5 with bonusCount 2 gives startLevel 3.
        TrainSpeedPackageDialog.setTicketCount(this.this$0, TrainSpeedPackageDialog.getProgressValue(this.this$0, progress));
        TrainSpeedPackageDialog.setStartLevel(this.this$0, TrainSpeedPackageDialog.getTicketCount(this.this$0) - TrainSpeedPackageDialog.getBonusCount(this.this$0));
        // The cap is maxProgress divided by the gaps between levels, so the level list needs at
        // least two entries. At the cap the button is disabled, and the mode depends on whether
        // the bonus alone reaches the cap.
        if (TrainSpeedPackageDialog.getTicketCount(this.this$0) >= TrainSpeedPackageDialog.getMaxProgress(this.this$0) / (TrainSpeedPackageDialog.getSpeedPackLevels(this.this$0).size() - 1)) {
            if (TrainSpeedPackageDialog.getBonusCount(this.this$0) >= TrainSpeedPackageDialog.getMaxProgress(this.this$0) / (TrainSpeedPackageDialog.getSpeedPackLevels(this.this$0).size() - 1)) {
                TrainSpeedPackageDialog.applyThumbMode(this.this$0, 104);
                TrainSpeedPackageDialog.setButtonEnabled(this.this$0, false);
            } else {
                TrainSpeedPackageDialog.applyThumbMode(this.this$0, 103);
                TrainSpeedPackageDialog.setButtonEnabled(this.this$0, false);
            }
        } else if (TrainSpeedPackageDialog.getTicketCount(this.this$0) > TrainSpeedPackageDialog.getBonusCount(this.this$0) && (TrainSpeedPackageDialog.getTicketCount(this.this$0) != 0 || progress != 0)) {
            // Above the bonus and not both at zero: this is a paid selection, so the button stays
            // enabled.
            TrainSpeedPackageDialog.applyThumbMode(this.this$0, 102);
            TrainSpeedPackageDialog.setButtonEnabled(this.this$0, true);
        } else {
            // Nothing beyond the bonus, or slider and count both at zero.
            TrainSpeedPackageDialog.applyThumbMode(this.this$0, 101);
            TrainSpeedPackageDialog.setButtonEnabled(this.this$0, true);
        }
        // Dragged below the bonus, so the slider snaps back to the bonus position. When the value
        // changes, setProgress calls this listener again, and that pass updates the price, so this
        // one returns early.
        if (TrainSpeedPackageDialog.getStartLevel(this.this$0) < 0) {
            TrainSpeedPackageDialog.getSeekBar(this.this$0).setProgress(TrainSpeedPackageDialog.indexOfProgress(this.this$0, TrainSpeedPackageDialog.getBonusCount(this.this$0)));
            return;
        }
        // Only paid levels are charged. For example, startLevel 3 at unit price 10 gives 30.
        TrainSpeedPackageDialog.setTotalPrice(this.this$0, TrainSpeedPackageDialog.getStartLevel(this.this$0) * TrainSpeedPackageDialog.getUnitPrice(this.this$0));
        TrainSpeedPackageDialog.showPrice(this.this$0, TrainSpeedPackageDialog.getTotalPrice(this.this$0), TrainSpeedPackageDialog.getPriceText(this.this$0));
        // For example, progress 20 with step size 10 selects level 2.
        TrainSpeedPackageDialog.setCurrentLevel(this.this$0, progress / TrainSpeedPackageDialog.getStepSize(this.this$0));
        TrainSpeedPackageDialog.selectLevel(this.this$0, TrainSpeedPackageDialog.getCurrentLevel(this.this$0));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.isSupport(new Object[]{seekBar}, this, quickRedirect, false, "32af102cb862ccc7d42d6b475b16ee08", 4611686018427387904L, new Class[]{SeekBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seekBar}, this, quickRedirect, false, "32af102cb862ccc7d42d6b475b16ee08", new Class[]{SeekBar.class}, Void.TYPE);
            return;
        }
        // Reported once per drag, when the finger lifts, with the paid level count. A
        // JSONException is only printed, and the event is still sent with whatever the object
        // holds.
        Map hashMap = new HashMap();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("speedUPBags", TrainSpeedPackageDialog.getStartLevel(this.this$0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashMap.put("custom", jSONObject);
        TrackingUtils.trackEvent(this.this$0.getActivity(), "b_6vt0u1om", "c_1esceq2c", hashMap);
    }
}
