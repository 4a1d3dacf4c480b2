/*
 * Assembles one serializable grab-ticket order request from two sources: route, date and fare data
 * in a GrabTicketSubmitOrderEntryInfo, and the user's choices in a SubmitOrderModel.
 * createInstance fills a fresh instance by copying the entry fields directly and deriving the
 * insurance, passenger, promotion and date lists through the private helpers. It then sets, in
 * this order, the order type, the no-password payment block and the speed-up pack fields; the pack
 * step reads the type set just before it. The nested static classes are the JSON sub-objects, and
 * each uses its SerializedName key where one is present.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.android.train.request.bean.grabticket.GrabTicketInternalTrainInfo;
import com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel.PayModel;
import com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage.TrainSpeedPackageDialog;
import com.meituan.android.train.ripper.block.submitorder.submit2.SubmitOrderModel;
import com.meituan.android.train.submitorder.PassengerIdUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Keep
public class GrabTicketSubmitOrderParam implements Serializable {
    /**
     * These are the values for enterType and type: the constructor sets enterType to the adult
     * value, type starts as the last constant, and createInstance chooses between the agent value
     * and that default.
     */
    public static final String GRAB_TICKET_TYPE_ADULT = "adult";
    public static final String GRAB_TICKET_TYP_STUDENT = "student";
    public static final String GRAB_TICKET_TYPE_AGENT = "agent";
    public static final String GRAB_TICKET_TYPE_MEITUAN = "meituan";

    @SerializedName("from_station_telecode")
    public String departStationCode;

    @SerializedName("to_station_telecode")
    public String arriveStationCode;

    /**
     * Null unless the entry info lists interval trains; it then holds one GrabInternal for each
     * entry whose train is non-null.
     */
    @SerializedName("interval_trains")
    public List<GrabInternal> internalTrains;

    @SerializedName("start_dates")
    public List<String> startDateList;

    @SerializedName("seat_type")
    public List<String> seatTypeList;

    @SerializedName("train_codes")
    public List<TrainCodeInfo> trainCodes;

    @SerializedName("enter_type")
    public String enterType;

    @SerializedName("user_name_12306")
    public String account12306;

    @SerializedName("mobile_phone_number")
    public String phoneNumber;

    @SerializedName("fingerPrint")
    public String fingerprint;

    @SerializedName("pagefrom")
    public String pagefrom;

    @SerializedName("insurance_info")
    public InsuranceInfoEntity insuranceInfo;

    @SerializedName("passengers")
    public List<GrabTicketPassenger> passengerList;

    @SerializedName("booking_total_price")
    public double totalPrice;

    @SerializedName("high_price_train_code")
    public String mostExpensiveTrainCode;

    @SerializedName("promotionInfo")
    public GrabTicketPromotionInfo promotionInfo;

    @SerializedName("high_price_seat_type")
    public String mostExpensiveSeatType;

    @SerializedName("booking_ticket_price")
    public double mostExpensiveTicketPrice;

    @SerializedName("is_pay_first")
    public boolean isPayFirst;

    /**
     * Sent as qorder_id; createInstance never sets it, so it stays 0 unless a caller assigns it.
     */
    @SerializedName("qorder_id")
    public long grabTaskId = 0;

    @SerializedName("type")
    public String type = GRAB_TICKET_TYPE_MEITUAN;

    @SerializedName("optionalDates")
    public List<String> optionalDateList;

    @SerializedName("speed_up_pack_num")
    public int totalPackNum;

    @SerializedName("speed_up_pack_item_ids")
    public List<Long> chosePacks;

    /**
     * It has no SerializedName, so Gson writes it under its field name; createInstance fills it
     * only for orders that are not pay-first, and otherwise it stays null.
     */
    public NoPassPayChannel noPassPayChannel;

    /**
     * createInstance overwrites this adult default with model.getEnterType().
     */
    public GrabTicketSubmitOrderParam() {
        enterType = GRAB_TICKET_TYPE_ADULT;
    }

    /**
     * Needs a non-null model, entryInfo and model.loginInfo, and also model.selectedPayChannel
     * when the order is not pay-first; fingerPrint may be null, and a null speedPackSettings just
     * skips the pack fields.
     */
    public static GrabTicketSubmitOrderParam createInstance(SubmitOrderModel model,
                                                            GrabTicketSubmitOrderEntryInfo entryInfo,
                                                            String fingerPrint,
                                                            TrainSpeedPackageDialog.SpeedPackSettings speedPackSettings){
        GrabTicketSubmitOrderParam result = new GrabTicketSubmitOrderParam();
        result.departStationCode = entryInfo.departStationCode;
        result.arriveStationCode = entryInfo.arriveStationCode;
        // getStartDate() becomes a one-element list, so a null date gives [null] rather than an
        // empty list.
        result.startDateList = createStringList(entryInfo.getStartDate());
        result.seatTypeList = entryInfo.seatTypeList;
        result.trainCodes = entryInfo.trainCodes;
        result.pagefrom = entryInfo.pagefrom;
        result.mostExpensiveTicketPrice = entryInfo.mostExpensiveTicketPrice;
        result.mostExpensiveTrainCode = entryInfo.mostExpensiveTrainCode;
        result.mostExpensiveSeatType = entryInfo.mostExpensiveSeatType;
        result.optionalDateList = entryInfo.optionalDateList;

        result.insuranceInfo = createInsuranceInfo(model);
        result.account12306 = model.loginInfo.name;
        result.passengerList = createPassengers(model.passengers);
        result.promotionInfo = createPromotionInfo(model.voucher);
        result.phoneNumber = model.remark;
        result.isPayFirst = PayModel.GrabMode.PAY_FIRST.equals(model.payModel);
        result.totalPrice = model.totalPrice;
        result.fingerprint = fingerPrint;
        // The agent type applies only when there is no account name and the model is submitting.
        // For example, an account of "" with submitting true gives agent, while a non-empty
        // account or submitting false keeps the default type.
        boolean agent = TextUtils.isEmpty(result.account12306) && model.submitting;
        result.type = agent ? GRAB_TICKET_TYPE_AGENT : GRAB_TICKET_TYPE_MEITUAN;
        result.enterType = model.getEnterType();
        // A null or empty source list leaves internalTrains null rather than empty.
        if (!CollectionUtils2.isEmpty(entryInfo.internalTrains)) {
            result.internalTrains = new ArrayList<>();
            for (GrabTicketInternalTrainInfo.InternalTrain trainInfo : entryInfo.internalTrains) {
                GrabInternal internal = new GrabInternal();
                // Entries with a null train are dropped, so the output can be shorter than the
                // input or even empty.
                if (trainInfo.train != null) {
                    internal.intervalType = trainInfo.intervalType;
                    internal.fromStationName = trainInfo.train.fromStationName;
                    internal.fromStationTeleCode = trainInfo.train.fromStationTelecode;
                    internal.toStationName = trainInfo.train.toStationName;
                    internal.toStationTelecode = trainInfo.train.toStationTelecode;
                    internal.trainCode = trainInfo.train.trainCode;
                    result.internalTrains.add(internal);
                }
            }
        }

        // Pay-first orders send no noPassPayChannel.
        if (!result.isPayFirst) {
            result.noPassPayChannel = new NoPassPayChannel();
            // AUTO_PAY_FIRST forces noPassPay to true even when the chosen channel is not a
            // no-password one. The card id and channel type are sent only when noPassPay is true;
            // otherwise they stay null and 0.
            result.noPassPayChannel.noPassPay = model.selectedPayChannel.isNoPassPay || PayModel.GrabMode.AUTO_PAY_FIRST == model.payModel;
            if (result.noPassPayChannel.noPassPay) {
                result.noPassPayChannel.cardId = model.selectedPayChannel.getCardId();
                result.noPassPayChannel.type = model.selectedPayChannel.getNoPassPayChannel();
            }
        }

        // type was set from one of the two constants just above, so this reference check passes
        // exactly when the order is not the agent type. In GRAB_FIRST mode, or when no settings
        // are given, totalPackNum stays 0 and chosePacks stays null.
        if (model.payModel != PayModel.GrabMode.GRAB_FIRST && speedPackSettings != null && result.type == GRAB_TICKET_TYPE_MEITUAN) {
            result.totalPackNum = speedPackSettings.startLevel;
            result.chosePacks = createChosePacks(speedPackSettings.selectedItemIds);
        }

        return result;
    }

    /**
     * hasInsurance follows isInsuranceActive() only while a package is selected; with no package,
     * every insurance field is reset so the request carries none.
     */
    private static InsuranceInfoEntity createInsuranceInfo(SubmitOrderModel submitOrderModel) {
        InsuranceInfoEntity ret = new InsuranceInfoEntity();
        ret.hasInsurance = submitOrderModel.isInsuranceActive();
        if (submitOrderModel.insurance != null) {
            ret.insurancePackageId = submitOrderModel.insurance.getId();
            ret.insurancePackagePrice = submitOrderModel.insurance.getPrice();
            // reqInvoice is always false here, and this method never fills the postal fields.
            ret.reqInvoice = false;
            ret.insuranceList = new ArrayList<>();
            if (submitOrderModel.passengers != null) {
                for (PassengerContactInfo passengerInfo : submitOrderModel.passengers) {
                    // Each passenger who passes the ID check gets exactly one entry with count 1.
                    // For example, three passengers of whom two pass give a two-entry list, and if
                    // none pass the list is empty but not null.
                    if (PassengerIdUtils.isEligibleIdPassenger(passengerInfo)) {
                        TrainSubmitOrderParam.InsuranceInfoEntity.InsuranceListEntity i = new TrainSubmitOrderParam.InsuranceInfoEntity.InsuranceListEntity();
                        i.passengerIdNo = passengerInfo.getPassengerIdNo();
                        i.insuranceCount = 1;
                        ret.insuranceList.add(i);
                    }
                }
            }
        } else {
            ret.hasInsurance = false;
            ret.insurancePackagePrice = 0;
            ret.insurancePackageId = 0;
            ret.insuranceList = null;
        }

        return ret;
    }

    /**
     * Converts by a Gson round trip: the passengers are written to JSON and read back as
     * GrabTicketPassenger. Only values whose JSON keys match this class's SerializedName keys
     * carry over, and the rest keep their defaults, such as isValidate true. A null input returns
     * null.
     */
    private static List<GrabTicketPassenger> createPassengers(List<PassengerContactInfo> passengers) {
        List<GrabTicketPassenger> result = null;
        if (passengers != null) {
            Gson gson = new Gson();
            String json = gson.toJson(passengers);
            Type type = new TypeToken<List<GrabTicketPassenger>>() {}.getType();
            result = gson.fromJson(json, type);
        }
        return result;
    }

    /**
     * The same JSON round trip builds a new list with equal values, so the request does not share
     * the settings' list object; a null input stays null.
     */
    private static List<Long> createChosePacks(List<Long> selectedItemIds) {
        List<Long> result = null;
        if (selectedItemIds != null) {
            Gson gson = new Gson();
            String json = gson.toJson(selectedItemIds);
            Type type = new TypeToken<List<Long>>() {}.getType();
            result = gson.fromJson(json, type);
        }
        return result;
    }

    /**
     * With a voucher, activeIdList holds just its code; without one, isPromotion is false and the
     * list is null.
     */
    private static GrabTicketPromotionInfo createPromotionInfo(TrainVoucherResult voucher) {
        GrabTicketPromotionInfo ret = new GrabTicketPromotionInfo();
        if (voucher != null) {
            ret.isPromotion = true;
            ret.activeIdList = createStringList(voucher.getCode());
        } else {
            ret.isPromotion = false;
            ret.activeIdList = null;
        }
        return ret;
    }

    /**
     * Always returns a mutable one-element list, including when code is null.
     */
    private static List<String> createStringList(String code) {
        ArrayList<String> ret = new ArrayList<>();
        ret.add(code);
        return ret;
    }

    @Keep
    public static class GrabInternal implements Serializable {
        @SerializedName("interval_type")
        public int intervalType;

        @SerializedName("from_station_name")
        public String fromStationName;

        @SerializedName("from_station_telecode")
        public String fromStationTeleCode;

        @SerializedName("to_station_name")
        public String toStationName;

        @SerializedName("to_station_telecode")
        public String toStationTelecode;

        @SerializedName("train_code")
        public String trainCode;
    }

    @Keep
    public static class GrabTicketPromotionInfo implements Serializable {
        @SerializedName("is_promotion")
        public boolean isPromotion;

        @SerializedName("activeIds")
        public List<String> activeIdList;
    }

    @Keep
    public static class GrabTicketPassenger implements Serializable {
        @SerializedName("passenger_name")
        public String passengerName;

        @SerializedName("passenger_id_no")
        public String passengerIdNo;

        @SerializedName("passenger_type")
        public String passengerType;

        /**
         * Starts as true and stays true after createPassengers unless the source JSON has an
         * is_validate key.
         */
        @SerializedName("is_validate")
        public boolean isValidate = true;

        @SerializedName("passenger_type_name")
        public String passengerTypeName;

        @SerializedName("passenger_id_type_code")
        public String passengerIdTypeCode;

        @SerializedName("passenger_id_type_name")
        public String passengerIdTypeName;
    }

    @Keep
    public static class TrainCodeInfo implements Serializable {
        @SerializedName("train_code")
        public String trainCode;

        @SerializedName("control_day")
        public int controlDay;

        @SerializedName("sale_time")
        public String saleTime;

        @SerializedName("start_time")
        public String startTime;


        /**
         * These two fields have no SerializedName, so they are serialized under their Java names.
         */
        public String fromStationTeleCode;

        public String toStationTeleCode;

        public TrainCodeInfo() {
        }
        public TrainCodeInfo(String trainCode, int controlDay, String saleTime, String startTime, String fromStationTeleCode, String toStationTeleCode) {
            this.trainCode = trainCode;
            this.controlDay = controlDay;
            this.saleTime = saleTime;
            this.startTime = startTime;
            this.fromStationTeleCode = fromStationTeleCode;
            this.toStationTeleCode = toStationTeleCode;
        }

    }

    @Keep
    public static class InsuranceInfoEntity implements Serializable {
        @SerializedName("has_insurance")
        public boolean hasInsurance;

        @SerializedName("insurance_package_price")
        public double insurancePackagePrice;

        @SerializedName("insurance_package_id")
        public int insurancePackageId;

        /**
         * The element type is TrainSubmitOrderParam's entry class, which matches what
         * createInsuranceInfo builds.
         */
        @SerializedName("insurance_list")
        public List<TrainSubmitOrderParam.InsuranceInfoEntity.InsuranceListEntity> insuranceList;

        @SerializedName("req_invoice")
        public boolean reqInvoice;

        @SerializedName("insurance_post_name")
        public String postName;

        @SerializedName("insurance_post_addr")
        public String postAddress;

        @SerializedName("insurance_post_area")
        public String postArea;

        @SerializedName("insurance_post_code")
        public String postCode;

        @SerializedName("insurance_post_phone")
        public String postPhone;

        public String id;

        @Keep
        public static class InsuranceListEntity implements Serializable {
            @SerializedName("insurance_count")
            public int insuranceCount;

            @SerializedName("passenger_id_no")
            public String passengerIdNo;
        }
    }

    /**
     * Sent only for orders that are not pay-first. Its fields have no SerializedName and are
     * serialized under their Java names; type is the int read from the selected pay channel.
     */
    @Keep
    public static class NoPassPayChannel implements Serializable{
        public boolean noPassPay;

        public String cardId;

        public int type;
    }
}
