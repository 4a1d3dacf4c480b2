/*
 * Holds the state shared between the notice block's event handlers, which write it, and the notice
 * view, which reads it; only channelChild is set at construction, and every other field starts
 * false or null.
 */
package com.meituan.android.train.ripper.block.submitorder.ordernotice;

import com.meituan.android.train.base.ripper.block.ViewModel;

/**
 * 预订须知Model
 */
public class OrderNoticeModel extends ViewModel {

    public boolean hasInsurance;

    public String insureDescUrl;

    public boolean hasPassengers;

    public boolean insuranceSelected;

    public String insuranceNoticeUrl;

    public boolean hasTransfer;

    public boolean channelChild;

    public OrderNoticeModel(boolean channelChild) {
        this.channelChild = channelChild;
    }
}
