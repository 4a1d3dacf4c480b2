/*
 * Holds train stations as city-list data. It gives the hot stations and an alphabetical list in
 * which a letter header is placed before each run of stations sharing the same first letter. The
 * constructor copies the given list, and a null input gives an empty one.
 */
package com.meituan.android.train.city;

import android.text.TextUtils;

import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.list.CityListItem;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.train.request.bean.TrainStation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TrainStationListData implements TrafficCityListStyleData {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so TrainCityListFragment.findStationByCode can scan it. getListItem sorts it
     * in place, so its order changes after that call.
     */
    List<TrainStation> stations;

    public TrainStationListData(List<TrainStation> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ec89feef4f623e9a56ee50eafd8b2f2e", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ec89feef4f623e9a56ee50eafd8b2f2e", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.stations = new ArrayList();
        if (list != null) {
            this.stations.addAll(list);
        }
    }

    @Override
    public List<ICityData> getHotCityList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2b2966981b0c08f4b2e002bc66f33df", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2b2966981b0c08f4b2e002bc66f33df", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList();
        for (TrainStation trainStation : this.stations) {
            if (trainStation.getIsHot()) {
                arrayList.add(trainStation);
            }
        }
        return arrayList;
    }

    @Override
    public List<ICityListItem> getListItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5577a86d5d883e8dad60ccd1ba92c3e", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5577a86d5d883e8dad60ccd1ba92c3e", new Class[0], List.class);
        }
        // Stations are sorted by upper-cased pinyin, with a null pinyin treated as "". A header
        // item is then added whenever the first letter changes. For example, pinyin beijing,
        // baoding, shanghai sort to BAODING, BEIJING, SHANGHAI and give [B, baoding, beijing, S,
        // shanghai].
        ArrayList arrayList = new ArrayList();
        if (this.stations != null) {
            Collections.sort(this.stations, new Comparator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final int compare(Object obj, Object obj2) {
                    TrainStation trainStation = (TrainStation) obj;
                    TrainStation trainStation2 = (TrainStation) obj2;
                    return PatchProxy.isSupport(new Object[]{trainStation, trainStation2}, this, changeQuickRedirect, false, "8d29487606c52674e3b0d3945f5ff52d", 4611686018427387904L, new Class[]{TrainStation.class, TrainStation.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{trainStation, trainStation2}, this, changeQuickRedirect, false, "8d29487606c52674e3b0d3945f5ff52d", new Class[]{TrainStation.class, TrainStation.class}, Integer.TYPE)).intValue() : (trainStation.getStationPinyin() == null ? "" : trainStation.getStationPinyin().toUpperCase()).compareTo(trainStation2.getStationPinyin() == null ? "" : trainStation2.getStationPinyin().toUpperCase());
                }
            });
            // Starts as a space, so the first station with a non-empty pinyin always opens a
            // header.
            char c = ' ';
            int size = this.stations.size();
            for (int i = 0; i < size; i++) {
                String stationPinyin = this.stations.get(i).getStationPinyin();
                // Stations with null or empty pinyin sort first but are left out of the result
                // entirely, with no header and no item.
                if (!TextUtils.isEmpty(stationPinyin)) {
                    char charAt = stationPinyin.toUpperCase().charAt(0);
                    // A leading space never makes a header, though the station itself is still
                    // listed.
                    if (charAt != ' ' && charAt != c) {
                        c = charAt;
                        arrayList.add(new CityListItem(c + ""));
                    }
                    arrayList.add(new CityListItem(this.stations.get(i)));
                }
            }
        }
        return arrayList;
    }
}
