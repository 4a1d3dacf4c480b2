// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// fills the result of the container page with the picked city.
package com.meituan.android.trafficayers.business.city.controller;

import android.content.Intent;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

public interface ResultController {
    void fillResultIntent(Intent intent, ICityData city);
}
