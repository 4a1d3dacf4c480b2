/*
 * Holds which header tab is selected, shared between the tab view and its presenter.
 */
package com.meituan.android.train.ship.block.tab;

import com.meituan.android.train.base.ripper.block.ViewModel;

/**
 * 头部Tab选项
 */
public class ShipTabModel extends ViewModel {

    /**
     * The default true is always overwritten by the constructor.
     */
    public boolean coachSelected = true;

    public ShipTabModel(boolean coachSelected) {
        this.coachSelected = coachSelected;
    }
}
