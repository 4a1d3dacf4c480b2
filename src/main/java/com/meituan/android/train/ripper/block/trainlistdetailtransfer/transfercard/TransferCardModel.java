/*
 * Flattens a TransferTripShowBean into the plain display fields that TransferCardPresenter reads:
 * route title, date, total and transfer times, transfer station, and one set of fields per leg.
 * The per-leg fields come from the first two entries of the bean's nativeTrainVO list. Day offsets
 * are turned into "+N" labels together with a flag that tells whether to show each label. The
 * constructor and TransferCardBlock.applyTripData both fill the fields through updateFromBean.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.transfercard;

import android.text.TextUtils;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TransferCardModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String firstArriveTime;
    public String firstDayDiffText;
    public String firstDepartTime;
    public String firstFromStation;
    /**
     * True exactly when firstDayDiffText is non-empty; the presenter shows the first leg's day
     * label only in that case.
     */
    public boolean hasFirstDayDiff;
    public String routeTitle;
    public String secondArriveTime;
    public String secondDayDiffText;
    public String secondDepartTime;
    public String secondFromStation;
    public boolean hasSecondDayDiff;
    public String firstTrainCode;
    public String secondTrainCode;
    public String firstStartDateTime;
    public String secondStartDateTime;
    public String firstRunTime;
    public String secondRunTime;
    public String totalRunTime;
    public String firstToStation;
    public String secondToStation;
    public String transferStationName;
    public String startDate;
    public String transferTakeTime;
    /**
     * Holds whatever list the last non-null bean carried, including null; the per-leg fields below
     * are read from its first two entries.
     */
    public List<TrainListResult.TrainInfo> trainList;
    /**
     * Entry 0 of trainList, kept alongside the copied fields; secondTrainInfo is entry 1.
     */
    public TrainListResult.TrainInfo firstTrainInfo;
    public TrainListResult.TrainInfo secondTrainInfo;

    /**
     * trainList starts as an empty list so that a null bean leaves it non-null; a non-null bean
     * then replaces it with the bean's own list.
     */
    public TransferCardModel(TransferTripShowBean transferTripShowBean) {
        if (PatchProxy.isSupport(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "a4d7bc59b6c005a422ebef019e5ee925", 6917529027641081856L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "a4d7bc59b6c005a422ebef019e5ee925", new Class[]{TransferTripShowBean.class}, Void.TYPE);
        } else {
            this.trainList = new ArrayList<>();
            updateFromBean(transferTripShowBean);
        }
    }

    /**
     * A null bean returns at once and changes nothing. Otherwise the summary fields are always
     * overwritten, while the per-leg fields are overwritten only when the list has two or more
     * entries.
     */
    public final void updateFromBean(TransferTripShowBean transferTripShowBean) {
        if (!PatchProxy.isSupport(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "3275d71c843ca5743f2d5667827c0a9b", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
            if (transferTripShowBean == null) {
                return;
            }
            this.totalRunTime = transferTripShowBean.runTime;
            // Route title joins the origin and destination names with a hyphen, e.g. "A" and "B"
            // give "A-B".
            this.routeTitle = transferTripShowBean.fromStationName + "-" + transferTripShowBean.toStationName;
            this.startDate = transferTripShowBean.startDate;
            this.transferStationName = transferTripShowBean.transferStationName;
            this.transferTakeTime = transferTripShowBean.transferTakeTime;
            // The bean's list is stored as is, even when it is null or has fewer than two entries.
            this.trainList = transferTripShowBean.nativeTrainVO;
            // With a list of one entry, or null, the method returns without touching the leg
            // fields, so they keep the values from the previous bean, or null on a fresh model.
            // Only entries 0 and 1 are read; a third entry is ignored.
            if (this.trainList != null && this.trainList.size() > 1) {
                this.firstTrainInfo = this.trainList.get(0);
                this.firstStartDateTime = this.firstTrainInfo.startDateTime;
                this.firstTrainCode = this.firstTrainInfo.fullTrainCode;
                this.firstDepartTime = this.firstTrainInfo.departTime;
                this.firstArriveTime = this.firstTrainInfo.arriveTime;
                this.firstRunTime = this.firstTrainInfo.runTime;
                this.firstFromStation = this.firstTrainInfo.fromStationName;
                this.firstToStation = this.firstTrainInfo.toStationName;
                // e.g. a dayDiff of "1" gives "+1" and sets hasFirstDayDiff; "0" gives null and
                // clears it.
                this.firstDayDiffText = formatDayDiff(this.firstTrainInfo.dayDiff);
                this.hasFirstDayDiff = !TextUtils.isEmpty(this.firstDayDiffText);
                this.secondTrainInfo = this.trainList.get(1);
                this.secondStartDateTime = this.secondTrainInfo.startDateTime;
                this.secondTrainCode = this.secondTrainInfo.fullTrainCode;
                this.secondDepartTime = this.secondTrainInfo.departTime;
                this.secondArriveTime = this.secondTrainInfo.arriveTime;
                this.secondRunTime = this.secondTrainInfo.runTime;
                this.secondFromStation = this.secondTrainInfo.fromStationName;
                this.secondToStation = this.secondTrainInfo.toStationName;
                this.secondDayDiffText = formatDayDiff(this.secondTrainInfo.dayDiff);
                this.hasSecondDayDiff = !TextUtils.isEmpty(this.secondDayDiffText);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "3275d71c843ca5743f2d5667827c0a9b", new Class[]{TransferTripShowBean.class}, Void.TYPE);
    }

    // Returns "+N" for a positive day offset, null otherwise
    public final String formatDayDiff(String str) {
        int i;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d01d373a764116ca5ceb712ed06454b4", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d01d373a764116ca5ceb712ed06454b4", new Class[]{String.class}, String.class);
        }
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text; each
        // of these becomes -1 and so yields null.
        try {
            i = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            i = -1;
        }
        // Only a strictly positive offset gets a label: "2" gives "+2", while "0", "-1" or "x"
        // give null.
        if (i > 0) {
            return String.format("+%1$d", Integer.valueOf(i));
        }
        return null;
    }
}
