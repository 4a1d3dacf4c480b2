/*
 * Moves the cell's circular progress bar once a second along an eased curve and keeps the tick
 * count on the cell rather than on itself. Each tick raises the cell's elapsedTicks, maps it
 * against totalTicks to a value held between 0 and 99, and pins the bar at 99 once totalTicks is
 * reached. onFinish also shows 99 and clears the cell's progressTimer.
 */
package com.meituan.android.train.ripper.block.holdseat.info;

import android.os.CountDownTimer;

import com.meituan.android.train.ripper.block.holdseat.info.customerview.CircleProgressBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressTimer extends CountDownTimer {
    public static ChangeQuickRedirect changeRedirect;
    public final HoldSeatInfoCell cell;
    /**
     * totalTicks is the divisor in the curve, so it must be nonzero; with zero, the integer
     * division in onTick throws ArithmeticException.
     */
    public final int totalTicks;

    // The given interval is ignored; the timer always ticks once a second.
    public ProgressTimer(HoldSeatInfoCell holdSeatInfoCell, long millisInFuture, long countDownInterval, int totalTicks) {
        super(millisInFuture, 1000);
        this.cell = holdSeatInfoCell;
        this.totalTicks = totalTicks;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long l) {
        int shownProgress;
        if (PatchProxy.isSupport(new Object[]{new Long(l)}, this, changeRedirect, false, "53b05df0412b2e289cdaad0c86570393", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(l)}, this, changeRedirect, false, "53b05df0412b2e289cdaad0c86570393", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        HoldSeatInfoCell.setElapsedTicks(this.cell, HoldSeatInfoCell.getElapsedTicks(this.cell) + 1);
        CircleProgressBar progressBar = HoldSeatInfoCell.getProgressBar(this.cell);
        // Eased curve: fast at first, slowing down as it nears the end.
        int progress = (int) (HoldSeatInfoCell.getElapsedTicks(this.cell) * 200 / this.totalTicks - (100.0d * Math.pow(HoldSeatInfoCell.getElapsedTicks(this.cell), 2.0d)) / Math.pow(this.totalTicks, 2.0d));
        // The curve peaks at 100 when elapsed equals totalTicks, so this clamp makes 99 the
        // highest value ever shown.
        if (progress > 99) {
            progress = 99;
        } else if (progress < 0) {
            progress = 0;
        }
        // Past totalTicks the curve falls again (tick 15 of 10 gives 300 - 225 = 75), so the bar
        // is pinned at 99 instead.
        if (HoldSeatInfoCell.getElapsedTicks(this.cell) >= this.totalTicks) {
            shownProgress = 99;
        } else {
            shownProgress = progress;
        }
        progressBar.setProgress(shownProgress);
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "2c634cf7ea2646d7e8fce78b66365a90", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "2c634cf7ea2646d7e8fce78b66365a90", new Class[0], Void.TYPE);
            return;
        }
        // Shows 99 like the last tick, so this timer never brings the bar to 100. Clearing
        // progressTimer drops the cell's reference to the finished timer.
        HoldSeatInfoCell.getProgressBar(this.cell).setProgress(99);
        this.cell.progressTimer = null;
    }
}
