/*
 * Supplies the train version of the shared city-list fragment by overriding its factory methods
 * with station loaders, a list controller and a result controller. Both controllers reach a
 * TrainStationStore through getRequestHelper, and that store is only set in onCreate, so they work
 * only after onCreate has run. onActivityCreated subscribes to whiteboard events to send click
 * tracking. findStationByCode searches the TrainStationListData held on the whiteboard under
 * "EVENT_LIST_DATA_REQ". When a city is picked, fillResultIntent writes the station name, code,
 * city flag and the configured callback extras into the result Intent.
 */
package com.meituan.android.train.city;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.trafficayers.business.city.block.liststyle.TrafficCityListStyleFragment;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.controller.CityListController;
import com.meituan.android.trafficayers.business.city.controller.CityResultController;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.TrainStationStore;
import com.meituan.android.train.request.bean.TrainLocationResult;
import com.meituan.android.train.request.bean.TrainStation;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class TrainCityListFragment extends TrafficCityListStyleFragment {

    /**
     * Static redirect slot checked by every PatchProxy.isSupport call in this class. Being static,
     * one value serves all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Station store shared by both controllers below. It stays null until onCreate assigns it.
     */
    private TrainStationStore requestHelper;

    public TrainCityListFragment() {
        // If PatchProxy.isSupport reports a redirect for this constructor, the work goes to
        // accessDispatch. Otherwise the constructor has no body to run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84009fb7928514bf4498a4cc6b29115d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84009fb7928514bf4498a4cc6b29115d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor that the anonymous controllers use to reach the store of their outer
     * fragment. It returns null if called before onCreate.
     */
    public static TrainStationStore getRequestHelper(TrainCityListFragment trainCityListFragment) {
        return trainCityListFragment.requestHelper;
    }

    /**
     * Linear search for the first station whose code equals the given string. It returns null when
     * the whiteboard holds no list, when the code or the station list is null, or when nothing
     * matches.
     */
    public static TrainStation findStationByCode(TrainCityListFragment trainCityListFragment, String str) {
        if (PatchProxy.isSupport(new Object[]{str}, trainCityListFragment, changeQuickRedirect, false, "e66a5fa563be017b140a39a50cefb815", 4611686018427387904L, new Class[]{String.class}, TrainStation.class)) {
            return (TrainStation) PatchProxy.accessDispatch(new Object[]{str}, trainCityListFragment, changeQuickRedirect, false, "e66a5fa563be017b140a39a50cefb815", new Class[]{String.class}, TrainStation.class);
        }
        // Reads the station list that is currently on the whiteboard, typed as
        // TrainStationListData. Its package-private stations field is read directly because this
        // class is in the same package.
        TrainStationListData trainStationListData = trainCityListFragment.getWhiteboard().getData("EVENT_LIST_DATA_REQ", TrainStationListData.class);
        if (trainStationListData == null) {
            return null;
        }
        if (str != null && trainStationListData.stations != null) {
            for (TrainStation trainStation : trainStationListData.stations) {
                // Comparing as str.equals(...) keeps a station with a null code from throwing;
                // such a station simply never matches.
                if (str.equals(trainStation.getStationCode())) {
                    return trainStation;
                }
            }
        }
        return null;
    }

    public static void trackCityGridClick(TrainCityListFragment trainCityListFragment, boolean z) {
        // The boolean argument is boxed as a Byte holding 1 or 0 for the patch dispatch arguments.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, trainCityListFragment, changeQuickRedirect, false, "9cf71ef6c051cbc836c339fe79100b7c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, trainCityListFragment, changeQuickRedirect, false, "9cf71ef6c051cbc836c339fe79100b7c", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            TrackingUtils.trackEvent(trainCityListFragment.getString(R.string.trip_train_bid_recent_visit_city), null, trainCityListFragment.getString(R.string.trip_train_act_recent_visit_city));
        } else {
            TrackingUtils.trackEvent(trainCityListFragment.getString(R.string.trip_train_bid_click_hot_city), null, trainCityListFragment.getString(R.string.trip_train_act_click_hot_city));
        }
    }

    /**
     * This accessor and the three below all return the same inherited pageConfig field. Each is
     * used at one place in the controllers below.
     */
    public static CityPageConfig getPageConfigForCheck(TrainCityListFragment trainCityListFragment) {
        return trainCityListFragment.pageConfig;
    }

    public static CityPageConfig getPageConfigForLookup(TrainCityListFragment trainCityListFragment) {
        return trainCityListFragment.pageConfig;
    }

    public static CityPageConfig getPageConfigForMatch(TrainCityListFragment trainCityListFragment) {
        return trainCityListFragment.pageConfig;
    }

    public static CityPageConfig getPageConfigForCallback(TrainCityListFragment trainCityListFragment) {
        return trainCityListFragment.pageConfig;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9d86d91a1a83333c5b7bac4b23610a2c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9d86d91a1a83333c5b7bac4b23610a2c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The store is obtained from the hosting activity. Everything that calls getRequestHelper
        // depends on this assignment having happened.
        this.requestHelper = TrainStationStore.getInstance(getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e3067f044329af73a065799bc008c7e9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e3067f044329af73a065799bc008c7e9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Grid selections posted on the whiteboard carry a flag telling whether they came from the
        // recent section. They are forwarded to trackCityGridClick.
        getWhiteboard().getObservable("KEY_CITY_GRID_ITEM_SELECTED_FROM_RECENT", Boolean.class).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Boolean bool) {
                Boolean bool2 = bool;
                if (PatchProxy.isSupport(new Object[]{bool2}, this, changeQuickRedirect, false, "179a7863a0aca0b4c963c47424033d75", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool2}, this, changeQuickRedirect, false, "179a7863a0aca0b4c963c47424033d75", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // A null value is ignored, so no event is tracked.
                if (bool2 != null) {
                    TrainCityListFragment.trackCityGridClick(TrainCityListFragment.this, bool2.booleanValue());
                }
            }
        });
        getWhiteboard().getObservable("KEY_CITY_DATA_SELECTED_FROM_GRID", Boolean.class).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Boolean bool) {
                Boolean bool2 = bool;
                if (PatchProxy.isSupport(new Object[]{bool2}, this, changeQuickRedirect, false, "180482dc7232fde2b27b153b089b74fc", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool2}, this, changeQuickRedirect, false, "180482dc7232fde2b27b153b089b74fc", new Class[]{Boolean.class}, Void.TYPE);
                } else if (!bool2.booleanValue()) {
                    TrackingUtils.trackEvent(TrainCityListFragment.this.getString(R.string.trip_train_bid_click_city_list_page_alphabet_city_area), TrainCityListFragment.this.getString(R.string.trip_train_cid_city_list_page), TrainCityListFragment.this.getString(R.string.trip_train_act_click_city_list_page_alphabet_city_area));
                }
            }
        });
    }

    @Override
    public final DataModel<TrafficCityListStyleData> createStationListModel(String str, BlockContext blockContext) {
        // The station-list data model is a StationListLoader built from the context, the key
        // string and the block context.
        return PatchProxy.isSupport(new Object[]{str, blockContext}, this, changeQuickRedirect, false, "3b01e8077147de7020ddaaf142b9bb77", 4611686018427387904L, new Class[]{String.class, BlockContext.class}, DataModel.class) ? (DataModel) PatchProxy.accessDispatch(new Object[]{str, blockContext}, this, changeQuickRedirect, false, "3b01e8077147de7020ddaaf142b9bb77", new Class[]{String.class, BlockContext.class}, DataModel.class) : new StationListLoader(getContext(), str, blockContext);
    }

    @Override
    public final DataModel<ICityData> createCityDataModel(String str, BlockContext blockContext) {
        // The located-city data model is a LocationStationLoader built with the same arguments.
        return PatchProxy.isSupport(new Object[]{str, blockContext}, this, changeQuickRedirect, false, "341faeb777daf2dcf9a4e751e144d950", 4611686018427387904L, new Class[]{String.class, BlockContext.class}, DataModel.class) ? (DataModel) PatchProxy.accessDispatch(new Object[]{str, blockContext}, this, changeQuickRedirect, false, "341faeb777daf2dcf9a4e751e144d950", new Class[]{String.class, BlockContext.class}, DataModel.class) : new LocationStationLoader(getContext(), str, blockContext);
    }

    @Override
    public final CityListController createCityListController() {
        // List controller that draws its full list, its recent list and its saving from the shared
        // TrainStationStore.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb22b12ef05fa782e1e2c80eb98a481d", 4611686018427387904L, new Class[0], CityListController.class) ? (CityListController) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb22b12ef05fa782e1e2c80eb98a481d", new Class[0], CityListController.class) : new CityListController() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TrafficCityListStyleData getListStyleData() {
                // The full list comes straight from the store's station list.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf4a7dfd22039ef8d610384369f47a82", 4611686018427387904L, new Class[0], TrafficCityListStyleData.class) ? (TrafficCityListStyleData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf4a7dfd22039ef8d610384369f47a82", new Class[0], TrafficCityListStyleData.class) : TrainCityListFragment.getRequestHelper(TrainCityListFragment.this).getStationList();
            }

            @Override
            public final List<ICityData> getRecentCityList() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0afabd2946b3afafa11831305968f9b0", 4611686018427387904L, new Class[0], List.class)) {
                    return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0afabd2946b3afafa11831305968f9b0", new Class[0], List.class);
                }
                // Recent stations are fetched for the name of the current city, as resolved from
                // the current city id through CityIdProvider.
                List<TrainStation> recentStations = TrainCityListFragment.getRequestHelper(TrainCityListFragment.this).getRecentStations(CityIdProvider.getInstance(TrainCityListFragment.this.getContext()).getCityData(CityIdProvider.getInstance(TrainCityListFragment.this.getContext()).getCityId()).name);
                // Move the configured station to the front of the recent list
                if (!TextUtils.isEmpty(TrainCityListFragment.getPageConfigForCheck(TrainCityListFragment.this).global.cityCode)) {
                    // The configured station is taken from the whiteboard list rather than from
                    // the recent entry, so the recent list gets that copy of it.
                    TrainStation findStationByCode = TrainCityListFragment.findStationByCode(TrainCityListFragment.this, TrainCityListFragment.getPageConfigForLookup(TrainCityListFragment.this).global.cityCode);
                    if (findStationByCode != null) {
                        // The configured station moves to the front only if it already appears
                        // among the recent stations; otherwise the list is left as it is. For
                        // example, recent [A, B, C] with the configured code equal to C's becomes
                        // [C', A, B], where C' is the whiteboard copy.
                        for (TrainStation trainStation : recentStations) {
                            if (TrainCityListFragment.getPageConfigForMatch(TrainCityListFragment.this).global.cityCode.equals(trainStation.getStationCode())) {
                                recentStations.remove(trainStation);
                                recentStations.add(0, findStationByCode);
                                // The break right after changing the list is required. Going on
                                // with the for-each after remove/add would throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                }
                TrainStationStore store = TrainCityListFragment.getRequestHelper(TrainCityListFragment.this);
                if (PatchProxy.isSupport(new Object[]{recentStations}, store, TrainStationStore.changeQuickRedirect, false, "4a80f4b27e0bb2092f1e5310b8b10d50", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recentStations}, store, TrainStationStore.changeQuickRedirect, false, "4a80f4b27e0bb2092f1e5310b8b10d50", new Class[]{List.class}, Void.TYPE);
                } else {
                    // Otherwise the reordered list is stored as JSON under "current_station" in
                    // the store's preferences. apply() writes it asynchronously.
                    store.preferences.edit().putString("current_station", new Gson().toJson(recentStations)).apply();
                }
                // Returns a fresh ArrayList, so callers changing the result do not alter
                // recentStations.
                return new ArrayList(recentStations);
            }

            @Override
            public final void saveRecentCity(ICityData iCityData) {
                if (PatchProxy.isSupport(new Object[]{iCityData}, this, changeQuickRedirect, false, "4b4cfadb2e79f7eb01495c6c0bd40994", 4611686018427387904L, new Class[]{ICityData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{iCityData}, this, changeQuickRedirect, false, "4b4cfadb2e79f7eb01495c6c0bd40994", new Class[]{ICityData.class}, Void.TYPE);
                } else if (iCityData instanceof TrainStation) {
                    // A TrainStation is saved as it is.
                    TrainCityListFragment.getRequestHelper(TrainCityListFragment.this).saveRecentStation((TrainStation) iCityData);
                } else if (iCityData instanceof TrainLocationResult.DataBean.StationListBean) {
                    // A located-station bean is copied field by field into a new TrainStation
                    // before saving; its telecode becomes the station code. Any other ICityData
                    // type is not saved.
                    TrainLocationResult.DataBean.StationListBean stationListBean = (TrainLocationResult.DataBean.StationListBean) iCityData;
                    TrainStation trainStation = new TrainStation();
                    trainStation.setStationPinyin(stationListBean.getStationPinyin());
                    trainStation.setStationJianPin(stationListBean.getStationJianpin());
                    trainStation.setStationName(stationListBean.getStationName());
                    trainStation.setStationCode(stationListBean.getStationTelecode());
                    trainStation.setIsCity(stationListBean.isIscity());
                    trainStation.setCityName(stationListBean.getCityName());
                    trainStation.setCityId(stationListBean.getMeituanCityId());
                    TrainCityListFragment.getRequestHelper(TrainCityListFragment.this).saveRecentStation(trainStation);
                }
            }
        };
    }

    @Override
    public final CityResultController createCityResultController() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23d715af875af78a22c0df4d550e6323", 4611686018427387904L, new Class[0], CityResultController.class) ? (CityResultController) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23d715af875af78a22c0df4d550e6323", new Class[0], CityResultController.class) : new CityResultController() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void fillResultIntent(Intent intent, ICityData iCityData) {
                boolean z;
                Boolean isIscity;
                TrainStation trainStation;
                if (PatchProxy.isSupport(new Object[]{intent, iCityData}, this, changeQuickRedirect, false, "6e876625a41b63439b73c7e5b0f1714d", 4611686018427387904L, new Class[]{Intent.class, ICityData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent, iCityData}, this, changeQuickRedirect, false, "6e876625a41b63439b73c7e5b0f1714d", new Class[]{Intent.class, ICityData.class}, Void.TYPE);
                    return;
                }
                // A TrainStation supplies its flag directly. A located-station bean also sends the
                // location-city click event and supplies a boxed flag. Any other type falls back
                // to false.
                if (iCityData instanceof TrainStation) {
                    trainStation = (TrainStation) iCityData;
                    isIscity = null;
                } else if (iCityData instanceof TrainLocationResult.DataBean.StationListBean) {
                    TrackingUtils.trackEvent(TrainCityListFragment.this.getString(R.string.trip_train_bid_click_city_list_page_location_city), TrainCityListFragment.this.getString(R.string.trip_train_cid_city_list_page), TrainCityListFragment.this.getString(R.string.trip_train_act_click_city_list_page_location_city));
                    isIscity = ((TrainLocationResult.DataBean.StationListBean) iCityData).isIscity();
                    trainStation = null;
                } else {
                    isIscity = null;
                    trainStation = null;
                }
                if (trainStation != null) {
                    z = trainStation.getIsCity();
                } else {
                    z = false;
                }
                // The boxed flag from a located-station bean wins when it is non-null. When it is
                // null, the flag stays false.
                if (isIscity != null) {
                    z = isIscity.booleanValue();
                }
                intent.putExtra("station_name", iCityData.getName());
                intent.putExtra("station_code", iCityData.getCode());
                intent.putExtra("is_city", z);
                // The callback entries are added last. A callback key equal to "station_name",
                // "station_code" or "is_city" therefore overwrites that extra.
                for (Map.Entry<String, String> entry : TrainCityListFragment.getPageConfigForCallback(TrainCityListFragment.this).global.callback.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
        };
    }
}
