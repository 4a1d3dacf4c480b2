/*
 * Builds the request body for submitting a train order and carries it as Gson-mapped fields, each
 * annotated with its JSON key. generateSubmitOrderParam is the entry point: it copies schedule and
 * station data from a TrainSubmitOrderEntryInfo, and the entry type, phone, passengers and
 * optional seat picks from a SubmitOrderInfo. It fills the price through getTicketPrice.
 * Passengers become TrainSubmitOrderParam.PassengersEntity objects, so this request shares its
 * passenger shape with that class. requestType is never assigned here, so it stays 0 unless a
 * caller sets it.
 */
package com.meituan.android.train.request.param;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class TrainDirectConnectSubmitOrderParam implements Serializable{

    @SerializedName("ticket_price")
    public String ticketPrice;

    @SerializedName("train_code")
    public String trainCode;

    @SerializedName("enter_type")
    public String enterType;

    @SerializedName("train_no")
    public String trainNo;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("from_station_telecode")
    public String fromStationCode;

    @SerializedName("from_station_name")
    public String fromStationName;

    @SerializedName("to_station_name")
    public String toStationName;

    @SerializedName("to_station_telecode")
    public String toStationCode;

    @SerializedName("mobile_phone_number")
    public String phoneNumber;

    @SerializedName("passengers")
    public List<TrainSubmitOrderParam.PassengersEntity> passengerList;

    @SerializedName("day_diff")
    public String dayDiff;

    @SerializedName("request_type")
    public int requestType;

    @SerializedName("select_seats")
    public String selectedSeates;


    @SerializedName("arrive_time")
    public String arriveTime;

    @SerializedName("run_time")
    public String runTime;

    public TrainDirectConnectSubmitOrderParam() {
    }

    /**
     * Takes the price of the first seat entry only. It returns "" when the seat list is empty or
     * its first element is null, and it passes a null seatPrice through unchanged. Example: seats
     * [{seatPrice "553.5"}, {seatPrice "300"}] give "553.5".
     */
    private static String getTicketPrice(TrainSubmitOrderEntryInfo info){
        String result = "";
        if(!CollectionUtils2.isEmpty(info.getSeatInfoList())){
            if (info.seatInfoList.get(0) != null) {
                result = info.getSeatInfoList().get(0).seatPrice;
            }
        }
        return result;
    }

    /**
     * No argument is null-checked. trainInfo, its trainInfo member, submitOrderInfo and the object
     * returned by getLatestPhones() are all dereferenced, so a null in any of them throws a
     * NullPointerException.
     */
    public static TrainDirectConnectSubmitOrderParam generateSubmitOrderParam(TrainSubmitOrderEntryInfo trainInfo,
                                                                              SubmitOrderInfo submitOrderInfo,
                                                                              Context context
    ) {
        TrainDirectConnectSubmitOrderParam param = new TrainDirectConnectSubmitOrderParam();

        param.enterType = submitOrderInfo.getEntryType();
        param.trainCode = trainInfo.trainInfo.trainCode;
        // trainNo is read through getTrainInfoBean(), while the other schedule fields come
        // straight from the trainInfo field.
        param.trainNo = trainInfo.getTrainInfoBean().trainNo;
        param.startDate = trainInfo.trainInfo.departDate;
        param.startTime = trainInfo.trainInfo.departTime;
        param.fromStationCode = trainInfo.trainInfo.departStationCode;
        param.toStationCode = trainInfo.trainInfo.arriveStationCode;
        param.fromStationName = trainInfo.trainInfo.departStation;
        param.toStationName = trainInfo.trainInfo.arriveStation;
        param.phoneNumber = submitOrderInfo.getLatestPhones().getSelectedPhoneNumber();
        param.dayDiff = trainInfo.trainInfo.dayDiff;


        // The list is created before the check, so passengerList is never null on the result; it
        // is only empty when no passenger is selected.
        List<TrainSubmitOrderParam.PassengersEntity> passengerList = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(submitOrderInfo.getSelectedPassengerList())) {
            for (PassengerContactInfo passengerContactInfo : submitOrderInfo.getSelectedPassengerList()) {
                TrainSubmitOrderParam.PassengersEntity passengersEntity = new TrainSubmitOrderParam.PassengersEntity();
                passengersEntity.passengerIdTypeCode = passengerContactInfo.getPassengerIdTypeCode();
                passengersEntity.passengerIdTypeName = passengerContactInfo.getPassengerIdTypeName();
                passengersEntity.passengerIdNo = passengerContactInfo.getPassengerIdNo();
                passengersEntity.passengerName = passengerContactInfo.getPassengerName();
                passengersEntity.seatTypeName = passengerContactInfo.passengerSelectedSeatName;
                passengersEntity.passengerType = passengerContactInfo.getPassengerType();
                passengerList.add(passengersEntity);
            }
        }

        param.passengerList = passengerList;

        param.ticketPrice = getTicketPrice(trainInfo);

        param.arriveTime = trainInfo.trainInfo.arriveTime;
        param.runTime = trainInfo.trainInfo.runTime;
        // selectedSeates is set only when paperMsg exists and emuSeats is non-empty; otherwise it
        // keeps its default null.
        if (submitOrderInfo.paperMsg != null && submitOrderInfo.paperMsg.emuSeats != null &&
                !TextUtils.isEmpty(submitOrderInfo.paperMsg.emuSeats)){
            param.selectedSeates = submitOrderInfo.paperMsg.emuSeats;
        }

        return param;
    }
}
