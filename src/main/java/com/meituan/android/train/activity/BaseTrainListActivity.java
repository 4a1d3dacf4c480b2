/*
 * Relays every train-list view call from a presenter to one of three delegate views that a
 * subclass supplies, so the activity can be handed to the presenter as any of the three
 * TrainListContract view types. The class holds no instance state. Each contract method first asks
 * PatchProxy.isSupport whether to divert the call. If that returns false, the method forwards its
 * arguments unchanged to the delegate fetched at that moment from getFilterView, getTrainInfoView
 * or getTransferView, and returns that delegate's result. Because the delegates are looked up on
 * every call, subclasses must have them ready before the presenter first calls in.
 */
package com.meituan.android.train.activity;

import com.meituan.android.train.filter.TrainFilter;
import com.meituan.android.train.presenter.trainlist.TrainListContract;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.request.param.TrainTransferProcessParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Routing follows the interface each method overrides. Every TrainListResultView method goes to
 * getFilterView, every TrainListView method goes to getTrainInfoView, and every
 * TransferProcessView method goes to getTransferView. Every contract method here except
 * showErrorCode is final, so a subclass can change what happens on a call only by changing which
 * delegate object it returns, or by overriding showErrorCode.
 */
public abstract class BaseTrainListActivity extends TrainListBackgroundActivity
        implements TrainListContract.TrainListResultView, TrainListContract.TrainListView, TrainListContract.TransferProcessView {
    /**
     * Static, so one value is shared by every instance. It is passed to both PatchProxy calls in
     * every method. Nothing in this class assigns it, so whatever value it holds comes from
     * outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Target of startTransferProcess, finishTransferProcess and showTransferError. It is called
     * anew on each of those calls, and a null return makes the forwarded call throw
     * NullPointerException.
     */
    public abstract TrainListContract.TransferProcessView getTransferView();

    /**
     * Target of all TrainListResultView calls, including results, paging, refresh and error
     * display. Its declared type is that interface, so only its methods can be reached through it
     * here.
     */
    public abstract TrainListContract.TrainListResultView getFilterView();

    /**
     * Target of all TrainListView calls, covering both the query getters the presenter reads and
     * the loading, empty and error state setters.
     */
    public abstract TrainListContract.TrainListView getTrainInfoView();

    /**
     * The superclass constructor runs first, implicitly. If isSupport returns true, accessDispatch
     * is called, but nothing follows in the body, so construction ends the same way either way.
     */
    public BaseTrainListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cc84b8ea73bb150e5a9955bbd3d8650", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cc84b8ea73bb150e5a9955bbd3d8650", new Class[0], Void.TYPE);
        }
    }

    /**
     * Forwards the integer error code to the filter view. This is the only contract method here
     * that is not final, so a subclass may override it to handle codes itself before or instead of
     * delegating.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public void showErrorCode(int errorCode) {
        // Each method repeats this guard shape. It builds an argument array and a parameter-type
        // array matching its own signature, and passes them with the same literal string to
        // isSupport. If isSupport returns true, it passes the same values to accessDispatch and
        // returns without reaching the delegate. The int argument is boxed as an Integer, while
        // the type array lists Integer.TYPE.
        if (PatchProxy.isSupport(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, "9c809398c974dcb2de73cf39e124c5d4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, "9c809398c974dcb2de73cf39e124c5d4", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Reached only when isSupport returned false. The code is passed through untouched, with
        // no range check.
        getFilterView().showErrorCode(errorCode);
    }

    /**
     * Hands the train list, the isAll flag and the message to the filter view in the same order. A
     * null list or message is passed on as is.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void showTrainResults(List<TrainListResult.TrainInfo> trainInfoList, boolean isAll, String message) {
        // The boolean is stored in the argument array as a Byte of 1 for true or 0 for false,
        // while the type array declares Boolean.TYPE. The same conversion is written out again for
        // the accessDispatch call, so both calls see identical arguments.
        if (PatchProxy.isSupport(new Object[]{trainInfoList, new Byte(isAll ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, "058b6014abcacadb7577ba14921a4bdc", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInfoList, new Byte(isAll ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, "058b6014abcacadb7577ba14921a4bdc", new Class[]{List.class, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        getFilterView().showTrainResults(trainInfoList, isAll, message);
    }

    /**
     * Passes the whole FlightSpecialPrice object to the filter view. showFlightDataPrice below
     * carries only its nested FlightDataBean.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void showFlightPrice(FlightSpecialPrice flightSpecialPrice) {
        if (PatchProxy.isSupport(new Object[]{flightSpecialPrice}, this, changeQuickRedirect, false, "e172bb2422f033c30a4fe76a51be0875", 4611686018427387904L, new Class[]{FlightSpecialPrice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightSpecialPrice}, this, changeQuickRedirect, false, "e172bb2422f033c30a4fe76a51be0875", new Class[]{FlightSpecialPrice.class}, Void.TYPE);
            return;
        }
        getFilterView().showFlightPrice(flightSpecialPrice);
    }

    /**
     * Loading toggle on the result side. It is separate from showLoading and hideLoading, which go
     * to the train-info view instead, so the two loading states are driven by different delegates.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void setLoading(boolean isShow) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e7a2f4c5d53c444b6ef97ad95266da9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e7a2f4c5d53c444b6ef97ad95266da9", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        getFilterView().setLoading(isShow);
    }

    /**
     * Begins the transfer flow on the transfer delegate with the given parameter object.
     * finishTransferProcess is its counterpart on the same delegate.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TransferProcessView
    public final void startTransferProcess(TrainTransferProcessParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "8b7f65113dfda621d5e03aee0d2ff7ed", 4611686018427387904L, new Class[]{TrainTransferProcessParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "8b7f65113dfda621d5e03aee0d2ff7ed", new Class[]{TrainTransferProcessParams.class}, Void.TYPE);
            return;
        }
        getTransferView().startTransferProcess(params);
    }

    /**
     * Takes no arguments, so the guard arrays are empty, and the call simply reaches the transfer
     * view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TransferProcessView
    public final void finishTransferProcess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68c462d92cedd124c0d4dace16a5c49d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68c462d92cedd124c0d4dace16a5c49d", new Class[0], Void.TYPE);
            return;
        }
        getTransferView().finishTransferProcess();
    }

    /**
     * Narrower sibling of showFlightPrice that sends only the nested FlightDataBean to the filter
     * view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void showFlightDataPrice(FlightSpecialPrice.FlightDataBean flightDataBean) {
        if (PatchProxy.isSupport(new Object[]{flightDataBean}, this, changeQuickRedirect, false, "afe49a56024cfea36944c58a53cc0228", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightDataBean}, this, changeQuickRedirect, false, "afe49a56024cfea36944c58a53cc0228", new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE);
            return;
        }
        getFilterView().showFlightDataPrice(flightDataBean);
    }

    /**
     * Result-side refresh, sent to the filter view. Do not confuse it with refreshList, which is a
     * TrainListView method and goes to the train-info view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void refreshTrainList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c597411f84685e2d2862d888283dd8f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c597411f84685e2d2862d888283dd8f4", new Class[0], Void.TYPE);
            return;
        }
        getFilterView().refreshTrainList();
    }

    /**
     * Passes the TipsInfo nested in TrainListResult straight to the filter view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void showTips(TrainListResult.TipsInfo tipsInfo) {
        if (PatchProxy.isSupport(new Object[]{tipsInfo}, this, changeQuickRedirect, false, "ee999fd520dbf26874d4bd4b91eccf74", 4611686018427387904L, new Class[]{TrainListResult.TipsInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipsInfo}, this, changeQuickRedirect, false, "ee999fd520dbf26874d4bd4b91eccf74", new Class[]{TrainListResult.TipsInfo.class}, Void.TYPE);
            return;
        }
        getFilterView().showTips(tipsInfo);
    }

    /**
     * Getters use a single ternary. When isSupport returns true, the value from accessDispatch is
     * cast to String and returned. Otherwise the train-info view's value is returned.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final String getStartDate() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de21ef2d8c27621b1dfb9b8fd591e22c", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de21ef2d8c27621b1dfb9b8fd591e22c", new Class[0], String.class) : getTrainInfoView().getStartDate();
    }

    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final boolean isTransferMode() {
        // The dispatched result is cast to Boolean and unboxed with booleanValue(), so a null from
        // accessDispatch would throw NullPointerException here. The delegate path returns a
        // primitive directly.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f17516413e9f1af136d587a3ab09eb56", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f17516413e9f1af136d587a3ab09eb56", new Class[0], Boolean.TYPE)).booleanValue() : getTrainInfoView().isTransferMode();
    }

    /**
     * Read from the train-info view on each call. No value is cached here, so repeated calls can
     * differ if that view changes.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final String getTransferStation() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61e6e76c12abbac2c693b0de1e67ae3d", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61e6e76c12abbac2c693b0de1e67ae3d", new Class[0], String.class) : getTrainInfoView().getTransferStation();
    }

    /**
     * Same ternary shape as getStartDate. It returns the delegate's departure city string
     * unchanged.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final String getDepartureCity() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e49108f4a648d6ca65f534334d809cc6", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e49108f4a648d6ca65f534334d809cc6", new Class[0], String.class) : getTrainInfoView().getDepartureCity();
    }

    /**
     * Counterpart of getDepartureCity, also served by the train-info view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final String getArrivalCity() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f9bd182d546297d30e60b7c42ecd8a3", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f9bd182d546297d30e60b7c42ecd8a3", new Class[0], String.class) : getTrainInfoView().getArrivalCity();
    }

    /**
     * Distinct from getStartDate, although both return a String from the same delegate.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final String getTrainDate() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c7cc001732918e23da392eff42cf10c", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c7cc001732918e23da392eff42cf10c", new Class[0], String.class) : getTrainInfoView().getTrainDate();
    }

    /**
     * Returns the TrainSwitch12306 object the train-info view holds. The dispatched path casts its
     * result to that class.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final TrainSwitch12306 getTrainSwitch() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d421cee1e25676822c87049af56c969", 4611686018427387904L, new Class[0], TrainSwitch12306.class) ? (TrainSwitch12306) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d421cee1e25676822c87049af56c969", new Class[0], TrainSwitch12306.class) : getTrainInfoView().getTrainSwitch();
    }

    /**
     * Returns the filter choices as a TrainFilter.FilterParams, taken from the train-info view
     * rather than from getFilterView.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final TrainFilter.FilterParams getFilterSelection() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3588e55320fac9fc6ce29b11ef477afe", 4611686018427387904L, new Class[0], TrainFilter.FilterParams.class) ? (TrainFilter.FilterParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3588e55320fac9fc6ce29b11ef477afe", new Class[0], TrainFilter.FilterParams.class) : getTrainInfoView().getFilterSelection();
    }

    /**
     * List-state setter on the train-info view. Compare setLoading, which targets the filter view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41f3336fbbca629972294cf533db3610", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41f3336fbbca629972294cf533db3610", new Class[0], Void.TYPE);
            return;
        }
        getTrainInfoView().showLoading();
    }

    /**
     * Pairs with showLoading, and both reach the same delegate.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "813a617c4f0eb84118fd9ff776f672b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "813a617c4f0eb84118fd9ff776f672b5", new Class[0], Void.TYPE);
            return;
        }
        getTrainInfoView().hideLoading();
    }

    /**
     * Empty state on the train-info view. showNoResult is a separate call that goes to the filter
     * view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15fe811e0f837cb52348ad84bc26e243", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15fe811e0f837cb52348ad84bc26e243", new Class[0], Void.TYPE);
            return;
        }
        getTrainInfoView().showEmpty();
    }

    /**
     * No-argument error state on the train-info view. showErrorCode, showErrorMessage and
     * showLoadError are separate result-side calls that reach the filter view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final void showError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66884d283d9b77e97a224c36c43db49e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66884d283d9b77e97a224c36c43db49e", new Class[0], Void.TYPE);
            return;
        }
        getTrainInfoView().showError();
    }

    /**
     * Write counterpart of getStartDate. Both reach the train-info view, so a value set here is
     * what that view can later return.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final void setStartDate(String startDate) {
        if (PatchProxy.isSupport(new Object[]{startDate}, this, changeQuickRedirect, false, "47a4627d6ef0572d72e2b9eb806975b4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{startDate}, this, changeQuickRedirect, false, "47a4627d6ef0572d72e2b9eb806975b4", new Class[]{String.class}, Void.TYPE);
            return;
        }
        getTrainInfoView().setStartDate(startDate);
    }

    /**
     * Takes an Object rather than a String, and the type array declares Object.class to match. The
     * returned String comes from the train-info view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final String formatLabel(Object text) {
        return PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "02b3adbb9870c17cd786178b1b613f11", 4611686018427387904L, new Class[]{Object.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "02b3adbb9870c17cd786178b1b613f11", new Class[]{Object.class}, String.class) : getTrainInfoView().formatLabel(text);
    }

    /**
     * Clears through the train-info view only. The filter view is not touched by this call.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final void clearResults() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb3eff0cd56c148d72d11637b683c875", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb3eff0cd56c148d72d11637b683c875", new Class[0], Void.TYPE);
            return;
        }
        getTrainInfoView().clearResults();
    }

    /**
     * Like isTransferMode, it unboxes the dispatched Boolean. The answer comes from the train-info
     * view, not from getFilterView.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final boolean isFilterVisible() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00877f92a10ce0a828717e44464d2a0b", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00877f92a10ce0a828717e44464d2a0b", new Class[0], Boolean.TYPE)).booleanValue() : getTrainInfoView().isFilterVisible();
    }

    /**
     * Returns the CalendarInfosBean nested in TrainFrontDataBean, as supplied by the train-info
     * view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final TrainFrontDataBean.CalendarInfosBean getCalendarInfo() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aede83830c4ef512fc6388a4277a6c40", 4611686018427387904L, new Class[0], TrainFrontDataBean.CalendarInfosBean.class) ? (TrainFrontDataBean.CalendarInfosBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aede83830c4ef512fc6388a4277a6c40", new Class[0], TrainFrontDataBean.CalendarInfosBean.class) : getTrainInfoView().getCalendarInfo();
    }

    /**
     * Sends the message string to the transfer view, not to the result-side error methods that
     * reach the filter view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TransferProcessView
    public final void showTransferError(String errorMessage) {
        if (PatchProxy.isSupport(new Object[]{errorMessage}, this, changeQuickRedirect, false, "80e28b6fee81ebdc1896def8a481b0aa", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorMessage}, this, changeQuickRedirect, false, "80e28b6fee81ebdc1896def8a481b0aa", new Class[]{String.class}, Void.TYPE);
            return;
        }
        getTransferView().showTransferError(errorMessage);
    }

    /**
     * Station getter served by the train-info view, alongside getDepartureCity and getArrivalCity.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final String getFromStation() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6e0130149b81c0e9755f48cd6d93506", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6e0130149b81c0e9755f48cd6d93506", new Class[0], String.class) : getTrainInfoView().getFromStation();
    }

    /**
     * Counterpart of getFromStation, using the same delegate and ternary shape.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final String getToStation() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91c05431b14d76905adec256f23d537f", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91c05431b14d76905adec256f23d537f", new Class[0], String.class) : getTrainInfoView().getToStation();
    }

    /**
     * TrainListView refresh, routed to the train-info view, unlike refreshTrainList.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final void refreshList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f312be46863420e94351e5465592659", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f312be46863420e94351e5465592659", new Class[0], Void.TYPE);
            return;
        }
        getTrainInfoView().refreshList();
    }

    /**
     * Boolean is wrapped as a Byte 1 or 0 for the guard, as in setLoading, and the value is then
     * sent to the filter view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void setRefreshing(boolean isRefreshing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1df59153f0f43f77a07d9590d3c4d5e9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1df59153f0f43f77a07d9590d3c4d5e9", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        getFilterView().setRefreshing(isRefreshing);
    }

    /**
     * Passes the transfer trip list with its hasNextPage flag to the filter view.
     * appendTransferTrips takes the same element type but an isAll flag instead.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void showTripResults(List<TransferTripShowBean> tripShowBeanList, boolean hasNextPage) {
        if (PatchProxy.isSupport(new Object[]{tripShowBeanList, new Byte(hasNextPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c44954e2433858ef2f215b5e192a5903", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripShowBeanList, new Byte(hasNextPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c44954e2433858ef2f215b5e192a5903", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        getFilterView().showTripResults(tripShowBeanList, hasNextPage);
    }

    /**
     * Takes the same TransferTripShowBean list type as showTripResults, but as a TrainListView
     * method it goes to the train-info view rather than the filter view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final void showTransferTrips(List<TransferTripShowBean> tripShowBeanList) {
        if (PatchProxy.isSupport(new Object[]{tripShowBeanList}, this, changeQuickRedirect, false, "6cbccdab78359dee195995afc9533573", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripShowBeanList}, this, changeQuickRedirect, false, "6cbccdab78359dee195995afc9533573", new Class[]{List.class}, Void.TYPE);
            return;
        }
        getTrainInfoView().showTransferTrips(tripShowBeanList);
    }

    /**
     * String error text for the filter view. It is separate from showErrorCode, which carries an
     * int.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void showErrorMessage(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "3b19f0de8dde8d918c9fe5925e04ce3d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "3b19f0de8dde8d918c9fe5925e04ce3d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        getFilterView().showErrorMessage(msg);
    }

    /**
     * Same argument types as showTripResults, a list plus a boolean. Here the boolean is isAll,
     * and both are forwarded in order to the filter view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void appendTransferTrips(List<TransferTripShowBean> tripShowBeanList, boolean isAll) {
        if (PatchProxy.isSupport(new Object[]{tripShowBeanList, new Byte(isAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0051885f9dd38db6e271a79ea5d4760c", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripShowBeanList, new Byte(isAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0051885f9dd38db6e271a79ea5d4760c", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        getFilterView().appendTransferTrips(tripShowBeanList, isAll);
    }

    /**
     * No-argument load-error call on the result side, sent to the filter view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void showLoadError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8cdccbb52c850d8c6a65a6d7c424387", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8cdccbb52c850d8c6a65a6d7c424387", new Class[0], Void.TYPE);
            return;
        }
        getFilterView().showLoadError();
    }

    /**
     * Result-side empty state on the filter view, distinct from showEmpty on the train-info view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void showNoResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d3f481434cbeee624b94a96c42984ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d3f481434cbeee624b94a96c42984ec", new Class[0], Void.TYPE);
            return;
        }
        getFilterView().showNoResult();
    }

    /**
     * Forwarded to the train-info view with no arguments. Nothing is notified on the filter view.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListView
    public final void notifyDataChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c238eccc230711791707d955cd0ee73c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c238eccc230711791707d955cd0ee73c", new Class[0], Void.TYPE);
            return;
        }
        getTrainInfoView().notifyDataChanged();
    }

    /**
     * Boolean passed to the guard as a Byte 1 or 0, then given to the filter view unchanged.
     */
    @Override // com.meituan.android.train.presenter.trainlist.TrainListContract.TrainListResultView
    public final void setLoadMoreEnabled(boolean value) {
        if (PatchProxy.isSupport(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe81067b070b4c8234cdea3132c76074", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe81067b070b4c8234cdea3132c76074", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        getFilterView().setLoadMoreEnabled(value);
    }
}
