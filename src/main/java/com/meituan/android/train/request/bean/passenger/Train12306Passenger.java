package com.meituan.android.train.request.bean.passenger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A passenger of a 12306 account, as 12306 lists it and as it is sent back to add, change or
 * delete it.
 */
public class Train12306Passenger implements Serializable {
    @SerializedName("passenger_name")
    private String passengerName;
    @SerializedName("passenger_id_type_code")
    private String passengerIdTypeCode;
    @SerializedName("passenger_id_type_name")
    private String passengerIdTypeName;
    @SerializedName("passenger_id_no")
    private String passengerIdNo;
    @SerializedName("passenger_type")
    private String passengerType;
    @SerializedName("passenger_type_name")
    private String passengerTypeName;
    @SerializedName("passenger_source")
    private String passengerSource;
    @SerializedName("province_name")
    public String provinceName;
    @SerializedName("province_code")
    public String provinceCode;
    @SerializedName("school_name")
    public String schoolName;
    @SerializedName("school_code")
    public String schoolCode;
    @SerializedName("school_system")
    public String schoolSystem;
    @SerializedName("enter_year")
    public String enterYear;
    @SerializedName("student_no")
    public String studentNo;
    @SerializedName("from_station_name")
    public String fromStationName;
    @SerializedName("from_station_code")
    public String fromStationCode;
    @SerializedName("to_station_name")
    public String toStationName;
    @SerializedName("to_station_code")
    public String toStationCode;

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerIdTypeCode() {
        return passengerIdTypeCode;
    }

    public void setPassengerIdTypeCode(String passengerIdTypeCode) {
        this.passengerIdTypeCode = passengerIdTypeCode;
    }

    public String getPassengerIdTypeName() {
        return passengerIdTypeName;
    }

    public void setPassengerIdTypeName(String passengerIdTypeName) {
        this.passengerIdTypeName = passengerIdTypeName;
    }

    public String getPassengerIdNo() {
        return passengerIdNo;
    }

    public void setPassengerIdNo(String passengerIdNo) {
        this.passengerIdNo = passengerIdNo;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getPassengerTypeName() {
        return passengerTypeName;
    }

    public void setPassengerTypeName(String passengerTypeName) {
        this.passengerTypeName = passengerTypeName;
    }

    public String getPassengerSource() {
        return passengerSource;
    }

    public void setPassengerSource(String passengerSource) {
        this.passengerSource = passengerSource;
    }
}
