// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// a city or station that can be picked.
package com.meituan.android.trafficayers.business.city.bean;

public interface ICityData {
    String getName();

    String getCode();
}
