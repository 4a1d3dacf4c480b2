/*
 * Forwards a paper-address info value to the submit-order model of the enclosing
 * SubmitOrderBlock2's view through applyPaperAddressInfo. The model decides how the value is
 * merged; this callback only checks that a view exists before passing it on.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.bean.TrainPaperInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PaperAddressInfoAction implements rx.functions.Action1<TrainPaperInfo.PaperAddressInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 outer;

    public PaperAddressInfoAction(SubmitOrderBlock2 outer) {
        this.outer = outer;
    }

    @Override
    public final void call(TrainPaperInfo.PaperAddressInfo t) {
        TrainPaperInfo.PaperAddressInfo paperAddressInfo = t;
        if (PatchProxy.isSupport(new Object[]{paperAddressInfo}, this, changeQuickRedirect, false, "ae68a84cd5cf05d41bf739ceff1bc5ec", 4611686018427387904L, new Class[]{TrainPaperInfo.PaperAddressInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paperAddressInfo}, this, changeQuickRedirect, false, "ae68a84cd5cf05d41bf739ceff1bc5ec", new Class[]{TrainPaperInfo.PaperAddressInfo.class}, Void.TYPE);
        } else if (this.outer.view != null) {
            this.outer.view.getModel().applyPaperAddressInfo(paperAddressInfo);
        }
    }
}
