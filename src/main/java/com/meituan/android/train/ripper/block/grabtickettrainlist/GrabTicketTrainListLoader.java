/*
 * Fetches the grab-ticket train list for one train code between two stations on one travel date
 * and passes the outcome to a single callback. Both refresh and requestData start loadTrainList,
 * which sends the request on the IO scheduler, moves delivery to the main thread and applies the
 * provider's Rx transformer. A successful response is stored in the RipperModel under a station
 * key and a train list key before the callback gets the list. A null response, a non-zero status
 * or a stream error reaches the callback as a null list with a Throwable.
 */
package com.meituan.android.train.ripper.block.grabtickettrainlist;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.common.ContextProvider;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainListResult;
import com.meituan.android.train.request.param.TrainListRequestParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.compat.template.base.DataLoader;
import com.meituan.hotel.android.compat.template.base.DataLoaderCallback;
import com.meituan.hotel.android.compat.template.base.LoaderCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrabTicketTrainListLoader implements DataLoader<List<GrabTicketTrainInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ContextProvider commonParams;
    /**
     * Holds the only listener, and each setCallback call replaces it. All three result paths call
     * it without a null check, so it must be set before a response arrives.
     */
    public LoaderCallback<List<GrabTicketTrainInfo>> callback;
    private RipperModel presenterModel;
    private String fromStationCode;
    private String toStationCode;
    private String trainCode;
    private String travelDate;

    /**
     * The four strings map in order to from station code, to station code, train code and travel
     * date. They are stored as given, with no validation and no request here.
     */
    public GrabTicketTrainListLoader(ContextProvider contextProvider, String str, String str2, String str3, String str4, RipperModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{contextProvider, str, str2, str3, str4, ripperModel}, this, changeQuickRedirect, false, "ba061e8d18a8378b7d33011855173617", 6917529027641081856L, new Class[]{ContextProvider.class, String.class, String.class, String.class, String.class, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contextProvider, str, str2, str3, str4, ripperModel}, this, changeQuickRedirect, false, "ba061e8d18a8378b7d33011855173617", new Class[]{ContextProvider.class, String.class, String.class, String.class, String.class, RipperModel.class}, Void.TYPE);
            return;
        }
        this.commonParams = contextProvider;
        this.fromStationCode = str;
        this.toStationCode = str2;
        this.trainCode = str3;
        this.travelDate = str4;
        this.presenterModel = ripperModel;
    }

    @Override // com.meituan.hotel.android.compat.template.base.DataLoader
    public final void refresh() {
        // refresh goes through the PatchProxy check, while requestData calls loadTrainList
        // directly. Without a patch, both do the same thing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee19291923ba55c0b907a62d108b2961", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee19291923ba55c0b907a62d108b2961", new Class[0], Void.TYPE);
        } else {
            loadTrainList();
        }
    }

    public final void loadTrainList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23adc864e8daa00b55eccc5abe555b28", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23adc864e8daa00b55eccc5abe555b28", new Class[0], Void.TYPE);
        } else {
            // The request names only this loader's one train code, wrapped in a one-element list.
            List<String> arrayList = new ArrayList<>();
            arrayList.add(this.trainCode);
            TrainListRequestParam requestParam = TrainListRequestParam.create(this.commonParams.getContext(), this.fromStationCode, this.toStationCode, arrayList, null, this.travelDate);
            // Each call starts a new subscription, and nothing here cancels an earlier one.
            // observeOn puts delivery on the main thread before the provider's transformer is
            // applied.
            TrainRestAdapter.getInstance(this.commonParams.getContext()).getGrabTicketTrainList(requestParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.commonParams.<GrabTicketTrainListResult>getRxTransformer()).subscribe(new rx.functions.Action1<GrabTicketTrainListResult>() { // from class: com.meituan.android.train.ripper.block.grabtickettrainlist.GrabTicketTrainListLoader.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(GrabTicketTrainListResult grabTicketTrainListResult) {
                    GrabTicketTrainListResult grabTicketTrainListResult2 = grabTicketTrainListResult;
                    if (PatchProxy.isSupport(new Object[]{grabTicketTrainListResult2}, this, changeQuickRedirect, false, "0caded4f96ec0cbb8a4fc5379f550366", 4611686018427387904L, new Class[]{GrabTicketTrainListResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{grabTicketTrainListResult2}, this, changeQuickRedirect, false, "0caded4f96ec0cbb8a4fc5379f550366", new Class[]{GrabTicketTrainListResult.class}, Void.TYPE);
                        return;
                    }
                    // A null body is reported as an error with a fixed message, not as an empty
                    // result.
                    if (grabTicketTrainListResult2 == null) {
                        GrabTicketTrainListLoader.this.callback.onLoadFinished(null, new Throwable("data is null"));
                    } else if (grabTicketTrainListResult2.status != 0) {
                        GrabTicketTrainListLoader.this.callback.onLoadFinished(null, new Throwable(grabTicketTrainListResult2.message));
                    } else {
                        // The page report fires only on the status-0 path, and it runs before the
                        // data is checked.
                        TrainPageReporter.getInstance().reportPageCells("GrabTicketListPage");
                        List<GrabTicketTrainInfo> list = null;
                        GrabTicketTrainListResult.StationListBean stationListBean = null;
                        // A status-0 response with null data still counts as a success. Both model
                        // keys are set to null and the callback receives (null, null), so callers
                        // must read a null list with no error as an empty result.
                        if (grabTicketTrainListResult2.data != null) {
                            list = grabTicketTrainListResult2.data.trainList;
                            stationListBean = grabTicketTrainListResult2.data.station;
                        }
                        // Writing the model first means code reacting to onLoadFinished already
                        // finds both keys updated.
                        GrabTicketTrainListLoader.this.presenterModel.putData("GrabTicketTrainListKey.KEY_FROM_TO_STATION_LIST", stationListBean);
                        GrabTicketTrainListLoader.this.presenterModel.putData("GrabTicketTrainListKey.KEY_TRAIN_LIST", list);
                        GrabTicketTrainListLoader.this.callback.onLoadFinished(list, null);
                    }
                }
            }, new rx.functions.Action1<Throwable>() { // from class: com.meituan.android.train.ripper.block.grabtickettrainlist.GrabTicketTrainListLoader.2
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "d4d614c76b4ad820eb0b4b018c0a77f4", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "d4d614c76b4ad820eb0b4b018c0a77f4", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Errors raised anywhere in the stream arrive here unchanged and reach the
                        // callback with a null list.
                        GrabTicketTrainListLoader.this.callback.onLoadFinished(null, th);
                    }
                }
            });
        }
    }

    public final void setCallback(LoaderCallback<List<GrabTicketTrainInfo>> loaderCallback) {
        this.callback = loaderCallback;
    }

    @Override
    public final void requestData() {
        loadTrainList();
    }

    @Override
    public final void setCallback(final DataLoaderCallback<List<GrabTicketTrainInfo>> dataLoaderCallback) {
        // Wraps the DataLoaderCallback in a LoaderCallback that passes data and error unchanged to
        // onLoadResult, replacing any callback set earlier.
        setCallback(new LoaderCallback<List<GrabTicketTrainInfo>>() {
            @Override
            public void onLoadFinished(List<GrabTicketTrainInfo> data, Throwable error) {
                dataLoaderCallback.onLoadResult(data, error);
            }
        });
    }
}
