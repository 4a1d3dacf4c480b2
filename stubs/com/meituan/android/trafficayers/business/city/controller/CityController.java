// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// a city was picked (from the list or a suggestion).
package com.meituan.android.trafficayers.business.city.controller;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

public interface CityController {
    void onCitySelected(ICityData city);
}
