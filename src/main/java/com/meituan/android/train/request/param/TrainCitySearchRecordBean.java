/*
 * Serializable record of one city-pair search: departure and arrival city, a date held as a long,
 * and a high-speed-train flag.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.meituan.android.train.request.bean.TrainCity;

import java.io.Serializable;

@Keep
public class TrainCitySearchRecordBean implements Serializable {
    public TrainCity departCity;
    public	TrainCity arriveCity;
    public long date;
    public boolean isHighSpeedTrain;
}
