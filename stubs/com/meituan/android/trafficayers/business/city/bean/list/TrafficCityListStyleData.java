// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// the data of the city list: the hot cities and the letter list.
package com.meituan.android.trafficayers.business.city.bean.list;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

import java.util.List;

public interface TrafficCityListStyleData {
    List<ICityData> getHotCityList();

    List<ICityListItem> getListItem();
}
