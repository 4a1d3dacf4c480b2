/*
 * Models one train passenger as it is read from and sent to the passenger service. Gson fills
 * instances from JSON through the @SerializedName keys, and convert turns a response envelope into
 * a TrainPassengerListBean that holds the main list and listCp. Outgoing requests go the other
 * way: getPassengerMap picks a form map by passenger type, and getDeletePassengerMap builds the
 * delete request. obtain and cloneChildPassenger build new passengers from a contact record or
 * from an adult, and both go through the no-argument constructor so the enter year gets its
 * computed default. Instances are Serializable, so every non-transient field, including the local
 * flags, travels with them.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.retrofit.ConvertData;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class TrainPassenger implements ConvertData<TrainPassengerListBean>, Serializable {

    /**
     * 旅客类型: 成人 1, 学生 2, 儿童 3, 残疾军人 4
     */
    public static final String ADULT = "1";
    public static final String STUDENT = "2";
    public static final String CHILD = "3";
    public static final String DISABILITY_SOLDIER = "4";

    /**
     * These codes are strings, unlike the int verification codes below, so compare them with
     * TextUtils.equals, as isAdult does.
     */
    public static final String PASSENGER_STATUS_CODE_PRE_PASS = "2";            // 预通过
    public static final String PASSENGER_STATUS_CODE_PLEASE_INSPECTION = "3";   // 请检查
    public static final String PASSENGER_STATUS_CODE_PASS = "0";                // 通过
    public static final String PASSENGER_STATUS_CODE_UNPASS = "1";              // 未通过
    public static final String PASSENGER_STATUS_CODE_WAIT_VERIFY = "4";         // 待审核

    /**
     * 审核状态
     */
    //通过 0, 审核失败 -2, 审核超时 2, 不确定审核结果 1
    public static final int PASS_VERIFY = 0;
    public static final int FAIL_VERIFY = -2;
    public static final int TIME_OUT = 2;
    public static final int NOT_SURE = 1;
    public static final int ID_FAIL = -3;
    public static final int NIGHT_OR_API_ERROR = -4;
    public static final int NOT_VERIFY = -5;

    @SerializedName("passenger_id_no")
    private String passengerIdNo;

    @SerializedName("passenger_name")
    private String passengerName;

    @SerializedName("province_code")
    private String provinceCode;

    @SerializedName("province_name")
    private String provinceName;

    @SerializedName("school_code")
    private String schoolCode;

    @SerializedName("school_name")
    private String schoolName;

    /**
     * Gson builds the object through the no-argument constructor before it sets fields, so these
     * initial values stay in place whenever the JSON omits a key.
     */
    @SerializedName("school_system")
    private String schoolSystem = "4";

    /**
     * This literal never survives: both constructors overwrite enterYear with the current year
     * minus four, and Gson keeps that value unless enter_year is present.
     */
    @SerializedName("enter_year")
    private String enterYear = "2011";

    /**
     * Defaults to ADULT, so a passenger built without a type gets the adult form map in
     * getPassengerMap.
     */
    @SerializedName("passenger_type")
    private String passengerType = "1";

    @SerializedName("passenger_type_name")
    private String passengerTypeName = "成人";

    @SerializedName("from_station_name")
    private String fromStationName;

    @SerializedName("from_station_code")
    private String fromStationCode;

    @SerializedName("to_station_name")
    private String toStationName;

    @SerializedName("to_station_code")
    private String toStationCode;

    @SerializedName("student_no")
    private String studentNo;

    @SerializedName("passenger_id_type_name")
    private String passengerIdTypeName = "二代身份证";

    @SerializedName("passenger_id_type_code")
    private String passengerIdTypeCode = "1";

    private int state;

    @SerializedName("passenger_status")
    private PassengerStatusBean passengerStatus;

    @SerializedName("total_times")
    private String totalTimes;

    @SerializedName("is_validate")
    private boolean isValidate;

    /**
     * Sent as passenger_source by getDeletePassengerMap, and is "0" unless JSON or
     * setPassengerSource changes it.
     */
    @SerializedName("passenger_source")
    private String passengerSource = "0";

    /**
     * mBarrier and mRecommend default to false and change only through their setters here; they
     * are still part of Java serialization.
     */
    private boolean mBarrier;

    private boolean mRecommend;

    public void setBarrier(boolean barrier) {
        mBarrier = barrier;
    }

    public boolean isBarrier() {
        return mBarrier;
    }

    public boolean isRecommend() {
        return mRecommend;
    }

    public void setRecommend(boolean recommend) {
        mRecommend = recommend;
    }

    public String getPassengerSource() {
        return passengerSource;
    }

    public void setPassengerSource(String passengerSource) {
        this.passengerSource = passengerSource;
    }

    /**
     * TextUtils.equals returns false for a null passengerType, so a passenger with no type counts
     * as neither adult nor student.
     */
    public boolean isAdult() {
        return TextUtils.equals(this.passengerType, ADULT);
    }

    public boolean isStudent() {
        return TextUtils.equals(this.passengerType, STUDENT);
    }

    public String getSchoolSystem() {
        return schoolSystem;
    }

    public void setSchoolSystem(String schoolSystem) {
        this.schoolSystem = schoolSystem;
    }

    public String getPassengerTypeName() {
        return passengerTypeName;
    }

    public void setPassengerTypeName(String passengerTypeName) {
        this.passengerTypeName = passengerTypeName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getEnterYear() {
        return enterYear;
    }

    public void setEnterYear(String enterYear) {
        this.enterYear = enterYear;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getPassengerIdTypeCode() {
        return passengerIdTypeCode;
    }

    public void setPassengerIdTypeCode(String passengerIdTypeCode) {
        this.passengerIdTypeCode = passengerIdTypeCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public String getPassengerIdNo() {
        return passengerIdNo;
    }

    public void setPassengerIdNo(String passengerIdNo) {
        this.passengerIdNo = passengerIdNo;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerIdTypeName() {
        return passengerIdTypeName;
    }

    public void setPassengerIdTypeName(String passengerIdTypeName) {
        this.passengerIdTypeName = passengerIdTypeName;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    /**
     * The enter year comes from DateUtils.getCalendar() as the current calendar year minus four,
     * stored as text.
     */
    public TrainPassenger() {
        //入学年份
        this.enterYear = Integer.toString(DateUtils.getCalendar().get(Calendar.YEAR) - 4);
    }

    /**
     * Sets only the type pair, and the name is not checked against the code, so callers must pass
     * a matching pair such as "成人" with ADULT.
     */
    public TrainPassenger(String passengerTypeName, String passengerType) {
        this.enterYear = Integer.toString(DateUtils.getCalendar().get(Calendar.YEAR) - 4);
        this.passengerTypeName = passengerTypeName;
        this.passengerType = passengerType;
    }

    /**
     * Builds the base form shared by every passenger type. Fields that were never set go in as
     * null values, which HashMap accepts, and isPaperTicket is sent as the text "true" or "false".
     */
    private Map<String, String> getAdultPassengerFormMap(boolean isPaperTicket) {
        HashMap<String, String> passengerFormMap = new HashMap<>();
        passengerFormMap.put("passenger_name", this.passengerName);
        passengerFormMap.put("passenger_id_type_code", this.passengerIdTypeCode);
        passengerFormMap.put("passenger_id_type_name", this.passengerIdTypeName);
        passengerFormMap.put("passenger_id_no", this.passengerIdNo);
        passengerFormMap.put("passenger_type", this.passengerType);
        passengerFormMap.put("passenger_type_name", this.passengerTypeName);
        passengerFormMap.put("isPaperTicket", String.valueOf(isPaperTicket));
        return passengerFormMap;
    }

    /**
     * Starts from the adult map and adds the school and route fields, so a non-adult form holds
     * every base key plus eleven more.
     */
    private Map<String, String> getStudentPassengerFormMap(boolean isPaperTicket) {
        Map<String, String> passengerFormMap = this.getAdultPassengerFormMap(isPaperTicket);
        passengerFormMap.put("province_name", this.provinceName);
        passengerFormMap.put("province_code", this.provinceCode);
        passengerFormMap.put("school_name", this.schoolName);
        passengerFormMap.put("school_code", this.schoolCode);
        passengerFormMap.put("school_system", this.schoolSystem);
        passengerFormMap.put("enter_year", this.enterYear);
        passengerFormMap.put("from_station_name", this.fromStationName);
        passengerFormMap.put("from_station_code", this.fromStationCode);
        passengerFormMap.put("to_station_name", this.toStationName);
        passengerFormMap.put("to_station_code", this.toStationCode);
        passengerFormMap.put("student_no", this.studentNo);
        return passengerFormMap;
    }

    /**
     * Chooses the form by isAdult alone, so every other type, including STUDENT, CHILD,
     * DISABILITY_SOLDIER or null, gets the student form with its school fields. For example,
     * passengerType "3" yields the 7 base keys plus 11 more, 18 keys in all.
     */
    public Map<String, String> getPassengerMap(boolean isPaperTicket) {
        return this.isAdult() ? getAdultPassengerFormMap(isPaperTicket) : getStudentPassengerFormMap(isPaperTicket);
    }

    /**
     * Identifies the passenger for deletion by document type code, document number and source
     * only; name and type are not sent.
     */
    public Map<String, String> getDeletePassengerMap() {
        Map<String, String> passengerFormMap = new HashMap<>();
        passengerFormMap.put("passenger_id_type_code", this.passengerIdTypeCode);
        passengerFormMap.put("passenger_id_no", this.passengerIdNo);
        passengerFormMap.put("passenger_source", this.passengerSource);
        return passengerFormMap;
    }

    @Override
    public TrainPassengerListBean convert(JsonElement rootElement) throws ConversionException {
        if (rootElement == null || !rootElement.isJsonObject()) {
            throw new ConversionException("root element is not JsonObject", null);
        }
        JsonObject root = rootElement.getAsJsonObject();
        // A missing status counts as success. A non-zero status fails with the server message, or
        // with an empty message when message is absent; for example, status 1 with message "x"
        // throws with "x".
        if (root.has("status") && root.get("status").getAsInt() != 0) {
            String msg = root.has("message") ? root.get("message").getAsString() : "";
            throw new ConversionException(msg, null);
        }
        if (!root.has("data")) {
            throw new ConversionException("contained no data", null);
        }
        Gson gson = new Gson();
        // data must be a JSON object; otherwise getAsJsonObject throws IllegalStateException,
        // which is not a ConversionException.
        JsonObject dataObject = root.get("data").getAsJsonObject();
        // If data has no list key, get returns null and Gson's fromJson returns null, so
        // result.list can be null while listCp never is.
        List<TrainPassenger> passengers = gson.fromJson(dataObject.get("list"),
                new TypeToken<List<TrainPassenger>>() {
                }.getType());
        TrainPassengerListBean result = new TrainPassengerListBean();
        result.list = passengers;
        // listCp falls back to an empty list so that callers can iterate it without a null check.
        if (dataObject.has("listCp")) {
            result.listCp = new Gson().fromJson(dataObject.get("listCp"), new TypeToken<List<TrainPassenger>>() {
            }.getType());
        } else {
            result.listCp = new ArrayList<>();
        }
        return result;
    }

    public PassengerStatusBean getPassengerStatus() {
        return passengerStatus;
    }

    public void setPassengerStatus(PassengerStatusBean passengerStatus) {
        this.passengerStatus = passengerStatus;
    }

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    public boolean isValidate() {
        return isValidate;
    }

    public void setValidate(boolean validate) {
        isValidate = validate;
    }

    @Keep
    public static class PassengerStatusBean implements Serializable {

        private String name;
        private String code;

        public PassengerStatusBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Copies only the name, type and document fields from the contact, so station, school and
     * status fields keep their defaults; contactInfo must not be null.
     */
    public static TrainPassenger obtain(PassengerContactInfo contactInfo) {
        TrainPassenger trainPassenger = new TrainPassenger();
        trainPassenger.setPassengerName(contactInfo.getPassengerName());
        trainPassenger.setPassengerType(contactInfo.getPassengerType());
        trainPassenger.setPassengerTypeName(contactInfo.getPassengerTypeName());
        trainPassenger.setPassengerIdNo(contactInfo.getPassengerIdNo());
        trainPassenger.setPassengerIdTypeCode(contactInfo.getPassengerIdTypeCode());
        trainPassenger.setPassengerIdTypeName(contactInfo.getPassengerIdTypeName());
        return trainPassenger;
    }

    /**
     * 将一个成人旅客转为儿童旅客
     */
    public static TrainPassenger cloneChildPassenger(TrainPassenger adultPassenger) {
        // Builds a new passenger instead of changing the adult, so the adult is left as it was.
        // School, station, source and status fields are not carried over, and the type name is
        // fixed to match CHILD.
        TrainPassenger trainPassenger = new TrainPassenger();
        trainPassenger.setPassengerName(adultPassenger.getPassengerName());
        trainPassenger.setPassengerType(CHILD);
        trainPassenger.setPassengerTypeName("儿童");
        trainPassenger.setPassengerIdNo(adultPassenger.getPassengerIdNo());
        trainPassenger.setPassengerIdTypeCode(adultPassenger.getPassengerIdTypeCode());
        trainPassenger.setPassengerIdTypeName(adultPassenger.getPassengerIdTypeName());
        return trainPassenger;
    }

    public boolean isChangeNameFromStudentToAdult = false;
    /** Set when the passenger became a student on a paper ticket from the paper-seat guide. */
    public boolean isPaperTicketSeatRecommend;
    /** The document types that the passenger may use. */
    public IdType idType;

    /**
     * Must stay Serializable because TrainPassenger is Serializable and holds it in idType; a
     * non-serializable value here would make Java serialization of the passenger fail.
     */
    public static class IdType implements Serializable {
        public List<String> idTypeList;
    }

    /**
     * Only passengerType changes: false selects STUDENT, never CHILD, and passengerTypeName keeps
     * its old text, so callers that show the name must set it as well.
     */
    public void setAdult(boolean adult) {
        this.passengerType = adult ? ADULT : STUDENT;
    }

}
