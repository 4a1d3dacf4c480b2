package com.meituan.android.train.activity;

import android.text.TextUtils;

import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;
import com.meituan.android.train.request.bean.Holiday;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Receives holiday data for the calendar and stores it in the adapter's calendar business.
 */
public final class TrainCalendarActivity$6 implements Action1<Holiday> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainCalendarActivity activity;

    public TrainCalendarActivity$6(TrainCalendarActivity trainCalendarActivity) {
        this.activity = trainCalendarActivity;
    }

    @Override
    public final void call(Holiday holiday) {
        if (PatchProxy.isSupport(new Object[]{holiday}, this, patchRedirect, false, "84b74e484eeb57e88916b4ac8fea4ce2", 4611686018427387904L, new Class[]{Holiday.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holiday}, this, patchRedirect, false, "84b74e484eeb57e88916b4ac8fea4ce2", new Class[]{Holiday.class}, Void.TYPE);
        } else if (holiday != null && (holiday.getData() != null || TextUtils.isEmpty(holiday.getMessage()))) {
            // Reached only for a non-null holiday that has data or an empty message. A result with
            // no data but a non-empty message is dropped.
            CalendarBaseBusiness business = this.activity.getAdapter().getCalendarBusiness();
            business.setHoliday(holiday);
            this.activity.getAdapter().setCalendarBusiness(business);
            if (TrainCalendarActivity.getListView(this.activity) != null) {
                // The refresh is posted 150 ms later on the list view rather than run inline.
                TrainCalendarActivity.getListViewForRange(this.activity).postDelayed(new TrainCalendarActivity$6$1(this), 150);
            }
        }
    }
}
