/*
 * Holds the state shared by the tips block and view: the block writes tip texts into these public
 * fields, the view reads them in refreshTips, and toastPending makes toastMessage show at most
 * once.
 */
package com.meituan.android.train.ripper.block.submitorder.tips;

import com.meituan.android.train.base.ripper.block.ViewModel;

import java.util.List;

public class SubmitOrderTipsState extends ViewModel {
    public String credentialTip;
    public String entryType = null;
    public boolean locked;
    public boolean multiPassenger;
    public List<String> messages = null;
    public String seatTip = null;
    public String toastMessage = null;
    public boolean toastPending = true;

    public SubmitOrderTipsState(String entryType, boolean locked, boolean multiPassenger) {
        this.entryType = entryType;
        this.locked = locked;
        this.multiPassenger = multiPassenger;
    }
}
