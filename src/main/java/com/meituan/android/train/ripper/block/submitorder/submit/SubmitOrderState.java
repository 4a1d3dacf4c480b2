/*
 * Holds the state of a train-ticket order form and changes it in place as the user edits the form.
 * The constructor takes the entry info and derives from it the first seat, whether the entry is a
 * paper-ticket entry, the passenger type and the order channel. The other methods write into
 * objects held here and shared with the rest of the form: the passengers' seat names, the one
 * insuranceSelectedInfo (purchase flag, delivery address, invoice mailing) and paperMsgList, which
 * keeps one paper message per transfer leg. The constructor and the first five methods first ask
 * PatchProxy whether a patch replaces them; the last three methods have no such check. Call order
 * matters: setInsuranceSelection must come before setInsuranceInvoiceState, and applyNewPaperMsg
 * before applyPaperAddressInfo.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.PromotionInfo;
import com.meituan.android.train.request.bean.PromotionListInfo;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.TrainInsuranceInfo;
import com.meituan.android.train.request.bean.TrainInsuranceInfoOpt;
import com.meituan.android.train.request.bean.TrainPaperInfo;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.passenger.TrainInsuranceAddress;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderParam;
import com.meituan.android.train.ripper.block.submitorder.insurancelist.InsuranceRequest;
import com.meituan.android.train.ripper.block.submitorder.submit2.SubmitOrderBaseBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubmitOrderState extends SubmitOrderBaseBlock {
    // Hotfix redirection used by the PatchProxy checks below
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isAdultEntry = false;
    public boolean isPaperEntry;
    public boolean isStudent;
    /**
     * Set in the constructor from submitScene: scene 1 gives 0, scene 4 gives 1 only when
     * isRebooked is true, and any other scene copies the channel of the train info.
     */
    public int orderChannel;
    /**
     * One of "student", "paper" or "adult", chosen in the constructor; the student test wins over
     * the paper test.
     */
    public String passengerType;
    public String requestId;
    /**
     * The message last passed to applyNewPaperMsg, which also places it in paperMsgList.
     */
    public TrainSubmitOrderParam.PaperMsg selectedPaperMsg;
    public int selectedCount;
    public TrainVoucherResult voucherResult;
    public List<TrainInsuranceInfo> insuranceInfoList;
    public List<TrainInsuranceInfoOpt> insuranceInfoOptList;
    public boolean isRebooked;
    public List<SubmitOrderInfo.PromotionType> promotionTypes;
    public String noticeText;
    public String tipText;
    public String extraText;
    public TransferTripShowBean transferTripShowBean;
    /**
     * Passengers whose seat-name fields applySelectedSeatName and fillPassengerSeatNames write;
     * both methods do nothing while this is null or empty.
     */
    public List<PassengerContactInfo> passengerList;
    public List<TrainSubmitOrderEntryInfo.TrainSeatInfo> seatInfoList;
    public List<PromotionInfo> promotionInfoList;
    /**
     * Read by getPromotionIds, which skips null entries.
     */
    public List<PromotionListInfo.PromotionBaseInfo> promotionBaseList;
    public double amount;
    public String paperText;
    public TrainPaperInfo paperInfo;
    public String seatText;
    public SubmitOrderInfo.PaperSelectSeats paperSelectSeats;
    /**
     * Stays 0 when a patch takes over the constructor, because the default of 8 is assigned only
     * after that check.
     */
    public int maxPassengerCount;
    /**
     * Holds at most one message per localTransferTrainIndex, as long as it is changed only through
     * applyNewPaperMsg.
     */
    public List<TrainSubmitOrderParam.PaperMsg> paperMsgList;
    /**
     * Created in the constructor; the insurance and address methods overwrite its fields rather
     * than replacing the object.
     */
    public SubmitOrderInfo.InsuranceSelectedInfo insuranceSelectedInfo;
    public TrainSubmitOrderEntryInfo entryInfo;
    public String entryFrom;
    public int submitScene;
    public int sourceType;
    /**
     * The first seat of the entry's seat list, or null when that list is empty;
     * applySelectedSeatName copies its name to the passengers.
     */
    public TrainSubmitOrderEntryInfo.TrainSeatInfo selectedSeatInfo;
    /** The contact phone number. */
    public String insuranceId;
    /** The promotion line under the total, and its visibility. */
    public String trainNo;
    public int promotionPriceVisibility;
    public String totalPriceText;
    /** The discount of the service promotions (type 4), taken off the total. */
    public double extraDiscount;
    public String submitToken;
    public String sessionId;

    public SubmitOrderState(TrainSubmitOrderEntryInfo entryInfo, String entryFrom, int submitScene, int sourceType) {
        // An installed patch replaces the whole constructor, so none of the fields below are set;
        // paperMsgList and insuranceSelectedInfo then stay null.
        if (PatchProxy.isSupport(new Object[]{entryInfo, entryFrom, new Integer(submitScene), new Integer(sourceType)}, this, changeQuickRedirect, false, "b5fa5dc62aceff7092e38776ae71afc4", 6917529027641081856L, new Class[]{TrainSubmitOrderEntryInfo.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entryInfo, entryFrom, new Integer(submitScene), new Integer(sourceType)}, this, changeQuickRedirect, false, "b5fa5dc62aceff7092e38776ae71afc4", new Class[]{TrainSubmitOrderEntryInfo.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.maxPassengerCount = 8;
        // Starts empty rather than null, so the paper methods can loop over it without a null
        // check.
        this.paperMsgList = new ArrayList();
        this.insuranceSelectedInfo = new SubmitOrderInfo.InsuranceSelectedInfo();
        this.entryInfo = entryInfo;
        this.entryFrom = entryFrom;
        this.submitScene = submitScene;
        this.sourceType = sourceType;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5b9c943fcae63377a110815f219bdbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5b9c943fcae63377a110815f219bdbb", new Class[0], Void.TYPE);
        } else if (this.entryInfo != null) {
            if (!CollectionUtils2.isEmpty(this.entryInfo.getSeatInfoList())) {
                this.selectedSeatInfo = this.entryInfo.getSeatInfoList().get(0);
            }
            // Both paper entry sources count as a paper entry; any other entryFrom, including
            // null, leaves isPaperEntry false.
            boolean equals = TextUtils.equals("paper_entry_passenger", this.entryFrom);
            boolean equals2 = TextUtils.equals("paper_entry_online", this.entryFrom);
            this.isStudent = this.entryInfo.getTrainInfoBean().isStudent;
            this.isPaperEntry = equals || equals2;
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(this.entryInfo.getTrainInfoBean().isStudent ? (byte) 1 : (byte) 0), Byte.valueOf(this.isPaperEntry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "13eec01eef698d4848710072b6bba2c2", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Byte.valueOf(this.entryInfo.getTrainInfoBean().isStudent ? (byte) 1 : (byte) 0), Byte.valueOf(this.isPaperEntry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "13eec01eef698d4848710072b6bba2c2", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            } else {
                // A student on a paper entry still gets "student"; a non-student from
                // "paper_entry_online" gets "paper"; every other case gets "adult".
                this.passengerType = this.entryInfo.getTrainInfoBean().isStudent ? "student" : this.isPaperEntry ? "paper" : "adult";
            }
            if (this.entryInfo != null && this.entryInfo.getTrainInfoBean() != null) {
                if (this.submitScene == 1) {
                    this.orderChannel = 0;
                } else if (this.submitScene == 4) {
                    // Nothing assigns isRebooked before this point, so at construction it is still
                    // false and scene 4 yields 0.
                    this.orderChannel = this.isRebooked ? 1 : 0;
                } else {
                    this.orderChannel = this.entryInfo.getTrainInfoBean().orderChannel;
                }
            } else if (TextUtils.equals("paper_entry_online", this.entryFrom) || TextUtils.equals("paper_entry_passenger", this.entryFrom)) {
                this.orderChannel = 0;
            }
        }
    }

    /**
     * Copies the address into the selected insurance info and turns the numeric id into a decimal
     * string, so 42 becomes "42". A null address clears all six fields, so no earlier address
     * stays attached.
     */
    public final void setInsuranceAddress(TrainInsuranceAddress trainInsuranceAddress) {
        if (PatchProxy.isSupport(new Object[]{trainInsuranceAddress}, this, changeQuickRedirect, false, "cb5746cff41c12a6466b22c938a75940", 4611686018427387904L, new Class[]{TrainInsuranceAddress.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInsuranceAddress}, this, changeQuickRedirect, false, "cb5746cff41c12a6466b22c938a75940", new Class[]{TrainInsuranceAddress.class}, Void.TYPE);
        } else if (trainInsuranceAddress != null) {
            this.insuranceSelectedInfo.postName = trainInsuranceAddress.getInsurancePostName();
            this.insuranceSelectedInfo.postPhone = trainInsuranceAddress.getInsurancePostPhone();
            this.insuranceSelectedInfo.postArea = trainInsuranceAddress.getInsurancePostArea();
            this.insuranceSelectedInfo.postAddress = trainInsuranceAddress.getInsurancePostAddr();
            this.insuranceSelectedInfo.postCode = trainInsuranceAddress.getInsurancePostCode();
            this.insuranceSelectedInfo.id = Long.toString(trainInsuranceAddress.getId());
        } else {
            this.insuranceSelectedInfo.postName = null;
            this.insuranceSelectedInfo.postPhone = null;
            this.insuranceSelectedInfo.postArea = null;
            this.insuranceSelectedInfo.postAddress = null;
            this.insuranceSelectedInfo.postCode = null;
            this.insuranceSelectedInfo.id = null;
        }
    }

    /**
     * Gives every passenger the selected seat's name and overwrites any earlier one. With no
     * passengers, no selected seat or an empty seat name, the passengers keep their current names.
     */
    public final void applySelectedSeatName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "533da20ccf92a878e29fc857627e0ab3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "533da20ccf92a878e29fc857627e0ab3", new Class[0], Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.passengerList) && this.selectedSeatInfo != null && !TextUtils.isEmpty(this.selectedSeatInfo.seatName)) {
            for (PassengerContactInfo passengerContactInfo : this.passengerList) {
                passengerContactInfo.passengerSelectedSeatName = this.selectedSeatInfo.seatName;
            }
        }
    }

    /**
     * Appends the name of each non-null seat to every passenger's list and creates the list on
     * first use. The list is not cleared first, so with 2 seats one call gives each passenger 2
     * names and a second call leaves 4.
     */
    public final void fillPassengerSeatNames() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf61260c175d9fb1c2b76f1a2187651a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf61260c175d9fb1c2b76f1a2187651a", new Class[0], Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.passengerList) && !CollectionUtils2.isEmpty(this.seatInfoList)) {
            for (PassengerContactInfo passengerContactInfo : this.passengerList) {
                Iterator<TrainSubmitOrderEntryInfo.TrainSeatInfo> it = this.seatInfoList.iterator();
                while (it.hasNext()) {
                    TrainSubmitOrderEntryInfo.TrainSeatInfo next = it.next();
                    if (next != null) {
                        if (passengerContactInfo.passengerSelectedNameList == null) {
                            passengerContactInfo.passengerSelectedNameList = new ArrayList();
                        }
                        passengerContactInfo.passengerSelectedNameList.add(next.seatName);
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no promotion at all, but an empty list when promotions exist and
     * none match. With types [4, 2, 7] it returns the ids of the first and third entries, in list
     * order.
     */
    public final List<String> getPromotionIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eab0af965878c3af0c176e620e839bb7", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eab0af965878c3af0c176e620e839bb7", new Class[0], List.class);
        }
        if (CollectionUtils2.isEmpty(this.promotionBaseList)) {
            return null;
        }
        List<String> arrayList = new ArrayList<>();
        for (PromotionListInfo.PromotionBaseInfo promotionBaseInfo : this.promotionBaseList) {
            // Only promotion types 4 and 7 are collected
            if (promotionBaseInfo != null && (4 == promotionBaseInfo.getPromotionType() || 7 == promotionBaseInfo.getPromotionType())) {
                arrayList.add(promotionBaseInfo.getPromotionId());
            }
        }
        return arrayList;
    }

    /**
     * Records the insurance choice and its delivery address in insuranceSelectedInfo; a null
     * request leaves everything unchanged. autoSelect is read only by the patch check below.
     */
    public final void setInsuranceSelection(InsuranceRequest insuranceRequest) {
        if (PatchProxy.isSupport(new Object[]{insuranceRequest}, this, changeQuickRedirect, false, "2f325f94ab22306fea12e7eb30c2d8eb", 4611686018427387904L, new Class[]{InsuranceRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceRequest}, this, changeQuickRedirect, false, "2f325f94ab22306fea12e7eb30c2d8eb", new Class[]{InsuranceRequest.class}, Void.TYPE);
            return;
        }
        if (insuranceRequest != null) {
            TrainInsuranceInfo trainInsuranceInfo = insuranceRequest.insuranceInfo;
            TrainInsuranceAddress trainInsuranceAddress = insuranceRequest.address;
            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(insuranceRequest.insuranceEnabled ? (byte) 1 : (byte) 0), trainInsuranceInfo, Byte.valueOf(insuranceRequest.autoSelect ? (byte) 1 : (byte) 0), trainInsuranceAddress}, this, changeQuickRedirect, false, "490843643659098350e383dbe8a1ced6", 4611686018427387904L, new Class[]{Boolean.TYPE, TrainInsuranceInfo.class, Boolean.TYPE, TrainInsuranceAddress.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Byte.valueOf(insuranceRequest.insuranceEnabled ? (byte) 1 : (byte) 0), trainInsuranceInfo, Byte.valueOf(insuranceRequest.autoSelect ? (byte) 1 : (byte) 0), trainInsuranceAddress}, this, changeQuickRedirect, false, "490843643659098350e383dbe8a1ced6", new Class[]{Boolean.TYPE, TrainInsuranceInfo.class, Boolean.TYPE, TrainInsuranceAddress.class}, Void.TYPE);
                return;
            }
            this.insuranceSelectedInfo.hasBuyInsurance = insuranceRequest.insuranceEnabled;
            // Insurance counts as bought only when it is enabled and a product is given, so
            // enabled with a null product ends as false.
            if (trainInsuranceInfo == null) {
                this.insuranceSelectedInfo.hasBuyInsurance = false;
            }
            this.insuranceSelectedInfo.insuranceInfo = trainInsuranceInfo;
            // Same copy-or-clear of the address as setInsuranceAddress, with the id again stored
            // as a decimal string.
            if (trainInsuranceAddress != null) {
                this.insuranceSelectedInfo.postName = trainInsuranceAddress.getInsurancePostName();
                this.insuranceSelectedInfo.postPhone = trainInsuranceAddress.getInsurancePostPhone();
                this.insuranceSelectedInfo.postArea = trainInsuranceAddress.getInsurancePostArea();
                this.insuranceSelectedInfo.postAddress = trainInsuranceAddress.getInsurancePostAddr();
                this.insuranceSelectedInfo.postCode = trainInsuranceAddress.getInsurancePostCode();
                this.insuranceSelectedInfo.id = Long.toString(trainInsuranceAddress.getId());
            } else {
                this.insuranceSelectedInfo.postName = null;
                this.insuranceSelectedInfo.postPhone = null;
                this.insuranceSelectedInfo.postArea = null;
                this.insuranceSelectedInfo.postAddress = null;
                this.insuranceSelectedInfo.postCode = null;
                this.insuranceSelectedInfo.id = null;
            }
            // Invoice mailing is switched off when no insurance is bought; when insurance is
            // bought, the earlier isPostInvoice value is kept.
            if (!this.insuranceSelectedInfo.hasBuyInsurance) {
                this.insuranceSelectedInfo.isPostInvoice = false;
            }
        }
    }

    /**
     * The delivery address of the paper tickets: it becomes the latest paper address, which the
     * submit check asks for, and every paper message goes to it ("0": none).
     */
    public final void applyPaperAddressInfo(TrainPaperInfo.PaperAddressInfo paperAddressInfo) {
        String addressId = paperAddressInfo != null ? paperAddressInfo.id : "0";
        // The latest address is recorded even when it is null, which replaces any earlier one.
        if (this.paperInfo != null) {
            this.paperInfo.setLatestPaperAddressInfo(paperAddressInfo);
        }
        // When this was set by applyNewPaperMsg it is also in paperMsgList, so it receives the
        // same id again in the loop.
        if (this.selectedPaperMsg != null) {
            this.selectedPaperMsg.addressId = addressId;
        }
        // Only messages already in the list are updated. A message added later by applyNewPaperMsg
        // keeps the addressId it carries, so add messages before calling this.
        for (TrainSubmitOrderParam.PaperMsg paperMsg : this.paperMsgList) {
            if (paperMsg != null) {
                paperMsg.addressId = addressId;
            }
        }
    }

    /** The paper message of one transfer leg replaces the one before it for that leg. */
    public final void applyNewPaperMsg(TrainSubmitOrderParam.PaperMsg paperMsg) {
        // A null message is ignored, and the list and the selection stay as they are.
        if (paperMsg == null) {
            return;
        }
        // Removal goes through the iterator, because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<TrainSubmitOrderParam.PaperMsg> it = this.paperMsgList.iterator();
        while (it.hasNext()) {
            TrainSubmitOrderParam.PaperMsg old = it.next();
            // Null entries are dropped as well. For example, messages for legs 0 and 1 plus a new
            // leg-1 message give [leg 0, new], and the new one becomes selected.
            if (old == null || old.localTransferTrainIndex == paperMsg.localTransferTrainIndex) {
                it.remove();
            }
        }
        this.paperMsgList.add(paperMsg);
        this.selectedPaperMsg = paperMsg;
    }

    /** Whether the insurance invoice is mailed; only an order with insurance can have it. */
    public final void setInsuranceInvoiceState(boolean isPostInvoice) {
        // Depends on hasBuyInsurance, so call setInsuranceSelection first. Passing true when no
        // insurance is bought stores false, and a later setInsuranceSelection that buys insurance
        // does not turn mailing back on.
        this.insuranceSelectedInfo.isPostInvoice = isPostInvoice && this.insuranceSelectedInfo.hasBuyInsurance;
    }
}
