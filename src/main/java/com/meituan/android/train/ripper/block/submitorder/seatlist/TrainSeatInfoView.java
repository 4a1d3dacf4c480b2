/*
 * Wraps a RelativeLayout with Checkable state kept in one field: setChecked stores it, isChecked
 * returns it, and toggle leaves it unchanged.
 */
package com.meituan.android.train.ripper.block.submitorder.seatlist;

import android.widget.Checkable;
import android.widget.RelativeLayout;

public class TrainSeatInfoView extends RelativeLayout implements Checkable {
    private boolean checked;

    public void toggle() {
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    protected TrainSeatInfoView() {
        super(null);
    }
}
