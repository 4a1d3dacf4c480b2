/*
 * Holds the state the ship header reads and writes: the city names, travel date, tab flag and
 * recent searches, each stored as a departure and arrival name pair.
 */
package com.meituan.android.train.ship.block.head;

import com.meituan.android.train.base.ripper.block.ViewModel;

import java.util.Calendar;
import java.util.List;

public class ShipHeadData extends ViewModel {
    public String arriveCity;
    public String departCity;
    public boolean hasLoaded = false;
    public List<SearchRecord> historyRecords;
    public int historyLimit = 60;
    /**
     * Starts at -1; ShipHeadBlock2 writes a tapped history record's list index here.
     */
    public int selectedHistoryIndex = -1;
    public Calendar travelDate;
    public boolean withTabs;

    public static class SearchRecord {
        public String arriveName;
        public String departName;

        public SearchRecord(String departName, String arriveName) {
            this.departName = departName;
            this.arriveName = arriveName;
        }
    }
}
