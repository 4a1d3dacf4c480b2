/*
 * Holds the data for the order submission page in a Serializable bean whose fields Gson can fill,
 * with several JSON keys renamed through @SerializedName, and keeps the user's current insurance
 * choice in a nested InsuranceSelectedInfo. To pick insurance, the code reads the first selected
 * passenger's seat and looks up that seat's price in the entry's seat list. It then finds the
 * insurancePredictMapList band that holds that price and selects the insuranceInfoList item whose
 * price equals that band's cost, through updateInsuranceInfo. convertSubmitOrderInfo copies a
 * SubmitOrderState back into this object and returns it, creating the passenger, phone and
 * insurance holders when they are null. Most methods start with a PatchProxy check on the static
 * changeQuickRedirect: when isSupport reports true, the call goes to accessDispatch and the method
 * body is skipped.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.android.train.request.bean.passenger.TrainInsuranceAddress;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderParam;
import com.meituan.android.train.ripper.block.submitorder.submit.SubmitOrderState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单信息类
 */
@Keep
public class SubmitOrderInfo implements Serializable {
    /**
     * Static redirect object passed to every PatchProxy.isSupport and accessDispatch call in the
     * outer class's methods; the nested classes each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 购票人
     */
    private PassengerInfo latestPassengers;
    /**
     * 联系人
     */
    private PhoneInfo latestPhones;
    /**
     * 提示信息
     */
    @SerializedName("messages")
    private List<String> messageList;
    /**
     * 促销信息
     */
    @SerializedName("promotionInfos")
    private List<PromotionInfo> promotionInfoList;
    /**
     * 纸质票信息
     */
    private TrainPaperInfo paperInfo;
    /**
     * 纸质票可选座位
     */
    private PaperSelectSeats paperSelectSeats;
    /**
     * 保险信息
     */
    @SerializedName("insuranceInfos")
    private List<TrainInsuranceInfo> insuranceInfoList;
    /**
     * 记录用户选择座位类型语句
     */
    public String seatsChosenMsg;
    /**
     * 12306账号
     */
    private String account12306;
    /**
     * 12306可售时间
     */
    private Book12306Time book12306Time;
    /**
     * 入口类型：student / paper / adult
     */
    private String entryType;
    /**
     * 用户选择的保险
     */
    public InsuranceSelectedInfo selectedInsuranceInfo;
    /**
     * 上次最新收货地址
     */
    private TrainInsuranceAddress latestInsuranceAddressInfo;
    /**
     * 展示座位选择文案
     */
    private boolean showSeatsChosenBar;
    /**
     * 电子票最多可选乘客数
     */
    private int electricMaxPassengerNum;
    /**
     * 是否展示第一个选座栏
     */
    public boolean showFristSeatsChosenBar;
    /**
     * 是否展示第二个选座栏
     */
    public boolean showSecondSeatsChosenBar;
    /**
     * 服务费活动 ID
     */
    public String serviceActiveId;
    /**
     * 默认推荐项
     */
    public String defaultRecommendIndex;
    /**
     * 优惠活动 ID 列表
     */
    public List<String> discountActiveIdList;
    /**
     * 是否展示优惠券
     */
    private boolean showVoucher;
    /**
     * 保险推荐信息
     */
    private List<TrainInsuranceInfoOpt> insurancePredictMapList;
    /**
     * 选中的优惠券
     */
    public TrainVoucherResult selectedVoucher;
    /**
     * 优惠券列表
     */
    @SerializedName("vouchers")
    private List<TrainVoucherResult> voucherList;
    /**
     * 选择的电子票还是传统票
     */
    public int selectOrderChannel;
    /**
     * 选座渠道开关
     */
    private ChooseSeatsChannelSwitch chooseSeatsChannelSwitch;

    private String strategyId;

    private String activeGroupId;
    private String activeId;
    /**
     * Read by isPaperStatus, which treats a null value as not paper; convertSubmitOrderInfo
     * overwrites it with the state's selectedPaperMsg.
     */
    public TrainSubmitOrderParam.PaperMsg paperMsg;   //纸质票信息
    /**
     * The JSON key "typeList" maps to promotionTypeList, so a payload using the field name itself
     * would not fill it.
     */
    @SerializedName("typeList")
    private List<PromotionType> promotionTypeList;
    public boolean selectInsurancePackage;

