// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.presenter;

/** Told of the taps on a list page, for the app's statistics. */
public interface CommonInfoStatisticsListener {
    void onProxyAddClick();

    void on12306AddClick();

    void onProxyRefreshClick();

    void on12306RefreshClick();

    void onProxySelectClick();
}
