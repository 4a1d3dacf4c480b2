/*
 * Holds train booking settings as a tree of plain beans: buy and reserve calendar ranges for
 * regular and student tickets, sale start and end times, a station pair, a titled message, icon
 * entries, paper-ticket details, theme colors and a web view spec. The beans are filled through
 * setters or by name-based JSON mapping, as the @SerializedName on WebViewInfoVo shows. The only
 * logic is CalendarInfosBean.needToSwitchToMTServer, which tests a date string against the first
 * reserve range. @Keep on every type stops code shrinking from stripping or renaming classes and
 * members, which reflection-based mapping relies on.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.RangeItem;

import java.io.Serializable;
import java.util.List;

@Keep
public class TrainFrontDataBean {

    /**
     * Holds the reserve and buy ranges for regular tickets; studentCalendarInfos holds a second
     * instance of the same type.
     */
    private CalendarInfosBean calendarInfos;

    private String saleStartTime;

    /**
     * Only getTrainIListURL exposes this field, and nothing in this class assigns it.
     */
    private String trainIListURL;

    private PaperTicketRelation paperTicketRelations;

    /**
     * Like trainIListURL, this field has only a getter here (isOrderWithoutLogin). No method in
     * this class assigns it, so it holds false unless it is filled by field-level deserialization.
     * IconInfosBean has its own separate field with the same name.
     */
    private boolean orderWithoutLogin;

    private CalendarInfosBean studentCalendarInfos;

    public boolean getTrainServiceAvailable() {
        return trainServiceAvailable;
    }

    /**
     * Returns this so calls can chain, as setSaleStartTime and setSaleEndTime also do; the other
     * outer setters return void.
     */
    public TrainFrontDataBean setTrainServiceAvailable(boolean trainServiceAvailable) {
        this.trainServiceAvailable = trainServiceAvailable;
        return this;
    }

    /**
     * Starts as true, so an instance built with the default constructor reports the service as
     * available until something sets it to false.
     */
    private boolean trainServiceAvailable = true;


    public String getSaleStartTime() {
        return saleStartTime;
    }

    public TrainFrontDataBean setSaleStartTime(String saleStartTime) {
        this.saleStartTime = saleStartTime;
        return this;
    }

    private String saleEndTime;

    public String getSaleEndTime() {
        return saleEndTime;
    }

    /**
     * These are public fields, unlike the private members reached through accessors, so callers
     * read and write them directly.
     */
    public boolean studentTicketsSwitch;
    public WebViewInfoVo webViewInfoVo;

    public PaperTicketRelation getPaperTicketRelations() {
        return paperTicketRelations;
    }

    public void setPaperTicketRelations(PaperTicketRelation paperTicketRelations) {
        this.paperTicketRelations = paperTicketRelations;
    }

    public String getTrainIListURL() {
        return trainIListURL;
    }

    public CalendarInfosBean getStudentCalendarInfos() {
        return studentCalendarInfos;
    }

    public void setStudentCalendarInfos(CalendarInfosBean studentCalendarInfos) {
        this.studentCalendarInfos = studentCalendarInfos;
    }

    public TrainFrontDataBean setSaleEndTime(String saleEndTime) {
        this.saleEndTime = saleEndTime;
        return this;
    }

    /**
     * Both theme values are strings, stored as given without parsing or validation.
     */
    private ThemeStyle themeStyle;

    public ThemeStyle getThemeStyle() {
        return themeStyle;
    }

    public void setThemeStyle(ThemeStyle themeStyle) {
        this.themeStyle = themeStyle;
    }

    private StationInfosBean stationInfos;
    private TrainMessageBean trainMessage;
    /**
     * Holds the icon entries in list order; each carries its own id, type, size, colors, links and
     * sale-time limits.
     */
    private List<IconInfosBean> iconInfos;

    @Keep
    public static class ThemeStyle {
        public String bottomBarColor;
        public String backgroundImageUrl;
    }

    @Keep
    public static class CalendarInfosBean implements Serializable{
        private int days;
        private CalendarTip tips;
        private List<RangeItem> buyRange;
        private List<RangeItem> reserveRange;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public CalendarTip getTips() {
            return tips;
        }

        public void setTips(CalendarTip tips) {
            this.tips = tips;
        }

        public List<RangeItem> getBuyRange() {
            return buyRange;
        }

        public void setBuyRange(List<RangeItem> buyRange) {
            this.buyRange = buyRange;
        }

        public List<RangeItem> getReserveRange() {
            return reserveRange;
        }

        public void setReserveRange(List<RangeItem> reserveRange) {
            this.reserveRange = reserveRange;
        }

        /**
         * 根据选择的日期判断是否需要跳转到MT服务器
         */
        public boolean needToSwitchToMTServer(String date) {
            // Defaults to true: a missing or empty reserveRange, an empty date, or a first range
            // with an empty start or finish all give true.
            boolean result = true;

            List<RangeItem> reserveRange = getReserveRange();
            if (!CollectionUtils2.isEmpty(reserveRange)) {
                // Only the first range is checked; later entries in reserveRange are ignored.
                RangeItem startRange = reserveRange.get(0);
                if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(startRange.start) && !TextUtils.isEmpty(startRange.finish)) {
                    // Both bounds are inclusive and are compared as strings, lexicographically,
                    // not as dates. The result is right only when date, start and finish share one
                    // fixed-width format. Example: with start "03" and finish "10", date "05"
                    // gives true, but date "5" gives false because "5" sorts after "10".
                    result = date.compareTo(startRange.start) >= 0 && date.compareTo(startRange.finish) <= 0;
                }
            }

            return result;
        }
    }

    @Keep
    public static class StationInfosBean {

        /**
         * The departure and arrival ends of the route; each may be a station or, as isCity shows,
         * a city.
         */
        private StationBean fromStation;
        private StationBean toStation;

        public StationBean getFromStation() {
            return fromStation;
        }

        public void setFromStation(StationBean fromStation) {
            this.fromStation = fromStation;
        }

        public StationBean getToStation() {
            return toStation;
        }

        public void setToStation(StationBean toStation) {
            this.toStation = toStation;
        }

        @Keep
        public static class StationBean {

            private String stationCode;
            private String stationName;
            private boolean isCity;

            public String getStationCode() {
                return stationCode;
            }

            public void setStationCode(String stationCode) {
                this.stationCode = stationCode;
            }

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public boolean isCity() {
                return isCity;
            }

            public void setIsCity(boolean isCity) {
                this.isCity = isCity;
            }
        }
    }

    @Keep
    public static class TrainMessageBean {

        private String title;
        /**
         * Several text strings grouped under the one title.
         */
        private List<String> context;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getContext() {
            return context;
        }

        public void setContext(List<String> context) {
            this.context = context;
        }
    }

    @Keep
    public static class PaperTicketRelation {

        private List<String> highlights;
        /**
         * Stored as an int with no range check, so any int, including zero or a negative value, is
         * kept as given.
         */
        private int paperAdvanceHour;
        private String selectSeatDesc;



        public List<String> getHighlights() {
            return highlights;
        }

        public void setHighlights(List<String> highlights) {
            this.highlights = highlights;
        }

        public int getPaperAdvanceHour() {
            return paperAdvanceHour;
        }

        public void setPaperAdvanceHour(int paperAdvanceHour) {
            this.paperAdvanceHour = paperAdvanceHour;
        }

        public String getSelectSeatDesc() {
            return selectSeatDesc;
        }

        public void setSelectSeatDesc(String selectSeatDesc) {
            this.selectSeatDesc = selectSeatDesc;
        }
    }

    @Keep
    public static class IconInfosBean {
        private int iconId;
        private int iconType;
        private String iconName;
        private String iconColor;
        private String iconUrl;
        private String iconImageUrl;
        /**
         * Plain ints with no unit conversion in this class; zero stays zero.
         */
        private int iconWidth;
        private int iconHeight;

        public int getIconWidth() {
            return iconWidth;
        }

        public void setIconWidth(int iconWidth) {
            this.iconWidth = iconWidth;
        }

        public int getIconHeight() {
            return iconHeight;
        }

        public void setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
        }



        //售卖时间控制
        private int isLimitBySaleTime;
        /**
         * Text kept next to isLimitBySaleTime; both of their setters return this for chaining.
         */
        private String tipMessage;

        @Keep
        public static class IconId {
            /**
             * Known values for iconId. The set has no constant for 5, so an icon carrying any
             * other id matches none of them.
             */
            public static final int GRAB_TICKET = 1;
            public static final int STUDENT_TICKET = 2;
            public static final int ORDER = 3;
            public static final int SERVICE = 4;
            public static final int PAPER_TICKET_ONLINE = 6;
            public static final int MY_JOURNEY = 7;

        }

        /**
         * isLimitBySaleTime is an int, not a boolean, so any integer value can be stored and read
         * back.
         */
        public IconInfosBean setIsLimitBySaleTime(int isLimitBySaleTime) {
            this.isLimitBySaleTime = isLimitBySaleTime;
            return this;
        }

        public IconInfosBean setTipMessage(String tipMessage) {
            this.tipMessage = tipMessage;
            return this;
        }

        public int getIsLimitBySaleTime() {
            return isLimitBySaleTime;
        }

        public String getTipMessage() {
            return tipMessage;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        private String desc;


        private String iconRedirectUrl;

        public String getIconColor() {
            return iconColor;
        }

        public void setIconColor(String iconColor) {
            this.iconColor = iconColor;
        }

        public String getIconImageUrl() {
            return iconImageUrl;
        }

        public void setIconImageUrl(String iconImageUrl) {
            this.iconImageUrl = iconImageUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public String getIconRedirectUrl() {
            return iconRedirectUrl;
        }

        public void setIconRedirectUrl(String iconRedirectUrl) {
            this.iconRedirectUrl = iconRedirectUrl;
        }

        public int getIconId() {
            return iconId;
        }

        /**
         * Returns this, as do setIconType, setIsLimitBySaleTime and setTipMessage; the remaining
         * icon setters return void.
         */
        public IconInfosBean setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public int getIconType() {
            return iconType;
        }

        public IconInfosBean setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        /**
         * Separate from the outer bean's orderWithoutLogin; this one has both a setter and a
         * getter and is held per icon.
         */
        private boolean orderWithoutLogin;

        public void setOrderWithoutLogin(boolean orderWithoutLogin) {
            this.orderWithoutLogin = orderWithoutLogin;
        }

        public boolean isOrderWithoutLogin() {
            return orderWithoutLogin;
        }
    }

    public CalendarInfosBean getCalendarInfos() {
        return calendarInfos;
    }

    public void setCalendarInfos(CalendarInfosBean calendarInfos) {
        this.calendarInfos = calendarInfos;
    }

    public StationInfosBean getStationInfos() {
        return stationInfos;
    }

    public void setStationInfos(StationInfosBean stationInfos) {
        this.stationInfos = stationInfos;
    }

    public TrainMessageBean getTrainMessage() {
        return trainMessage;
    }

    public void setTrainMessage(TrainMessageBean trainMessage) {
        this.trainMessage = trainMessage;
    }

    public List<IconInfosBean> getIconInfos() {
        return iconInfos;
    }

    public void setIconInfos(List<IconInfosBean> iconInfos) {
        this.iconInfos = iconInfos;
    }

    public boolean isOrderWithoutLogin() {
        return orderWithoutLogin;
    }

    @Keep
    public static class WebViewInfoVo {
        /**
         * All three values are strings, so any numeric size must be parsed by the reader.
         */
        public String url;
        public String height;
        @SerializedName("width_rate")
        public String widthRate;
    }
}
