/*
 * Mutable model shared by the passenger block and its presenter, holding permission flags, mode
 * flags, the train and date, and two passenger lists. The render code pendingRenderFlag and the
 * event code extraFlags are read through getModel() but come from the ViewModel base. Both
 * constructors first write the same defaults: empty lists, maxPassengers 5, adding and seat
 * selection allowed, and the list shown. One constructor then applies regular-flow arguments. The
 * other fixes grab-ticket mode with ticketType 3, unlocked and non-transfer, and keeps the entry
 * object.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.UserGuideInfo;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderPassengerState extends ViewModel {
    public static final String[] seatTypes = {"硬座", "硬卧", "二等座", "无座"};
    public boolean canAddAdult;
    public boolean canAddChild;
    public boolean canAddPassenger;
    public boolean canSelectSeat;
    public TrainFrontDataBean.CalendarInfosBean calendarInfo;
    public String departureDate;
    public GrabTicketSubmitOrderEntryInfo grabTicketEntry;
    public boolean hasSubmitted;
    public boolean isEditable;
    public boolean isGrabTicket;
    public boolean isLoading;
    public boolean isLocked;
    public boolean isSubmitDisabled;
    public boolean isTransferMode;
    /**
     * Both constructors set this to 5, and this class stores the value without checking it.
     */
    public int maxPassengers;
    public String passengerHint;
    public List<PassengerContactInfo> passengerList;
    public String passengerTip;
    /**
     * Both constructors start this as an empty list, and the block replaces it with copies rather
     * than editing it in place.
     */
    public List<PassengerContactInfo> selectedPassengers;
    public TrainSubmitOrderEntryInfo.TrainSeatInfo seatInfo;
    public boolean showPassengerList;
    public int sourceType;
    public String trainNumber;
    public int ticketType;
    public UserGuideInfo userGuideInfo;
    /** The notice about child tickets shows once, at the first child added. */
    public boolean showChildTips = true;

    /**
     * Regular-flow constructor: grabTicketEntry and calendarInfo stay null and isGrabTicket ends
     * false, so the block shows the default add label unless passengerHint is non-empty.
     */
    public SubmitOrderPassengerState(String str, String str2, int i, boolean z, int i2, boolean z2, String str3) {
        this.trainNumber = null;
        this.departureDate = null;
        this.selectedPassengers = new ArrayList();
        this.passengerList = new ArrayList();
        this.hasSubmitted = false;
        this.isLoading = false;
        this.maxPassengers = 5;
        this.canAddPassenger = true;
        this.canSelectSeat = true;
        this.isGrabTicket = false;
        this.showPassengerList = true;
        // The defaults above are written first and then overwritten by the arguments, so
        // trainNumber and departureDate end as the passed values.
        this.trainNumber = str;
        this.departureDate = str2;
        this.ticketType = i;
        this.isTransferMode = z;
        this.sourceType = i2;
        this.isLocked = z2;
        this.canAddPassenger = true;
        this.canSelectSeat = true;
        this.passengerHint = str3;
        this.isGrabTicket = false;
        this.passengerHint = str3;
    }

    /**
     * Grab-ticket constructor: departureDate stays null, so setupViews hands the adapter a null
     * date. isGrabTicket true makes the block pass the grab channel and relabel the add button.
     */
    public SubmitOrderPassengerState(GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo) {
        this.trainNumber = null;
        this.departureDate = null;
        this.selectedPassengers = new ArrayList();
        this.passengerList = new ArrayList();
        this.hasSubmitted = false;
        this.isLoading = false;
        this.maxPassengers = 5;
        this.canAddPassenger = true;
        this.canSelectSeat = true;
        this.isGrabTicket = false;
        this.showPassengerList = true;
        this.isLocked = false;
        this.isTransferMode = false;
        this.ticketType = 3;
        this.sourceType = 0;
        // isGrabTicket is first reset to false with the shared defaults and then set true here;
        // the later write wins.
        this.isGrabTicket = true;
        this.grabTicketEntry = grabTicketSubmitOrderEntryInfo;
    }
}
