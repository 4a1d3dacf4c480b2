package com.meituan.android.train.homecards.ship;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.ship.request.bean.ShipStationResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;

import rx.functions.Action1;

public final class ShipFrontBlock$3 implements Action1<ShipStationResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShipFrontBlock frontBlock;

    @Override
    public final void call(ShipStationResult shipStationResult) {
        ShipStationResult shipStationResult2 = shipStationResult;
        if (PatchProxy.isSupport(new Object[]{shipStationResult2}, this, changeQuickRedirect, false, "60d5a52537a3bfd392a79471b2764918", 4611686018427387904L, new Class[]{ShipStationResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shipStationResult2}, this, changeQuickRedirect, false, "60d5a52537a3bfd392a79471b2764918", new Class[]{ShipStationResult.class}, Void.TYPE);
            return;
        }
        // Cities are replaced only when both are present. Setting visible marks them as the user's
        // choice, which stops later data loads from applying default cities.
        if (!TextUtils.isEmpty(shipStationResult2.getFromCityName()) && !TextUtils.isEmpty(shipStationResult2.getToCityName())) {
            ShipFrontBlock.modelOf(frontBlock).visible = true;
            ShipFrontBlock.modelOf(frontBlock).title = shipStationResult2.getFromCityName();
            ShipFrontBlock.modelOf(frontBlock).subtitle = shipStationResult2.getToCityName();
        }
        // An unparseable date is printed and the previous date is kept.
        if (!TextUtils.isEmpty(shipStationResult2.getStartDate())) {
            try {
                ShipFrontBlock.modelOf(frontBlock).date = DateUtils.parseDate(shipStationResult2.getStartDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The record is saved even when the result changed neither cities nor date.
        ShipFrontBlock.saveSearchRecord(frontBlock);
        ShipFrontBlock.modelOf(frontBlock).pendingRenderFlag = 3;
    }

    public ShipFrontBlock$3(ShipFrontBlock shipFrontBlock) {
        this.frontBlock = shipFrontBlock;
    }
}
