/*
 * Applies one loaded TrainListDetailInfo to the shared TrainDetailViewModel. It turns the detail's
 * seats and purchase channels into row data, copies the other detail fields onto the view model,
 * fills the order entry's train info from the detail and the view model's departure date, and
 * calls refreshView once at the end. The presenter's view holds the view model, and this action
 * only writes into it.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import android.text.TextUtils;

import com.meituan.android.train.filter.TrainFilter;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Copies the loaded train detail into the view model and refreshes the view.
 */
public final class TrainDetailAction implements Action1<TrainListDetailInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter whose view holds the view model written here; when that view is null, call does
     * nothing.
     */
    public final TrainDetailBlock2 presenter;

    public TrainDetailAction(TrainDetailBlock2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(TrainListDetailInfo info) {
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs
        // instead and none of the work below happens; the nested steps use the same guard shape.
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "a02fd1a866be9412617889c98370d247", 4611686018427387904L, new Class[]{TrainListDetailInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "a02fd1a866be9412617889c98370d247", new Class[]{TrainListDetailInfo.class}, Void.TYPE);
        } else if (info != null && presenter.view != null) {
            TrainDetailDataBuilder converter = new TrainDetailDataBuilder();
            TrainDetailViewModel viewModel = presenter.view.viewModel;
            List list;
            // builds the seat rows from the loaded detail
            if (PatchProxy.isSupport(new Object[]{viewModel, info}, converter, TrainDetailDataBuilder.changeQuickRedirect, false, "5da2044c1f82de26f13fd828853a9c4d", 4611686018427387904L, new Class[]{TrainDetailViewModel.class, TrainListDetailInfo.class}, List.class)) {
                list = (List) PatchProxy.accessDispatch(new Object[]{viewModel, info}, converter, TrainDetailDataBuilder.changeQuickRedirect, false, "5da2044c1f82de26f13fd828853a9c4d", new Class[]{TrainDetailViewModel.class, TrainListDetailInfo.class}, List.class);
            } else if (viewModel != null && info != null && info.getTrainDetail() != null && viewModel.orderEntryInfo != null) {
                TrainListDetailInfo.TrainDetail trainDetail = info.getTrainDetail();
                ArrayList<TrainDetailViewModel.TrainNumberDetailInfo> infoList = new ArrayList<>();
                // The sorted list is stored back on trainDetail, so the detail saved on the view
                // model below also carries the price order.
                trainDetail.seatList = TrainFilter.sortSeatsByPrice(trainDetail.seatList);
                // Seat rows are added before purchase-channel rows, so the channels always follow
                // the seats in the resulting list.
                converter.addSeatDetails(infoList, trainDetail.seatList);
                converter.addPurchaseChannels(infoList, info.getPurchaseChannelList());
                list = infoList;
            } else {
                list = null;
            }
            // A null list replaces any rows from an earlier load, while the fields below are still
            // copied from info.
            presenter.view.viewModel.numberDetails = list;
            presenter.view.viewModel.trainDetail = info.getTrainDetail();
            presenter.view.viewModel.paperAdvanceHour = info.getPaperAdvanceHour();
            presenter.view.viewModel.selfAgentWithoutLogin = info.isSelfAgentWithoutLogin();
            presenter.view.viewModel.recommendation = info.getRecommendation();
            presenter.view.viewModel.stations = info.getStations();
            presenter.view.viewModel.tipsInfo = info.getTipsInfo();
            TrainDetailViewModel detailViewModel = presenter.view.viewModel;
            // copies the train detail into the order entry info
            if (PatchProxy.isSupport(new Object[]{info}, detailViewModel, TrainDetailViewModel.changeQuickRedirect, false, "6456e8624f40d2284e813c9ca2f71aa4", 4611686018427387904L, new Class[]{TrainListDetailInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{info}, detailViewModel, TrainDetailViewModel.changeQuickRedirect, false, "6456e8624f40d2284e813c9ca2f71aa4", new Class[]{TrainListDetailInfo.class}, Void.TYPE);
            } else if (info != null && detailViewModel.orderEntryInfo != null) {
                TrainSubmitOrderEntryInfo.TrainInfoBean trainInfoBean = detailViewModel.orderEntryInfo.getTrainInfoBean();
                TrainListDetailInfo.TrainDetail trainDetail = info.getTrainDetail();
                String departDate = detailViewModel.departDate;
                if (PatchProxy.isSupport(new Object[]{trainDetail, trainInfoBean, departDate}, null, TrainDetailDataBuilder.changeQuickRedirect, true, "33a4b9a914f8ab24fc2e644f61efed83", 4611686018427387904L, new Class[]{TrainListDetailInfo.TrainDetail.class, TrainSubmitOrderEntryInfo.TrainInfoBean.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainDetail, trainInfoBean, departDate}, null, TrainDetailDataBuilder.changeQuickRedirect, true, "33a4b9a914f8ab24fc2e644f61efed83", new Class[]{TrainListDetailInfo.TrainDetail.class, TrainSubmitOrderEntryInfo.TrainInfoBean.class, String.class}, Void.TYPE);
                } else if (trainDetail != null && trainInfoBean != null && !TextUtils.isEmpty(departDate)) {
                    trainInfoBean.departDate = departDate;
                    trainInfoBean.departStation = trainDetail.departStationName;
                    trainInfoBean.arriveStation = trainDetail.arriveStationName;
                    trainInfoBean.departStationCode = trainDetail.departStationCode;
                    trainInfoBean.arriveStationCode = trainDetail.arriveStationCode;
                    trainInfoBean.trainCode = trainDetail.trainCode;
                    trainInfoBean.departTime = trainDetail.startTime;
                    trainInfoBean.arriveTime = trainDetail.arriveTime;
                    trainInfoBean.runTime = trainDetail.runTime;
                    // dayDiff is turned into a string by concatenation, e.g. a dayDiff of 1
                    // becomes "1".
                    trainInfoBean.dayDiff = "" + trainDetail.dayDiff;
                    trainInfoBean.trainNo = trainDetail.trainNo;
                }
            }
            // The refresh runs last, after the rows, the detail fields and the order entry info
            // are all updated, so the view reads one finished state.
            presenter.view.refreshView();
        }
    }
}
