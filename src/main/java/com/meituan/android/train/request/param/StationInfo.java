/*
 * Serializable holder for one station: its city code and name, pinyin, station code and station
 * name.
 */
package com.meituan.android.train.request.param;

import java.io.Serializable;

public final class StationInfo implements Serializable {
    public String cityCode;
    public String cityName;
    public String pinyin;
    public String stationCode;
    public String stationName;

    public StationInfo() {
    }
}
