/*
 * Holds the request and response text and headers of one failed network call, kept together as a
 * plain record.
 */
package com.meituan.android.train.utils.cat;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Keep
public class TrainLog {

    /**
     * Static hook passed to each PatchProxy.isSupport and accessDispatch call below; the guarded
     * methods run their own body only when isSupport reports false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Error-log names offered to callers; no code in this class reads them.
     */
    public static final String ERR_LOG_CONFIGURATION_DATA = "ConfigurationData";

    public static final String ERR_LOG_WEBVIEW_CAT_REPORT = "WebviewCatReportError";

    public static final String ERR_LOG_PICASSO_CAT_REPORT = "PicassoCatReportError";

    public static final String ERR_LOG_PAY_RESULT = "PayResult";

    public static final String ERR_LOG_JS_EXECUTE_EXCEPTION = "JSExecuteException";

    public static final String ERR_LOG_HEADER_FORMAT = "HeaderFormatError";

    public static final String ERR_LOG_REQUEST_ID_NOT_FOUND = "RequestIdNotFound";

    /**
     * Values for logType; every constructor sets LOG_TYPE_NET, and only setLogType can store
     * another value.
     */
    public static final String LOG_TYPE_NET = "net";
    public static final String LOG_TYPE_BIZ = "biz";
    public static final String LOG_TYPE_LOG = "log";

    /**
     * Channel codes that getApiChannel maps to channel strings; NONE and any number outside 1..6
     * both give an empty string.
     */
    public static final int NONE = 0;
    public static final int H5_ANDROID_MOBILE = 1;
    public static final int H5_IOS_MOBILE = 2;
    public static final int H5_WWW = 3;
    public static final int NATIVE_ANDROID_MOBILE = 4;
    public static final int NATIVE_IOS_MOBILE = 5;
    public static final int NATIVE_WWW = 6;

    /**
     * Tunnel codes produced by getHttpTunnel; every constructor starts with HTTPS (8) until
     * setNetworkInfo or setTunnel changes it.
     */
    private static final int HTTP = 0;
    private static final int HTTPS = 8;

    //渠道来源
    private String apiChannel;

    //火车票出发站和到达站code和name
    public String fromStationCode;
    public String fromStationName;
    public String toStationCode;
    public String toStationName;

    //车次信息
    private String trainCode;
    private String trainSource;
    private String jsVersion;

    //轨迹追踪
    private String logType;
    /**
     * True when errorCode is an HTTP status; only the four-argument setResultTrackInfo sets it.
     */
    private boolean isHttpCode;
    /**
     * Normally HTTP (0) or HTTPS (8), but setTunnel stores any int unchecked.
     */
    private int tunnel;
    private String errorMsg;
    private int errorCode;
    /**
     * Holds either the stack trace from the Class-based constructor or the busError text from
     * setResultTrackInfo, whichever was written last.
     */
    private String errorInfo;

    //账户信息
    private String accountName;
    private String account12306Name;
    private String uuid;
    private long userid;

    //请求信息
    private String logName;
    private long duration;
    private String trainNo;
    private int isStudent;
    private String departDate;
    private int requestBytes;
    private int responseBytes;
    /**
     * JSON text built only by the Class-based constructor; no setter changes it, so it stays null
     * for records made by the other constructors.
     */
    private String log;
    private String func;

