/*
 * Holds the remote switch settings for the train flow: search-page and calendar data, grab-ticket,
 * passenger-type and verify-code switches, the 12306 direct-connect toggle with its URL,
 * left-ticket threshold, timeout and booking window, and order-without-login options. convert
 * unwraps a status/data/message envelope with Gson into a new instance, and the other methods read
 * that instance. Two checks depend on this data. isInServiceTimeFor12306 tests a time against the
 * configured booking window, or the 06:00–23:00 default when none is set. needToSwitchToMTServer
 * tests a date string against the first reserve range of the calendar.
 */
package com.meituan.android.train.request.bean.nativetrain;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.time.TimeUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.request.RangeItem;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;
import java.util.List;

@Keep
public class TrainSwitch12306 implements ConvertData<TrainSwitch12306> {

    /**
     * Starting value for direct12306TrainListTimeout. Gson builds instances through the no-arg
     * constructor, so a payload without that key keeps 1500.
     */
    public static final int DEFAULT_TRAIN_LIST_12306_CONNECT_TIMEOUT = 1500;
    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainFrontDataBean searchPage; //查询页配置信息

    /**
     * Bound from the "calendarInfo" key and read through getCalendar; needToSwitchToMTServer takes
     * its reserve ranges from here.
     */
    private TrainFrontDataBean.CalendarInfosBean calendarInfo; // N天有票

    private List<Integer> channels;  //资源类型

    private GrabTicketSwitch qiangpiao; // 抢票相关

    private PassengerSwitch supportPassengerType;

    private VerifyCodeSwitch verifyCode;

    private boolean yupiao12306;  //表明是否切到12306直连模式

    private String yupiao12306Url;

    /**
     * Returned by getLeftTicketThreshold; it is 0 when the key is absent.
     */
    private int yupiaoThreshold;

    /**
     * This pair is used by isInServiceTimeFor12306 only when book12306Time is null.
     */
    public static final String START_TIME = "06:00";

    public static final String END_TIME = "23:00";
    /**
     * Optional booking window; when present it fully replaces START_TIME and END_TIME.
     */
    private BookTime book12306Time;

    //直连火车票查询超时时间
    private int direct12306TrainListTimeout;

    private boolean allowSelfAgentReceiveOrder;

    private boolean orderWithoutLogin;

    private String withoutLoginBuyUrl;

    public boolean getAllowSelfAgentReceiveOrder() {
        return allowSelfAgentReceiveOrder;
    }

    /**
     * This field and the next are exposed as getSellBeforeMinute and getDepartAfterMinute, but the
     * JSON keys are the field names "inThresholdBeforeTime" and "inThresholdAfterTime".
     */
    private int inThresholdBeforeTime;

    private int inThresholdAfterTime;

    private int successRateTimeInterval;

