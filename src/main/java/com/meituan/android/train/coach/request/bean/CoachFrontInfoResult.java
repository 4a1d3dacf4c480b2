/*
 * Holds the coach home page response: a status, a message and a CoachFrontInfoBean with departure
 * and arrival cities, date settings, calendar, tips, icons and redirect links. Instances come from
 * convert, which deserializes a Gson JsonElement into a fresh object by reflection, so field names
 * must match the JSON keys. The nested beans reuse the calendar, tips and icon types from the ship
 * result model.
 */
package com.meituan.android.train.coach.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.util.List;

@Keep
public class CoachFrontInfoResult implements ConvertData<CoachFrontInfoResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the response has no data key; the presenter's report then treats it the same as a
     * failed request.
     */
    private CoachFrontInfoBean data;
    private String msg;
    private int status;

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CoachFrontInfoBean getData() {
        return this.data;
    }

    public void setData(CoachFrontInfoBean coachFrontInfoBean) {
        this.data = coachFrontInfoBean;
    }

    public CoachFrontInfoResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39f9e46d219c80fe73692a64cd7830dd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39f9e46d219c80fe73692a64cd7830dd", new Class[0], Void.TYPE);
        }
    }

    /**
     * Ignores the receiver's own fields and returns a new instance parsed from jsonElement; a new
     * Gson with default settings is built on each call, so keys map to field names exactly.
     */
    @Override
    public CoachFrontInfoResult convert(JsonElement jsonElement) throws Exception {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a435325f5c02a29c9e2965df8313c824", 4611686018427387904L, new Class[]{JsonElement.class}, CoachFrontInfoResult.class)) {
            return (CoachFrontInfoResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "a435325f5c02a29c9e2965df8313c824", new Class[]{JsonElement.class}, CoachFrontInfoResult.class);
        }
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass captures CoachFrontInfoResult as the target type;
            // since the class is not generic, this gives the same type as the class literal.
            return (CoachFrontInfoResult) gson.fromJson(jsonElement, new TypeToken<CoachFrontInfoResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
        } catch (Exception e) {
            // Any parse failure, such as a string where an object is expected, surfaces as a
            // ConversionException carrying only the original message, with null as its second
            // argument.
            throw new ConversionException(e.getMessage(), null);
        }
    }

    /**
     * Redirect targets for route selection and the list page. With default Gson naming the JSON
     * keys must match the field names letter for letter, including cocahRouteSelectionUrl. It has
     * no no-arg constructor, so Gson creates it without running the constructor body.
     */
    @Keep
    public static class RedirectUrlBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String cocahRouteSelectionUrl;
        private String coachListPageUrl;

        public RedirectUrlBean(String cocahRouteSelectionUrl, String coachListPageUrl) {
            if (PatchProxy.isSupport(new Object[]{cocahRouteSelectionUrl, coachListPageUrl}, this, changeQuickRedirect, false, "c988d16c30643a699870e4682fad88ea", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cocahRouteSelectionUrl, coachListPageUrl}, this, changeQuickRedirect, false, "c988d16c30643a699870e4682fad88ea", new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            this.cocahRouteSelectionUrl = cocahRouteSelectionUrl;
            this.coachListPageUrl = coachListPageUrl;
        }

        public String getCocahRouteSelectionUrl() {
            return this.cocahRouteSelectionUrl;
        }

        public void setCocahRouteSelectionUrl(String cocahRouteSelectionUrl) {
            this.cocahRouteSelectionUrl = cocahRouteSelectionUrl;
        }

        public String getCoachListPageUrl() {
            return this.coachListPageUrl;
        }

        public void setCoachListPageUrl(String coachListPageUrl) {
            this.coachListPageUrl = coachListPageUrl;
        }
    }

    /**
     * Payload of the response; any field the JSON omits stays null, or 0 for dateRange, because
     * Gson leaves absent fields at their defaults.
     */
    @Keep
    public static class CoachFrontInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CoachCity arrival;
        private ShipFrontInfoResult.CalendarBean calendar;
        private int dateRange;
        private CoachCity departure;
        private List<ShipFrontInfoResult.IconInfosBean> iconInfoList;
        private RedirectUrlBean redirectUrl;
        private ShipFrontInfoResult.TipsBean tips;
        /**
         * Kept as the raw string from the response; no date parsing happens here.
         */
        private String today;

        public CoachCity getDeparture() {
            return this.departure;
        }

        public void setDeparture(CoachCity departure) {
            this.departure = departure;
        }

        public CoachCity getArrival() {
            return this.arrival;
        }

        public void setArrival(CoachCity arrival) {
            this.arrival = arrival;
        }

        public String getToday() {
            return this.today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public int getDateRange() {
            return this.dateRange;
        }

        public void setDateRange(int dateRange) {
            this.dateRange = dateRange;
        }

        public ShipFrontInfoResult.TipsBean getTips() {
            return this.tips;
        }

        public void setTips(ShipFrontInfoResult.TipsBean tipsBean) {
            this.tips = tipsBean;
        }

        public ShipFrontInfoResult.CalendarBean getCalendar() {
            return this.calendar;
        }

        public void setCalendar(ShipFrontInfoResult.CalendarBean calendarBean) {
            this.calendar = calendarBean;
        }

        public RedirectUrlBean getRedirectUrl() {
            return this.redirectUrl;
        }

        public void setRedirectUrl(RedirectUrlBean redirectUrlBean) {
            this.redirectUrl = redirectUrlBean;
        }

        public List<ShipFrontInfoResult.IconInfosBean> getIconInfoList() {
            return this.iconInfoList;
        }

        public void setIconInfoList(List<ShipFrontInfoResult.IconInfosBean> iconInfoList) {
            this.iconInfoList = iconInfoList;
        }

        /**
         * No-arg constructor Gson can use to create the bean; the PatchProxy check only reroutes
         * the call and sets no fields.
         */
        public CoachFrontInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa8b87cb067f7ef896af2f91fcae5544", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa8b87cb067f7ef896af2f91fcae5544", new Class[0], Void.TYPE);
            }
        }
    }
}
