/*
 * Turns a GrabTicketSubmitOrderEntryInfo into display-ready strings for an order header. The
 * constructor stores the entry and calls loadFromEntry. That method copies stations and times,
 * builds a day-offset label, collects train codes and internal train descriptions into lists,
 * joins them and the seat types with two spaces, and formats dates through formatDate and
 * formatDates. OrderHeadView reads these public fields when it builds its layout. Each method
 * begins with a PatchProxy.isSupport check that, when true, hands the call to
 * PatchProxy.accessDispatch instead.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.orderhead;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateTimeUtils;
import com.meituan.android.trafficayers.utils.StringUtils;
import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.grabticket.GrabTicketInternalTrainInfo;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderHeadData extends ViewModel {
    public static ChangeQuickRedirect patchRedirect8;
    public String arriveStation;
    public String arriveTime;
    public String departStation;
    public String departTime;
    public String diffDay;
    public GrabTicketSubmitOrderEntryInfo entryInfo;
    public String internalTrainText;
    public List<String> internalTrains;
    public String optionalDate;
    public String seatTypeText;
    public String startDate;
    /**
     * Read by OrderHeadView to switch to a transparent background; nothing here sets it, so it
     * stays false unless a caller changes it.
     */
    public boolean transparentBackground;
    public List<String> trainCodes;
    public String trainCodeText;

    public OrderHeadData(GrabTicketSubmitOrderEntryInfo grabTicketSubmitOrderEntryInfo) {
        if (PatchProxy.isSupport(new Object[]{grabTicketSubmitOrderEntryInfo}, this, patchRedirect8, false, "27888337ea595161e32374f16b4b76b2", 6917529027641081856L, new Class[]{GrabTicketSubmitOrderEntryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grabTicketSubmitOrderEntryInfo}, this, patchRedirect8, false, "27888337ea595161e32374f16b4b76b2", new Class[]{GrabTicketSubmitOrderEntryInfo.class}, Void.TYPE);
            return;
        }
        // Both lists must exist before loadFromEntry runs, because it appends to them rather than
        // creating them.
        this.trainCodes = new ArrayList();
        this.internalTrains = new ArrayList();
        this.entryInfo = grabTicketSubmitOrderEntryInfo;
        loadFromEntry();
    }

    /**
     * The lists are never cleared here, so calling this again on the same object appends duplicate
     * codes and trains, and the joined texts repeat them. With a null entryInfo every text field
     * stays null.
     */
    public final void loadFromEntry() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect8, false, "0c76e080906365c1fcd0fa1a0beafb51", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (this.entryInfo != null) {
                this.departStation = this.entryInfo.departStationName;
                this.arriveStation = this.entryInfo.arriveStationName;
                this.departTime = this.entryInfo.departTime;
                this.arriveTime = this.entryInfo.arriveTime;
                // Only a positive offset gets a label: a diffDay of 1 becomes "+1", while 0 or a
                // negative value gives an empty string, which the view treats as no badge.
                if (this.entryInfo.diffDay > 0) {
                    this.diffDay = "+" + this.entryInfo.diffDay;
                } else {
                    this.diffDay = "";
                }
                if (!CollectionUtils2.isEmpty(this.entryInfo.trainCodes)) {
                    for (GrabTicketSubmitOrderParam.TrainCodeInfo trainCodeInfo : this.entryInfo.trainCodes) {
                        // Null entries and entries with an empty code are dropped, so only usable
                        // codes reach trainCodes; the size of that list decides which header the
                        // view shows.
                        if (trainCodeInfo != null && !TextUtils.isEmpty(trainCodeInfo.trainCode)) {
                            this.trainCodes.add(trainCodeInfo.trainCode);
                        }
                    }
                }
                if (!CollectionUtils2.isEmpty(this.entryInfo.internalTrains)) {
                    for (GrabTicketInternalTrainInfo.InternalTrain internalTrain : this.entryInfo.internalTrains) {
                        // An internal train is kept only if its train object, code and both
                        // station names are present. It is rendered as code(from-to): for example,
                        // code G12 with stations A and B gives "G12(A-B)".
                        if (!(internalTrain.train == null || TextUtils.isEmpty(internalTrain.train.trainCode) || TextUtils.isEmpty(internalTrain.train.toStationName) || TextUtils.isEmpty(internalTrain.train.fromStationName))) {
                            this.internalTrains.add(internalTrain.train.trainCode + "(" + internalTrain.train.fromStationName + "-" + internalTrain.train.toStationName + ")");
                        }
                    }
                }
                // Items are separated by two spaces; seatTypeList is joined directly, without the
                // null or empty filtering applied to the train lists.
                this.trainCodeText = StringUtils.join("  ", this.trainCodes);
                this.seatTypeText = StringUtils.join("  ", this.entryInfo.seatTypeList);
                // Dates arrive as yyyy-MM-dd and are shown as MM月dd日 with a trailing space.
                this.startDate = formatDate(this.entryInfo.getStartDate());
                this.optionalDate = StringUtils.join("  ", formatDates(this.entryInfo.optionalDateList));
                this.internalTrainText = StringUtils.join("  ", this.internalTrains);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect8, false, "0c76e080906365c1fcd0fa1a0beafb51", new Class[0], Void.TYPE);
    }

    /**
     * Parses a yyyy-MM-dd string and reformats it for display. On a ParseException the stack trace
     * is printed and the input is returned unchanged, so a malformed date is shown as received
     * rather than dropped.
     */
    public final String formatDate(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect8, false, "47dcaa4b52198fcd49fe8c66d0c76822", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect8, false, "47dcaa4b52198fcd49fe8c66d0c76822", new Class[]{String.class}, String.class);
        }
        Date date;
        try {
            date = DateTimeUtils.getDateFormat("yyyy-MM-dd").parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
        Calendar calendar = DateTimeUtils.getCalendar(date.getTime());
        return DateTimeUtils.getDisplayDateFormat("MM月dd日 ").format(calendar.getTime());
    }

    /**
     * Formats each non-empty string of the list with formatDate, keeping the order; empty strings
     * are skipped, and a null or empty list yields a new empty list rather than null.
     */
    public final List<String> formatDates(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect8, false, "172051202f8067a35f3882f83b747b3e", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect8, false, "172051202f8067a35f3882f83b747b3e", new Class[]{List.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(list)) {
            for (String str : list) {
                if (!TextUtils.isEmpty(str)) {
                    arrayList.add(formatDate(str));
                }
            }
        }
        return arrayList;
    }
}
