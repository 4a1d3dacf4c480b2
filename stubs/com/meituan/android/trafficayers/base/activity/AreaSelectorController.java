// Stand-in for the traffic library's AreaSelectorController (com.meituan.android.trafficayers),
// which no registry serves: the base page of the area pickers, a TrafficBaseActivity here.
package com.meituan.android.trafficayers.base.activity;

public class AreaSelectorController extends TrafficBaseActivity {
}
