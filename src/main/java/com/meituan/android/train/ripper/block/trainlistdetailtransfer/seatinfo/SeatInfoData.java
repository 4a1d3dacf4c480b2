/*
 * Holds the seat list and mode for the seat grid block: the mode picks the event key (101 or 102),
 * and each seat fills one column.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.seatinfo;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.nativetrain.Seat;

import java.util.ArrayList;
import java.util.List;

public class SeatInfoData extends ViewModel {

    public int mode;
    public List<Seat> seats = new ArrayList<>();

    public SeatInfoData(List<Seat> seats, int mode) {
        this.seats = seats;
        this.mode = mode;
    }
}
