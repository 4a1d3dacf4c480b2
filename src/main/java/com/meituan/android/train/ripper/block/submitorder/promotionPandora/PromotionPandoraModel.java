/*
 * Holds the state shared by the block, its view and every listener. This covers the train, seat
 * and departure inputs, the prices the listeners keep current, the loaded promotions, the selected
 * ids, the vouchers and the id of the pending request.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.PromotionListInfo;
import com.meituan.android.train.request.bean.TrainVoucherResult;

import java.util.ArrayList;
import java.util.List;

public class PromotionPandoraModel extends ViewModel
{
    /**
     * Sent by requestPromotions as int hundredths and changed only through DiscountRateListener in
     * this package.
     */
    public double discountRate;
    public long departureTime;
    public int passengerCount;
    public List<PromotionListInfo.PromotionBaseInfo> promotions;
    public boolean promotionsLoaded;
    /**
     * Set by each request and reset to null once its matching response is applied; the handlers
     * clear promotions only while it is non-empty.
     */
    public String requestId;
    public String seatType;
    public double seatPrice;
    public List<String> selectedPromotionIds;
    public String trainNumber;
    /**
     * Always passengerCount times seatPrice, recomputed by both price listeners.
     */
    public double totalPrice;
    public List<TrainVoucherResult> vouchers;
    
    /**
     * Promotions and vouchers start null. The millisecond time is divided as a long, so 1500 ms
     * becomes 1.
     */
    public PromotionPandoraModel(final String trainNumber, final String seatType, final long departureTimeMillis) {
        this.promotionsLoaded = false;
        this.selectedPromotionIds = new ArrayList<String>();
        this.passengerCount = 0;
        this.seatPrice = 0.0;
        this.discountRate = 0.0;
        this.trainNumber = trainNumber;
        this.seatType = seatType;
        // Stored in seconds.
        this.departureTime = departureTimeMillis / 1000L;
    }
}
