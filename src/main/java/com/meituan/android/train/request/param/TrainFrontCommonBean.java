/*
 * Serializable holder for a train search's state: departure and arrival cities, the chosen date as
 * a Calendar, the isEmu flag and a list of past searches. Every field is private, with a plain
 * getter and setter and no validation, so any value, including null, is stored as given.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.meituan.android.train.request.bean.TrainCity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

@Keep
public class TrainFrontCommonBean implements Serializable{

    private TrainCity arriveCity;

    private TrainCity departCity;

    private Calendar selectDate;

    private boolean isEmu;

    /**
     * Each entry is a TrainCitySearchRecordBean, and the list is stored and returned by reference,
     * not copied.
     */
    private List<TrainCitySearchRecordBean> citiesRecord;

    public	TrainFrontCommonBean(){
    }

    public TrainCity getArriveCity() {
        return arriveCity;
    }

    public void setArriveCity(TrainCity arriveCity) {
        this.arriveCity = arriveCity;
    }

    public TrainCity getDepartCity() {
        return departCity;
    }

    public void setDepartCity(TrainCity departCity) {
        this.departCity = departCity;
    }

    public Calendar getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(Calendar selectDate) {
        this.selectDate = selectDate;
    }

    public boolean isEmu() {
        return isEmu;
    }

    public void setEmu(boolean emu) {
        isEmu = emu;
    }

    public List<TrainCitySearchRecordBean> getCitiesRecord() {
        return citiesRecord;
    }

    public void setCitiesRecord(List<TrainCitySearchRecordBean> citiesRecord) {
        this.citiesRecord = citiesRecord;
    }
}
