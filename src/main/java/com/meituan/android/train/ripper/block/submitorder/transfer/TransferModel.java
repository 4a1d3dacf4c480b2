/*
 * Holds the transfer section's data, taken from one TransferTripShowBean: the list of trains, the
 * list of seats and a formatted total of the seats' minimum prices. It also holds the showTransfer
 * flag, which starts as false.
 */
package com.meituan.android.train.ripper.block.submitorder.transfer;

import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TransferModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean showTransfer;
    public String totalPrice;
    public List<TrainListResult.TrainInfo> trainInfos;
    public List<Seat> seats;
    public TransferTripShowBean tripShowBean;

    public TransferModel(TransferTripShowBean tripShowBean) {
        if (PatchProxy.isSupport(new Object[]{tripShowBean}, this, changeQuickRedirect, false, "67bc6890b037c83b86d4630dd0ffb2d3", 6917529027641081856L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripShowBean}, this, changeQuickRedirect, false, "67bc6890b037c83b86d4630dd0ffb2d3", new Class[]{TransferTripShowBean.class}, Void.TYPE);
            return;
        }
        // Starts hidden; TransferBlock sets this to true once order data arrives.
        this.showTransfer = false;
        // A null bean leaves trainInfos, seats and totalPrice null, and tripShowBean is then
        // stored as null.
        if (tripShowBean != null) {
            this.trainInfos = tripShowBean.nativeTrainVO;
            this.seats = tripShowBean.displaySeats;
            if (this.seats != null) {
                // Sums seatMinPrice over every seat; for example, 120.5 and 80.0 give 200.5, which
                // is passed as "200.5" to PriceUtils.formatTotalPrice. When the seats list is
                // null, totalPrice stays null.
                double tempPrice = 0.0d;
                for (Seat seat : this.seats) {
                    tempPrice += seat.seatMinPrice;
                }
                this.totalPrice = PriceUtils.formatTotalPrice(String.valueOf(tempPrice));
            }
        }
        this.tripShowBean = tripShowBean;
    }
}
