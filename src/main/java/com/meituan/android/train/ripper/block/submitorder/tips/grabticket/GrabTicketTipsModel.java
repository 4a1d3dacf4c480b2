/*
 * State for the tip bar: a transparent-background flag and the tip text, where empty text hides
 * the bar.
 */
package com.meituan.android.train.ripper.block.submitorder.tips.grabticket;

import com.meituan.android.train.base.ripper.block.ViewModel;

public class GrabTicketTipsModel extends ViewModel {
    public boolean transparentBackground;
    public String tipMessage;
}
