/*
 * Tracks whether the passenger list posted on the page is non-empty and stores it as
 * hasPassengers, one of the four conditions updateVisible needs before the speed package cell is
 * shown. After each event it recomputes visibility and flags the model so the next bind
 * re-renders.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PassengerChangedAction implements Action1<List<PassengerContactInfo>> {
    public static ChangeQuickRedirect patchRedirect;
    public final SpeedPackageBlock2 block;

    public PassengerChangedAction(SpeedPackageBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(List<PassengerContactInfo> passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, patchRedirect, false,
                "94641ed87c8d14380bd1e3fea0722065",
                4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, patchRedirect, false,
                    "94641ed87c8d14380bd1e3fea0722065", new Class[]{List.class}, void.class);
            return;
        }

        // CollectionUtils.isEmpty decides the case. An empty list hides the cell whatever the
        // other three flags say.
        if (CollectionUtils.isEmpty(passengers)) {
            block.view.getModel().hasPassengers = false;
        } else {
            block.view.getModel().hasPassengers = true;
        }

        block.view.getModel().updateVisible();

        block.view.getModel().pendingRenderFlag = 0;
        // Value 11 is what onBindView matches to redraw.
        block.view.getModel().pendingRenderFlag = 11;
    }
}
