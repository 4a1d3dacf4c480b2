package com.meituan.android.train.homecards.ship;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

import rx.functions.Action1;

/**
 * Stores the date picked in the calendar and flags render 1. The date is not checked against the
 * pre-sale period here.
 */
public final class ShipFrontBlock$2 implements Action1<Calendar> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShipFrontBlock frontBlock;

    @Override
    public final void call(Calendar calendar) {
        Calendar calendar2 = calendar;
        if (PatchProxy.isSupport(new Object[]{calendar2}, this, changeQuickRedirect, false, "962f0fa319829c0619f7d63ab5f5f1c1", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendar2}, this, changeQuickRedirect, false, "962f0fa319829c0619f7d63ab5f5f1c1", new Class[]{Calendar.class}, Void.TYPE);
            return;
        }
        ShipFrontBlock.modelOf(frontBlock).date = calendar2;
        ShipFrontBlock.modelOf(frontBlock).pendingRenderFlag = 1;
    }

    public ShipFrontBlock$2(ShipFrontBlock shipFrontBlock) {
        this.frontBlock = shipFrontBlock;
    }
}
