/*
 * Looks up a train station for the user's current city and coordinates and hands it to the block
 * framework through setData. The constructor captures the context, the city id and the latitude
 * and longitude as strings. load sends those stored values through TrainRestAdapter.getLocation,
 * runs the request on the io scheduler and handles the answer on the main thread. Only the first
 * station in the answer is published, with its enable flag taken from the response status; an
 * empty answer or a failed request publishes null instead.
 */
package com.meituan.android.train.city;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.TrainLocationResult;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class LocationStationLoader extends DataModel<ICityData> {
    public static ChangeQuickRedirect quickRedirect;
    private Context context;
    private long cityId;
    private String latitude;
    private String longitude;

    public LocationStationLoader(Context context, String str, BlockContext cVar) {
        super(str, cVar);
        // When PatchProxy reports a replacement for this constructor, the call goes to it and the
        // constructor returns at once. In that case context, cityId, latitude and longitude keep
        // their default values of null and 0, and a later load would send those.
        if (PatchProxy.isSupport(new Object[]{context, str, cVar}, this, quickRedirect, false, "cc95a3c2baecd66566d14d4cacf58d68", 6917529027641081856L, new Class[]{Context.class, String.class, BlockContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, cVar}, this, quickRedirect, false, "cc95a3c2baecd66566d14d4cacf58d68", new Class[]{Context.class, String.class, BlockContext.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // City and coordinates are read once, here. load sends these stored values, so a
        // later location change needs a new loader.
        this.cityId = CityIdProvider.getInstance(context).getCityId();
        // Appending an empty string stores the string form of whatever getLatitude returns, which
        // is the form load passes to getLocation; the next line does the same for longitude.
        this.latitude = LocationProvider.getInstance(context).getLatitude() + "";
        this.longitude = LocationProvider.getInstance(context).getLongitude() + "";
    }

    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "165510a9b5f03b12bd245e24a691aa79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "165510a9b5f03b12bd245e24a691aa79", new Class[0], Void.TYPE);
        } else {
            // subscribeOn(io) keeps the network call off the main thread, and
            // observeOn(mainThread) makes both callbacks below, and so setData, run on the main
            // thread. Each call to load starts a separate request using the values captured at
            // construction.
            TrainRestAdapter.getInstance(this.context).getLocation(this.cityId, this.latitude, this.longitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TrainLocationResult>() {
                public static ChangeQuickRedirect quickRedirect;

                public final void call(TrainLocationResult trainLocationResult) {
                    if (PatchProxy.isSupport(new Object[]{trainLocationResult}, this, quickRedirect, false, "156a7b5912c49f012cc7efa76e3c898c", 4611686018427387904L, new Class[]{TrainLocationResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainLocationResult}, this, quickRedirect, false, "156a7b5912c49f012cc7efa76e3c898c", new Class[]{TrainLocationResult.class}, Void.TYPE);
                        return;
                    }
                    TrainLocationResult.DataBean.StationListBean stationListBean = null;
                    // The station stays null when the response has no data or an empty station
                    // list, so setData below publishes null in both cases, just as a failed
                    // request does.
                    if (!(trainLocationResult.getData() == null || CollectionUtils2.isEmpty(trainLocationResult.getData().getStationList()))) {
                        stationListBean = trainLocationResult.getData().getStationList().get(0);
                        // Only the first station is kept. A status of 410 marks it disabled and
                        // any other status, for example 200, marks it enabled, so the flag is set
                        // before the station is published.
                        if (trainLocationResult.getStatus() == 410) {
                            stationListBean.setEnable(false);
                        } else {
                            stationListBean.setEnable(true);
                        }
                    }
                    LocationStationLoader.this.setData(stationListBean);
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect quickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, quickRedirect, false, "0c1507188d2c392ad0cff9cd085eef7e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, quickRedirect, false, "0c1507188d2c392ad0cff9cd085eef7e", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Any error in the request publishes null, so observers cannot tell a failure
                    // from an answer with no stations.
                    LocationStationLoader.this.setData(null);
                }
            });
        }
    }
}
