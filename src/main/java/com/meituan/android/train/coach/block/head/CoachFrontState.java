/*
 * Adds coach-specific state on top of ShipHeadData. It also converts stored coach search records
 * into the generic name-pair records the shared header displays.
 */
package com.meituan.android.train.coach.block.head;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.coach.request.bean.CoachCity;
import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult;
import com.meituan.android.train.coach.request.bean.CoachSearchRecordBean;
import com.meituan.android.train.ship.block.head.ShipHeadData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CoachFrontState extends ShipHeadData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String currentCity;
    /**
     * CoachCity forms of the cities. The inherited departCity/arriveCity strings hold their names,
     * and the presenter updates both.
     */
    public CoachCity departCity2;
    public CoachCity arriveCity2;
    /**
     * Persisted records. historyRecords is derived from them through toRecordItems.
     */
    public List<CoachSearchRecordBean> searchRecords;
    public CoachFrontInfoResult.RedirectUrlBean redirectUrl;

    public CoachFrontState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ff80142679cd7241e99a1e896495a4f", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ff80142679cd7241e99a1e896495a4f", new Class[0], void.class);
            return;
        }
    }

    public static List<ShipHeadData.SearchRecord> toRecordItems(List<CoachSearchRecordBean> records) {
        if (PatchProxy.isSupport(new Object[]{records}, null, changeQuickRedirect, true, "b2c57d464234138384471ae149ef6b42", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{records}, null, changeQuickRedirect, true, "b2c57d464234138384471ae149ef6b42", new Class[]{List.class}, List.class);
        }

        // Null or empty input gives null, not an empty list.
        if (CollectionUtils2.isEmpty(records)) {
            return null;
        }

        List<ShipHeadData.SearchRecord> ret = new ArrayList<>();
        // Keeps record order. Each record needs non-null cities, because getCityName is called on
        // both.
        for (CoachSearchRecordBean bean : records) {
            ret.add(new ShipHeadData.SearchRecord(bean.departCity.getCityName(), bean.arriveCity.getCityName()));
        }
        return ret;
    }
}
