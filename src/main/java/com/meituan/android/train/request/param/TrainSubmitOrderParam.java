/*
 * Builds the request body for submitting a train order. generateSubmitOrderParam copies device and
 * app identifiers, the chosen train, the contact phone, passengers, insurance and promotion
 * choices from a TrainSubmitOrderEntryInfo and a SubmitOrderInfo into one flat object, which Gson
 * names by its SerializedName keys. The nested types are plain holders that the factory fills or
 * receives. The booleanValue flag picks between two paths: a paper-ticket path that attaches
 * paperMsg and a per-passenger price, and a path that only carries the seat choice from
 * paperMsg.emuSeats. Passengers are built first because the insurance list is derived from them,
 * and activeIdList is complete before isPromotion is decided.
 */
package com.meituan.android.train.request.param;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.PromotionInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.TrainPaperInfo;
import com.meituan.android.train.utils.AppInfo;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.finger.FingerprintProvider;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and set directly by generateSubmitOrderParam. Those it never sets, such as
 * typeId and requestType, and paperMsg off the paper path, stay at Java defaults of null, 0 or
 * false.
 */
@Keep
public class TrainSubmitOrderParam implements Serializable {

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class; being static,
     * one value serves every instance and the static factory.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String fingerprint;
    public String entrance;
    public String ci;
    @SerializedName("version_name")
    public String versionName;
    @SerializedName("from_station_telecode")
    public String fromStationCode;
    @SerializedName("to_station_telecode")
    public String toStationCode;
    @SerializedName("from_station_name")
    public String fromStationName;
    @SerializedName("to_station_name")
    public String toStationName;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("train_code")
    public String trainCode;
    @SerializedName("train_no")
    public String trainNo;
    @SerializedName("purchase_channel_type_id_from_details_page")
    public int typeId;
    public int channel;
    @SerializedName("passengers")
    public List<PassengersEntity> passengerList;
    @SerializedName("activeIds")
    public List<String> activeIdList;
    @SerializedName("is_promotion")
    public boolean isPromotion;
    @SerializedName("mobile_phone_number")
    public String phoneNumber;
    public String latitude;
    public String longitude;
    @SerializedName("enter_type")
    public String enterType;
    /**
     * Set only on the non-paper path, from paperMsg.emuSeats, which uses the same select_seats key
     * inside PaperMsg.
     */
    @SerializedName("select_seats")
    public String selectedSeates;
    @SerializedName("paper_msg")
    public PaperMsg paperMsg;
    /**
     * Sum of the amounts parsed from qualifying promotions; an amount that fails to parse is
     * reported and adds nothing.
     */
    @SerializedName("promotion_money")
    public double promotionMoney;
    @SerializedName("insurance_info")
    public InsuranceInfoEntity insuranceInfo;
    @SerializedName("request_type")
    public int requestType;
    public String uuid;
    @SerializedName("utm_medium")
    public String utmMedium;
    @SerializedName("utm_source")
    public String utmSource;
    @SerializedName("utm_term")
    public String utmTerm;
    @SerializedName("utm_campaign")
    public String utmCampaign;
    @SerializedName("utm_content")
    public String utmContent;
    @SerializedName("train_source")
    public String trainSource;

