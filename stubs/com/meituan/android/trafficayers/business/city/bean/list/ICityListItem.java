// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// one row of the letter list: a letter header, or a city.
package com.meituan.android.trafficayers.business.city.bean.list;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

public interface ICityListItem {
    /** The header text, or null for a city row. */
    String getHeader();

    ICityData getCity();
}