    /**
     * Builds an error record from a calling class, a message and an optional exception; apiChannel
     * and duration are not set here, so apiChannel stays null and duration stays 0.
     */
    public TrainLog(final Class cls, final String logName, final String func, final String log, final Exception ex) {
        // When the patch hook handles this call, the fields below are never set and the object
        // keeps Java defaults.
        if (PatchProxy.isSupport(new Object[]{cls, logName, func, log, ex}, this, changeQuickRedirect, false, "c534a6a83a66866b6c8445ee611f9506", 6917529027641081856L, new Class[]{Class.class, String.class, String.class, String.class, Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cls, logName, func, log, ex}, this, changeQuickRedirect, false, "c534a6a83a66866b6c8445ee611f9506", new Class[]{Class.class, String.class, String.class, String.class, Exception.class}, Void.TYPE);
            return;
        }
        this.logType = LOG_TYPE_NET;
        this.tunnel = HTTPS;
        this.isHttpCode = false;
        this.logName = logName;
        this.func = func;

        // A null exception leaves errorInfo null; a later setResultTrackInfo or setErrorInfo
        // replaces the trace.
        if (ex != null) {
            this.errorInfo = Throwables.getStackTraceAsString(ex);
        }

        // Keys are added only when present, so a null cls and an empty log give the JSON "{}".
        // With cls Foo.class and log "x", the result holds "class":"Foo" and "data":"x", in
        // whatever key order the HashMap gives.
        final Map<String,String> logInfo = new HashMap<>();
        if (cls != null) {
            logInfo.put("class",cls.getSimpleName());
        }
        if (!TextUtils.isEmpty(log)) {
            logInfo.put("data",log);
        }
        this.log = new Gson().toJson(logInfo);
    }

