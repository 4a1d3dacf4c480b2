/*
 * Models a train detail response: the train with its seats, the list of stops, purchase channels,
 * bottom icons, a tips block and a recommendation. All of it is filled by Gson through annotated
 * keys or plain field names. convert reads a status/data/message envelope and either parses data
 * into a new instance, throws a RetrofitException, or returns null. convertData hands the whole
 * element to TrainBaseDirectModel.convert instead. Neither converter reads or changes the state of
 * the instance it is called on, so any instance can serve as the converter.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.directconnect12306.ConvertDataFromJS;
import com.meituan.android.train.directconnect12306.TrainBaseDirectModel;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class TrainListDetailInfo implements ConvertDataFromJS<TrainListDetailInfo>, ConvertData<TrainListDetailInfo>, Serializable {

    /**
     * Neither converter here uses this constant; convert counts only a status of 0 as success.
     */
    public static final int STATUS_99 = 99;

    public static ChangeQuickRedirect changeQuickRedirect;

    /* 支持的购票方式 */
    public List<PurchaseChannel> getPurchaseChannelList() {

        return purchaseChannelList;
    }


    /* 底部提示 */
    public List<BottomIcon> getBottomIconList() {

        return bottomIconList;
    }


    public int getPaperAdvanceHour() {

        return paperAdvanceHour;
    }


    public TrainDetail getTrainDetail() {

        return trainDetail;
    }


    public boolean isSelfAgentWithoutLogin() {

        return selfAgentWithoutLogin;
    }

    /**
     * These fields are filled only when the data object itself carries message and status keys.
     * convert reads the envelope's message and status straight from the JSON, never from these
     * fields.
     */
    private String message;

    private String status;

    // 提示信息
    private TipsInfo tipsInfo;

    /**
     * strategyId and activeGroupId have no annotation, so Gson matches the JSON keys strategyId
     * and activeGroupId literally.
     */
    private String strategyId;

    public TipsInfo getTipsInfo() {
        return tipsInfo;
    }

    @SerializedName("recommendation")
    private TrainDetailRecommendation mRecommendation;

    public String getActiveGroupId() {
        return activeGroupId;
    }

    private String activeGroupId;

    /**
     * Filled from the trainStations key. setStations replaces the list reference rather than
     * merging entries.
     */
    @SerializedName("trainStations")
    private List<TrainDetailStation> mStations;

    public String getStrategyId() {
        return strategyId;
    }

    public TrainDetailRecommendation getRecommendation() {
        return mRecommendation;
    }

    public List<TrainDetailStation> getStations() {
        return mStations;
    }

    public void setStations(List<TrainDetailStation> stations) {
        mStations = stations;
    }

    public void setRecommendation(TrainDetailRecommendation recommendation) {
        mRecommendation = recommendation;
    }

    public TrainListDetailInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43a61a98bf09c8622c7e1eb39d17f1a4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43a61a98bf09c8622c7e1eb39d17f1a4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Needs a JSON object: getAsJsonObject throws on arrays or primitives. getAsInt on status
     * throws if the value is not numeric.
     */
    @Override
    public TrainListDetailInfo convert(JsonElement json) throws Exception {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "0a16d194a5eb80030b21ea7ab44c008c", 4611686018427387904L, new Class[]{JsonElement.class}, TrainListDetailInfo.class)) {
            return (TrainListDetailInfo) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "0a16d194a5eb80030b21ea7ab44c008c", new Class[]{JsonElement.class}, TrainListDetailInfo.class);
        }
        TrainListDetailInfo trainListDetailInfoList;
        // Gson with default settings, so mapping depends only on @SerializedName and field names.
        Gson g = new Gson();
        JsonObject jsonObject = json.getAsJsonObject();
        // Success requires all three checks. For example, {"status":0,"data":{...}} parses, while
        // {"status":0} with no data falls through to the error branch.
        if (jsonObject.has("status") && jsonObject.get("status").getAsInt() == 0 && jsonObject.has("data")) {

            // Only the data member is parsed, so the envelope's status and message are not copied
            // into the returned object.
            trainListDetailInfoList = g.fromJson(jsonObject.get("data"), TrainListDetailInfo.class);
        } else {
            // Example: {"status":3,"message":"m"} throws RetrofitException("m", 3, "").
            // {"message":"m"} with no status throws the one-argument form.
            if (jsonObject.has("message") && jsonObject.has("status")) {
                String message = jsonObject.get("message").getAsString();
                throw new RetrofitException(message, jsonObject.get("status").getAsInt(), "");
            } else if (jsonObject.has("message")) {
                String message = jsonObject.get("message").getAsString();
                throw new RetrofitException(message);
            }

            // Reached when the call was not a success and no message key exists, e.g. {"status":0}
            // or {}. Callers receive null rather than an exception.
            return null;
        }
        return trainListDetailInfoList;
    }

    public void setTrainDetail(TrainDetail trainDetail) {
        this.trainDetail = trainDetail;
    }

    /**
     * Unlike convert, this applies no status or data check of its own and returns whatever
     * TrainBaseDirectModel.convert produces for the full element.
     */
    @Override
    public TrainListDetailInfo convertData(JsonElement json) throws Exception {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "12ff4821bcd553d5fe4ee867a2950ae1", 4611686018427387904L, new Class[]{JsonElement.class}, TrainListDetailInfo.class)) {
            return (TrainListDetailInfo) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "12ff4821bcd553d5fe4ee867a2950ae1", new Class[]{JsonElement.class}, TrainListDetailInfo.class);
        }
        return TrainBaseDirectModel.convert(json, TrainListDetailInfo.class);
    }

    /**
     * The trains key is read as a single TrainDetail object, not as a list.
     */
    @SerializedName("trains")
    private TrainDetail trainDetail;

    @SerializedName("purchaseChannels")
    private List<PurchaseChannel> purchaseChannelList;

    @SerializedName("bottomIcons")
    private List<BottomIcon> bottomIconList;
    /**
     * selfAgentWithoutLogin and paperAdvanceHour are matched by field name and keep their false
     * and 0 defaults when the key is missing.
     */
    private boolean selfAgentWithoutLogin;

    private int paperAdvanceHour;

    /* 购票方式 */
    @Keep
    public static class PurchaseChannel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Every field is public and matched by its own name; typeId keeps 0 when the key is
         * absent.
         */
        public int typeId;

        public String tagColor;

        public String name;

        public String desc;

        public String tag;

    }

    /* 底部提示 */
    @Keep
    public static class BottomIcon implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * All fields are public and matched by name. isLimitBySaleTime is kept as an int rather
         * than a boolean, and versionStart and versionEnd are plain ints.
         */
        public int iconId;

        public String iconName;

        public String iconColor;

        public String iconImageUrl;

        public String iconRedirectUrl;

        public String desc;

        public String tipMessage;

        public int iconType;

        public int iconWidth;

        public int iconHeight;

        public int isLimitBySaleTime;

        public int versionStart;

        public int versionEnd;

    }

    public static final int PURCHASE_PROCESS_ADULT = 1;// 成人购票

    public static final int PURCHASE_PROCESS_STUDENT = 2;// 学生购票

    public static final int PURCHASE_PROCESS_PAPER = 3;// 纸质票购票

    /**
     * Snake_case JSON keys map onto camelCase fields. distance, note and fromBaseData have no
     * annotation and are matched by their own names. canBuyNow and the times are kept as the
     * strings sent.
     */
    @Keep
    public static class TrainDetail implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("from_station_telecode")
        public String departStationCode;

        @SerializedName("to_station_telecode")
        public String arriveStationCode;

        @SerializedName("train_no")
        public String trainNo;

        @SerializedName("start_time")
        public String startTime;

        @SerializedName("arrive_time")
        public String arriveTime;

        @SerializedName("run_time")
        public String runTime;
        @SerializedName("can_buy_now")
        public String canBuyNow;

        @SerializedName("from_station_name")
        public String departStationName;

        @SerializedName("to_station_name")
        public String arriveStationName;

        @SerializedName("train_code")
        public String trainCode;

        @SerializedName("full_train_code")
        public String fullTrainCode;

        /**
         * runTimeMinute and runTime are read from separate keys; neither is derived from the other
         * here.
         */
        @SerializedName("run_time_minute")
        public int runTimeMinute;

        @SerializedName("day_diff")
        public int dayDiff;

        @SerializedName("sale_time")
        public String saleTime;

        public int distance;

        @SerializedName("seats")
        public List<Seat> seatList;

        @SerializedName("supportCard")
        public boolean supportCard;

        @SerializedName("control_day")
        public int controlDay;

        public String note;// 提示文案

        @SerializedName("from_station_type")
        public String fromStationType;
        @SerializedName("to_station_type")
        public String arriveStationType;
        public boolean fromBaseData;

    }

    /**
     * stationCode is read from the stationNo key. The private fields have getters only, so
     * deserialization alone sets them. stopTime and subTrainCode are public and matched by name.
     */
    @Keep
    public static class TrainDetailStation implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("stationNo")
        private String stationCode;

        private String stationName;

        private String startTime;

        private String arriveTime;

        public String stopTime;

        public String subTrainCode;

        public String getStationName() {
            return stationName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getStationCode() {
            return stationCode;
        }

        public TrainDetailStation() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd12166be09d2dbf531d5d7e5cc7b127", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd12166be09d2dbf531d5d7e5cc7b127", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Read-only holder for the desc, tag and tagColor keys. No setters exist, so Gson or Java
     * deserialization is the only source of values.
     */
    @Keep
    public static class TrainDetailRecommendation implements Serializable {
        @SerializedName("desc")
        private String mDesc;

        @SerializedName("tag")
        private String mTag;

        @SerializedName("tagColor")
        private String mTagColor;

        public String getDesc() {

            return mDesc;
        }

        public String getTag() {

            return mTag;
        }

        public String getTagColor() {

            return mTagColor;
        }

        public TrainDetailRecommendation() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b22e3d634d2a4c26a167f4df7c079e4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b22e3d634d2a4c26a167f4df7c079e4", new Class[0], Void.TYPE);
            }
        }

        /**
         * Although it is declared after the constructor, this static field is set up when the
         * class loads, so the constructor's PatchProxy check can use it whatever the textual
         * order.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Keep
    public static class TipsInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 提示icon
        public String icon;

        // 提示语
        public String desc;

    }
}
