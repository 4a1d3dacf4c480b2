/*
 * Opens the calendar for the fragment when the emitted value is a ShipCalendarParams. Values of
 * any other type, and null, are dropped with no effect.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.train.calendar.TrainCalendarLauncher;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Raw Action1, so the type has to be checked at runtime below.
 */
public final class TrainListDetailFragment$3 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainListDetailFragment fragment;

    public TrainListDetailFragment$3(TrainListDetailFragment trainListDetailFragment) {
        this.fragment = trainListDetailFragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "0bb8c824ea1a326c34dadb569b4e996a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // When a redirect claims this method, the type check and the launch are both skipped.
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "0bb8c824ea1a326c34dadb569b4e996a", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ShipCalendarParams) {
            // instanceof is false for null, so a null emission never reaches the launcher. The
            // fragment is passed as the launch host together with the cast parameters.
            TrainCalendarLauncher.launchCalendar(this.fragment, (ShipCalendarParams) obj);
        }
    }
}
