/*
 * Downloads the full list of train stations, saves a JSON copy in the station store's preferences
 * and publishes the list to the block through setData. load fetches the list with
 * CacheControls.maxAge30MinCacheControl on the io scheduler. Inside map it wraps the list in
 * TrainStationListData and writes it to TrainStationStore, then passes it through avoidStateLoss
 * and delivers it on the main thread. A failed request publishes null without writing to the
 * store.
 */
package com.meituan.android.train.city;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.train.request.TrainStationStore;
import com.meituan.android.train.request.bean.TrainStation;
import com.meituan.android.train.retrofit.CacheControls;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class StationListLoader extends DataModel<TrafficCityListStyleData> {
    public static ChangeQuickRedirect quickRedirect;
    private Context context;
    /**
     * The store is obtained once in the constructor, and load writes each fetched list into its
     * preferences under the key station_list.
     */
    private TrainStationStore trainCache;

    public StationListLoader(Context context, String str, BlockContext cVar) {
        super(str, cVar);
        // If a patch takes over the constructor, context and trainCache stay null. Both the
        // request in load and the store write inside map depend on these two fields.
        if (PatchProxy.isSupport(new Object[]{context, str, cVar}, this, quickRedirect, false, "b1292d46858afbc0f2a7233c6a5a7347", 6917529027641081856L, new Class[]{Context.class, String.class, BlockContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, cVar}, this, quickRedirect, false, "b1292d46858afbc0f2a7233c6a5a7347", new Class[]{Context.class, String.class, BlockContext.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.trainCache = TrainStationStore.getInstance(context);
    }

    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2ffba07d7d80aedc8b83e58d7c70151e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2ffba07d7d80aedc8b83e58d7c70151e", new Class[0], Void.TYPE);
        } else {
            // map sits after subscribeOn and before observeOn, so wrapping the list and writing
            // the store both run on the io scheduler. Only the subscribe callbacks run on the main
            // thread.
            TrainRestAdapter.getInstance(this.context).getTrainStationList(CacheControls.maxAge30MinCacheControl).subscribeOn(Schedulers.io()).map(new Func1<List<TrainStation>, TrainStationListData>() {
                public static ChangeQuickRedirect quickRedirect;

                public final TrainStationListData call(List<TrainStation> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "2f533e0eeff9cba345a268c2edb0a37d", 4611686018427387904L, new Class[]{List.class}, TrainStationListData.class)) {
                        return (TrainStationListData) PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "2f533e0eeff9cba345a268c2edb0a37d", new Class[]{List.class}, TrainStationListData.class);
                    }
                    // A list that arrives empty is still wrapped, stored and published as non-null
                    // data; only an error leads to null.
                    TrainStationListData trainStationListData = new TrainStationListData(list);
                    TrainStationStore store = StationListLoader.this.trainCache;
                    // cache the fetched station list as JSON
                    if (PatchProxy.isSupport(new Object[]{trainStationListData}, store, TrainStationStore.changeQuickRedirect, false, "5e817a08f5c8e13f9e673b4f169f6ff0", 4611686018427387904L, new Class[]{TrainStationListData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainStationListData}, store, TrainStationStore.changeQuickRedirect, false, "5e817a08f5c8e13f9e673b4f169f6ff0", new Class[]{TrainStationListData.class}, Void.TYPE);
                    } else {
                        // The whole TrainStationListData wrapper is serialized with a new Gson
                        // instance. apply() queues the preference write without waiting for it, so
                        // the list is returned and published even before the save reaches disk.
                        store.preferences.edit().putString("station_list", new Gson().toJson(trainStationListData)).apply();
                    }
                    // The object returned here is the one that was just saved, so the published
                    // data and the stored JSON come from a single instance.
                    return trainStationListData;
                }
            }).compose(avoidStateLoss.<TrainStationListData>avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TrainStationListData>() {
                public static ChangeQuickRedirect quickRedirect;

                public final void call(TrainStationListData trainStationListData) {
                    if (PatchProxy.isSupport(new Object[]{trainStationListData}, this, quickRedirect, false, "2178c91cec9ca3d3a07c72d653f9e858", 4611686018427387904L, new Class[]{TrainStationListData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainStationListData}, this, quickRedirect, false, "2178c91cec9ca3d3a07c72d653f9e858", new Class[]{TrainStationListData.class}, Void.TYPE);
                        return;
                    }
                    // This runs on the main thread, because observeOn follows avoidStateLoss in
                    // the chain.
                    StationListLoader.this.setData(trainStationListData);
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect quickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, quickRedirect, false, "7212be6371fad3b18469f20250c7f78c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, quickRedirect, false, "7212be6371fad3b18469f20250c7f78c", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // A failure in the request or in map publishes null and does not reach the
                    // store write, so any station_list value saved earlier stays as it was.
                    StationListLoader.this.setData(null);
                }
            });
        }
    }
}
