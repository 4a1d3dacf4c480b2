/*
 * Interprets the submit-order response, which arrives untyped. Anything that is not a
 * GrabTicketSubmitOrderResultBean counts as failure. An unauthorized status shows the message and
 * reports it, a bean without data goes to the error handler, and a bean with data goes on to
 * result handling. Exactly one outcome runs per emission.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.request.bean.GrabTicketSubmitOrderResult;
import com.meituan.android.train.request.bean.GrabTicketSubmitOrderResultBean;
import com.meituan.android.train.utils.TrainLoginUtils;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderResultAction implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public SubmitOrderResultAction(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void call(Object obj) {
        // If a patch redirect supports this call, it is dispatched there and none of the branches
        // below run.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "fe958d5b34bbd54a97678ce4790b2d28", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "fe958d5b34bbd54a97678ce4790b2d28", new Class[]{Object.class}, Void.TYPE);
        } else if (obj == null || !(obj instanceof GrabTicketSubmitOrderResultBean)) {
            if (obj instanceof Throwable) {
                ((Throwable) obj).printStackTrace();
            }
            GrabSubmitOrderBlock.handleSubmitOrderError(this.block, (GrabTicketSubmitOrderResultBean) null);
        } else {
            // data is read before the status check because the unauthorized report also includes
            // it.
            GrabTicketSubmitOrderResult data = ((GrabTicketSubmitOrderResultBean) obj).getData();
            // Status is checked first, so an unauthorized response never reaches result handling
            // even when it carries data.
            if (TrainLoginUtils.isUnauthorized(((GrabTicketSubmitOrderResultBean) obj).getStatus())) {
                GrabSubmitOrderBlock.displayErrorToast(this.block, ((GrabTicketSubmitOrderResultBean) obj).getMessage());
                // Failure report with code 610. The detail is 401 followed by data's string form,
                // which reads null when data is absent.
                TrainPageReporter.getInstance().reportPageEvent(GrabSubmitOrderBlock.getDialogContext(this.block), false, 610, "401\uff1a" + data);
            } else if (data == null) {
                // A well-formed bean with null data still goes to the error handler, this time
                // with the bean passed along.
                GrabSubmitOrderBlock.handleSubmitOrderError(this.block, (GrabTicketSubmitOrderResultBean) obj);
            } else {
                GrabSubmitOrderBlock.handleSubmitOrderResult(this.block, data);
            }
        }
    }
}
