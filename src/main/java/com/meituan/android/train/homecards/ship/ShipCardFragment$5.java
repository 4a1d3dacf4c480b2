package com.meituan.android.train.homecards.ship;

import com.meituan.android.train.calendar.TrainCalendarLauncher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShipCardFragment$5 implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShipCardFragment fragment;

    public ShipCardFragment$5(ShipCardFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "08c0304bd5f77d839a0e366cf4e91892", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "08c0304bd5f77d839a0e366cf4e91892", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ShipCalendarParams) {
            // The fragment itself is passed as the host that launches the calendar.
            TrainCalendarLauncher.launchCalendar(this.fragment, (ShipCalendarParams) obj);
        }
    }
}
