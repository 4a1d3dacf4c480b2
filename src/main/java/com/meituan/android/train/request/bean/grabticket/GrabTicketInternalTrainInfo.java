/*
 * Holds a title, reminder texts and a list of interval trains, plus the nested train and seat
 * beans that Gson fills from JSON. Each InternalTrain wraps one InternalTrainInfo, and that
 * carries its own seat list. Every class here is Serializable, so a whole tree can be passed on as
 * one value.
 */
package com.meituan.android.train.request.bean.grabticket;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class GrabTicketInternalTrainInfo implements Serializable {

    /**
     * Static, so Gson and Java serialization leave it out of the data; it is left for PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String remind;
    public String remark;
    public List<InternalTrain> intervals;

    @Keep
    public static class InternalTrain implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String remark;
        public String sourceArriveTime;
        public String sourceEndStationName;
        public String sourceEndStationTelecode;
        public String sourceStartStationName;
        public String sourceStartStationTelecode;
        public String sourceStartTime;
        public int intervalType;
        public int frontMoreStations;
        public int backMoreStations;
        public InternalTrainInfo train;
        public int repairStations;
    }

    @Keep
    public static class InternalTrainInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Starts false and stays false unless the JSON carries the key or code sets it later.
         */
        public boolean isChecked = false;
        public String arriveTime;
        /**
         * Whole-number day fields; GrabTicketRcmdTrain keeps its controlDay as a String instead.
         */
        public int controlDay;
        public int dayDiff;
        public String fromStationName;
        public String fromStationTelecode;
        public String fromStationType;
        public String fullTrainCode;
        public String runTime;
        public int runTimeMinute;
        public String saleTime;
        public String startTime;
        public String toStationName;
        public String toStationTelecode;
        public String toStationType;
        public String trainCode;
        public String trainNo;
        public List<SeatsBean> seats;
    }

    @Keep
    public static class SeatsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A double, so a price such as 0.1 may not be exact; sums and comparisons need rounding.
         */
        public double seatPrice;
        public String seatTypeName;
    }
}
