/*
 * Opens the train city list: the activity hands its container a TrainCityFragment, and
 * buildCityListIntent assembles the Intent that starts it. That method fills a CityPageConfig with
 * list headers and a search hint, adds caller values, then serializes the config to JSON as one
 * parameter of a "train/citylist" scheme intent alongside the raw values.
 */
package com.meituan.android.train.city;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.business.city.activity.BaseCityListActivity;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;
import com.meituan.android.train.utils.SchemeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainCityListActivity extends BaseCityListActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Input for buildCityListIntent: callbackUrl and stationCode are used only when isTrain is
     * true, while flightTitle is used either way.
     */
    public static class ListParams {
        public boolean isTrain;
        public String callbackUrl;
        public String flightTitle;
        public String stationCode;
    }

    public TrainCityListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35476ae12cff0cd2ccb267322e2fa71e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35476ae12cff0cd2ccb267322e2fa71e", new Class[0], Void.TYPE);
        }
    }

    /**
     * The passed config is not read; every call yields a fresh TrainCityFragment unless a patch
     * redirects it.
     */
    @Override
    public final TrafficCityContainerFragment createCityFragment(CityPageConfig cityPageConfig) {
        if (!PatchProxy.isSupport(new Object[]{cityPageConfig}, this, changeQuickRedirect, false, "41a7ce41b91b25a70d34f7349414f9a4", 4611686018427387904L, new Class[]{CityPageConfig.class}, TrafficCityContainerFragment.class)) {
            return new TrainCityFragment();
        }
        return (TrafficCityContainerFragment) PatchProxy.accessDispatch(new Object[]{cityPageConfig}, this, changeQuickRedirect, false, "41a7ce41b91b25a70d34f7349414f9a4", new Class[]{CityPageConfig.class}, TrafficCityContainerFragment.class);
    }

    public static Intent buildCityListIntent(ListParams listParams) {
        if (PatchProxy.isSupport(new Object[]{listParams}, null, changeQuickRedirect, true, "07cc18f9ff3007a765e88e9db8f9cf88", 4611686018427387904L, new Class[]{ListParams.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{listParams}, null, changeQuickRedirect, true, "07cc18f9ff3007a765e88e9db8f9cf88", new Class[]{ListParams.class}, Intent.class);
        }
        CityPageConfig.ListStyleConfig listStyleConfig = new CityPageConfig.ListStyleConfig(true, true);
        listStyleConfig.recentHeaderText = "定位/最近";
        listStyleConfig.recentTextForAlpha = "最近";
        listStyleConfig.hotHeaderText = "热门城市";
        listStyleConfig.hotTextForAlpha = "热门";
        CityPageConfig.Builder builder = new CityPageConfig.Builder();
        builder.searchConfig = new CityPageConfig.SearchConfig("城市、车站名");
        builder.listStyleConfig = listStyleConfig;
        SchemeUtils.SchemeIntentBuilder schemeIntentBuilder = new SchemeUtils.SchemeIntentBuilder("train/citylist");
        // For example, isTrain false with callbackUrl "x" and flightTitle "T" appends only
        // flight_title, param_city_config without a callback entry, and is_train "false".
        if (listParams.isTrain) {
            if (!TextUtils.isEmpty(listParams.callbackUrl)) {
                // The callback goes both into the config's callback map, the map TrainCityFragment
                // copies into its result Intent, and into the scheme URL as a plain parameter.
                builder.global.callback.put("callback", listParams.callbackUrl);
                schemeIntentBuilder.appendParam("callback", listParams.callbackUrl);
            }
            if (!TextUtils.isEmpty(listParams.stationCode)) {
                builder.global.cityCode = listParams.stationCode;
                schemeIntentBuilder.appendParam("station_code", listParams.stationCode);
            }
        }
        if (!TextUtils.isEmpty(listParams.flightTitle)) {
            schemeIntentBuilder.appendParam("flight_title", String.valueOf(listParams.flightTitle));
        }
        // The config is serialized only after the callback and station code have been set on the
        // builder; moving this line earlier would drop them from the JSON.
        schemeIntentBuilder.appendParam("param_city_config", new Gson().toJson(builder.build()));
        schemeIntentBuilder.appendParam("is_train", String.valueOf(listParams.isTrain));
        return schemeIntentBuilder.buildIntent();
    }
}
