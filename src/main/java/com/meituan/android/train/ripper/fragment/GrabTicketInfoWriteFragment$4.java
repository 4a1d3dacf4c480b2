package com.meituan.android.train.ripper.fragment;

import com.meituan.android.train.calendar.TrainCalendarLauncher;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Opens the calendar only for ShipCalendarParams payloads. Anything else is ignored.
 */
public final class GrabTicketInfoWriteFragment$4 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$4(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "b10171f2514698ae906dfd0b6b0dba8a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "b10171f2514698ae906dfd0b6b0dba8a", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ShipCalendarParams) {
            TrainCalendarLauncher.launchCalendar(this.fragment, (ShipCalendarParams) obj);
        }
    }
}
