/*
 * Models a server response of status, message and a list of InfoBean entries, which convert builds
 * from JSON with Gson. The static helper sortInfoListByLetter orders entries in place by the first
 * letter of simplePin. createSuggestBeanList copies entries into SuggestBean objects for a
 * suggestion list.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Keep
public class TrainStudentInfoListResult implements ConvertData<TrainStudentInfoListResult> {
    /**
     * Static field handed to each PatchProxy guard; InfoBean and SuggestBean declare their own
     * separate fields of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Without a SerializedName annotation, Gson fills status, message and data from JSON keys with
     * the same names.
     */
    private int status;

    private String message;

    private List<InfoBean> data;

    /**
     * Gson may create instances through this no-argument constructor during convert.
     */
    public TrainStudentInfoListResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e12f523b9b2b038204163924f7512ac",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8e12f523b9b2b038204163924f7512ac", new Class[0], void.class);
        }
    }

    public List<InfoBean> getData() {
        return data;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public TrainStudentInfoListResult setData(List<InfoBean> data) {
        this.data = data;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public TrainStudentInfoListResult setMessage(String message) {
        this.message = message;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public TrainStudentInfoListResult setStatus(int status) {
        this.status = status;
        return this;
    }


    @Override
    public TrainStudentInfoListResult convert(JsonElement jsonElement) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false,
                "7f4f564fa2fbb1f847f20e01a8ad0522", 4611686018427387904L, new Class[]{JsonElement.class},
                TrainStudentInfoListResult.class)) {
            return (TrainStudentInfoListResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this,
                    changeQuickRedirect, false, "7f4f564fa2fbb1f847f20e01a8ad0522", new Class[]{JsonElement.class},
                    TrainStudentInfoListResult.class);
        }
        // A fresh Gson with default settings is created on each call.
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken yields the Type for this class; because the class is not
            // generic, this is the same as passing TrainStudentInfoListResult.class.
            return gson.fromJson(jsonElement,
                    new TypeToken<TrainStudentInfoListResult>() {
                    }.getType());
        } catch (Exception e) {
            // Any parsing failure is rethrown as a ConversionException, with the original
            // exception kept as its cause.
            throw new ConversionException(e.getMessage(), e);
        }
    }

    /**
     * One entry of data; the SerializedName annotations map the JSON keys chinese_name, all_pin,
     * simple_pin and station_telecode onto these fields.
     */
    @Keep
    public static class InfoBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Fields are protected so that SuggestBean can assign them directly in its constructor.
         */
        @SerializedName("chinese_name")
        protected String name;

        @SerializedName("all_pin")
        protected String allPin;

        @SerializedName("simple_pin")
        protected String simplePin;

        @SerializedName("station_telecode")
        protected String telecode;

        public InfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "b51205a5a57946d9d00cff8cd44f497e", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "b51205a5a57946d9d00cff8cd44f497e", new Class[0], void.class);
            }
        }

        public String getName() {
            return name;
        }

        public String getAllPin() {
            return allPin;
        }

        public String getTelecode() {
            return telecode;
        }

        public String getSimplePin() {
            return simplePin;
        }
    }

    /**
     * Sorts infolist in place by the upper-cased first character of simplePin and puts entries
     * with an empty or null simplePin at the end. Collections.sort is stable, so entries with the
     * same letter keep their order. Example: "bj", null, "sh", "Ah" become "Ah", "bj", "sh", null.
     */
    public static void sortInfoListByLetter(List<InfoBean> infolist) {
        // As a static method the guard passes null as the receiver and true in place of false.
        if (PatchProxy.isSupport(new Object[]{infolist}, null, changeQuickRedirect, true,
                "ac06be4f31436d71921cab4e6558dc3b", 4611686018427387904L,
                new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infolist}, null, changeQuickRedirect, true,
                    "ac06be4f31436d71921cab4e6558dc3b", new Class[]{List.class}, Void.TYPE);
        } else {
            Collections.sort(infolist, new Comparator<InfoBean>() {
                @Override
                public int compare(InfoBean obj1, InfoBean obj2) {
                    String str1, str2;

                    // TextUtils.isEmpty covers null as well as "", so substring is only reached on
                    // strings with at least one character.
                    if (TextUtils.isEmpty(obj1.getSimplePin())) {
                        str1 = "";
                    } else {
                        str1 = obj1.getSimplePin().toUpperCase().substring(0, 1);
                    }
                    if (TextUtils.isEmpty(obj2.getSimplePin())) {
                        str2 = "";
                    } else {
                        str2 = obj2.getSimplePin().toUpperCase().substring(0, 1);
                    }

                    // Entries without a pinyin initial go last
                    if (TextUtils.equals("",str1) || TextUtils.equals("",str2)) {
                        // If both letters are empty the entries compare equal; if only the first
                        // is empty it sorts after; otherwise only the second is empty, and -1 puts
                        // the first one ahead.
                        if (TextUtils.equals("",str1)) return TextUtils.equals("",str2) ? 0 : 1;
                        else return -1;
                    }
                    // String.compareTo compares UTF-16 values, so digits sort before upper-case
                    // letters, for example "1" before "A".
                    return str1.compareTo(str2);
                }
            });
        }

    }

    /**
     * 生成要在自动提示列表里显示的数据List.
     *
     * @param origList 用以生成的原始数据List
     * @return 用以显示的List列表
     */
    public static List<Object> createSuggestBeanList(List<InfoBean> origList) {
        // Same static-method guard form as sortInfoListByLetter.
        if (PatchProxy.isSupport(new Object[]{origList}, null, changeQuickRedirect, true,
                "e42091250d6f64b85227a4b24bbfc338", 4611686018427387904L,
                new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{origList}, null, changeQuickRedirect,
                    true, "e42091250d6f64b85227a4b24bbfc338", new Class[]{List.class}, List.class);
        }
        List<Object> result;
        // When CollectionUtils2.isEmpty reports the input empty, null is returned rather than an
        // empty list, so callers must handle null.
        if (CollectionUtils2.isEmpty(origList)) {
            result = null;
        } else {
            // The list is sized to the input, and entries are wrapped one for one in the same
            // order.
            result = new ArrayList<>(origList.size());
            for (InfoBean b : origList) {
                // Each SuggestBean copies the four field references from its source, so later
                // changes to the new object's fields do not touch origList.
                result.add(new SuggestBean(b));
            }
        }
        return result;
    }

    /**
     * An InfoBean whose fields are set through constructors instead of by Gson;
     * createSuggestBeanList produces these.
     */
    public static class SuggestBean extends InfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The implicit super() runs InfoBean's constructor, including its PatchProxy guard, before
         * the fields are assigned.
         */
        public SuggestBean(String name, String allPin, String simplePin, String telecode) {
            this.name = name;
            this.allPin = allPin;
            this.simplePin = simplePin;
            this.telecode = telecode;
        }

        /**
         * Copies through the getters, so origBean must be non-null or a NullPointerException is
         * thrown.
         */
        public SuggestBean(InfoBean origBean) {
            this(origBean.getName(), origBean.getAllPin(), origBean.getSimplePin(), origBean.getTelecode());
        }
    }

}