    /**
     * Builds a timed request record; duration is stored as given, with no unit conversion.
     */
    public TrainLog(final int apiChannel, final String logName, final long duration) {
        if (PatchProxy.isSupport(new Object[]{new Integer(apiChannel), logName, new Long(duration)}, this, changeQuickRedirect, false, "080b39a4002cb7c1111b6d1b154f6fcf", 6917529027641081856L, new Class[]{Integer.TYPE, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(apiChannel), logName, new Long(duration)}, this, changeQuickRedirect, false, "080b39a4002cb7c1111b6d1b154f6fcf", new Class[]{Integer.TYPE, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.logType = LOG_TYPE_NET;
        this.tunnel = HTTPS;
        this.isHttpCode = false;
        // The int is turned into text right away, so getApiChannel returns, for example, "h5_www"
        // for H5_WWW (3), not the number.
        this.apiChannel = getApiChannel(apiChannel);
        this.logName = logName;
        this.duration = duration;
    }

    /**
     * Same as the three-argument constructor, but also records the func name.
     */
    public TrainLog(final int apiChannel, final String logName, final String func, final long duration) {
        if (PatchProxy.isSupport(new Object[]{new Integer(apiChannel), logName, func, new Long(duration)}, this, changeQuickRedirect, false, "b2427c2c6919b7d729c39767ab1649f8", 6917529027641081856L, new Class[]{Integer.TYPE, String.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(apiChannel), logName, func, new Long(duration)}, this, changeQuickRedirect, false, "b2427c2c6919b7d729c39767ab1649f8", new Class[]{Integer.TYPE, String.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.logType = LOG_TYPE_NET;
        this.tunnel = HTTPS;
        this.isHttpCode = false;
        this.apiChannel = getApiChannel(apiChannel);
        this.logName = logName;
        this.duration = duration;
        this.func = func;
    }

    /**
     * Maps a channel code to its channel string. For example, 4 gives "native_androidmobile",
     * while 0, 7 or -1 all give "".
     */
    private String getApiChannel(int channel) {
        if (PatchProxy.isSupport(new Object[]{new Integer(channel)}, this, changeQuickRedirect, false, "51733cd2f308494cab0c79e576ca2283", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(channel)}, this, changeQuickRedirect, false, "51733cd2f308494cab0c79e576ca2283", new Class[]{Integer.TYPE}, String.class);
        }
        // The empty string is the result for NONE and for any code the switch does not list, so
        // the result is never null.
        String apiChannel = "";

        switch (channel) {
            case NONE:
                break;
            case H5_ANDROID_MOBILE:
                apiChannel = "h5_androidmobile";
                break;
            case H5_IOS_MOBILE:
                apiChannel = "h5_iOSmobile";
                break;
            case H5_WWW:
                apiChannel = "h5_www";
                break;
            case NATIVE_ANDROID_MOBILE:
                apiChannel = "native_androidmobile";
                break;
            case NATIVE_IOS_MOBILE:
                apiChannel = "native_iOSmobile";
                break;
            case NATIVE_WWW:
                apiChannel = "native_www";
                break;
        }

        return apiChannel;
    }

    /**
     * Records the transport and payload sizes; the protocol text replaces the HTTPS default that
     * the constructor set.
     */
    public TrainLog setNetworkInfo(final String protocol, final int requestBytes, final int responseBytes) {
        if (PatchProxy.isSupport(new Object[]{protocol, new Integer(requestBytes), new Integer(responseBytes)}, this, changeQuickRedirect, false, "f12a81523f2805e5083680b0061ad528", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, TrainLog.class)) {
            return (TrainLog) PatchProxy.accessDispatch(new Object[]{protocol, new Integer(requestBytes), new Integer(responseBytes)}, this, changeQuickRedirect, false, "f12a81523f2805e5083680b0061ad528", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, TrainLog.class);
        }
        // Matching ignores case, so "HTTPS" gives 8. A null or unknown protocol, such as "h2",
        // gives 0 (HTTP).
        this.tunnel = getHttpTunnel(protocol);
        this.requestBytes = requestBytes;
        this.responseBytes = responseBytes;
        return this;
    }

    /**
     * Copies station codes and names plus train details into this record. Both stations must be
     * non-null, because their fields are read directly.
     */
    public TrainLog setUserTrainInfo(final Station fromStation, final Station toStation, final String trainCode, final String trainNo, final int isStudent, final String departDate) {
        if (PatchProxy.isSupport(new Object[]{fromStation, toStation, trainCode, trainNo, new Integer(isStudent), departDate}, this, changeQuickRedirect, false, "d31e2170f846245403f383ec2fea0bd6", 4611686018427387904L, new Class[]{Station.class, Station.class, String.class, String.class, Integer.TYPE, String.class}, TrainLog.class)) {
            return (TrainLog) PatchProxy.accessDispatch(new Object[]{fromStation, toStation, trainCode, trainNo, new Integer(isStudent), departDate}, this, changeQuickRedirect, false, "d31e2170f846245403f383ec2fea0bd6", new Class[]{Station.class, Station.class, String.class, String.class, Integer.TYPE, String.class}, TrainLog.class);
        }
        this.fromStationCode = fromStation.stationCode;
        this.fromStationName = fromStation.stationName;
        this.toStationCode = toStation.stationCode;
        this.toStationName = toStation.stationName;
        this.trainCode = trainCode;
        this.trainNo = trainNo;
        this.isStudent = isStudent;
        this.departDate = departDate;
        return this;
    }

    /**
     * Sets the same fields as the four-argument form, except isHttpCode, which keeps its earlier
     * value. This form has no PatchProxy check.
     */
    public TrainLog setResultTrackInfo(final int errorCode, final String errorMsg, final String busError) {
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
        this.errorInfo = busError;
        return this;
    }

    /**
     * Records the result of a request: code, whether that code is an HTTP status, a message, and
     * business error text that overwrites errorInfo.
     */
    public TrainLog setResultTrackInfo(final int errorCode, final boolean isHttpCode, final String errorMsg, final String busError) {
        // The boolean is packed as a Byte of 1 or 0 for the dispatch arguments.
        if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), new Byte(isHttpCode ? (byte)1 : 0), errorMsg, busError}, this, changeQuickRedirect, false, "85271914d3f3649ec766a15a268bc0c5", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE, String.class, String.class}, TrainLog.class)) {
            return (TrainLog) PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), new Byte(isHttpCode ? (byte)1 : 0), errorMsg, busError}, this, changeQuickRedirect, false, "85271914d3f3649ec766a15a268bc0c5", new Class[]{Integer.TYPE, Boolean.TYPE, String.class, String.class}, TrainLog.class);
        }
        this.errorMsg = errorMsg;
        this.isHttpCode = isHttpCode;
        this.errorCode = errorCode;
        this.errorInfo = busError;
        return this;
    }

    /**
     * Sets the numeric user id, uuid and account name in one call; account12306Name is separate
     * and has write-once behaviour.
     */
    public TrainLog setUserAccountInfo(final long userid, final String uuid, final String accountName) {
        if (PatchProxy.isSupport(new Object[]{new Long(userid), uuid, accountName}, this, changeQuickRedirect, false, "2866cb44f180eae187baa8466faa3fea", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, TrainLog.class)) {
            return (TrainLog) PatchProxy.accessDispatch(new Object[]{new Long(userid), uuid, accountName}, this, changeQuickRedirect, false, "2866cb44f180eae187baa8466faa3fea", new Class[]{Long.TYPE, String.class, String.class}, TrainLog.class);
        }
        this.userid = userid;
        this.uuid = uuid;
        this.accountName = accountName;
        return this;
    }

    public boolean isHttpCode() {
        return isHttpCode;
    }

    public int getTunnel() {
        return tunnel;
    }

    /**
     * Bypasses getHttpTunnel, so callers must pass HTTP or HTTPS themselves to keep the field
     * within its usual values.
     */
    public TrainLog setTunnel(final int tunnel) {
        this.tunnel = tunnel;
        return this;
    }

    public int getRequestBytes() {
        return requestBytes;
    }

    public TrainLog setRequestBytes(final int requestBytes) {
        this.requestBytes = requestBytes;
        return this;
    }

    public int getResponseBytes() {
        return responseBytes;
    }

    public TrainLog setResponseBytes(final int responseBytes) {
        this.responseBytes = responseBytes;
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public TrainLog setErrorMsg(final String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public TrainLog setErrorCode(final int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public TrainLog setErrorInfo(final String errorInfo) {
        this.errorInfo = errorInfo;
        return this;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public TrainLog setTrainCode(final String trainCode) {
        this.trainCode = trainCode;
        return this;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public TrainLog setTrainNo(final String trainNo) {
        this.trainNo = trainNo;
        return this;
    }

    public int getIsStudent() {
        return isStudent;
    }

    public TrainLog setIsStudent(final int isStudent) {
        this.isStudent = isStudent;
        return this;
    }

    public String getDepartDate() {
        return departDate;
    }

    public TrainLog setDepartDate(final String departDate) {
        this.departDate = departDate;
        return this;
    }

    public String getApiChannel() {
        return apiChannel;
    }

    public TrainLog setApiChannel(final String apiChannel) {
        this.apiChannel = apiChannel;
        return this;
    }

    public String getJsVersion() {
        return jsVersion;
    }

    public TrainLog setJsVersion(final String jsVersion) {
        this.jsVersion = jsVersion;
        return this;
    }

    public String getTrainSource() {
        return trainSource;
    }

    public TrainLog setTrainSource(final String trainSource) {
        this.trainSource = trainSource;
        return this;
    }

    public String getAccount12306Name() {
        return account12306Name;
    }

    /**
     * Write-once: the value is stored only while the current one is null or empty, so the first
     * non-empty name sticks. For example, "a" then "b" leaves "a".
     */
    public TrainLog setAccount12306Name(final String account12306Name) {
        if (PatchProxy.isSupport(new Object[]{account12306Name}, this, changeQuickRedirect, false, "f28b4226f9283d2121b75b1135d5e708", 4611686018427387904L, new Class[]{String.class}, TrainLog.class)) {
            return (TrainLog) PatchProxy.accessDispatch(new Object[]{account12306Name}, this, changeQuickRedirect, false, "f28b4226f9283d2121b75b1135d5e708", new Class[]{String.class}, TrainLog.class);
        }
        if (TextUtils.isEmpty(this.account12306Name)) {
            this.account12306Name = account12306Name;
        }
        return this;
    }

    public String getAccountName() {
        return accountName;
    }

    public TrainLog setAccountName(final String accountName) {
        this.accountName = accountName;
        return this;
    }

    public long getUserid() {
        return userid;
    }

    public TrainLog setUserid(final long userid) {
        if (PatchProxy.isSupport(new Object[]{new Long(userid)}, this, changeQuickRedirect, false, "21fb14d5624943dba38d56f349a6ec0e", 4611686018427387904L, new Class[]{Long.TYPE}, TrainLog.class)) {
            return (TrainLog) PatchProxy.accessDispatch(new Object[]{new Long(userid)}, this, changeQuickRedirect, false, "21fb14d5624943dba38d56f349a6ec0e", new Class[]{Long.TYPE}, TrainLog.class);
        }
        this.userid = userid;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public TrainLog setUuid(final String uuid) {
        this.uuid = uuid;
        return this;
    }

    public String getLogName() {
        return logName;
    }

    public TrainLog setLogName(final String logName) {
        this.logName = logName;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public TrainLog setDuration(final long duration) {
        if (PatchProxy.isSupport(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, "846c04a2fabc2ae8a9ee61b4f211db1e", 4611686018427387904L, new Class[]{Long.TYPE}, TrainLog.class)) {
            return (TrainLog) PatchProxy.accessDispatch(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, "846c04a2fabc2ae8a9ee61b4f211db1e", new Class[]{Long.TYPE}, TrainLog.class);
        }
        this.duration = duration;
        return this;
    }

    public String getLogType() {
        return logType;
    }

    public TrainLog setLogType(final String logType) {
        this.logType = logType;
        return this;
    }

    /**
     * Static helper shared with setNetworkInfo. It gives HTTPS (8) only for "https" in any case,
     * and HTTP (0) for everything else, including null, since equalsIgnoreCase(null) is false.
     */
    public static int getHttpTunnel(final String protocol) {
        int tunnel;

        if (PatchProxy.isSupport(new Object[]{protocol}, null, changeQuickRedirect, true, "86ddadfcb73233a154289ca3b22d0930", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{protocol}, null, changeQuickRedirect, true, "86ddadfcb73233a154289ca3b22d0930", new Class[]{String.class}, Integer.TYPE);
        }

        if ("http".equalsIgnoreCase(protocol)) {
            tunnel = HTTP;
        } else if ("https".equalsIgnoreCase(protocol)) {
            tunnel = HTTPS;
        } else {
            // Unknown protocols fall back to plain HTTP rather than being rejected.
            tunnel = HTTP;
        }

        return tunnel;
    }

    public String getFunc() {
        return func;
    }

    public TrainLog setFunc(final String func) {
        this.func = func;
        return this;
    }

    /**
     * Adapts a UserTrainInfo into the station-based setter. A null argument leaves every train
     * field unchanged.
     */
    public TrainLog setUserTrainInfo(final UserTrainInfo trainInfo) {
        if (PatchProxy.isSupport(new Object[]{trainInfo}, this, changeQuickRedirect, false, "b4bc9e1dbd6dc4a6adb1306476960b4f", 4611686018427387904L, new Class[]{UserTrainInfo.class}, TrainLog.class)) {
            return (TrainLog) PatchProxy.accessDispatch(new Object[]{trainInfo}, this, changeQuickRedirect, false, "b4bc9e1dbd6dc4a6adb1306476960b4f", new Class[]{UserTrainInfo.class}, TrainLog.class);
        }
        if (trainInfo != null) {
            // The Station constructor takes the name first and then the code, the reverse of the
            // field order in UserTrainInfo.
            Station fromStation = new Station(trainInfo.fromStationName, trainInfo.fromStationCode);
            Station toStation = new Station(trainInfo.toStationName, trainInfo.toStationCode);
            // The boolean isStudent is stored as 1 or 0 to match the int field.
            setUserTrainInfo(fromStation, toStation, trainInfo.trainCode, trainInfo.trainNo, trainInfo.isStudent ? 1 : 0, trainInfo.departDate);
        }
        return this;
    }

    public String getLog() {
        return log;
    }

    /**
     * Serializable pair of a station name and code, used as input to setUserTrainInfo.
     */
    @Keep
    public static class Station implements Serializable{

        public static ChangeQuickRedirect changeQuickRedirect;

        public String stationName;
        public String stationCode;

        public Station(final String stationName, final String stationCode) {
            this.stationName = stationName;
            this.stationCode = stationCode;
        }
    }

}
