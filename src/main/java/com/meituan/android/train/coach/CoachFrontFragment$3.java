package com.meituan.android.train.coach;

import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CoachFrontFragment$3 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final CoachFrontFragment this$0;

    public CoachFrontFragment$3(CoachFrontFragment coachFrontFragment) {
        this.this$0 = coachFrontFragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "9ed7d8efb705234d2892c50e0bafc2ab", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "9ed7d8efb705234d2892c50e0bafc2ab", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ShipCalendarParams) {
            CoachFrontFragment.openCalendar(this.this$0, (ShipCalendarParams) obj);
        }
    }
}
