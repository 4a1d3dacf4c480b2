/*
 * Supplies transfer trips and the 12306 switch state to the train list code. queryTrainSwitch
 * delegates to the shared TrainSwitchHelper, but when the request cache is flagged as changed it
 * replays the helper's held result instead. queryTransferTrips builds a fresh ShowUsingGET query
 * from the station codes and date and runs it through the main Retrofit instance. It then unwraps
 * the response envelope, converts each item to a TransferTripShowBean and resets display seats
 * before emitting. Most methods and callbacks first ask PatchProxy whether a redirect is
 * registered for them; if so, they return the dispatched result without running their own body.
 */
package com.meituan.android.train.presenter.trainlist;

import android.content.Context;

import com.meituan.android.train.nethawk.bean.NHResult;
import com.meituan.android.train.nethawk.bean.TransferTripShowVO;
import com.meituan.android.train.nethawk.request.ShowUsingGET;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.RequestCache;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.TrainSwitchHelper;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class TransferTripRepository implements TrainListContract.TransferTripDataSource {
    /**
     * This static redirect slot is read by the PatchProxy checks in this class's own methods; the
     * checking anonymous callbacks declare their own slot.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static List<TransferTripShowBean> transferTripCache;
    private Context context;
    private ShowUsingGET showUsingGet;

    /**
     * The repository argument serves only as the PatchProxy dispatch target, and the body uses
     * just the list. Each bean is changed in place, and a null list fails at iterator().
     */
    public static void resetDisplaySeats(TransferTripRepository transferTripRepository, List list) {
        if (PatchProxy.isSupport(new Object[]{list}, transferTripRepository, quickRedirect, false, "cb2e279557830067be3d844672d6ae9f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, transferTripRepository, quickRedirect, false, "cb2e279557830067be3d844672d6ae9f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TransferTripShowBean transferTripShowBean = (TransferTripShowBean) it.next();
            // Null elements are skipped instead of failing the whole batch.
            if (transferTripShowBean != null) {
                transferTripShowBean.resetDisplaySeats();
            }
        }
    }

    /**
     * The context is kept for the Retrofit adapter lookup and the switch helper. A redirect here
     * returns before either field is set.
     */
    public TransferTripRepository(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "0f2aaa5a7eb69768f3cf8e4b320e1090", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "0f2aaa5a7eb69768f3cf8e4b320e1090", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // Each query replaces this with its own request object, so queries do not share a
        // queryMap.
        this.showUsingGet = new ShowUsingGET();
    }

    @Override
    public final Observable<TrainSwitch12306> queryTrainSwitch(boolean force) {
        if (PatchProxy.isSupport(new Object[]{new Byte(force ? (byte) 1 : 0)}, this, quickRedirect, false, "408be517c1c2449193b631253546134a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(force ? (byte) 1 : 0)}, this, quickRedirect, false, "408be517c1c2449193b631253546134a", new Class[]{Boolean.TYPE}, Observable.class);
        }
        TrainSwitchHelper instance = TrainSwitchHelper.getInstance();
        Context context = this.context;
        // A redirect registered on the shared helper instance takes precedence over both the cache
        // path and the request path below.
        if (PatchProxy.isSupport(new Object[]{context, new Byte(force ? (byte) 1 : 0)}, instance, TrainSwitchHelper.changeQuickRedirect, false, "8785f34bf9cef0da94d16407af1e896f", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{context, new Byte(force ? (byte) 1 : 0)}, instance, TrainSwitchHelper.changeQuickRedirect, false, "8785f34bf9cef0da94d16407af1e896f", new Class[]{Context.class, Boolean.TYPE}, Observable.class);
        } else if (RequestCache.getInstance().changed) {
            return Observable.just(instance.state.result);
        } else {
            // Otherwise the helper performs the request, with force passed on unchanged.
            return instance.requestTrainSwitch(context, force);
        }
    }

    @Override
    public final Observable<List<TransferTripShowBean>> queryTransferTrips(String departureCode, String arrivalCode, String trainDate) {
        if (PatchProxy.isSupport(new Object[]{departureCode, arrivalCode, trainDate}, this, quickRedirect, false, "20c517115fa041bf4e5d52d2941b20d4", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{departureCode, arrivalCode, trainDate}, this, quickRedirect, false, "20c517115fa041bf4e5d52d2941b20d4", new Class[]{String.class, String.class, String.class}, Observable.class);
        }
        ShowUsingGET showUsingGET = new ShowUsingGET();
        this.showUsingGet = showUsingGET;
        // Clearing first leaves the map holding only the keys put below, whatever the new object
        // started with.
        showUsingGET.queryMap.clear();
        showUsingGET.queryMap.put("fromStationTelecode", departureCode);
        showUsingGET.queryMap.put("toStationTelecode", arrivalCode);
        showUsingGET.queryMap.put("startDate", trainDate);
        Retrofit retrofit = TrainRestAdapter.getInstance(this.context).mainRetrofit;
        Observable dVar;
        // A redirect on the request object replaces the whole Retrofit call, including the thread
        // switching on the other branch.
        if (PatchProxy.isSupport(new Object[]{retrofit}, showUsingGET, ShowUsingGET.changeQuickRedirect, false, "60c4a872f0794cf59d21798277ad61fb", 4611686018427387904L, new Class[]{Retrofit.class}, Observable.class)) {
            dVar = (Observable) PatchProxy.accessDispatch(new Object[]{retrofit}, showUsingGET, ShowUsingGET.changeQuickRedirect, false, "60c4a872f0794cf59d21798277ad61fb", new Class[]{Retrofit.class}, Observable.class);
        } else {
            ShowUsingGET.Service service = retrofit.create(ShowUsingGET.Service.class);
            Map<String, String> headerMap = showUsingGET.headerMap;
            Map paramMap;
            // This branch computes the final parameter map. It starts from the three values put
            // above and overwrites them with any non-null field set on the request object.
            if (PatchProxy.isSupport(new Object[0], showUsingGET, ShowUsingGET.changeQuickRedirect, false, "1dab6caa55a7ea0aba6b403cbbb7224d", 4611686018427387904L, new Class[0], Map.class)) {
                paramMap = (Map) PatchProxy.accessDispatch(new Object[0], showUsingGET, ShowUsingGET.changeQuickRedirect, false, "1dab6caa55a7ea0aba6b403cbbb7224d", new Class[0], Map.class);
            } else {
                // Explicitly set request fields override the values already in the query map
                if (showUsingGET.fromStationTelecode != null) {
                    showUsingGET.queryMap.put("fromStationTelecode", showUsingGET.fromStationTelecode);
                }
                // For example, if startDate on the request object differs from trainDate, the
                // field's date is the one sent.
                if (showUsingGET.startDate != null) {
                    showUsingGET.queryMap.put("startDate", showUsingGET.startDate);
                }
                if (showUsingGET.toStationTelecode != null) {
                    showUsingGET.queryMap.put("toStationTelecode", showUsingGET.toStationTelecode);
                }
                // The transfer station has no method argument, so it is sent only when the
                // request's own field is set, under the key written here.
                if (showUsingGET.transferStationTelecode != null) {
                    showUsingGET.queryMap.put("tranferStationTelecode", showUsingGET.transferStationTelecode);
                }
                paramMap = showUsingGET.queryMap;
            }
            // The request runs on the io scheduler. Because observeOn comes before the maps, the
            // unwrapping, conversion, report and seat reset below run on the main thread.
            dVar = service.execute(headerMap, paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        // Only the envelope's data field is carried on; anything else in the envelope is dropped
        // at this step.
        return dVar.map(new Func1<NHResult<List<TransferTripShowVO>>, List<TransferTripShowVO>>() {
            public final List<TransferTripShowVO> call(NHResult<List<TransferTripShowVO>> result) {
                return result.data;
            }
        }).map(new Func1<List<TransferTripShowVO>, List<TransferTripShowBean>>() {
            public static ChangeQuickRedirect quickRedirect;

            // Builds a new list in the same order as the VOs, and an empty input gives an empty
            // list. The page-cell report is sent in both cases; for example, two VOs produce two
            // beans followed by one report.
            public final List<TransferTripShowBean> call(List<TransferTripShowVO> list) {
                List<TransferTripShowBean> beans;
                if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "602dd46d05324c51da535daf7494eec5", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                    beans = (List) PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "602dd46d05324c51da535daf7494eec5", new Class[]{List.class}, List.class);
                } else {
                    beans = new ArrayList<>();
                    if (!CollectionUtils2.isEmpty(list)) {
                        for (TransferTripShowVO vo : list) {
                            beans.add(vo.convert());
                        }
                    }
                    TrainPageReporter.getInstance().reportPageCells("TrainTransferListPage");
                }
                return beans;
            }
        }).doOnNext(new Action1<List<TransferTripShowBean>>() {
            public static ChangeQuickRedirect quickRedirect;

            // The seat reset changes the beans in place, and the same list object continues
            // downstream.
            public final void call(List<TransferTripShowBean> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "ca1197b26e213392622221a06ace8b4e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "ca1197b26e213392622221a06ace8b4e", new Class[]{List.class}, Void.TYPE);
                } else {
                    TransferTripRepository.resetDisplaySeats(TransferTripRepository.this, list);
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
