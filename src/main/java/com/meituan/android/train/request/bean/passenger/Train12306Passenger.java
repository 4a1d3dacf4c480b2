package com.meituan.android.train.request.bean.passenger;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.request.bean.PassengerContactInfo;

/**
 * A passenger of a 12306 account, as 12306 lists it and as it is sent back to add, change or
 * delete it: a passenger entry with the student and station data of a student passenger.
 */
public class Train12306Passenger extends PassengerContactInfo {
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

    public Train12306Passenger() {
        super(null, null, null, null, null, null, null);
    }
}
