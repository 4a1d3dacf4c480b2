/*
 * Holds the header's display values and fills them at construction from a submit-order entry's
 * train info. The presenter later overwrites most of them when detail data loads. parseDayDiff
 * turns the day-offset string into a "+N" label or null.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.head;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainListDetailHeadData extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String arriveCity;
    public String arriveStationCode;
    public String arriveTime;
    public String dayDiffText;
    public String departCity;
    public String departDate;
    public String departStationCode;
    public String departTime;
    public boolean hasIdCardSupport;
    public int orderType;
    public int seatType;
    public String trainCode;

    public TrainListDetailHeadData(TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo, int orderType) {
        if (PatchProxy.isSupport(new Object[]{trainSubmitOrderEntryInfo, new Integer(orderType)}, this, changeQuickRedirect, false, "5da789caf7c3029881934ceaa71982db", 6917529027641081856L, new Class[]{TrainSubmitOrderEntryInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSubmitOrderEntryInfo, new Integer(orderType)}, this, changeQuickRedirect, false, "5da789caf7c3029881934ceaa71982db", new Class[]{TrainSubmitOrderEntryInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // seatType starts at 1, so by default the view uses the colored hold-seat background and
        // does not consider the ID-card icon; both of these depend on seatType being 2.
        this.seatType = 1;
        this.orderType = orderType;
        if (PatchProxy.isSupport(new Object[]{trainSubmitOrderEntryInfo}, this, changeQuickRedirect, false, "1f19351099d6066ac38f3118e41c685d", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSubmitOrderEntryInfo}, this, changeQuickRedirect, false, "1f19351099d6066ac38f3118e41c685d", new Class[]{TrainSubmitOrderEntryInfo.class}, Void.TYPE);
        } else {
            // The entry info itself must be non-null, since its trainInfo is read directly. A null
            // trainInfo leaves every display field null, and the view skips null fields when
            // binding.
            TrainSubmitOrderEntryInfo.TrainInfoBean trainInfoBean = trainSubmitOrderEntryInfo.trainInfo;
            if (trainInfoBean != null) {
                this.dayDiffText = parseDayDiff(trainInfoBean.dayDiff);
                this.trainCode = trainInfoBean.trainCode;
                this.departCity = trainInfoBean.departStation;
                this.departTime = trainInfoBean.departTime;
                this.arriveCity = trainInfoBean.arriveStation;
                this.arriveTime = trainInfoBean.arriveTime;
                this.departDate = trainInfoBean.departDate;
                this.departStationCode = trainInfoBean.departStationCode;
                this.arriveStationCode = trainInfoBean.arriveStationCode;
            }
        }
    }

    /**
     * Parses the offset as an int. "2" gives "+2", and "0" or "-1" gives null. A null or
     * non-numeric string throws NumberFormatException, which is caught and mapped to -1, so it
     * also gives null.
     */
    public final String parseDayDiff(String str) {
        int i;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "1c58cdc3f06802f711ee3c0b30778602", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "1c58cdc3f06802f711ee3c0b30778602", new Class[]{String.class}, String.class);
        }
        try {
            i = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            i = -1;
        }
        if (i > 0) {
            return String.format("+%1$d", Integer.valueOf(i));
        }
        // Returns null rather than an empty string. Both count as empty for TextUtils.isEmpty, so
        // the view leaves the day-offset label as it is.
        return null;
    }
}
