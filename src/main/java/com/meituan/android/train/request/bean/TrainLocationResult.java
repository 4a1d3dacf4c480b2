/*
 * Parses a station and city search response of status, message and data. data wraps a list of
 * StationListBean entries, which also serve as AbsCityData items. convert turns a raw JsonElement
 * into a new instance with Gson and wraps any parsing failure in a ConversionException, without
 * touching the receiver's fields. Each StationListBean answers the AbsCityData queries from its
 * own fields: getName gives cityName, getPinYin gives stationPinyin, and getCode gives
 * stationTelecode. The remaining queries return null, false or a stored flag.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.business.city.AbsCityData;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.lang.reflect.Type;
import java.util.List;

@Keep
public class TrainLocationResult implements ConvertData<TrainLocationResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * data, message and status have no annotation, so Gson matches those exact key names. status
     * stays 0 when absent.
     */
    private DataBean data;
    private String message;
    private int status;

    public TrainLocationResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7c94a17e7d97ce99e29ab7cfb620108", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7c94a17e7d97ce99e29ab7cfb620108", new Class[0], Void.TYPE);
        }
    }

    /**
     * A null or JSON null element yields null from Gson, so the method returns null instead of
     * throwing. Any other parse failure surfaces only as ConversionException.
     */
    @Override
    public TrainLocationResult convert(JsonElement json) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "61e9eae53621d53cffc4cd65fdd716b2", 4611686018427387904L, new Class[]{JsonElement.class}, TrainLocationResult.class)) {
            return (TrainLocationResult) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "61e9eae53621d53cffc4cd65fdd716b2", new Class[]{JsonElement.class}, TrainLocationResult.class);
        }
        Gson gson = new Gson();
        TrainLocationResult cityData;
        try {
            // The TypeToken resolves to the plain TrainLocationResult type, because the class has
            // no type parameters. The result is the same as passing TrainLocationResult.class.
            cityData = gson.fromJson(json, new TypeToken<TrainLocationResult>() {

                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
            return cityData;
        } catch (Exception e) {
            // Keeps the original exception as the cause, so its stack trace survives the rethrow.
            throw new ConversionException(e.getMessage(), e);
        }
    }

    /**
     * stationList is matched by field name. A missing key leaves it null rather than empty, so
     * callers iterating it must check for null.
     */
    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<StationListBean> getStationList() {
            return stationList;
        }

        public void setStationList(List<StationListBean> stationList) {
            this.stationList = stationList;
        }

        private List<StationListBean> stationList;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cae4348d84e5336f018fb3b4f2d9dede", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cae4348d84e5336f018fb3b4f2d9dede", new Class[0], Void.TYPE);
            }
        }

        /**
         * A station or city entry. Snake_case keys are read through annotations, and iscity and
         * isEnable are matched by their field names.
         */
        @Keep
        public static class StationListBean extends AbsCityData {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("city_name")
            private String cityName;

            /**
             * The setter and the field share a name stem with different case; Gson uses the key
             * isEnable, not enable.
             */
            public void setEnable(boolean enable) {
                isEnable = enable;
            }

            private boolean isEnable;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public boolean isIscity() {
                return iscity;
            }

            public void setIscity(boolean iscity) {
                this.iscity = iscity;
            }

            public int getMeituanCityId() {
                return meituanCityId;
            }

            public void setMeituanCityId(int meituanCityId) {
                this.meituanCityId = meituanCityId;
            }

            public String getStationJianpin() {
                return stationJianpin;
            }

            public void setStationJianpin(String stationJianpin) {
                this.stationJianpin = stationJianpin;
            }

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public String getStationPinyin() {
                return stationPinyin;
            }

            public void setStationPinyin(String stationPinyin) {
                this.stationPinyin = stationPinyin;
            }

            public String getStationTelecode() {
                return stationTelecode;
            }

            public void setStationTelecode(String stationTelecode) {
                this.stationTelecode = stationTelecode;
            }

            @SerializedName("station_telecode")
            private String stationTelecode;
            private boolean iscity;
            @SerializedName("meituan_city_id")
            private int meituanCityId;
            @SerializedName("station_jianpin")
            private String stationJianpin;
            @SerializedName("station_name")
            private String stationName;
            @SerializedName("station_pinyin")
            private String stationPinyin;

            /**
             * Gson calls this constructor before applying JSON, so an entry stays enabled unless
             * the JSON sends isEnable as false. A patched constructor returns early, which leaves
             * isEnable at false.
             */
            public StationListBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44f871192e81c17b7ceaa97e9069dd15", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44f871192e81c17b7ceaa97e9069dd15", new Class[0], Void.TYPE);
                    return;
                }
                isEnable = true;
            }

            // AbsCityData
            @Override
            public String getName() {
                // Reports cityName, not stationName. Code that reads names through AbsCityData
                // therefore sees city_name, and station_name is reachable only through
                // getStationName.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b231ecf7b26ccf96dfcf097010494ce6", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b231ecf7b26ccf96dfcf097010494ce6", new Class[0], String.class);
                }
                return getCityName();
            }

            /**
             * No secondary name exists for these entries, so callers get null.
             */
            public String getSecondName() {
                return null;
            }

            /**
             * The pinyin used for AbsCityData comes from station_pinyin; station_jianpin is not
             * used here.
             */
            public String getPinYin() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "881ac64a3b1da22b249e19f1cefc07e0", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "881ac64a3b1da22b249e19f1cefc07e0", new Class[0], String.class);
                }
                return getStationPinyin();
            }

            /**
             * No English name is held, so callers get null.
             */
            public String getEnglishName() {
                return null;
            }

            /**
             * The code exposed to AbsCityData callers is station_telecode, and it is null when
             * that key is missing.
             */
            @Override
            public String getCode() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be1bdde10d3c92b200b4f01524084494", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be1bdde10d3c92b200b4f01524084494", new Class[0], String.class);
                }
                return getStationTelecode();
            }

            /**
             * Entries are always reported as not international.
             */
            public boolean isINTL() {
                return false;
            }

            /**
             * No image is held; always null.
             */
            public String getCityImage() {
                return null;
            }

            public String getTagImgUrl() {
                return null;
            }

            /**
             * The argument is discarded, so getTagImgUrl still returns null afterwards.
             */
            public void setTagImgUrl(String tagImgUrl) {

            }

            /**
             * Returns true by default, as set in the constructor, unless JSON or setEnable changed
             * it.
             */
            public boolean isEnable() {
                return isEnable;
            }
        }
    }
}
