/*
 * Holds the seat block's view state: the order entry info, the chosen seat and a low-ticket flag
 * that starts false. Construction preselects the first seat in the entry's list, and leaves
 * selectedSeat null when the info is null or the list is empty.
 */
package com.meituan.android.train.ripper.block.submitorder.seat;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;

public class SeatBlockState extends ViewModel {
    public TrainSubmitOrderEntryInfo.TrainSeatInfo selectedSeat;
    public TrainSubmitOrderEntryInfo entryInfo;
    public boolean lowTicketWarning;

    public SeatBlockState(TrainSubmitOrderEntryInfo entryInfo) {
        this.entryInfo = entryInfo;
        if (entryInfo != null && !CollectionUtils2.isEmpty(entryInfo.seatInfoList)) {
            this.selectedSeat = entryInfo.seatInfoList.get(0);
        }
    }
}
