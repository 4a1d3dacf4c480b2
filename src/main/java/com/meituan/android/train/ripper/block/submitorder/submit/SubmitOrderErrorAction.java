/*
 * Error handler for the order-submit stream: given the failure, it ends the page's loading state,
 * shows a retry toast and reports a failed page event that carries the failure's root message.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.utils.ThrowableUtils;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final TransferSubmitBlock transferSubmitBlock;

    public SubmitOrderErrorAction(TransferSubmitBlock transferSubmitBlock) {
        this.transferSubmitBlock = transferSubmitBlock;
    }

    @Override
    public final void call(Throwable th) {
        // When a patch is registered for this method, the patched body runs in its place and the
        // steps below are skipped.
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "ef9fbef0ccb44509afe88c71b04be3b6", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "ef9fbef0ccb44509afe88c71b04be3b6", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Posted on the block's whiteboard so the page leaves its loading state; the result
        // handler posts the same key when it finishes.
        RipperEventUtils.postEvent(this.transferSubmitBlock.getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_STOP_LOADING", (Object) null);
        ToastUtils.showToast(this.transferSubmitBlock.getActivity(), TransferSubmitBlock.getHostContext(this.transferSubmitBlock).getString(R.string.trip_train_load_data_failed_and_please_retry));
        // Reported with the flag false, unlike the success paths in the result handler, which pass
        // true.
        TrainPageReporter.getInstance().reportPageEvent(this.transferSubmitBlock.getActivity(), false, 627, ThrowableUtils.getRootMessage(th));
    }
}
