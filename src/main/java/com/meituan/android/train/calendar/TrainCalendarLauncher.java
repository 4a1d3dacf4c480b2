/*
 * Opens the calendar activity from a fragment for a date pick, copying every field of a
 * ShipCalendarParams into TrainCalendarActivity.buildIntentWithDates and starting it for a result.
 * The static changeQuickRedirect slot is read by each PatchProxy check, which either hands the
 * call to accessDispatch or lets the body below run.
 */
package com.meituan.android.train.calendar;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.train.activity.TrainCalendarActivity;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainCalendarLauncher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainCalendarLauncher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ad85e8c02bd5c93eda94f51d5107f18", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ad85e8c02bd5c93eda94f51d5107f18", new Class[0], Void.TYPE);
        }
    }

    /**
     * Does nothing unless the params are non-null, carry a non-empty title and the fragment is
     * attached to an activity; the fragment itself must be non-null, since it is dereferenced
     * before any check on it. The chosen dates come back through the fragment's onActivityResult
     * under request code 503.
     */
    public static void launchCalendar(Fragment fragment, ShipCalendarParams shipCalendarParams) {
        if (PatchProxy.isSupport(new Object[]{fragment, shipCalendarParams}, null, changeQuickRedirect, true, "de17dc456c01fd9694b2ea0c3eb04d06", 4611686018427387904L, new Class[]{Fragment.class, ShipCalendarParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, shipCalendarParams}, null, changeQuickRedirect, true, "de17dc456c01fd9694b2ea0c3eb04d06", new Class[]{Fragment.class, ShipCalendarParams.class}, Void.TYPE);
        } else if (shipCalendarParams != null && !TextUtils.isEmpty(shipCalendarParams.title) && fragment.getActivity() != null) {
            fragment.startActivityForResult(TrainCalendarActivity.buildIntentWithDates(shipCalendarParams.title, shipCalendarParams.count, shipCalendarParams.mode, shipCalendarParams.tip, shipCalendarParams.ranges, shipCalendarParams.highlightRanges, shipCalendarParams.startDate, shipCalendarParams.endDate, shipCalendarParams.tipText, shipCalendarParams.selectionMode), 503);
        }
    }
}
