/*
 * View model holding a home card's display state: title, subtitle and visibility, tip entries plus
 * the raw tips info, a date, an interval in seconds defaulting to 60, and a selected index
 * starting at -1.
 */
package com.meituan.android.train.homecards;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;

import java.util.Calendar;
import java.util.List;

public class HomeCardInfo extends ViewModel {
    public String subtitle;
    public String title;
    public boolean visible = false;
    public List<TipItem> tips;
    public ShipFrontInfoResult.TipsBean tipsInfo;
    public Calendar date;
    public int intervalSeconds = 60;
    public int selectedIndex = -1;

    /**
     * Pairs a label with a URL, both stored as given.
     */
    public static final class TipItem {
        public String label;
        public String url;

        public TipItem(String label, String url) {
            this.label = label;
            this.url = url;
        }
    }
}
