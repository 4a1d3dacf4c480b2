// Stand-in for the traffic library's base activity of list pages (com.meituan.android.trafficayers),
// which no registry serves: the base activity with its Toolbar (see BaseTrafficActivity).
package com.meituan.android.trafficayers.base.activity;

public class BaseTrafficListActivity extends BaseTrafficActivity {
}
