// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// a city that can itself be shown as a suggestion.
package com.meituan.android.trafficayers.business.city.bean.result;

public interface IBaseSearchResultItem extends ISearchResultItem {
}
