/*
 * Groups, as nested interfaces, the data source and the view roles that the train list code
 * programs against. TransferTripDataSource yields the 12306 switch state and transfer trips as
 * RxJava Observables. The view roles are split by area: the list page, the result list, the
 * transfer process and the filter bar.
 */
package com.meituan.android.train.presenter.trainlist;

import android.content.DialogInterface;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainListFilterParam;
import com.meituan.android.train.request.param.TrainTransferProcessParams;
import com.meituan.android.train.request.param.TransferFilterParam;
import com.meituan.android.train.views.TrainFilterAndSortView;

import java.util.List;

import rx.Observable;

public interface TrainListContract {

    /**
     * TransferTripRepository implements this. In that implementation, force reaches the switch
     * request only when the request cache is not flagged as changed.
     */
    interface TransferTripDataSource {
        Observable<TrainSwitch12306> queryTrainSwitch(boolean force);

        /**
         * The repository sends the two telecodes and the date as GET query parameters. It emits a
         * freshly built list of converted beans for each response.
         */
        Observable<List<TransferTripShowBean>> queryTransferTrips(String departureCode, String arrivalCode, String trainDate);
    }

    /**
     * The list code reads the search inputs back through this view: cities, stations, transfer
     * station, date, calendar info and filter selection. The view also has calls for the loading,
     * empty and error displays.
     */
    interface TrainListView {
        void showLoading();

        void hideLoading();

        boolean isFilterVisible();

        void refreshList();

        void notifyDataChanged();

        String formatLabel(Object value);

        TrainSwitch12306 getTrainSwitch();

        void showTransferTrips(List<TransferTripShowBean> trips);

        void setStartDate(String startDate);

        String getStartDate();

        void clearResults();

        void showError();

        void showEmpty();

        boolean isTransferMode();

        String getDepartureCity();

        String getArrivalCity();

        String getTransferStation();

        TrainFrontDataBean.CalendarInfosBean getCalendarInfo();

        TrainFilter.FilterParams getFilterSelection();

        String getTrainDate();

        String getFromStation();

        String getToStation();
    }

    /**
     * TransferTripsErrorConsumer calls showErrorCode(4) when the presenter reports an empty
     * result, and calls showLoadError otherwise.
     */
    interface TrainListResultView {
        void setRefreshing(boolean refreshing);

        void setLoadMoreEnabled(boolean enabled);

        void showErrorCode(int code);

        void showErrorMessage(String message);

        void showLoadError();

        void showNoResult();

        void refreshTrainList();

        void showFlightDataPrice(FlightSpecialPrice.FlightDataBean flightDataBean);

        void showFlightPrice(FlightSpecialPrice flightSpecialPrice);

        void showTripResults(List<TransferTripShowBean> trips, boolean reset);

        void showTrainResults(List<TrainListResult.TrainInfo> trains, boolean reset, String message);

        void showTips(TrainListResult.TipsInfo tipsInfo);

        void setLoading(boolean loading);

        void appendTransferTrips(List<TransferTripShowBean> trips, boolean reset);
    }

    interface TransferProcessView {
        void finishTransferProcess();

        void showTransferError(String message);

        void startTransferProcess(TrainTransferProcessParams trainTransferProcessParams);
    }

    /**
     * Besides dialogs and filter display, this view hands out a lifecycle-binding Transformer for
     * Rx chains, the presenter's RipperModel and the filter-and-sort widget.
     */
    interface TrainFilterView {
        void applyFilter(TrainFilter.FilterParams filterParams);

        void applyTrainParams(TrainListFilterParam trainListFilterParam);

        void applyTrainSortParams(TransferFilterParam transferFilterParam);

        void showTrainDetail(TrainListResult.TrainInfo trainInfo);

        void showTrainDetailWithOptions(TrainListResult.TrainInfo trainInfo, boolean firstOption, boolean secondOption);

        void showTrainSwitch(TrainSwitch12306 trainSwitch12306);

        void setFilterEnabled(boolean enabled, boolean sortEnabled);

        void resetFilter();

        void showHint(String hint);

        void showToast(String text);

        void showMessage(String title, String message);

        void showAlertDialog(String title, String message, DialogInterface.OnClickListener onClickListener);

        void showConfirmDialog(String title, String message, String buttonText, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2);

        void showStationPicker(String title, String departure, String arrival, TrainListResult.Station fromStation, TrainListResult.Station toStation);

        <T> Observable.Transformer<T, T> bindToLifecycle();

        RipperModel getPresenterModel();

        TrainFilterAndSortView getFilterAndSortView();
    }
}
