package com.meituan.android.train.ripper.block.trainlistdetail.bottomIcons;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;

import java.util.ArrayList;

/**
 * What the bottom icons of the train detail show: the train and its stations, the day, the seats
 * that can still be chosen online, and the 12306 switch that allows grabbing tickets.
 */
public class TrainBottomIconsData extends ViewModel {
    public String departDate;
    public int ticketThreshold;
    public TrainSwitch12306 trainSwitch;
    public String startTime;
    public String arriveTime;
    public String departStationName;
    public String arriveStationName;
    public String departStationCode;
    public String arriveStationCode;
    public String trainCode;
    public int paperAdvanceHour;
    public ArrayList<Seat> seatList;
}
