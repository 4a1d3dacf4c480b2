/*
 * Receives an insurance address as an RxJava one-argument callback and hands it to the
 * submit-order model held by the enclosing SubmitOrderBlock2's view through setInsuranceAddress.
 * How the model stores or merges the address is up to that setter.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.bean.passenger.TrainInsuranceAddress;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceAddressAction implements rx.functions.Action1<TrainInsuranceAddress> {

    /**
     * Static Robust hook shared by every instance; when a patch is installed here, PatchProxy
     * routes call to it instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 outer;

    public InsuranceAddressAction(SubmitOrderBlock2 outer) {
        this.outer = outer;
    }

    @Override
    public final void call(TrainInsuranceAddress t) {
        TrainInsuranceAddress trainInsuranceAddress = t;
        if (PatchProxy.isSupport(new Object[]{trainInsuranceAddress}, this, changeQuickRedirect, false, "f21328cdadaf9c05e07d6fb5f4b5719b", 4611686018427387904L, new Class[]{TrainInsuranceAddress.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInsuranceAddress}, this, changeQuickRedirect, false, "f21328cdadaf9c05e07d6fb5f4b5719b", new Class[]{TrainInsuranceAddress.class}, Void.TYPE);
        } else {
            // The address is passed on as received; this callback does no filtering of its own.
            this.outer.view.getModel().setInsuranceAddress(trainInsuranceAddress);
        }
    }
}
