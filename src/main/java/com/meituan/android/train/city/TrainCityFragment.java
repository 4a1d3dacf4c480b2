/*
 * Runs the train station picker on top of TrafficCityContainerFragment by supplying the pieces the
 * container asks for: a TrainCityListFragment for the list, one lazily built StationSuggestLoader
 * for search, a city controller that stores the picked station as recent, and a result controller
 * that fills the returned Intent. onCreate must run before any selection, because the city
 * controller reads the TrainStationStore it sets. Each picked code is also reported through
 * TrainRestAdapter via reportSuggestStation2, and that outcome is ignored. A focus event from the
 * container's event center drives tracking only.
 */
package com.meituan.android.train.city;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.TrainStationStore;
import com.meituan.android.train.request.bean.TrainStation;
import com.meituan.android.train.retrofit.CacheControls;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Action1;

public class TrainCityFragment extends TrafficCityContainerFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getSearchModel call and reused afterwards; setSearchText writes into
     * it, so it stays null until the container has asked for the search model.
     */
    private StationSuggestLoader searchModel;
    /**
     * Set in onCreate from the activity; read by the city controller through getRequestHelper.
     */
    private TrainStationStore requestHelper;

    public TrainCityFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b94d9c9cb30841b5c214562b1579a39", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b94d9c9cb30841b5c214562b1579a39", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor so the anonymous controller in createCityController can reach the private
     * store; it returns null before onCreate has run.
     */
    public static TrainStationStore getRequestHelper(TrainCityFragment trainCityFragment) {
        return trainCityFragment.requestHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "197c6f500b70248490877a468c04c1dc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "197c6f500b70248490877a468c04c1dc", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // getActivity() is passed in, so this relies on the fragment already being attached when
        // onCreate runs.
        this.requestHelper = TrainStationStore.getInstance(getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e3de65660c5f6574fe1e902328e136c7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e3de65660c5f6574fe1e902328e136c7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Subscribes to the container's focus-change event, whose value is an AtomicBoolean; only
        // a non-null value holding true logs events, and a false or null value is ignored.
        getEventCenter().getObservable("KEY_CITY_SEARCH_ON_FOCUS_CHANGED", AtomicBoolean.class).subscribe(new Action1<AtomicBoolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(AtomicBoolean atomicBoolean) {
                AtomicBoolean focused = atomicBoolean;
                if (PatchProxy.isSupport(new Object[]{focused}, this, changeQuickRedirect, false, "a666f23bf1f2f8896914a78ee22187ea", 4611686018427387904L, new Class[]{AtomicBoolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{focused}, this, changeQuickRedirect, false, "a666f23bf1f2f8896914a78ee22187ea", new Class[]{AtomicBoolean.class}, Void.TYPE);
                } else if (focused != null && focused.get()) {
                    // Two events are logged per focus gain: one with fixed ids and one whose ids
                    // come from string resources.
                    TrackingUtils.trackEvent("0102100718", "城市列表页-火车票", "展示suggest区");
                    TrackingUtils.trackEvent(TrainCityFragment.this.getString(R.string.trip_train_bid_click_city_list_page_search_box), TrainCityFragment.this.getString(R.string.trip_train_cid_city_list_page), TrainCityFragment.this.getString(R.string.trip_train_act_click_city_list_page_search_box));
                }
            }
        });
    }

    /**
     * Changes the keyword of the existing loader only and never builds one, so it must follow
     * getSearchModel; otherwise searchModel is still null.
     */
    public final void setSearchText(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "9f42459278ac0d6dad2515a97f298cd7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "9f42459278ac0d6dad2515a97f298cd7", new Class[]{String.class}, Void.TYPE);
        } else {
            this.searchModel.keyword = str;
        }
    }

    @Override
    public final Fragment createListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d44a8c0e3ff6203575ea85fddefb41b4", 4611686018427387904L, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d44a8c0e3ff6203575ea85fddefb41b4", new Class[0], Fragment.class);
        }
        // A new list fragment is returned on each call.
        return new TrainCityListFragment();
    }

    /**
     * No fallback fragment is supplied; the container receives null.
     */
    @Override
    public final Fragment createFallbackFragment() {
        return null;
    }

    /**
     * Builds the loader once with the first keyword and host; later calls ignore their arguments
     * and return that same instance. For example, a first call with "bj" creates a loader for
     * "bj", and a later call with "sh" still returns it, so keyword changes go through
     * setSearchText instead.
     */
    @Override
    public final DataModel<ISearchResultData> getSearchModel(String str, BlockHost host) {
        if (PatchProxy.isSupport(new Object[]{str, host}, this, changeQuickRedirect, false, "c756fc25466d3e2740c2e69b90e7cf60", 4611686018427387904L, new Class[]{String.class, BlockHost.class}, DataModel.class)) {
            return (DataModel) PatchProxy.accessDispatch(new Object[]{str, host}, this, changeQuickRedirect, false, "c756fc25466d3e2740c2e69b90e7cf60", new Class[]{String.class, BlockHost.class}, DataModel.class);
        }
        if (this.searchModel == null) {
            this.searchModel = new StationSuggestLoader(getContext(), str, host);
        }
        return this.searchModel;
    }

    /**
     * onCitySelected casts the picked item to TrainStation and saves it as a recent station, so
     * every item the list hands over must be a TrainStation or the cast throws ClassCastException.
     */
    @Override
    public final com.meituan.android.trafficayers.business.city.controller.CityController createCityController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fc9dfdec283cbebb422a6eb484d3316", 4611686018427387904L, new Class[0], com.meituan.android.trafficayers.business.city.controller.CityController.class)) {
            return (com.meituan.android.trafficayers.business.city.controller.CityController) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fc9dfdec283cbebb422a6eb484d3316", new Class[0], com.meituan.android.trafficayers.business.city.controller.CityController.class);
        }
        return new com.meituan.android.trafficayers.business.city.controller.CityController() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCitySelected(ICityData iCityData) {
                if (PatchProxy.isSupport(new Object[]{iCityData}, this, changeQuickRedirect, false, "75437f10f0b294557bc5bbbc7097d7f4", 4611686018427387904L, new Class[]{ICityData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{iCityData}, this, changeQuickRedirect, false, "75437f10f0b294557bc5bbbc7097d7f4", new Class[]{ICityData.class}, Void.TYPE);
                } else {
                    TrainCityFragment.getRequestHelper(TrainCityFragment.this).saveRecentStation((TrainStation) iCityData);
                }
            }
        };
    }

    /**
     * fillResultIntent writes the pick into the Intent the container returns: name, code, the city
     * flag, then any configured callback extras.
     */
    @Override
    public final com.meituan.android.trafficayers.business.city.controller.ResultController createResultController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d91a929c65dea324416c969ff8cdb9c8", 4611686018427387904L, new Class[0], com.meituan.android.trafficayers.business.city.controller.ResultController.class)) {
            return (com.meituan.android.trafficayers.business.city.controller.ResultController) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d91a929c65dea324416c969ff8cdb9c8", new Class[0], com.meituan.android.trafficayers.business.city.controller.ResultController.class);
        }
        return new com.meituan.android.trafficayers.business.city.controller.ResultController() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void fillResultIntent(Intent intent, ICityData iCityData) {
                if (PatchProxy.isSupport(new Object[]{intent, iCityData}, this, changeQuickRedirect, false, "342947495c57e0b471c67eea63cfcf9d", 4611686018427387904L, new Class[]{Intent.class, ICityData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent, iCityData}, this, changeQuickRedirect, false, "342947495c57e0b471c67eea63cfcf9d", new Class[]{Intent.class, ICityData.class}, Void.TYPE);
                    return;
                }
                // is_city is true only for a TrainStation whose getIsCity is true; any other
                // ICityData type is sent back as a station and logs the station click event.
                boolean z = (iCityData instanceof TrainStation) && ((TrainStation) iCityData).getIsCity();
                intent.putExtra("station_name", iCityData.getName());
                intent.putExtra("station_code", iCityData.getCode());
                intent.putExtra("is_city", z);
                if (z) {
                    TrackingUtils.trackEvent("0102100720", "城市列表页-火车票", "点击suggest区-城市");
                } else {
                    TrackingUtils.trackEvent("0102100719", "城市列表页-火车票", "点击suggest区-车站");
                }
                // Callback extras are copied after the station fields, so a config key such as
                // "station_name" would replace the value set above. buildCityListIntent fills this
                // map with a "callback" entry only for train lists with a non-empty callbackUrl.
                for (Map.Entry<String, String> entry : TrainCityFragment.getCityPageConfig(TrainCityFragment.this).global.callback.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
                // The report is fired last, after the Intent is complete; its outcome never
                // reaches the Intent.
                TrainCityFragment.reportSuggestStation2(TrainCityFragment.this, iCityData.getCode());
            }
        };
    }

    /**
     * Static form taking the fragment explicitly. An empty code or a fragment with no context
     * skips the report. The request asks for no caching and is subscribed with the two no-op
     * actions below, so success and failure both end silently.
     */
    public static void reportSuggestStation2(TrainCityFragment trainCityFragment, String str) {
        if (!PatchProxy.isSupport(new Object[]{str}, trainCityFragment, changeQuickRedirect, false, "e6fd4cafc03c1bbc0d16900bcb3abf1a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            if (!TextUtils.isEmpty(str) && trainCityFragment.getContext() != null) {
                TrainRestAdapter trainRestAdapter = TrainRestAdapter.getInstance(trainCityFragment.getContext());
                String str2 = CacheControls.noCacheControl;
                trainRestAdapter.reportSuggestStation(str, str2).subscribe(new SuggestStationReportAction(trainCityFragment), new SuggestStationReportErrorAction(trainCityFragment));
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{str}, trainCityFragment, changeQuickRedirect, false, "e6fd4cafc03c1bbc0d16900bcb3abf1a", new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Static accessor to the inherited cityPageConfig, used by the anonymous result controller.
     */
    public static CityPageConfig getCityPageConfig(TrainCityFragment trainCityFragment) {
        return trainCityFragment.cityPageConfig;
    }

    /**
     * onNext subscriber for the report started in reportSuggestStation2.
     */
    public static final class SuggestStationReportAction implements Action1<String> {
        public final TrainCityFragment fragment;

        public SuggestStationReportAction(TrainCityFragment trainCityFragment) {
            this.fragment = trainCityFragment;
        }

        // The report result is not used.
        @Override
        public final void call(String str) {
        }
    }

    /**
     * onError subscriber for the same report; supplying it keeps a failure from surfacing as an
     * unhandled error in the RxJava subscription.
     */
    public static final class SuggestStationReportErrorAction implements Action1<Throwable> {
        public final TrainCityFragment fragment;

        public SuggestStationReportErrorAction(TrainCityFragment trainCityFragment) {
            this.fragment = trainCityFragment;
        }

        // Report failures are ignored.
        @Override
        public final void call(Throwable th) {
        }
    }
}
