package com.meituan.android.train.homecards.train;

import android.content.Intent;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Success handler for the switch check done before opening the grab-ticket form.
 */
public final class TrainHomeCardPresenter$5 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TrainHomeCardPresenter presenter;

    public TrainHomeCardPresenter$5(TrainHomeCardPresenter trainHomeCardPresenter) {
        this.presenter = trainHomeCardPresenter;
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "65077d46185f3fe3992374c48cf51612", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "65077d46185f3fe3992374c48cf51612", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Loading is dismissed before the result is inspected, so it clears even when the response
        // is not a TrainSwitch12306 or has no grab switch.
        this.presenter.cardFragment.dismissLoading();
        if (obj instanceof TrainSwitch12306) {
            TrainSwitch12306 trainSwitch12306 = (TrainSwitch12306) obj;
            // A missing grab switch ends here silently, with no navigation and no toast.
            if (trainSwitch12306 != null && trainSwitch12306.getGrabSwitch() != null) {
                if (trainSwitch12306.getGrabSwitch().canGrabTicket()) {
                    // The form is prefilled with the card's route and date. The two null arguments
                    // are left unset, and "home" is passed as the entry source.
                    Intent grabTicketWriteIntent = TrainIntents.grabTicketWriteIntent(TrainHomeCardPresenter.getActivity(this.presenter), this.presenter.cardFragment.departCity, this.presenter.cardFragment.arriveCity, this.presenter.cardFragment.departDate, null, null, "home");
                    if (TrainHomeCardPresenter.getActivity(this.presenter) != null) {
                        TrainHomeCardPresenter.getActivity(this.presenter).startActivity(grabTicketWriteIntent);
                        return;
                    }
                    return;
                }
                // The grab switch is present but disallowed, so show the cannot-grab message
                // instead of opening the form.
                ToastUtils.showToast(TrainHomeCardPresenter.getActivity(this.presenter), TrainHomeCardPresenter.getContext(this.presenter).getString(R.string.trip_train_can_not_grab_ticket));
            }
        }
    }
}
