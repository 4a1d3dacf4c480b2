// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// the suggestions for the typed text.
package com.meituan.android.trafficayers.business.city.bean.result;

import android.support.v4.util.Pair;

import java.util.List;

public interface ISearchResultData {
    List<ISearchResultItem> getSearchResultList();

    /** Suggestions grouped under a type name, or null when they are not grouped. */
    Pair<String, List<ISearchResultItem>> getSuggestTypeResult();
}
