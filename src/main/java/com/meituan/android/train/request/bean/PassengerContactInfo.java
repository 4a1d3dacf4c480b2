/*
 * Describes one passenger by name, identity document and passenger type, with a Gson key on each
 * private field. Two unannotated public fields hold a selected-name list and a seat name. The
 * constructor fills every field unless a patch takes over the call. clone gives a field-by-field
 * copy, so a passenger record can be duplicated before its selection is changed.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class PassengerContactInfo implements Serializable, Cloneable {
    /**
     * Code values for passengerType, matched to the display-name constants by their names: "1"
     * adult, "2" student, "3" child. The codes are Strings, so compare them with equals, not ==.
     */
    public static final String PASSENGER_TYPE_ADULT = "1";
    public static final String PASSENGER_TYPE_CHILD = "3";
    public static final String PASSENGER_TYPE_NAME_ADULT = "成人";
    public static final String PASSENGER_TYPE_NAME_CHILD = "儿童";
    public static final String PASSENGER_TYPE_NAME_STUDENT = "学生";
    public static final String PASSENGER_TYPE_STUDENT = "2";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the constructor body sets this to an empty ArrayList. Gson builds objects of a class
     * with no no-argument constructor without running any constructor, so this list can be null
     * unless the JSON carries it.
     */
    public List<String> passengerSelectedNameList;
    public String passengerSelectedSeatName;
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

    public PassengerContactInfo(String passengerName, String passengerIdTypeCode, String passengerIdTypeName, String passengerIdNo, String passengerType, String passengerTypeName, String passengerSource) {
        // The assignments below run only when no patch claims the call; under a patch,
        // accessDispatch runs instead and none of them happen here.
        if (!PatchProxy.isSupport(new Object[]{passengerName, passengerIdTypeCode, passengerIdTypeName, passengerIdNo, passengerType, passengerTypeName, passengerSource}, this, changeQuickRedirect, false, "43706a72bbbdf8a87c5c98211985c456", 6917529027641081856L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            this.passengerSelectedNameList = new ArrayList();
            this.passengerName = passengerName;
            this.passengerIdTypeCode = passengerIdTypeCode;
            this.passengerIdTypeName = passengerIdTypeName;
            this.passengerIdNo = passengerIdNo;
            this.passengerType = passengerType;
            this.passengerTypeName = passengerTypeName;
            this.passengerSource = passengerSource;
        } else {
            PatchProxy.accessDispatch(new Object[]{passengerName, passengerIdTypeCode, passengerIdTypeName, passengerIdNo, passengerType, passengerTypeName, passengerSource}, this, changeQuickRedirect, false, "43706a72bbbdf8a87c5c98211985c456", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        }
    }

    public String getPassengerType() {
        return this.passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getPassengerTypeName() {
        return this.passengerTypeName;
    }

    public void setPassengerTypeName(String passengerTypeName) {
        this.passengerTypeName = passengerTypeName;
    }

    public String getPassengerName() {
        return this.passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerIdTypeCode() {
        return this.passengerIdTypeCode;
    }

    public void setPassengerIdTypeCode(String passengerIdTypeCode) {
        this.passengerIdTypeCode = passengerIdTypeCode;
    }

    public String getPassengerIdTypeName() {
        return this.passengerIdTypeName;
    }

    public void setPassengerIdTypeName(String passengerIdTypeName) {
        this.passengerIdTypeName = passengerIdTypeName;
    }

    public String getPassengerIdNo() {
        return this.passengerIdNo;
    }

    public void setPassengerIdNo(String passengerIdNo) {
        this.passengerIdNo = passengerIdNo;
    }

    public String getPassengerSource() {
        return this.passengerSource;
    }

    public void setPassengerSource(String passengerSource) {
        this.passengerSource = passengerSource;
    }

    /**
     * Object.clone copies the fields shallowly, so the copy and the original share the same
     * passengerSelectedNameList instance. A name added through one is seen through the other,
     * while reassigning a String field on one leaves the other unchanged.
     */
    @Override // java.lang.Object
    public PassengerContactInfo clone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb148ef23fc34950dac3def4e91ff941", 4611686018427387904L, new Class[0], PassengerContactInfo.class)) {
            return (PassengerContactInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb148ef23fc34950dac3def4e91ff941", new Class[0], PassengerContactInfo.class);
        }
        try {
            return (PassengerContactInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
