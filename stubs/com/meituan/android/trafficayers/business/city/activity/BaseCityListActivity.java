// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// the city page. It reads the page config from the link (param_city_config) and shows the city
// fragment that the page makes for it.
package com.meituan.android.trafficayers.business.city.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;

public abstract class BaseCityListActivity extends AppCompatActivity {
    public abstract TrafficCityContainerFragment createCityFragment(CityPageConfig cityPageConfig);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Uri uri = getIntent().getData();
        String json = uri == null ? null : uri.getQueryParameter("param_city_config");
        CityPageConfig config = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CityPageConfig.class);
        if (config == null) {
            config = new CityPageConfig.Builder().build();
        }
        TrafficCityContainerFragment fragment = createCityFragment(config);
        fragment.cityPageConfig = config;
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
