/*
 * View model carrying what the ticket list adapter renders. adjustTickets fills the ticket rows,
 * and stations is passed to each row binding and to the detail page parameter. flightPrice, when
 * it has flight data, adds a flight suggestion divider.
 */
package com.meituan.android.train.adjustticket.content;

import com.meituan.android.train.adjustticket.TrainAdjustTicketItemBean;
import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AdjustTicketContentData extends ViewModel {

    public static ChangeQuickRedirect quickRedirect;
    public List<TrainAdjustTicketItemBean> adjustTickets;
    public List<TrainListDetailInfo.TrainDetailStation> stations;
    public TrainListDetailInfo.TrainDetail trainDetail;
    public String startDate;
    public FlightSpecialPrice flightPrice;
    public boolean hasFlightSuggest = false;

    /**
     * Only the PatchProxy redirect check runs here; fields keep their defaults, so adjustTickets
     * starts null and the adapter reports zero rows until it is set.
     */
    public AdjustTicketContentData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9e85ebc08800d6554d5963a33fddc3ca", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9e85ebc08800d6554d5963a33fddc3ca", new Class[0], Void.TYPE);
        }
    }
}
