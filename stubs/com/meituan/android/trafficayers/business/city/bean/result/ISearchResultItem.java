// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// one suggestion for the typed text.
package com.meituan.android.trafficayers.business.city.bean.result;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

public interface ISearchResultItem {
    String getTitle();

    /** The city that picking this suggestion picks. */
    ICityData convertToCity();
}
