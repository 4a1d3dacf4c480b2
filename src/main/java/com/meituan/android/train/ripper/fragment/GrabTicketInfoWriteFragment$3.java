/*
 * Applies the 12306 switch response to the fragment's page model and marks the switch request as
 * done. It pairs with the train-list handler $19: each sets its own loaded flag and hides loading
 * only when the other's flag is already set. From a TrainSwitch12306 it copies the calendar. Only
 * if that calendar is non-null does it also copy the days, a non-zero success-rate interval and
 * the grab switch's optional dates limit.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTicketInfoWriteFragment$3 implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$3(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "8b45f7569d840002450b924062af917e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "8b45f7569d840002450b924062af917e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        GrabTicketInfoWriteFragment.setSwitchLoaded(this.fragment, true);
        if (GrabTicketInfoWriteFragment.isTrainListLoaded(this.fragment)) {
            this.fragment.hideLoading();
        }
        if (obj instanceof TrainSwitch12306) {
            // The calendar is overwritten even when the response has none. A null calendar
            // therefore replaces the earlier one, while days and the other fields keep their
            // previous values.
            GrabTicketInfoWriteFragment.getPageModel(this.fragment).calendar = ((TrainSwitch12306) obj).getCalendar();
            if (GrabTicketInfoWriteFragment.getPageModel(this.fragment).calendar != null) {
                GrabTicketInfoWriteFragment.getPageModel(this.fragment).days = GrabTicketInfoWriteFragment.getPageModel(this.fragment).calendar.getDays();
                // Zero is treated as unset: an interval of 0 leaves the earlier
                // successRateTimeInterval in place.
                if (((TrainSwitch12306) obj).getSuccessRateTimeInterval() != 0) {
                    GrabTicketInfoWriteFragment.getPageModel(this.fragment).successRateTimeInterval = ((TrainSwitch12306) obj).getSuccessRateTimeInterval();
                }
                // Without a grab switch, optionalDatesLimit keeps whatever value it held before.
                if (((TrainSwitch12306) obj).getGrabSwitch() != null) {
                    GrabTicketInfoWriteFragment.getPageModel(this.fragment).optionalDatesLimit = ((TrainSwitch12306) obj).getGrabSwitch().getOptionalDatesLimit();
                }
            }
        }
    }
}
