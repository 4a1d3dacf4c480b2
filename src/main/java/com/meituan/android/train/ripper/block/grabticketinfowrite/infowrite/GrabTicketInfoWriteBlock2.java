/*
 * Holds the state of a grab-ticket booking form as public fields of a ViewModel: cities, travel
 * dates, chosen trains and seats, an order token, retry and timeout settings, and the last error
 * text. Other code reads and writes the fields directly, and the constructor is the only logic,
 * filling in defaults.
 */
package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.grabticket.GrabTicketSeatInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.List;

public class GrabTicketInfoWriteBlock2 extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TrainCity arriveCity;
    public Calendar departDate;
    public List<String> selectedTrains;
    public List<String> seatTypeList;
    public List<Calendar> dateList;
    public List<GrabTicketSeatInfo> seatInfoList;
    public List<GrabTicketTrainInfo> trainInfoList;
    public String orderToken;

    public int retryTimes;
    public int timeoutSeconds;
    public String filterText;
    public boolean autoRefresh;

    public String errorMessage;
    public int maxRequestCount;
    public TrainCity departCity;
    public TrainFrontDataBean.CalendarInfosBean calendarInfo;
    public List<GrabTicketSeatInfo> selectedSeatList;
    /** The form area last tapped, read and reset by the controller. */
    public int clickedAction;
    /** How the calendar lets dates be picked; 0 for one date. */
    public int selectionMode;

    public GrabTicketInfoWriteBlock2() {
        // When PatchProxy takes this call, none of the defaults below are applied, so
        // timeoutSeconds and maxRequestCount stay 0, filterText and errorMessage stay null, and
        // autoRefresh stays false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7684a4c3e609d349876c46d9914cc1fc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7684a4c3e609d349876c46d9914cc1fc", new Class[0], Void.TYPE);
        } else {
            // Every field not set here keeps its Java default, so the lists, dates and cities
            // start as null until assigned.
            this.timeoutSeconds = 60;
            this.filterText = "";
            this.autoRefresh = true;
            this.errorMessage = "";
            this.maxRequestCount = 200;
        }
    }
}
