/*
 * Reads a TransferTripShowBean from the arguments and writes its legs into one plain message. Each
 * leg shows its train code, stations and times, plus the seat at the same index in displaySeats
 * when there is one. The transfer station and the time spent there appear between legs.
 */
package com.meituan.android.train.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;

/**
 * The details of a transfer trip on the order form: each leg with its train, stations, times and
 * seat, and the transfer station with the time spent there.
 */
public class TrainTransferOrderInfoDialog extends DialogFragment {
    private static final String ARG_TRIP = "trip";

    public static TrainTransferOrderInfoDialog newInstance(TransferTripShowBean trip) {
        TrainTransferOrderInfoDialog dialog = new TrainTransferOrderInfoDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TRIP, trip);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TransferTripShowBean trip = (TransferTripShowBean) getArguments().getSerializable(ARG_TRIP);
        StringBuilder text = new StringBuilder();
        // A missing trip or leg list gives an empty message with only the button.
        if (trip != null && trip.nativeTrainVO != null) {
            for (int i = 0; i < trip.nativeTrainVO.size(); i++) {
                TrainListResult.TrainInfo train = trip.nativeTrainVO.get(i);
                // Seats pair with legs by index; when displaySeats is null or shorter, the
                // remaining legs get no seat line.
                Seat seat = trip.displaySeats != null && i < trip.displaySeats.size() ? trip.displaySeats.get(i) : null;
                if (i > 0) {
                    // With two legs: leg 1, a blank line, station and transfer time, a blank line,
                    // then leg 2; the same station and time are written before every leg after the
                    // first.
                    text.append("\n\n").append(trip.transferStationName).append("  ").append(trip.transferTakeTime).append("\n\n");
                }
                text.append(train.trainCode).append("  ").append(train.fromStationName).append(' ').append(train.departTime)
                        .append(" - ").append(train.toStationName).append(' ').append(train.arriveTime);
                if (seat != null) {
                    text.append('\n').append(seat.seatTypeName).append("  ¥").append(seat.seatPrice);
                }
            }
        }
        // A null listener leaves the button to do no more than close the dialog.
        return new AlertDialog.Builder(getActivity()).setMessage(text).setPositiveButton(R.string.trip_train_i_know_it, null).create();
    }
}
