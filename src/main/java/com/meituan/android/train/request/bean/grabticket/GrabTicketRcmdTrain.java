/*
 * Describes one recommended train as text fields plus optional dates and a seat list, filled by
 * Gson inside GrabTicketRcmdInfos.
 */
package com.meituan.android.train.request.bean.grabticket;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class GrabTicketRcmdTrain {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String trainCode;
    public String startDate;
    public String successRateLabel;
    public String startTime;
    public String runTime;
    /**
     * Kept as a String here, while GrabTicketInternalTrainInfo holds its day fields as int.
     */
    public String diffDay;
    public String fromStationName;
    public String fromStationTelecode;
    public String toStationName;
    public String toStationTelecode;
    public String saleTime;
    public String controlDay;
    public String arriveTime;
    public List<String> optionalDates;
    public List<SeatsBean> seats;

    @Keep
    public static class SeatsBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public double seatPrice;
        public String seatTypeName;
    }
}
