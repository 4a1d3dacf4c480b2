package com.meituan.android.train.homecards.coach;

import com.meituan.android.train.calendar.TrainCalendarLauncher;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx callback that opens the train calendar from this fragment when it receives ship calendar
 * parameters.
 */
public final class CoachCardFragment$4 implements Action1 {
    public static ChangeQuickRedirect quickRedirect;
    public final CoachCardFragment fragment;

    public CoachCardFragment$4(CoachCardFragment coachCardFragment) {
        this.fragment = coachCardFragment;
    }

    public final void call(Object obj) {
        // When PatchProxy takes this call, accessDispatch runs instead and the body below is
        // skipped. Otherwise null or values that are not ShipCalendarParams are ignored.
        if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "3830e60d32c27d5d595825082c565e70", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "3830e60d32c27d5d595825082c565e70", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ShipCalendarParams) {
            TrainCalendarLauncher.launchCalendar(this.fragment, (ShipCalendarParams) obj);
        }
    }
}
