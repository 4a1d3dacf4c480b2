/*
 * Handles a paper-message selection by branching on the model's isAdultEntry. When it is false,
 * the message replaces selectedPaperMsg directly; when true, it goes through the model's
 * applyNewPaperMsg. Either way prices are then recomputed through the enclosing SubmitOrderBlock2
 * and pendingRenderFlag is set to 3.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.train.request.param.TrainSubmitOrderParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PaperMsgListAction implements rx.functions.Action1<TrainSubmitOrderParam.PaperMsg> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock2 outer;

    public PaperMsgListAction(SubmitOrderBlock2 outer) {
        this.outer = outer;
    }

    @Override
    public final void call(TrainSubmitOrderParam.PaperMsg t) {
        TrainSubmitOrderParam.PaperMsg paperMsg = t;
        if (PatchProxy.isSupport(new Object[]{paperMsg}, this, changeQuickRedirect, false, "71121429d17767c9537ae35250d08b38", 4611686018427387904L, new Class[]{TrainSubmitOrderParam.PaperMsg.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paperMsg}, this, changeQuickRedirect, false, "71121429d17767c9537ae35250d08b38", new Class[]{TrainSubmitOrderParam.PaperMsg.class}, Void.TYPE);
        } else if (this.outer.view != null) {
            // The non-adult path is a plain assignment, so any extra handling inside
            // applyNewPaperMsg applies only to adult entries.
            if (!this.outer.view.getModel().isAdultEntry) {
                this.outer.view.getModel().selectedPaperMsg = paperMsg;
            } else {
                this.outer.view.getModel().applyNewPaperMsg(paperMsg);
            }
            // Runs after either branch, so pricing always sees the updated model state.
            this.outer.updatePriceInfo();
            this.outer.view.getModel().pendingRenderFlag = 3;
        }
    }
}
