package com.meituan.android.train.ripper.block.submitorder.paperseat;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.TrainPaperInfo;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderParam;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Arrays;
import java.util.List;

/**
 * The model of the paper-ticket and seat-choice block: the chosen seat type, the passenger count,
 * the seat grid of a high-speed train, the delivery address and the PaperMsg sent with the order.
 */
public class PaperSeatData extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Seat types whose seats can be chosen on a grid (window A..F). */
    public static final List<String> SELECTABLE_SEAT_NAMES = Arrays.asList("商务座", "一等座", "特等座", "二等座");

    public enum SeatClass { BUSINESS, FIRST, SPECIAL, SECOND }

    public String fromType;
    public String trainCode;
    public boolean paperExcluded;
    public int transferTrainIndex;
    public boolean isFirstLeg;
    public String title;

    public TrainSubmitOrderEntryInfo.TrainSeatInfo selectedSeat;
    public int passengerCount;
    public int lastSeatCount;

    public TrainPaperInfo paperInfo;
    public TrainPaperInfo.PaperAddressInfo paperAddressInfo;
    public SubmitOrderInfo.PaperSelectSeats paperSelectSeats;
    public SubmitOrderInfo.ChooseSeatsChannelSwitch chooseSeatsChannelSwitch;
    public TrainSubmitOrderParam.PaperMsg paperMsg;
    public TrainPaperInfo.SeatCustomizedInfoEntity selectedPaperType;
    public boolean autoSelected;
    public int paperBackup;
    public int paperLowSeat;
    public boolean supportPaper;
    public boolean isHighSpeedTrain;
    public boolean isLogin12306;

    public String seatsChosenMsg;
    public boolean tipsHidden;
    public boolean showSeatsChosenBar;
    public boolean seatsChosenBarVisible;
    public boolean useChannelSeatsChosenBar;
    public int seatsChosenChannel;
    public boolean hasManyCustomizedTips;
    public boolean updatingOrderInfo;
    public boolean seatLayoutInitialized;

    public SeatClass seatClass;
    public List<String> leftSeatRange;
    public List<String> rightSeatRange;
    public int seatColumnCount;
    public int seatRowCount;
    public String[][] selectedSeatGrid;

    /** The order form of one train: paperExcluded when the order goes straight to 12306. */
    public PaperSeatData(TrainSubmitOrderEntryInfo entryInfo, String entryType, boolean paperExcluded) {
        this.fromType = entryType;
        this.paperExcluded = paperExcluded;
        if (entryInfo != null) {
            this.trainCode = entryInfo.trainInfo != null ? entryInfo.trainInfo.trainCode : null;
            if (!CollectionUtils2.isEmpty(entryInfo.seatInfoList)) {
                this.selectedSeat = entryInfo.seatInfoList.get(0);
            }
        }
    }

    /** One leg of a transfer trip; its seat comes with the trip (TransferTripInitedAction). */
    public PaperSeatData(TransferTripShowBean trip, boolean paperExcluded, String entryType, int index) {
        this.fromType = entryType;
        this.paperExcluded = paperExcluded;
        this.transferTrainIndex = index;
        this.useChannelSeatsChosenBar = true;
        this.seatsChosenChannel = index;
        if (trip != null && trip.nativeTrainVO != null && index < trip.nativeTrainVO.size()) {
            this.trainCode = trip.nativeTrainVO.get(index).trainCode;
        }
    }

    public boolean isPaperEntry() {
        return TextUtils.equals("paper_entry_online", fromType) || TextUtils.equals("paper_entry_passenger", fromType);
    }

    public boolean isPaperTicket() {
        return supportPaper && isPaperEntry();
    }

    public boolean isElectronicTicket() {
        return !isPaperTicket();
    }

    /** An electronic ticket on a high-speed train: only the seats are chosen, no address. */
    public boolean isLowSeatMode() {
        return isElectronicTicket() && isHighSpeedTrain;
    }

    public boolean isAddressHidden() {
        return isLowSeatMode();
    }
}
