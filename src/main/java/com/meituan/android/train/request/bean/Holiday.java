/*
 * Models a response made of a status, a message and a nested DataBean of per-date entries, and
 * turns those entries into date-keyed lookup maps. convert takes a raw JsonElement and builds a
 * new Holiday through Gson instead of filling the receiver. getDayHolidayMap and getDayIconMap
 * then serve the AreaSelectorController contract, and each call rebuilds a fresh HashMap from
 * data.dateList, returning null when there is nothing to map. Every constructor and non-trivial
 * method first asks PatchProxy whether a redirect applies and, if one does, returns the dispatched
 * result in place of its own body.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.business.calendar.model.AreaSelectorController;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.util.HashMap;
import java.util.List;

@Keep
public class Holiday implements AreaSelectorController, ConvertData<Holiday> {
    /**
     * Static redirect slot passed into every PatchProxy.isSupport call in this class, along with
     * each call site's own string identifier.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The nested payload is null when the JSON has no data key, which is why both map methods
     * check it before reading the date list.
     */
    private DataBean data;
    private String message;
    /**
     * Kept as a String, unlike the int status of the other result beans in this package.
     */
    private String status;

    public Holiday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "445853905424e42c9cee0d903356cdea", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "445853905424e42c9cee0d903356cdea", new Class[0], Void.TYPE);
        }
    }

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    /**
     * Ignores this instance's fields and returns a brand-new Holiday parsed from the whole
     * element, so callers must use the return value. Only JsonSyntaxException is caught: it is
     * reported through ExceptionReporter and rethrown as a ConversionException with the same
     * message and cause, and other exception types are not caught here.
     */
    @Override
    public Holiday convert(JsonElement jsonElement) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "2df2ea55a31eb6347d5d7aa459434917", 4611686018427387904L, new Class[]{JsonElement.class}, Holiday.class)) {
            return (Holiday) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "2df2ea55a31eb6347d5d7aa459434917", new Class[]{JsonElement.class}, Holiday.class);
        }
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass captures Holiday as the target type, which for this
            // non-generic class matches passing Holiday.class.
            return (Holiday) gson.fromJson(jsonElement, new TypeToken<Holiday>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
        } catch (JsonSyntaxException e) {
            ExceptionReporter.report(e);
            throw new ConversionException(e.getMessage(), e);
        }
    }

    /**
     * Always returns null, because this bean holds no price fields, so code that reads prices
     * through the interface has to accept a null map.
     */
    @Override
    public HashMap<String, Integer> getDayPriceMap() {
        return null;
    }

    /**
     * Maps each entry's date string to its holiday string. When data is null or CollectionUtils2
     * reports the date list empty, it returns null rather than an empty map, so callers need a
     * null check.
     */
    @Override
    public HashMap<String, String> getDayHolidayMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cca95b1892d74111468d720829607ec0", 4611686018427387904L, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cca95b1892d74111468d720829607ec0", new Class[0], HashMap.class);
        } else if (getData() == null || CollectionUtils2.isEmpty(getData().getDateList())) {
            return null;
        } else {
            List<DataBean.DateListBean> dateList = getData().getDateList();
            HashMap<String, String> hashMap = new HashMap<>();
            for (DataBean.DateListBean dateListBean : dateList) {
                // HashMap.put lets a later entry win: for entries (d1, A) then (d1, B) the map
                // ends as {d1=B}, and a null date becomes the null key.
                hashMap.put(dateListBean.getDate(), dateListBean.getHoliday());
            }
            return hashMap;
        }
    }

    /**
     * Walks the list the same way as getDayHolidayMap but stores each entry's icon as the value,
     * with the same null result for missing or empty data.
     */
    public HashMap<String, String> getDayIconMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07365b12c2f1b1c5b5344ca7af0fee78", 4611686018427387904L, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07365b12c2f1b1c5b5344ca7af0fee78", new Class[0], HashMap.class);
        } else if (getData() == null || CollectionUtils2.isEmpty(getData().getDateList())) {
            return null;
        } else {
            List<DataBean.DateListBean> dateList = getData().getDateList();
            HashMap<String, String> hashMap = new HashMap<>();
            for (DataBean.DateListBean dateListBean : dateList) {
                hashMap.put(dateListBean.getDate(), dateListBean.getIcon());
            }
            return hashMap;
        }
    }

    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String adultPresaleTime;
        private List<DateListBean> dateList;
        private String notice;
        /**
         * A list of start/finish string pairs, which Gson leaves null when the key is absent.
         */
        private List<StudentAvailableIntervalBean> studentAvailableInterval;
        private String studentPresaleTime;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b56f2722cff8cb50391cf0517034271c", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b56f2722cff8cb50391cf0517034271c", new Class[0], Void.TYPE);
            }
        }

        public String getAdultPresaleTime() {
            return this.adultPresaleTime;
        }

        public void setAdultPresaleTime(String str) {
            this.adultPresaleTime = str;
        }

        public String getStudentPresaleTime() {
            return this.studentPresaleTime;
        }

        public void setStudentPresaleTime(String str) {
            this.studentPresaleTime = str;
        }

        public String getNotice() {
            return this.notice;
        }

        public void setNotice(String str) {
            this.notice = str;
        }

        public List<DateListBean> getDateList() {
            return this.dateList;
        }

        public void setDateList(List<DateListBean> list) {
            this.dateList = list;
        }

        public List<StudentAvailableIntervalBean> getStudentAvailableInterval() {
            return this.studentAvailableInterval;
        }

        public void setStudentAvailableInterval(List<StudentAvailableIntervalBean> list) {
            this.studentAvailableInterval = list;
        }

        /**
         * One per-date entry: date is the key and holiday or icon the value in the two map
         * methods, while style is exposed only through its getter.
         */
        @Keep
        public static class DateListBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String date;
            private String holiday;
            private String icon;
            private String style;

            public DateListBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23d48553a5abbf0affb222d1f828e70b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23d48553a5abbf0affb222d1f828e70b", new Class[0], Void.TYPE);
                }
            }

            public String getDate() {
                return this.date;
            }

            public void setDate(String str) {
                this.date = str;
            }

            public String getHoliday() {
                return this.holiday;
            }

            public void setHoliday(String str) {
                this.holiday = str;
            }

            public String getIcon() {
                return this.icon;
            }

            public void setIcon(String str) {
                this.icon = str;
            }

            public String getStyle() {
                return this.style;
            }

            public void setStyle(String str) {
                this.style = str;
            }
        }

        /**
         * Holds an interval with start and finish kept as raw strings; no parsing or ordering
         * check is done here.
         */
        @Keep
        public static class StudentAvailableIntervalBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String finish;
            private String start;

            public StudentAvailableIntervalBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b9e5df35b3b39a62951b81b1772321b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b9e5df35b3b39a62951b81b1772321b", new Class[0], Void.TYPE);
                }
            }

            public String getFinish() {
                return this.finish;
            }

            public void setFinish(String str) {
                this.finish = str;
            }

            public String getStart() {
                return this.start;
            }

            public void setStart(String str) {
                this.start = str;
            }
        }
    }
}
