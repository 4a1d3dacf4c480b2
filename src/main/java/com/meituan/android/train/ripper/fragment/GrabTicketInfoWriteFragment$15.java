/*
 * Reacts to a chosen TrainCity by flagging the station as changed and passing the city's station
 * code to updateStation, both with the flag true. The sibling listener $16 does the same with
 * false.
 */
package com.meituan.android.train.ripper.fragment;

import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GrabTicketInfoWriteFragment$15 implements Action1<TrainCity> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketInfoWriteFragment fragment;

    public GrabTicketInfoWriteFragment$15(GrabTicketInfoWriteFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(TrainCity trainCity) {
        // When the patch redirect supports this method, PatchProxy.accessDispatch runs in place of
        // the body, and neither the flag nor the station is updated here.
        if (PatchProxy.isSupport(new Object[]{trainCity}, this, patchRedirect, false, "8d8712c5bb569e56ec8683cf8601ebf4", 4611686018427387904L, new Class[]{TrainCity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainCity}, this, patchRedirect, false, "8d8712c5bb569e56ec8683cf8601ebf4", new Class[]{TrainCity.class}, Void.TYPE);
        } else {
            GrabTicketInfoWriteFragment.markStationChanged(this.fragment, true);
            // A null city falls back to an empty code, so updateStation is not handed null.
            String str = "";
            if (trainCity != null) {
                str = trainCity.stationCode;
            }
            this.fragment.updateStation(str, true);
        }
    }
}
