/*
 * Request body for submitting a transfer order, which Gson writes with the snake_case keys shown.
 * build reads device, location, city and channel data from Context-backed providers. It then turns
 * a SubmitOrderState into three parts: a train entry for each leg, a passenger entry for each
 * passenger, and the insurance details. Legs come from transferTripShowBean.nativeTrainVO and are
 * paired by position with displaySeats. Seat picks from paperMsgList are attached by leg index.
 * The insurance list is derived from the passenger entries already built, so passengers must be
 * filled before insurance.
 */
package com.meituan.android.train.request.param;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderState;
import com.meituan.android.train.utils.AppInfo;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.finger.FingerprintManager;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 中转的提交订单
 */
@Keep
public class TranferSubmitOrderParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String fingerprint; //设备指纹
    public int channel; //渠道
    public String uuid; //uuid
    public String token; //token
    public String ci;
    public String account12306;
    public String latitude;//纬度
    public String longitude;//经度

    @SerializedName("userid")
    public String userId; //用户id

    @SerializedName("enter_type")
    public String enterType;

    @SerializedName("version_name")
    public String versionName; //版本名

    @SerializedName("utm_medium")
    public String utmMedium; //编译渠道

    @SerializedName("utm_source")
    public String utmSource; //一级渠道

    @SerializedName("utm_term")
    public String utmTerm; //版本号

    @SerializedName("utm_content")
    public String utmContent; //二级渠道

    @SerializedName("utm_campaign")
    public String utmCampaign; //二级渠道（兼容老版本）

    @SerializedName("train_source")
    public String trainSource; //火车票agentName

    @SerializedName("mobile_phone_number")
    public String phoneNumber;

    /**
     * 车次信息 train_infos
     */
    @SerializedName("train_infos")
    public List<TrainInfoParam> trainInfos;


    /**
     * 乘客信息  passengers
     */
    @SerializedName("passengers")
    public List<PassengersEntity> passengerList;

    /**
     * 保险信息
     */
    @SerializedName("insurance_info")
    public InsuranceInfoEntity insuranceInfo;
    /**
     * build sets this to 1 on every request it returns.
     */
    @SerializedName("passenger_exists")
    public int passengerExists;

    /**
     * One entry per passenger in submitOrderState.passengerList; build copies the ID type code and
     * name, ID number, name and passenger type.
     */
    @Keep
    public static class PassengersEntity implements Serializable {
        /**
         * passenger_id_type_name : 二代身份证
         * passenger_id_type_code : 1
         * passenger_type : 1
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("passenger_id_no")
        public String passengerIdNo;
        @SerializedName("passenger_id_type_name")
        public String passengerIdTypeName;
        @SerializedName("passenger_id_type_code")
        public String passengerIdTypeCode;
        @SerializedName("passenger_type")
        public String passengerType;
        @SerializedName("passenger_name")
        public String passengerName;
        @SerializedName("purchasing_money")
        public double purchasingMoney;
    }

    /**
     * build always fills reqInvoice, hasInsurance and insuranceList. The postal fields and id are
     * filled only when an invoice is to be posted and insurance is bought. The package id and
     * price are filled whenever a package is selected.
     */
    @Keep
    public static class InsuranceInfoEntity implements Serializable {
        /**
         * insurance_package_id : D1C-DEFAULT
         * insurance_package_price : 6
         * req_invoice : false
         * insurance_post_addr :
         * insurance_post_area :
         * insurance_post_code : 310000
         * insurance_post_phone :
         * insurance_post_name :
         * has_insurance : true
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("req_invoice")
        public boolean reqInvoice;
        @SerializedName("insurance_package_id")
        public String insurancePackageId;
        @SerializedName("insurance_package_price")
        public double insurancePackagePrice;
        @SerializedName("insurance_post_addr")
        public String postAddress;
        @SerializedName("insurance_post_area")
        public String postArea;
        @SerializedName("insurance_post_code")
        public String postCode;
        @SerializedName("insurance_post_phone")
        public String postPhone;
        @SerializedName("insurance_post_name")
        public String postName;
        @SerializedName("has_insurance")
        public boolean hasInsurance;
        /**
         * Has no SerializedName, so Gson writes it under its field name id.
         */
        public String id;
        /**
         * insurance_count : 1
         */

        @SerializedName("insurance_list")
        public List<InsuranceListEntity> insuranceList;

        /**
         * build adds one of these for each passenger whose ID type code is "1" and whose passenger
         * type is not "3", always with insuranceCount 1.
         */
        @Keep
        public static class InsuranceListEntity implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("passenger_id_no")
            public String passengerIdNo;
            @SerializedName("insurance_count")
            public int insuranceCount; // 1 - 有保险   0 - 无保险
        }
    }

    /**
     * One entry per leg, in nativeTrainVO order; selectSeats stays null unless a paper message
     * targets that leg's index.
     */
    public static final class TrainInfoParam {
        /**
         * train_code : Z16
         * start_date : 2014-01-29
         * select_seats : 11E
         * seat_type_name : 一等座
         */
        @SerializedName("train_code")
        public String trainCode;
        @SerializedName("start_date")
        public String startDate;
        @SerializedName("select_seats")
        public String selectSeats;
        @SerializedName("seat_type_name")
        public String seatTypeName;
        @SerializedName("from_station_telecode")
        public String fromStationCode;
        @SerializedName("to_station_telecode")
        public String toStationCode;
    }

    /**
     * 构建提交订单参数
     */
    public static TranferSubmitOrderParam build(SubmitOrderState submitOrderState, Context context) {
        // Returns null when either argument is null, or when the train list cannot be built in
        // full.
        if (PatchProxy.isSupport(new Object[]{submitOrderState, context}, null, changeQuickRedirect, true, "957c4604c8b4ec2e3206254b31e825c8", 4611686018427387904L, new Class[]{SubmitOrderState.class, Context.class}, TranferSubmitOrderParam.class)) {
            return (TranferSubmitOrderParam) PatchProxy.accessDispatch(new Object[]{submitOrderState, context}, null, changeQuickRedirect, true, "957c4604c8b4ec2e3206254b31e825c8", new Class[]{SubmitOrderState.class, Context.class}, TranferSubmitOrderParam.class);
        } else {
            // Created before the argument check and dropped when that check returns null.
            TranferSubmitOrderParam result = new TranferSubmitOrderParam();
            if (submitOrderState == null || context == null) {
                return null;
            }

            // Coordinates are read once here and stored at the end as decimal strings, e.g. 116.4
            // becomes "116.4".
            String longitude = Double.toString(LocationProvider.getInstance(context).getLongitude());
            String latitude = Double.toString(LocationProvider.getInstance(context).getLatitude());

            // 纸质票入口时channel置0
            if (submitOrderState.isPaperEntry) {
                // This changes the caller's state, not just the request; it must run before
                // result.channel is copied below, so paper entries submit channel 0.
                submitOrderState.orderChannel = 0;
            }
            result.fingerprint = FingerprintManager.getInstance(context).getFingerprint();
            long cityId;
            // A missing city provider counts as city 0, which the next line turns into an empty
            // ci.
            if (CityIdProvider.getInstance(context) == null) {
                cityId = 0;
            } else {
                cityId = CityIdProvider.getInstance(context).getCityId();
            }
            // Any non-positive id gives an empty string; 10 gives "10".
            result.ci = cityId <= 0 ? "" : String.valueOf(cityId);
            result.versionName = AppConfigManager.getInstance().getVersionName();
            result.utmMedium = AppInfo.getUtmMedium();
            result.utmSource = AppInfo.getUtmSource();
            result.utmTerm = AppInfo.getUtmTerm();
            result.utmContent = AppInfo.getUtmContent();
            result.utmCampaign = AppInfo.getUtmCampaign(context);
            result.trainSource = TrainAgentUtils.getAgentName();
            result.uuid = AppConfigManager.getInstance().getUuid();
            result.enterType = submitOrderState.passengerType;

            result.phoneNumber = submitOrderState.insuranceId; // 保险绑定的手机号
            result.channel = submitOrderState.orderChannel;

            result.passengerExists = 1; //提交订单时乘客存在
            /**
             * 车次信息
             */
            List<TrainInfoParam> trainInfoList = new ArrayList<>(submitOrderState.seatInfoList.size());
            // Any exception (no trip info, or fewer displaySeats than legs) stops the loop, and
            // no request is built.
            try {
                // index pairs leg i with displaySeats entry i; for two legs, seat entries 0 and 1
                // are read.
                int index = 0;
                for (TrainListResult.TrainInfo tmpTrainInfo : submitOrderState.transferTripShowBean.nativeTrainVO) {
                    TrainInfoParam trainInfoParam = new TrainInfoParam();
                    trainInfoParam.fromStationCode = tmpTrainInfo.fromStationCode;
                    trainInfoParam.toStationCode = tmpTrainInfo.toStationCode;
                    // Each leg keeps its own date part of startDateTime, so a second leg leaving
                    // the next day is sent with that later date.
                    trainInfoParam.startDate = DateUtils.formatDate(DateUtils.parseCalendar(tmpTrainInfo.startDateTime)); // 根据车次自己的日期来选取
                    trainInfoParam.trainCode = tmpTrainInfo.fullTrainCode;
                    trainInfoParam.seatTypeName = submitOrderState.transferTripShowBean.displaySeats.get(index).seatTypeName;
                    trainInfoList.add(trainInfoParam);
                    index++;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // 添加上选座信息
            if (!CollectionUtils.isEmpty(submitOrderState.paperMsgList)) {
                for (TrainSubmitOrderParam.PaperMsg mPaperMsg : submitOrderState.paperMsgList) {
                    // Only messages with non-empty seats and an index inside the leg list apply;
                    // with two legs, index 2 is skipped. A later message for the same index
                    // overwrites an earlier one.
                    if (mPaperMsg != null && !TextUtils.isEmpty(mPaperMsg.emuSeats) && mPaperMsg.localTransferTrainIndex >= 0 && mPaperMsg.localTransferTrainIndex < trainInfoList.size()) {
                        trainInfoList.get(mPaperMsg.localTransferTrainIndex).selectSeats = mPaperMsg.emuSeats;
                    }
                }
            }

            result.trainInfos = trainInfoList;

            /**
             * 乘客信息
             */
            List<PassengersEntity> tempPassengerList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(submitOrderState.passengerList)) {
                PassengersEntity passenger;
                for (PassengerContactInfo tempPassenger : submitOrderState.passengerList) {
                    passenger = new PassengersEntity();
                    passenger.passengerIdTypeCode = tempPassenger.getPassengerIdTypeCode();
                    passenger.passengerIdTypeName = tempPassenger.getPassengerIdTypeName();
                    passenger.passengerIdNo = tempPassenger.getPassengerIdNo();
                    passenger.passengerName = tempPassenger.getPassengerName();
                    passenger.passengerType = tempPassenger.getPassengerType();
                    tempPassengerList.add(passenger);
                }
            }
            result.passengerList = tempPassengerList;

            /**
             * 保险信息
             */
            InsuranceInfoEntity insuranceInfoEntity = new InsuranceInfoEntity();
            // insuranceSelectedInfo is read without a null check, so the caller must supply it.
            insuranceInfoEntity.reqInvoice = submitOrderState.insuranceSelectedInfo.isPostInvoice;
            // Insurance counts as bought only when a package exists, its price is above 0 and the
            // user opted in; a price of 0 gives false even if hasBuyInsurance is set.
            insuranceInfoEntity.hasInsurance = submitOrderState.insuranceSelectedInfo.insuranceInfo != null && submitOrderState.insuranceSelectedInfo.insuranceInfo.getPrice() > 0 && submitOrderState.insuranceSelectedInfo.hasBuyInsurance;
            // Postal details and id are copied only when both flags hold; otherwise they stay
            // null.
            if (insuranceInfoEntity.reqInvoice && insuranceInfoEntity.hasInsurance) { //有保险 且 选择邮寄发票
                insuranceInfoEntity.postAddress = submitOrderState.insuranceSelectedInfo.postAddress;
                insuranceInfoEntity.postArea = submitOrderState.insuranceSelectedInfo.postArea;
                insuranceInfoEntity.postCode = submitOrderState.insuranceSelectedInfo.postCode;
                insuranceInfoEntity.postName = submitOrderState.insuranceSelectedInfo.postName;
                insuranceInfoEntity.postPhone = submitOrderState.insuranceSelectedInfo.postPhone;
                insuranceInfoEntity.id = submitOrderState.insuranceSelectedInfo.id;
            }
            List<InsuranceInfoEntity.InsuranceListEntity> insuranceListEntities = new ArrayList<>();
            // 身份证类型且非类型3的乘客加入保险列表
            for (PassengersEntity tempPass : result.passengerList) {
                if (TextUtils.equals(tempPass.passengerIdTypeCode, "1")) {
                    if (!TextUtils.equals(tempPass.passengerType, "3")) {
                        InsuranceInfoEntity.InsuranceListEntity tempInsu = new InsuranceInfoEntity.InsuranceListEntity();
                        tempInsu.passengerIdNo = tempPass.passengerIdNo;
                        tempInsu.insuranceCount = 1;

                        insuranceListEntities.add(tempInsu);
                    }
                }
            }

            insuranceInfoEntity.insuranceList = insuranceListEntities;

            // Package id and price are copied whenever a package is selected, even if hasInsurance
            // came out false.
            if (submitOrderState.insuranceSelectedInfo.insuranceInfo != null) {
                insuranceInfoEntity.insurancePackageId = submitOrderState.insuranceSelectedInfo.insuranceInfo.getPackageIndex();
                insuranceInfoEntity.insurancePackagePrice = submitOrderState.insuranceSelectedInfo.insuranceInfo.getPrice();
            }
            result.insuranceInfo = insuranceInfoEntity;
            // These are the coordinates read at the start of build.
            result.longitude = longitude;
            result.latitude = latitude;
            return result;
        }
    }

}
