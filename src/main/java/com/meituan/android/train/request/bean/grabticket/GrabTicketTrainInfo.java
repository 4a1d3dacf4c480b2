/*
 * Holds one train row of the grab-ticket list. Every field except minTicketPrice is only read,
 * through its getter. minTicketPrice is a public field that can be read or written directly.
 */
package com.meituan.android.train.request.bean.grabticket;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * One train of the grab-ticket train list.
 * Times are "HH:mm", runTime in minutes, dayDiff the days from departure to arrival.
 */
@Keep
public class GrabTicketTrainInfo implements Serializable {
    private String trainCode;
    private String fromStationName;
    private String fromStationCode;
    private String toStationName;
    private String toStationCode;
    private String startTime;
    private String arriveTime;
    /**
     * The run time is a String of minutes, so it must be parsed before use. For example, "370" is
     * 6 h 10 min.
     */
    private String runTime;
    /**
     * This defaults to 0 when unset, which means arrival on the departure day. For example, a
     * 22:30 start and 06:10 arrival has dayDiff 1.
     */
    private int dayDiff;
    private int controlDay;
    private String saleTime;
    private List<GrabTicketSeatInfo> seats;
    public double minTicketPrice;

    public String getTrainCode() {
        return trainCode;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public String getToStationName() {
        return toStationName;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getRunTime() {
        return runTime;
    }

    public int getDayDiff() {
        return dayDiff;
    }

    public int getControlDay() {
        return controlDay;
    }

    public String getSaleTime() {
        return saleTime;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this train; it is null if never
     * set.
     */
    public List<GrabTicketSeatInfo> getSeats() {
        return seats;
    }
}