    public TrainSwitch12306() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6dd9604558b98a2cd63aa360737904e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6dd9604558b98a2cd63aa360737904e", new Class[0], Void.TYPE);
            return;
        }
        // Reached only when the constructor is not routed; the redirect branch returns before this
        // default is set.
        direct12306TrainListTimeout = DEFAULT_TRAIN_LIST_12306_CONNECT_TIMEOUT;
    }

    public TrainFrontDataBean getSearchPage() {
        return searchPage;
    }

    public void setSearchPage(TrainFrontDataBean searchPage) {
        this.searchPage = searchPage;
    }

    public TrainFrontDataBean.CalendarInfosBean getCalendar() {
        return calendarInfo;
    }

    public List<Integer> getChannels() {
        return channels;
    }

    public GrabTicketSwitch getGrabSwitch() {
        return qiangpiao;
    }

    public PassengerSwitch getPassengerSwitch() {
        return supportPassengerType;
    }

    public VerifyCodeSwitch getVerifySwitch() {
        return verifyCode;
    }

    public boolean isUseList12306() {
        return yupiao12306;
    }

    public String getListUrl12306() {
        return yupiao12306Url;
    }

    public int getLeftTicketThreshold() {
        return yupiaoThreshold;
    }

    public BookTime getBook12306Time() {
        return book12306Time;
    }

    public int getDirect12306TrainListTimeout() {
        return direct12306TrainListTimeout;
    }

    public boolean isInServiceTimeFor12306(long date) {
        if (PatchProxy.isSupport(new Object[]{new Long(date)}, this, changeQuickRedirect, false, "8531e745a817d04a57c51fefa88c1ca6", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(date)}, this, changeQuickRedirect, false, "8531e745a817d04a57c51fefa88c1ca6", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean isInService;
        // Any RuntimeException from DateUtils.isInTimeRange is caught and reported as out of
        // service instead of reaching the caller.
        try {
            // When book12306Time exists, its start and end strings go in as they are, even if one
            // of them is null. There is no per-field fallback to START_TIME or END_TIME.
            isInService = book12306Time == null ? DateUtils.isInTimeRange(START_TIME, END_TIME, date) : DateUtils.isInTimeRange(book12306Time.getBookStartTime(), book12306Time.getBookEndTime(), date);
        } catch (RuntimeException e) {
            isInService = false;
        }
        return isInService;
    }

    public boolean isInServiceTimeFor12306() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65bd46fa8a0528fbd2d10ca489193cd7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65bd46fa8a0528fbd2d10ca489193cd7", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The one-argument overload is evaluated with the timestamp from TimeUtils.currentTimeMillis().
        long date = TimeUtils.currentTimeMillis();
        return isInServiceTimeFor12306(date);
    }

    public int getSellBeforeMinute(){
        return inThresholdBeforeTime;
    }

    public int getDepartAfterMinute(){
        return inThresholdAfterTime;
    }

    public boolean isOrderWithoutLogin() {
        return orderWithoutLogin;
    }

    public String getWithoutLoginBuyUrl() {
        return withoutLoginBuyUrl;
    }

    public int getSuccessRateTimeInterval() {
        return successRateTimeInterval;
    }

    /**
     * The receiver only serves as the converter; on success a new TrainSwitch12306 parsed from
     * "data" is returned.
     */
    @Override
    public TrainSwitch12306 convert(JsonElement json) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "1b0685851364cdfd86e95eb0203ecf57", 4611686018427387904L, new Class[]{JsonElement.class}, TrainSwitch12306.class)) {
            return (TrainSwitch12306) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "1b0685851364cdfd86e95eb0203ecf57", new Class[]{JsonElement.class}, TrainSwitch12306.class);
        }
        Gson gson = new Gson();
        // getAsJsonObject throws IllegalStateException on a non-object root, whereas
        // TrainListResult.convert raises ConversionException in that case.
        JsonObject jsonObject = json.getAsJsonObject();

        TrainSwitch12306 res = null;
        // All three conditions must hold to parse. getAsInt throws when "status" is not numeric,
        // and a status of 0 without "data" falls through to the message branch.
        if (jsonObject.has("status") && jsonObject.get("status").getAsInt() == 0 && jsonObject.has("data")) {
            JsonElement dataInfo = jsonObject.get("data");
            res = gson.fromJson(dataInfo, TrainSwitch12306.class);
        } else if(jsonObject.has("message")) {
            String errMsg = jsonObject.get("message").getAsString();
            throw new ConversionException(errMsg, null);
        }
        return res;
    }

    @Keep
    public static class VerifyCodeSwitch {

        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean loginVerifyChannel;

        private boolean submitOrderVerifyChannel;

        public VerifyCodeSwitch() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58052ef9819d9cc2be1e5c512a23d377", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58052ef9819d9cc2be1e5c512a23d377", new Class[0], Void.TYPE);
            }
        }

        public boolean getLoginSwitch() {
            return loginVerifyChannel;
        }

        public boolean isSubmitOrderVerifyChannel() {
            return submitOrderVerifyChannel;
        }
    }

    @Keep
    public static class PassengerSwitch {

        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean channelChild;
        private boolean channelStudent;

        public PassengerSwitch() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5509323cb39eccbef5789901e88372dc", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5509323cb39eccbef5789901e88372dc", new Class[0], Void.TYPE);
            }
        }

        public boolean isSupportChild() {
            return channelChild;
        }

        public boolean isSupportStudent() {
            return channelStudent;
        }
    }

    @Keep
    public static class GrabTicketSwitch {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int optionalDatesLimit;
        private boolean qiangpiaoStatus;
        private String qiangpiaoType;

        public GrabTicketSwitch() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8e0847b21820e05f1d52c93d41e29a2", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8e0847b21820e05f1d52c93d41e29a2", new Class[0], Void.TYPE);
            }
        }

        public int getOptionalDatesLimit() {
            return optionalDatesLimit;
        }

        public boolean canGrabTicket() {
            return qiangpiaoStatus;
        }

        public String getGrabType() {
            return qiangpiaoType;
        }

        public void setQiangpiaoStatus(boolean status) {
            qiangpiaoStatus = status;
        }
    }

    @Keep
    public static class BookTime implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        private String book12306StartTime;
        private String book12306EndTime;

        public BookTime() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87e0cb96d3516618da0f105540a1bd98", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87e0cb96d3516618da0f105540a1bd98", new Class[0], Void.TYPE);
            }
        }

        public String getBookStartTime(){
            return book12306StartTime;
        }

        public String getBookEndTime(){
            return book12306EndTime;
        }
    }

    /**
     * Replaces the whole grab-ticket block; passing null makes getGrabSwitch return null.
     */
    public void setQiangpiao(GrabTicketSwitch qiangpiao) {
        this.qiangpiao = qiangpiao;
    }

    //是否日期在服务范围内或者没有服务范围信息
    public boolean needToSwitchToMTServer(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "bd0a871317bae1c9e52ba60860331360", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "bd0a871317bae1c9e52ba60860331360", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Starts as true and becomes a real range test only when the calendar, its reserve list,
        // the first range's start and finish, and date are all present.
        boolean res = true;
        if (getCalendar() != null && getCalendar().getReserveRange() != null) {
            List<RangeItem> ranges = getCalendar().getReserveRange();
            // CollectionUtils2.a decides whether the list is read. Only when it returns false is
            // the first range used, and any later ranges are ignored.
            if (!CollectionUtils2.a(ranges)) {
                RangeItem tempRange = ranges.get(0);
                if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(tempRange.start) && !TextUtils.isEmpty(tempRange.finish)) {
                    // Bounds are inclusive and compared as plain strings, so the order matches
                    // time only when date, start and finish share one zero-padded format. With
                    // start "A" and finish "C", a date of "A" gives true and "D" gives false.
                    res = date.compareTo(tempRange.start) >= 0 && date.compareTo(tempRange.finish) <= 0;
                }
            }
        }
        return res;
    }
}
