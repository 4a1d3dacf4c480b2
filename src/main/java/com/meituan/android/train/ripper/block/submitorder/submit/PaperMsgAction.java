/*
 * Records a chosen paper message as the model's selectedPaperMsg. It then asks the enclosing
 * SubmitOrderBlock2 to recompute prices and sets pendingRenderFlag to 3. Nothing happens when the
 * view is null.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.param.TrainSubmitOrderParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PaperMsgAction implements rx.functions.Action1<TrainSubmitOrderParam.PaperMsg> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 outer;

    public PaperMsgAction(SubmitOrderBlock2 outer) {
        this.outer = outer;
    }

    @Override
    public final void call(TrainSubmitOrderParam.PaperMsg t) {
        TrainSubmitOrderParam.PaperMsg paperMsg = t;
        if (PatchProxy.isSupport(new Object[]{paperMsg}, this, changeQuickRedirect, false, "dc6f7bd646e5ca5d0fe3df43f09b4335", 4611686018427387904L, new Class[]{TrainSubmitOrderParam.PaperMsg.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paperMsg}, this, changeQuickRedirect, false, "dc6f7bd646e5ca5d0fe3df43f09b4335", new Class[]{TrainSubmitOrderParam.PaperMsg.class}, Void.TYPE);
        } else if (this.outer.view != null) {
            // The selection is stored before updatePriceInfo runs, and the flag is set after it;
            // keep this order when adding steps.
            this.outer.view.getModel().selectedPaperMsg = paperMsg;
            this.outer.updatePriceInfo();
            this.outer.view.getModel().pendingRenderFlag = 3;
        }
    }
}
