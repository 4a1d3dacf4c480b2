package com.meituan.android.train.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Train identity: station telecodes, start date and train code, as listed in NHSeatParam.
 */
@Keep
public class TrainInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String fromStationTelecode;
    public String startDate;
    public String toStationTelecode;
    public String trainCode;
}