    /**
     * If PatchProxy.isSupport reports a redirect, the call goes to accessDispatch; otherwise the
     * object starts with every field at its default.
     */
    public TrainSubmitOrderParam() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83feccb92e6dc84e6cf6eca93ba12855", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83feccb92e6dc84e6cf6eca93ba12855", new Class[0], Void.TYPE);
        }
    }

    /**
     * Dereferences trainSubmitOrderEntryInfo.trainInfo, submitOrderInfo, its selectedInsuranceInfo
     * and getLatestPhones(), longitudeAndLatitude and context without checks, so each must be
     * non-null. booleanValue true selects the paper-ticket path.
     */
    public static TrainSubmitOrderParam generateSubmitOrderParam(TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo, SubmitOrderInfo submitOrderInfo, boolean booleanValue, LongitudeAndLatitude longitudeAndLatitude, Context context) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy; when a redirect is reported,
        // its result is returned and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{trainSubmitOrderEntryInfo, submitOrderInfo, Byte.valueOf(booleanValue ? (byte) 1 : (byte) 0), longitudeAndLatitude, context}, null, changeQuickRedirect, true, "3f643e47d19d260decf0bf62537ce020", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.class, SubmitOrderInfo.class, Boolean.TYPE, LongitudeAndLatitude.class, Context.class}, TrainSubmitOrderParam.class)) {
            return (TrainSubmitOrderParam) PatchProxy.accessDispatch(new Object[]{trainSubmitOrderEntryInfo, submitOrderInfo, Byte.valueOf(booleanValue ? (byte) 1 : (byte) 0), longitudeAndLatitude, context}, null, changeQuickRedirect, true, "3f643e47d19d260decf0bf62537ce020", new Class[]{TrainSubmitOrderEntryInfo.class, SubmitOrderInfo.class, Boolean.TYPE, LongitudeAndLatitude.class, Context.class}, TrainSubmitOrderParam.class);
        }
        TrainSubmitOrderParam trainSubmitOrderParam = new TrainSubmitOrderParam();
        trainSubmitOrderParam.fingerprint = FingerprintProvider.getInstance(context).getFingerprint();
        trainSubmitOrderParam.entrance = AppConfigManager.getInstance().getEntrance();
        // The provider instance is null-checked, so b falls back to 0 when none exists.
        long b = CityIdProvider.getInstance(context) == null ? 0L : CityIdProvider.getInstance(context).getCityId();
        // A non-positive id becomes an empty string: b = 10 gives "10", while b = 0 or -1 gives
        // "".
        trainSubmitOrderParam.ci = b <= 0 ? "" : String.valueOf(b);
        trainSubmitOrderParam.versionName = AppConfigManager.getInstance().getVersionName();
        trainSubmitOrderParam.utmMedium = AppInfo.getPlatform();
        trainSubmitOrderParam.utmSource = AppInfo.getChannel();
        trainSubmitOrderParam.utmTerm = AppInfo.getVersionCode();
        trainSubmitOrderParam.utmContent = AppInfo.getDeviceId();
        trainSubmitOrderParam.utmCampaign = AppInfo.getEncryptedUserId(context);
        trainSubmitOrderParam.trainSource = TrainAgentUtils.getAgentName();
        trainSubmitOrderParam.uuid = AppConfigManager.getInstance().getUuid();
        trainSubmitOrderParam.trainCode = trainSubmitOrderEntryInfo.trainInfo.trainCode;
        // trainNo is read through getTrainInfoBean(), while the other train fields read trainInfo
        // directly.
        trainSubmitOrderParam.trainNo = trainSubmitOrderEntryInfo.getTrainInfoBean().trainNo;
        trainSubmitOrderParam.startDate = trainSubmitOrderEntryInfo.trainInfo.departDate;
        trainSubmitOrderParam.startTime = trainSubmitOrderEntryInfo.trainInfo.departTime;
        trainSubmitOrderParam.fromStationCode = trainSubmitOrderEntryInfo.trainInfo.departStationCode;
        trainSubmitOrderParam.toStationCode = trainSubmitOrderEntryInfo.trainInfo.arriveStationCode;
        trainSubmitOrderParam.fromStationName = trainSubmitOrderEntryInfo.trainInfo.departStation;
        trainSubmitOrderParam.toStationName = trainSubmitOrderEntryInfo.trainInfo.arriveStation;
        trainSubmitOrderParam.enterType = submitOrderInfo.getEntryType();
        trainSubmitOrderParam.phoneNumber = submitOrderInfo.getLatestPhones().getSelectedPhoneNumber();
        trainSubmitOrderParam.channel = submitOrderInfo.selectOrderChannel;
        TrainPaperInfo paperInfo = submitOrderInfo.getPaperInfo();
        // Stays 0 unless the paper path finds a paper ticket; it reaches passengers only when
        // booleanValue is true.
        double purchasingPrice2 = 0.0d;
        if (booleanValue) {
            // All three conditions must hold for paperMsg to be attached. A paper ticket that is
            // missing still attaches paperMsg but keeps the price at 0.
            if (paperInfo != null && paperInfo.isPaper() && submitOrderInfo.paperMsg != null) {
                if (paperInfo.getPaperTicket() != null) {
                    purchasingPrice2 = paperInfo.getPaperTicket().purchasingPrice;
                }
                trainSubmitOrderParam.paperMsg = submitOrderInfo.paperMsg;
            }
        } else {
            // Off the paper path, paperMsg itself is not sent; only a non-empty emuSeats string
            // goes out as selectedSeates.
            if (submitOrderInfo.paperMsg != null && submitOrderInfo.paperMsg.emuSeats != null && !TextUtils.isEmpty(submitOrderInfo.paperMsg.emuSeats)) {
                trainSubmitOrderParam.selectedSeates = submitOrderInfo.paperMsg.emuSeats;
            }
            purchasingPrice2 = 0.0d;
        }
        ArrayList arrayList = new ArrayList();
        // When the selection is reported empty, passengerList is still set to a new empty list, so
        // the insurance loop below iterates over nothing instead of a null.
        if (!CollectionUtils2.isEmpty(submitOrderInfo.getSelectedPassengerList())) {
            for (PassengerContactInfo passengerContactInfo : submitOrderInfo.getSelectedPassengerList()) {
                PassengersEntity passengersEntity = new PassengersEntity();
                passengersEntity.passengerIdTypeCode = passengerContactInfo.getPassengerIdTypeCode();
                passengersEntity.passengerIdTypeName = passengerContactInfo.getPassengerIdTypeName();
                passengersEntity.passengerIdNo = passengerContactInfo.getPassengerIdNo();
                passengersEntity.passengerName = passengerContactInfo.getPassengerName();
                passengersEntity.seatTypeName = passengerContactInfo.passengerSelectedSeatName;
                passengersEntity.passengerType = passengerContactInfo.getPassengerType();
                // Every passenger gets the same single paper price. For example, two passengers
                // with a paper ticket priced 5.0 both carry purchasingMoney 5.0; on the other path
                // the field stays 0.
                if (booleanValue) {
                    passengersEntity.purchasingMoney = purchasingPrice2;
                }
                arrayList.add(passengersEntity);
            }
        }
        trainSubmitOrderParam.passengerList = arrayList;
        InsuranceInfoEntity insuranceInfoEntity = new InsuranceInfoEntity();
        // selectedInsuranceInfo is dereferenced here and below without a null check.
        insuranceInfoEntity.reqInvoice = submitOrderInfo.selectedInsuranceInfo.isPostInvoice;
        insuranceInfoEntity.hasInsurance = submitOrderInfo.hasBuyInsurance();
        // Postal details are copied only when an invoice is requested and insurance is bought. For
        // example, reqInvoice true with hasInsurance false leaves every post field and id null.
        if (insuranceInfoEntity.reqInvoice && insuranceInfoEntity.hasInsurance) {
            insuranceInfoEntity.postAddress = submitOrderInfo.selectedInsuranceInfo.postAddress;
            insuranceInfoEntity.postArea = submitOrderInfo.selectedInsuranceInfo.postArea;
            insuranceInfoEntity.postCode = submitOrderInfo.selectedInsuranceInfo.postCode;
            insuranceInfoEntity.postName = submitOrderInfo.selectedInsuranceInfo.postName;
            insuranceInfoEntity.postPhone = submitOrderInfo.selectedInsuranceInfo.postPhone;
            insuranceInfoEntity.id = submitOrderInfo.selectedInsuranceInfo.id;
        }
        ArrayList arrayList2 = new ArrayList();
        // Adds one entry, with count 1, for each passenger whose passengerIdTypeCode is "1" and
        // whose passengerType is not "3", whatever hasInsurance says. For example, three
        // passengers of code "1", one of them type "3", yield two entries.
        for (PassengersEntity passengersEntity2 : trainSubmitOrderParam.passengerList) {
            if (TextUtils.equals(passengersEntity2.passengerIdTypeCode, "1") && !TextUtils.equals(passengersEntity2.passengerType, "3")) {
                InsuranceInfoEntity.InsuranceListEntity insuranceListEntity = new InsuranceInfoEntity.InsuranceListEntity();
                insuranceListEntity.passengerIdNo = passengersEntity2.passengerIdNo;
                insuranceListEntity.insuranceCount = 1;
                arrayList2.add(insuranceListEntity);
            }
        }
        insuranceInfoEntity.insuranceList = arrayList2;
        // Package id and price are filled only when a package was chosen; otherwise they stay null
        // and 0.0.
        if (submitOrderInfo.selectedInsuranceInfo.insuranceInfo != null) {
            insuranceInfoEntity.insurancePackageId = submitOrderInfo.selectedInsuranceInfo.insuranceInfo.getPackageIndex();
            insuranceInfoEntity.insurancePackagePrice = submitOrderInfo.selectedInsuranceInfo.insuranceInfo.getPrice();
        }
        // Starts false and turns true only once activeIdList is complete and non-empty.
        trainSubmitOrderParam.isPromotion = false;
        ArrayList arrayList3 = new ArrayList();
        // d2 accumulates amounts: fixed promotions of "5" and "2.5" plus an unselected changeable
        // one give 7.5.
        double d2 = 0.0d;
        if (!CollectionUtils2.isEmpty(submitOrderInfo.getPromotionInfoList())) {
            for (PromotionInfo promotionInfo : submitOrderInfo.getPromotionInfoList()) {
                // counts promotions that are fixed, or changeable and selected
                if ((1 == promotionInfo.getIsChangeable() && promotionInfo.isSelected()) || promotionInfo.getIsChangeable() == 0) {
                    // A malformed amount such as "abc" makes parseDouble throw
                    // NumberFormatException, a RuntimeException. It is reported, that promotion
                    // adds nothing to d2, and the loop continues.
                    if (!TextUtils.isEmpty(promotionInfo.getPromotionAmount())) {
                        try {
                            d2 += Double.parseDouble(promotionInfo.getPromotionAmount());
                        } catch (RuntimeException e) {
                            ExceptionReporter.report(e);
                        }
                    }
                    // The activeId is collected even when the amount was empty or failed to parse.
                    if (!TextUtils.isEmpty(promotionInfo.getActiveId())) {
                        arrayList3.add(promotionInfo.getActiveId());
                    }
                }
            }
        }
        trainSubmitOrderParam.promotionMoney = d2;
        // A voucher code joins the same list after the promotion ids, so a voucher alone is enough
        // to make isPromotion true.
        if (submitOrderInfo.selectedVoucher != null && !TextUtils.isEmpty(submitOrderInfo.selectedVoucher.getCode())) {
            arrayList3.add(submitOrderInfo.selectedVoucher.getCode());
        }
        // Discount ids go last and are not de-duplicated, so an id present in two sources appears
        // twice.
        if (!CollectionUtils2.isEmpty(submitOrderInfo.discountActiveIdList)) {
            for (String str : submitOrderInfo.discountActiveIdList) {
                arrayList3.add(str);
            }
        }
        trainSubmitOrderParam.activeIdList = arrayList3;
        // isPromotion reflects promotions, vouchers and discount ids together, not promotionMoney;
        // a voucher alone gives isPromotion true with promotionMoney 0.
        if (!CollectionUtils2.isEmpty(trainSubmitOrderParam.activeIdList)) {
            trainSubmitOrderParam.isPromotion = true;
        }
        trainSubmitOrderParam.insuranceInfo = insuranceInfoEntity;
        // The coordinate strings are copied as given, with no parsing or range check.
        trainSubmitOrderParam.longitude = longitudeAndLatitude.longitude;
        trainSubmitOrderParam.latitude = longitudeAndLatitude.latitude;
        return trainSubmitOrderParam;
    }

    /**
     * Coordinates kept as strings; the constructor takes longitude first, then latitude.
     */
    @Keep
    public static class LongitudeAndLatitude implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String latitude;
        public String longitude;

        public LongitudeAndLatitude(String longitude, String latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

    }

    /**
     * One entry per selected passenger, in selection order; purchasingMoney is non-zero only on
     * the paper path when a paper ticket has a price.
     */
    @Keep
    public static class PassengersEntity implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("passenger_id_type_code")
        public String passengerIdTypeCode;
        @SerializedName("passenger_id_type_name")
        public String passengerIdTypeName;
        @SerializedName("passenger_id_no")
        public String passengerIdNo;
        @SerializedName("passenger_name")
        public String passengerName;
        @SerializedName("purchasing_money")
        public double purchasingMoney;
        @SerializedName("seat_type_name")
        public String seatTypeName;
        @SerializedName("passenger_type")
        public String passengerType;

    }

    /**
     * Sent whole on the paper path; on the other path the factory reads only emuSeats from it.
     */
    @Keep
    public static class PaperMsg implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("address_id")
        public String addressId;
        @SerializedName("is_paper")
        public boolean isPaper;
        @SerializedName("paper_type")
        public int paperType;
        @SerializedName("paper_backup")
        public int paperBackup;
        /**
         * transient keeps this index out of Java serialization and, under Gson's default rules,
         * out of the JSON body.
         */
        public transient int localTransferTrainIndex;
        @SerializedName("transport_price")
        public double transportPrice;
        @SerializedName("select_seats")
        public String emuSeats;
        @SerializedName("paper_low_seat")
        public int paperLowSeat;

    }

    /**
     * The factory always attaches one of these, even when no insurance is bought, and always sets
     * insuranceList to a list, possibly empty.
     */
    @Keep
    public static class InsuranceInfoEntity implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("has_insurance")
        public boolean hasInsurance;
        @SerializedName("req_invoice")
        public boolean reqInvoice;
        @SerializedName("insurance_post_addr")
        public String postAddress;
        @SerializedName("insurance_post_area")
        public String postArea;
        @SerializedName("insurance_post_code")
        public String postCode;
        @SerializedName("insurance_post_name")
        public String postName;
        @SerializedName("insurance_post_phone")
        public String postPhone;
        @SerializedName("insurance_list")
        public List<InsuranceListEntity> insuranceList;
        public String id;
        @SerializedName("insurance_package_price")
        public double insurancePackagePrice;
        @SerializedName("insurance_package_id")
        public String insurancePackageId;

        /**
         * The factory sets insuranceCount to 1 for every entry it creates.
         */
        @Keep
        public static class InsuranceListEntity implements Serializable {

            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("passenger_id_no")
            public String passengerIdNo;
            @SerializedName("insurance_count")
            public int insuranceCount;
        }

    }
}
