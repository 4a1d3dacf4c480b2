/*
 * Success callback for the switch request in TrainChangeCityDialog. If grabbing is allowed, it
 * opens the grab-ticket form with the dialog's depart city, arrive city and selected date;
 * otherwise it shows the cannot-grab toast. In either case it then dismisses the dialog. Emitted
 * values of any other type are ignored.
 */
package com.meituan.android.train.dialog;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainChangeCityDialog$9 implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainChangeCityDialog owner;

    public TrainChangeCityDialog$9(TrainChangeCityDialog trainChangeCityDialog) {
        this.owner = trainChangeCityDialog;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "ce491882fe4a2c1e53bab576e342e5f5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "ce491882fe4a2c1e53bab576e342e5f5", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof TrainSwitch12306) {
            TrainSwitch12306 trainSwitch12306 = (TrainSwitch12306) obj;
            // A null grab switch skips both the form and the toast, but the dialog is still
            // dismissed below.
            if (!(trainSwitch12306 == null || trainSwitch12306.getGrabSwitch() == null)) {
                if (trainSwitch12306.getGrabSwitch().canGrabTicket()) {
                    // The two null arguments and the "home" source are passed through unchanged to
                    // TrainIntents.grabTicketWriteIntent.
                    Intent grabTicketWriteIntent = TrainIntents.grabTicketWriteIntent(this.owner.getActivity(), this.owner.departCity, this.owner.arriveCity, this.owner.selectedDate, null, null, "home");
                    // The form opens only while the dialog still has a context; otherwise the
                    // intent is dropped.
                    if (this.owner.getContext() != null) {
                        this.owner.getContext().startActivity(grabTicketWriteIntent);
                    }
                } else {
                    ToastUtils.showToast(this.owner.getContext(), (Object) this.owner.getActivity().getString(R.string.trip_train_can_not_grab_ticket));
                }
            }
            // This runs for every TrainSwitch12306 value, so the dialog closes whichever branch
            // ran above.
            this.owner.dismiss();
        }
    }
}
