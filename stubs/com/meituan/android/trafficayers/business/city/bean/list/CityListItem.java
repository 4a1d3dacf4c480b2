// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// one row of the letter list.
package com.meituan.android.trafficayers.business.city.bean.list;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

public class CityListItem implements ICityListItem {
    private final String header;
    private final ICityData city;

    public CityListItem(String header) {
        this.header = header;
        this.city = null;
    }

    public CityListItem(ICityData city) {
        this.header = null;
        this.city = city;
    }

    @Override
    public String getHeader() {
        return header;
    }

    @Override
    public ICityData getCity() {
        return city;
    }
}
