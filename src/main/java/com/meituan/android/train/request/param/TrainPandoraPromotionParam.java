/*
 * Bundles the trip and price inputs for a promotion request; the constructor fixes every value,
 * and the fields are private with no accessors.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class TrainPandoraPromotionParam {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String fromStationCode;
    private String toStationCode;
    private long startTime;
    /**
     * No constructor argument sets this, so every instance carries 1.
     */
    private int app = 1;
    private double orderPrice;
    private int consumePrice;
    /**
     * orderPrice is a double but consumePrice and ticketPrice are ints, so callers convert those
     * two before passing them in.
     */
    private int ticketPrice;

    public TrainPandoraPromotionParam(String fromStationCode, String toStationCode, long startTime,
                                      double orderPrice, int consumePrice, int ticketPrice) {
        this.fromStationCode = fromStationCode;
        this.toStationCode = toStationCode;
        this.startTime = startTime;
        this.orderPrice = orderPrice;
        this.consumePrice = consumePrice;
        this.ticketPrice = ticketPrice;
    }
}
