package com.meituan.android.train.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runnable posted 150 ms after ship calendar data is stored. It refreshes the owning calendar
 * activity.
 */
public final class TrainCalendarActivity$8$1 implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainCalendarActivity$8 parent;

    public TrainCalendarActivity$8$1(TrainCalendarActivity$8 trainCalendarActivity$8) {
        this.parent = trainCalendarActivity$8;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "620ba5c9b0cd6760c5502ed464297703", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "620ba5c9b0cd6760c5502ed464297703", new Class[0], Void.TYPE);
            // A patch, when present, replaces the refresh entirely.
            return;
        }
        TrainCalendarActivity.refreshAll(this.parent.activity);
    }
}
