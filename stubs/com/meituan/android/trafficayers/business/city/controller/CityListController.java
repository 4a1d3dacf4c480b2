// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// what the page that uses the list supplies: the list kept from the last load, the recent cities,
// and where a picked city is remembered.
package com.meituan.android.trafficayers.business.city.controller;

import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;

import java.util.List;

public interface CityListController {
    TrafficCityListStyleData getListStyleData();

    List<ICityData> getRecentCityList();

    void saveRecentCity(ICityData city);
}
