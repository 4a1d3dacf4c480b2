/*
 * Error handler for the pay-order request. It stops page loading, logs the failure, and reports a
 * failed page event carrying the error text.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabSubmitOrderBlock block;

    public SubmitOrderErrorAction(GrabSubmitOrderBlock grabSubmitOrderBlock) {
        this.block = grabSubmitOrderBlock;
    }

    @Override
    public final void call(Throwable throwable) {
        // If a patch redirect supports this method, the error goes there and the return skips the
        // handling below.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "f316882634aba4fdf6a77b1d7f00da77", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "f316882634aba4fdf6a77b1d7f00da77", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Loading is stopped first, so the page is not left busy whatever the logging below does.
        RipperEventUtils.postEvent((RipperModel) this.block.getWhiteBoard(), "KEY_GRAB_TICKET_SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
        // Logged under the json_data_parse_failed key for the /trainorder/payorder path, with
        // throwable.toString() as detail. A null throwable throws here.
        ActivityRouter.logError(GrabSubmitOrderBlock.class, "train", "json_data_parse_failed", "/trainorder/payorder", throwable.toString());
        // Reported as a failure with code 627, using the same error text as detail.
        TrainPageReporter.getInstance().reportPageEvent(GrabSubmitOrderBlock.getOwnerContext(this.block), false, 627, throwable.toString());
    }
}