    private UserGuideInfo userGuideInfo;
    private SubmitOrderCopyWriting submitOrderCopyWriting;

    /**
     * Defaults to true in the constructor, and no setter is declared here, so it changes only if
     * deserialisation writes it.
     */
    private boolean passengerExistMT; //当前选择的乘客是否有存在美团账户的人
    /**
     * Cached flag, but isPassengerStudentOrMix recomputes and overwrites it on each call, so a
     * value stored through setIsPassengerStudentOrMix lasts only until that getter runs.
     */
    private boolean isPassengerStudentOrMix; //是否包含学生

    /**
     * Sets the defaults in the body, including a non-null selectedInsuranceInfo, which
     * getCurrentInsuranceInfo, hasBuyInsurance and updateInsuranceInfo dereference without a null
     * check; when PatchProxy dispatches, these defaults are not set here.
     */
    public SubmitOrderInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1ef5e47b376eae8c951f7295b073bc7", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1ef5e47b376eae8c951f7295b073bc7", new Class[0], void.class);
            return;
        }
        passengerExistMT = true;
        isPassengerStudentOrMix = false;
        selectedInsuranceInfo = new InsuranceSelectedInfo();
    }

    public String getEntryType() {
        return entryType;
    }

    public ChooseSeatsChannelSwitch getChooseSeatsChannelSwitch() {
        return chooseSeatsChannelSwitch;
    }

    public boolean isShowSeatsChosenBar() {
        return showSeatsChosenBar;
    }

    public String getActiveGroupId() {
       return activeGroupId;
    }

    public String getActiveId() {
       return activeId;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public List<PromotionType> getPromotionTypeList() {
       return promotionTypeList;
    }
    public void setLatestPhones(PhoneInfo phoneInfo) {
        latestPhones = phoneInfo;
    }
    public Book12306Time getBook12306Time() {
        return book12306Time;
	}

    public UserGuideInfo getUserGuideInfo() {
        return userGuideInfo;
    }

    public SubmitOrderCopyWriting getSubmitOrderCopyWriting() {
        return submitOrderCopyWriting;
    }

    public boolean isPaperStatus() {
        // A null paperMsg yields false rather than throwing, so this is callable before a paper
        // message has been chosen.
        return paperMsg != null ? paperMsg.isPaper : false;
    }

    /**
     * The result is derived from the selected passengers on each call, not from the stored field.
     */
    public boolean isPassengerStudentOrMix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8a06c01eaa786e27992574196cc649d", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8a06c01eaa786e27992574196cc649d", new Class[0], boolean.class);
        }
        // Resetting first means an empty or null passenger list returns false even if the flag was
        // true before.
        isPassengerStudentOrMix = false;
        if (latestPassengers != null && !CollectionUtils2.isEmpty(latestPassengers.getSelectedPassengerList())) {
            for (PassengerContactInfo contact : latestPassengers.getSelectedPassengerList()) {
                // One passenger with type "2" is enough, so a mixed list such as types "1" and "2"
                // also yields true.
                if (TextUtils.equals("2", contact.getPassengerType())) {
                    isPassengerStudentOrMix = true;
                    break;
                }
            }
        }
        return isPassengerStudentOrMix;
    }

    public List<TrainInsuranceInfo> getInsuranceInfoList() {
        return insuranceInfoList;
    }

    public TrainInsuranceInfo getCurrentInsuranceInfo() {
        // Returns the insurance currently chosen, or null when none is chosen; the holder itself
        // must be non-null, which the constructor and convertSubmitOrderInfo ensure.
        return selectedInsuranceInfo.insuranceInfo;
    }


    /**
     * Chooses a default insurance for the first selected passenger's seat and stores it with the
     * given address; with no passengers, no insurance list or no seat name, it returns without
     * changing anything.
     */
    public void processInsuranceSelect(TrainSubmitOrderEntryInfo entry, TrainInsuranceAddress insuranceAddress) {
        if (PatchProxy.isSupport(new Object[]{entry, insuranceAddress}, this, changeQuickRedirect, false, "214572bc0759f287a8ea26ff2ad55e9f", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.class, TrainInsuranceAddress.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{entry, insuranceAddress}, this, changeQuickRedirect, false, "214572bc0759f287a8ea26ff2ad55e9f", new Class[]{TrainSubmitOrderEntryInfo.class, TrainInsuranceAddress.class}, void.class);
            return;
        }
        List<PassengerContactInfo> list = getSelectedPassengerList();
        if (CollectionUtils2.isEmpty(list) || insuranceInfoList == null) {
            return;
        }
        // Only the first passenger's seat drives the choice, so passengers with other seats do not
        // affect it.
        String seatName = list.get(0).passengerSelectedSeatName;
        if (!TextUtils.isEmpty(seatName)) {
            try {
                // Wrapped in the try below: a price string that is not a number throws
                // NumberFormatException and a null entry throws NullPointerException, and both are
                // RuntimeExceptions that end the method with no selection change.
                double seatPrice = Double.parseDouble(TrainSubmitOrderEntryInfo.getPriceBySeat(entry.seatInfoList, seatName, 0));
                double selectCost = 0.0;
                if (!CollectionUtils2.isEmpty(insurancePredictMapList)) {
                    for (TrainInsuranceInfoOpt trainInsuranceInfoOpt : insurancePredictMapList) {
                        // Bands are half-open and the first hit wins: with bands [0,100) cost 3
                        // and [100,500) cost 20, a seat price of 100 gives 20 and 99.5 gives 3.
                        if (trainInsuranceInfoOpt != null && trainInsuranceInfoOpt.sectionStart <= seatPrice && seatPrice < trainInsuranceInfoOpt.sectionEnd) {
                            selectCost = trainInsuranceInfoOpt.cost;
                            break;
                        }
                    }
                }
                // Falls back to the first band's cost when no band matched or the matched cost is
                // zero or negative; with the bands above, a seat price of 600 gives 3.
                if (Double.compare(selectCost, 0.0) <= 0 && !CollectionUtils2.isEmpty(insurancePredictMapList) && insurancePredictMapList.get(0) != null) {
                    selectCost = insurancePredictMapList.get(0).cost;
                }
                //选中价格与推荐费用一致的保险
                if (!CollectionUtils2.isEmpty(insuranceInfoList)) {
                    for (TrainInsuranceInfo trainInsuranceInfo : insuranceInfoList) {
                        // Only the first insurance whose price equals selectCost is selected; with
                        // prices 3, 20 and 30 and selectCost 20, the second item is stored with
                        // hasBuy true.
                        if (trainInsuranceInfo != null && NumberUtils.isEqual(trainInsuranceInfo.getPrice(), selectCost)) {
                            updateInsuranceInfo(true, trainInsuranceInfo, insuranceAddress);
                            break;
                        }
                    }
                }
                //如果无匹配，默认选中最后一项
                if ((selectedInsuranceInfo == null || selectedInsuranceInfo.insuranceInfo == null)) {
                    if (!CollectionUtils2.isEmpty(insuranceInfoList)) {
                        // The last item is taken only if it is non-null; a null last entry leaves
                        // the selection empty.
                        if (insuranceInfoList.get(insuranceInfoList.size() - 1) != null) {
                            updateInsuranceInfo(true, insuranceInfoList.get(insuranceInfoList.size() - 1), insuranceAddress);
                        }
                    } else {
                        // Reached only when insuranceInfoList is non-null but empty (null returned
                        // early above), and it records that no insurance is bought.
                        updateInsuranceInfo(false, null, insuranceAddress);
                    }
                }
            } catch (RuntimeException e) {
            }
        }
    }

    public TrainInsuranceAddress getLatestInsuranceAddressInfo() {
        return latestInsuranceAddressInfo;
    }


    public boolean isPassengerExistMT() {
        return passengerExistMT;
    }

    public void setIsPassengerStudentOrMix(boolean studentOrMix) {
        this.isPassengerStudentOrMix = studentOrMix;
    }

    /**
     * Student takes priority over paper: (true, true) gives "student", (false, true) gives "paper"
     * and (false, false) gives "adult".
     */
    public void setEntryType(boolean studentOrMix, boolean isPaper) {
        if (PatchProxy.isSupport(new Object[]{new Byte(studentOrMix ? (byte) 1 : (byte) 0), new Byte(isPaper ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c056b5223aa0e2c6006a36339fc1fd9d", 4611686018427387904L, new Class[]{boolean.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(studentOrMix ? (byte) 1 : (byte) 0), new Byte(isPaper ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c056b5223aa0e2c6006a36339fc1fd9d", new Class[]{boolean.class, boolean.class}, void.class);
            return;
        }
        this.entryType = studentOrMix
                ? "student"
                : (isPaper ? "paper" : "adult");
    }

    public void setPromotionInfoList(List<PromotionInfo> promotionInfoList) {
        this.promotionInfoList = promotionInfoList;
    }

    /**
     * Writes the buy flag, the insurance and the posting address into selectedInsuranceInfo; the
     * order of the three checks decides the final flags.
     */
    public void updateInsuranceInfo(boolean hasBuy, TrainInsuranceInfo trainInsuranceInfo, TrainInsuranceAddress insuranceAddress) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasBuy ? (byte) 1 : (byte) 0), trainInsuranceInfo, insuranceAddress}, this, changeQuickRedirect, false, "d427d8a4b8af60b9d51a64d3a6a3df25", 4611686018427387904L, new Class[]{boolean.class, TrainInsuranceInfo.class, TrainInsuranceAddress.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasBuy ? (byte) 1 : (byte) 0), trainInsuranceInfo, insuranceAddress}, this, changeQuickRedirect, false, "d427d8a4b8af60b9d51a64d3a6a3df25", new Class[]{boolean.class, TrainInsuranceInfo.class, TrainInsuranceAddress.class}, void.class);
            return;
        }
        selectedInsuranceInfo.hasBuyInsurance = hasBuy;
        // A null insurance always forces hasBuyInsurance to false, whatever hasBuy says.
        if (trainInsuranceInfo == null) {
            selectedInsuranceInfo.hasBuyInsurance = false;
        }
        selectedInsuranceInfo.insuranceInfo = trainInsuranceInfo;
        // With no address, the previous post fields and id are left as they were, and only
        // isPostInvoice is cleared.
        if (insuranceAddress == null) {
            selectedInsuranceInfo.isPostInvoice = false;
        } else {
            selectedInsuranceInfo.isPostInvoice = true;
            selectedInsuranceInfo.postName = insuranceAddress.getInsurancePostName();
            selectedInsuranceInfo.postPhone = insuranceAddress.getInsurancePostPhone();
            selectedInsuranceInfo.postArea = insuranceAddress.getInsurancePostArea();
            selectedInsuranceInfo.postAddress = insuranceAddress.getInsurancePostAddr();
            selectedInsuranceInfo.postCode = insuranceAddress.getInsurancePostCode();
            // The numeric address id is stored as a decimal string, e.g. 1024 becomes "1024".
            selectedInsuranceInfo.id = Long.toString(insuranceAddress.getId());
        }
        // Posting is only kept when insurance is bought: hasBuy true, a null insurance and a
        // non-null address give copied address fields but isPostInvoice false.
        if (!selectedInsuranceInfo.hasBuyInsurance) {
            selectedInsuranceInfo.isPostInvoice = false;
        }
    }

    public boolean hasBuyInsurance() {
        // Reads the flag directly, so it depends on selectedInsuranceInfo being non-null.
        return selectedInsuranceInfo.hasBuyInsurance;
    }

    public String getAccount12306() {
        return account12306;
    }

    public PhoneInfo getLatestPhones() {
        return latestPhones;
    }


    public PassengerInfo getLatestPassengers() {
        return latestPassengers;
    }

    public List<String> getMessageList() {
        return messageList;
    }

    public List<PromotionInfo> getPromotionInfoList() {
        return promotionInfoList;
    }

    public void updateSelectedPassengerList(List<PassengerContactInfo> passengerInfoList){
        if (PatchProxy.isSupport(new Object[]{passengerInfoList}, this, changeQuickRedirect, false, "7209e880361fed1e0b447d78466c8708", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{passengerInfoList}, this, changeQuickRedirect, false, "7209e880361fed1e0b447d78466c8708", new Class[]{List.class}, void.class);
            return;
        }
        // Does nothing while latestPassengers is null; convertSubmitOrderInfo is what creates that
        // holder when missing.
        if(latestPassengers != null){
            latestPassengers.setSelectedPassengerList(passengerInfoList);
        }
    }

    public List<PassengerContactInfo> getSelectedPassengerList(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "755ae710659a3d953fb76871f28f483e", 4611686018427387904L, new Class[0], List.class)) {
            return (List<PassengerContactInfo>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "755ae710659a3d953fb76871f28f483e", new Class[0], List.class);
        }
        // May return null; the two insurance methods here pass it to CollectionUtils2.isEmpty
        // before indexing element 0.
        return latestPassengers == null ? null : latestPassengers.getSelectedPassengerList();
    }

    public void updateSeatType(TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo){
        if (PatchProxy.isSupport(new Object[]{trainSeatInfo}, this, changeQuickRedirect, false, "b0bd37168cc70f57bee1f32e2bab5ad6", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{trainSeatInfo}, this, changeQuickRedirect, false, "b0bd37168cc70f57bee1f32e2bab5ad6", new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, void.class);
            return;
        }

        // Seat updates go to the passenger holder and are silently skipped when it is null.
        if(latestPassengers != null){
            latestPassengers.updateSeatType(trainSeatInfo);
        }
    }

    public List<TrainVoucherResult> getVoucherList(){
        return voucherList;
    }

    public PaperSelectSeats getPaperSelectSeats(){
        return paperSelectSeats;
    }

    public int getElectricMaxPassengerNum(){
        return electricMaxPassengerNum;
    }


    /**
     * The Gson round trip stores a separate copy, so later edits to the caller's list or its items
     * do not reach voucherList. The argument is copied first, then the old list is cleared in place,
     * so anyone still holding it sees it empty, and passing that old list back keeps its vouchers.
     * A null argument serialises to "null" and leaves voucherList null.
     */
    public void updateVoucherList(List<TrainVoucherResult> trainVoucherResult){
        if (PatchProxy.isSupport(new Object[]{trainVoucherResult}, this, changeQuickRedirect, false, "811291732830d3c139568595fa1c0af1", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{trainVoucherResult}, this, changeQuickRedirect, false, "811291732830d3c139568595fa1c0af1", new Class[]{List.class}, void.class);
            return;
        }
        if(voucherList == null){
            voucherList = new ArrayList<>();
        }
        // Serialising before the clear below is what lets the old list be passed back in without
        // losing its items.
        String json = new Gson().toJson(trainVoucherResult);
        if(!CollectionUtils2.isEmpty(voucherList)){
            voucherList.clear();
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // TrainVoucherResult objects instead of generic maps.
        Type type = new TypeToken<List<TrainVoucherResult>>() {
        }.getType();
        voucherList = new Gson().fromJson(json, type);
    }

    public boolean isShowVoucher() {
        return showVoucher;
    }

    public TrainPaperInfo getPaperInfo()
    {
        return paperInfo;
    }
    public List<TrainInsuranceInfoOpt> getInsurancePredictMapList() {
        return insurancePredictMapList;
    }

    public void setInsurancePredictMapList(List<TrainInsuranceInfoOpt> insurancePredictMapList) {
        this.insurancePredictMapList = insurancePredictMapList;
    }

    /**
     * <p>获取目前选座位，筛选的保险类型的价格</p>
     */
    public double calculateTraceInsurancePrice(TrainSubmitOrderEntryInfo entry) {
        if (PatchProxy.isSupport(new Object[]{entry}, this, changeQuickRedirect, false, "723d756d84e0d4e6965070e40dd75acc", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.class}, double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{entry}, this, changeQuickRedirect, false, "723d756d84e0d4e6965070e40dd75acc", new Class[]{TrainSubmitOrderEntryInfo.class}, double.class);
        }
        List<PassengerContactInfo> infoList = getSelectedPassengerList();
        if (CollectionUtils2.isEmpty(infoList) || insuranceInfoList == null) {
            return 0.0;
        }
        String seatName = infoList.get(0).passengerSelectedSeatName;
        if (TextUtils.isEmpty(seatName)) {
            return 0.0;
        }
        try {
            // This lookup uses the two-argument getPriceBySeat, while processInsuranceSelect uses
            // the three-argument form.
            double seatPrice = Double.parseDouble(TrainSubmitOrderEntryInfo.getPriceBySeat(entry.seatInfoList, seatName));
            // Unlike processInsuranceSelect, there is no fallback to the first band: a seat price
            // outside every band returns 0.0.
            if (!CollectionUtils2.isEmpty(insurancePredictMapList)) {
                for (TrainInsuranceInfoOpt trainInsuranceInfoOpt : insurancePredictMapList) {
                    if (trainInsuranceInfoOpt != null && trainInsuranceInfoOpt.sectionStart <= seatPrice && seatPrice < trainInsuranceInfoOpt.sectionEnd) {
                        return trainInsuranceInfoOpt.cost;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0;
    }

    /**
     * Requires non-null submitOrderState and submitOrderState.insuranceSelectedInfo, since both
     * are dereferenced; returns this so the call can be chained.
     */
    public SubmitOrderInfo convertSubmitOrderInfo(SubmitOrderState submitOrderState) {
        if (PatchProxy.isSupport(new Object[]{submitOrderState}, this, changeQuickRedirect, false, "0bcd3692be03fe128307166a12c471fd", 4611686018427387904L, new Class[]{SubmitOrderState.class}, SubmitOrderInfo.class)) {
            return (SubmitOrderInfo) PatchProxy.accessDispatch(new Object[]{submitOrderState}, this, changeQuickRedirect, false, "0bcd3692be03fe128307166a12c471fd", new Class[]{SubmitOrderState.class}, SubmitOrderInfo.class);
        }
        entryType = submitOrderState.passengerType;
        if (latestPhones == null) {
            latestPhones = new PhoneInfo();
        }
        // The value written as the selected phone number is the state's insuranceId field.
        latestPhones.setSelectedPhoneNumber(submitOrderState.insuranceId);
        selectOrderChannel = submitOrderState.orderChannel;
        paperInfo = submitOrderState.paperInfo;
        paperMsg = submitOrderState.selectedPaperMsg;
        if (latestPassengers == null) {
            latestPassengers = new PassengerInfo();
        }
        // Replaces the selected passenger list, which isPassengerStudentOrMix and the insurance
        // methods read afterwards.
        latestPassengers.setSelectedPassengerList(submitOrderState.passengerList);
        if (selectedInsuranceInfo == null) {
            selectedInsuranceInfo = new InsuranceSelectedInfo();
        }
        selectedInsuranceInfo.isPostInvoice = submitOrderState.insuranceSelectedInfo.isPostInvoice;
        // Buying counts only if an insurance exists, its price is above zero and the state's flag
        // is set; a price of 0 with the flag set yields false.
        selectedInsuranceInfo.hasBuyInsurance = submitOrderState.insuranceSelectedInfo.insuranceInfo != null && submitOrderState.insuranceSelectedInfo.insuranceInfo.getPrice() > 0 && submitOrderState.insuranceSelectedInfo.hasBuyInsurance;
        // Address fields are copied only when posting and buying are both true; otherwise the
        // previous address values stay in place.
        if (selectedInsuranceInfo.isPostInvoice && selectedInsuranceInfo.hasBuyInsurance) {
            selectedInsuranceInfo.postAddress = submitOrderState.insuranceSelectedInfo.postAddress;
            selectedInsuranceInfo.postArea = submitOrderState.insuranceSelectedInfo.postArea;
            selectedInsuranceInfo.postCode = submitOrderState.insuranceSelectedInfo.postCode;
            selectedInsuranceInfo.postName = submitOrderState.insuranceSelectedInfo.postName;
            selectedInsuranceInfo.postPhone = submitOrderState.insuranceSelectedInfo.postPhone;
            selectedInsuranceInfo.id = submitOrderState.insuranceSelectedInfo.id;
        }
        // The insurance object is copied even when hasBuyInsurance was computed as false, e.g. for
        // a zero-priced insurance.
        selectedInsuranceInfo.insuranceInfo = submitOrderState.insuranceSelectedInfo.insuranceInfo;
        promotionInfoList = submitOrderState.promotionInfoList;
        // selectedVoucher becomes the same object as the state's voucher, so the setCode call
        // below writes that object's own code back to it.
        selectedVoucher = submitOrderState.voucherResult;
        if (submitOrderState.voucherResult != null) {
            if (selectedVoucher != null) {
                selectedVoucher.setCode(submitOrderState.voucherResult.getCode());
            }
        }
        // Discount ids are taken as returned by the state, with no copy made here.
        discountActiveIdList = submitOrderState.getPromotionIds();
        // 服务费活动 ID 取促销类型为 6 的促销
        if (PatchProxy.isSupport(new Object[0], submitOrderState, SubmitOrderState.changeQuickRedirect, false, "1e1a4ddd70242b3c859f85145bb1488a", 4611686018427387904L, new Class[0], String.class)) {
            serviceActiveId = (String) PatchProxy.accessDispatch(new Object[0], submitOrderState, SubmitOrderState.changeQuickRedirect, false, "1e1a4ddd70242b3c859f85145bb1488a", new Class[0], String.class);
        } else {
            if (CollectionUtils2.isEmpty(submitOrderState.promotionBaseList)) {
                serviceActiveId = null;
            } else {
                // Starts from null so the result is null when the list has items but none has the
                // matching type; the first match wins if several do.
                serviceActiveId = null;
                for (PromotionListInfo.PromotionBaseInfo baseInfo : submitOrderState.promotionBaseList) {
                    if (baseInfo != null && 6 == baseInfo.getPromotionType()) {
                        serviceActiveId = baseInfo.getPromotionId();
                        break;
                    }
                }
            }
        }
        return this;
    }

    @Keep
    public static class InsuranceSelectedInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Matches the default that the constructor gives hasBuyInsurance, so a new selection
         * starts as bought.
         */
        public static final boolean DEFAULT_BUY_INSURANCE = true;
        /**
         * Starts true; updateInsuranceInfo and convertSubmitOrderInfo both force it to false when
         * there is no insurance.
         */
        public boolean hasBuyInsurance; //是否购买保险
        public TrainInsuranceInfo insuranceInfo;
        /**
         * Kept true only while insurance is bought; updateInsuranceInfo clears it otherwise.
         */
        public boolean isPostInvoice; //是否邮寄发票
        public String postName;
        public String postPhone;
        public String postArea;
        public String postAddress;
        public String postCode;
        /**
         * Holds the address id as a string, set from the address's numeric id by
         * updateInsuranceInfo.
         */
        public String id; //选择地址的id

        public InsuranceSelectedInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9322b05fad7d76c9a75f42f58adfa029", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9322b05fad7d76c9a75f42f58adfa029", new Class[0], Void.TYPE);
            } else {
                // Set only when PatchProxy does not dispatch, so a dispatched construction leaves
                // the Java default false.
                this.hasBuyInsurance = true;
            }
        }

        public boolean isPostAddressEmpty() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fefb1fe9121c6fe1a5e90940fcb1ca98", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fefb1fe9121c6fe1a5e90940fcb1ca98", new Class[0], Boolean.TYPE)).booleanValue();
            }
            // True when any one of the six fields is null or empty, e.g. a full address with an
            // empty postCode still counts as empty.
            return
                    TextUtils.isEmpty(postName)
                            || TextUtils.isEmpty(postPhone)
                            || TextUtils.isEmpty(postArea)
                            || TextUtils.isEmpty(postAddress)
                            || TextUtils.isEmpty(postCode)
                            || TextUtils.isEmpty(id);
        }
    }

    @Keep
    public static class PaperSelectSeats implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Paper-ticket passenger limit, kept apart from the outer electricMaxPassengerNum.
         */
        private int paperMaxPassengerNum;
        private ArrayList<String> ydz;
        private ArrayList<String> edz;
        private ArrayList<String> swz;
        private ArrayList<String> tdz;

        /**
         * The body only runs the PatchProxy check; the fields keep Java defaults, null lists and
         * 0, until filled by deserialisation.
         */
        public PaperSelectSeats() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28d088f365836991a553742fff1ea5b2", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28d088f365836991a553742fff1ea5b2", new Class[0], Void.TYPE);
            }
        }

        /**
         * No setters are declared, so these getters only expose what was read in, and each may
         * return null.
         */
        public ArrayList<String> getSecondSeatRanges(){
            return edz;
        }

        public ArrayList<String> getFirstSeatRanges(){
            return ydz;
        }
        public ArrayList<String> getBusinessSeatRange() {
            return swz;
        }
        public ArrayList<String> getTeDengSeatRange() {
            return tdz;
        }
        public int getPaperMaxPassengerNum(){
            return paperMaxPassengerNum;
        }
    }

    @Keep
    public static class PromotionType implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Plain data holder read through getPromotionTypeList; the outer field is filled from the
         * "typeList" key.
         */
        public int promotionType;
        public String typeTitle;
        public String iconText;
    }

    @Keep
    // 可售时间
    public static class Book12306Time implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both times are kept as raw strings, with no parsing in this class.
         */
        public String book12306EndTime;
        public String book12306StartTime;
    }

    @Keep
    public static class ChooseSeatsChannelSwitch implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Three independent flags, read as a group through getChooseSeatsChannelSwitch; none of
         * them is checked in this class.
         */
        public boolean link12306Open;
        public boolean selfAgentOpen;
        public boolean agentOpen;
    }
}
