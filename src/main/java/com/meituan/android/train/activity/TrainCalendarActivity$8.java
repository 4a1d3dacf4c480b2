package com.meituan.android.train.activity;

import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;
import com.meituan.android.train.ship.request.bean.ShipFrontCalendarResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Receives ship calendar data and stores it in the adapter's calendar business.
 */
public final class TrainCalendarActivity$8 implements Action1<ShipFrontCalendarResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainCalendarActivity activity;

    public TrainCalendarActivity$8(TrainCalendarActivity trainCalendarActivity) {
        this.activity = trainCalendarActivity;
    }

    @Override
    public final void call(ShipFrontCalendarResult shipFrontCalendarResult) {
        if (PatchProxy.isSupport(new Object[]{shipFrontCalendarResult}, this, patchRedirect, false, "9fbc4328ca9d31f732b0b08cbf676186", 4611686018427387904L, new Class[]{ShipFrontCalendarResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shipFrontCalendarResult}, this, patchRedirect, false, "9fbc4328ca9d31f732b0b08cbf676186", new Class[]{ShipFrontCalendarResult.class}, Void.TYPE);
        } else if (shipFrontCalendarResult != null && shipFrontCalendarResult.getData() != null) {
            // Reached only for a non-null result carrying data. Unlike the holiday path, the
            // message is not consulted, so a result without data leaves the stored data as it was.
            CalendarBaseBusiness business = this.activity.getAdapter().getCalendarBusiness();
            business.setShipCalendarResult(shipFrontCalendarResult);
            this.activity.getAdapter().setCalendarBusiness(business);
            if (TrainCalendarActivity.getListViewForTips(this.activity) != null) {
                // The refresh runs 150 ms later through the posted runnable, not inline.
                TrainCalendarActivity.getListViewForAdapter(this.activity).postDelayed(new TrainCalendarActivity$8$1(this), 150);
            }
        }
    }
}
