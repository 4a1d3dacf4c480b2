package com.meituan.android.train.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runnable that refreshes the calendar of the activity reached through the TrainCalendarActivity$6
 * instance it was built with.
 */
public final class TrainCalendarActivity$6$1 implements Runnable {
    public static ChangeQuickRedirect redirect;
    public final TrainCalendarActivity$6 this$1;

    public TrainCalendarActivity$6$1(TrainCalendarActivity$6 train_calendarActivity_6) {
        this.this$1 = train_calendarActivity_6;
    }

    @Override
    public final void run() {
        if (!PatchProxy.isSupport(new Object[0], this, redirect, false, "ce2e3b53020da0dac61e2ea6c85a3c05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            TrainCalendarActivity.refreshView(this.this$1.activity);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "ce2e3b53020da0dac61e2ea6c85a3c05", new Class[0], Void.TYPE);
        }
    }
}
