/*
 * Shows the two-leg transfer card on the page and connects it to the page's shared whiteboard. The
 * constructor creates a TransferCardPresenter, links it back to this block and hands it the model.
 * When attached, the block listens for a new TransferTripShowBean under "KEY_TRANSFER_CHANGED",
 * refreshes the model and marks it for repainting. The presenter's change-train click handlers set
 * extraFlags and call onDetach2, which turns the flag into a whiteboard event for the chosen leg
 * and then clears it. Each method first asks PatchProxy whether a replacement is installed; if so,
 * it delegates to it and skips its own body.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.transfercard;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TransferCardBlock extends ViewPresenter<TransferCardPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Refreshes the shared model from a new bean and leaves pendingRenderFlag at 11, the only
     * value for which TransferCardPresenter.onBindView calls fillViews.
     */
    public static void applyTripData(TransferCardBlock transferCardBlock, TransferTripShowBean transferTripShowBean) {
        if (PatchProxy.isSupport(new Object[]{transferTripShowBean}, transferCardBlock, changeQuickRedirect, false, "be5f43f31f4cd351d47209cdbc7420dd", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferTripShowBean}, transferCardBlock, changeQuickRedirect, false, "be5f43f31f4cd351d47209cdbc7420dd", new Class[]{TransferTripShowBean.class}, Void.TYPE);
            return;
        }
        transferCardBlock.view.getModel().updateFromBean(transferTripShowBean);
        transferCardBlock.view.getModel().pendingRenderFlag = 0;
        // The last write wins, so the flag ends at 11 and the next onBindView repaints every text
        // field from the refreshed model.
        transferCardBlock.view.getModel().pendingRenderFlag = 11;
    }

    /**
     * The presenter must exist before setModel, and the model passed here is the same object
     * applyTripData and onDetach2 later read and write through view.getModel().
     */
    public TransferCardBlock(Context context, TransferCardModel transferCardModel) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, transferCardModel}, this, changeQuickRedirect, false, "a81a9a3c4b014b93482af625e2b91b0a", 6917529027641081856L, new Class[]{Context.class, TransferCardModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, transferCardModel}, this, changeQuickRedirect, false, "a81a9a3c4b014b93482af625e2b91b0a", new Class[]{Context.class, TransferCardModel.class}, Void.TYPE);
            return;
        }
        this.view = new TransferCardPresenter(context);
        // The back-link is what presenterForFirstChange and presenterForSecondChange return, so
        // the click handlers can reach this block's onDetach2.
        this.view.presenter = this;
        this.view.setModel(transferCardModel);
    }

    @Override
    public final void onBlockAttached(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "cf6d268c53502f3b2630c58c99a0bc2f", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "cf6d268c53502f3b2630c58c99a0bc2f", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        // The base attach runs before the whiteboard registration below.
        super.onBlockAttached(container);
        // When a replacement is installed for this inner step, it runs in place of the
        // registration, and no listener is added here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e2f7e898d662636d5cadf4e82c2168b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e2f7e898d662636d5cadf4e82c2168b", new Class[0], Void.TYPE);
        } else {
            // Each TransferTripShowBean posted under this key is routed back to applyTripData for
            // this block.
            RipperEventUtils.registerEvent(getWhiteBoard(), "KEY_TRANSFER_CHANGED", TransferTripShowBean.class, new Action1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b5dcac45439a1e537808d36a550ab63e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b5dcac45439a1e537808d36a550ab63e", new Class[]{Object.class}, Void.TYPE);
                    } else if (obj == null || !(obj instanceof TransferTripShowBean)) {
                    } else {
                        // A null payload or a payload of another type falls through the empty
                        // branch and is ignored, so only a real bean updates the model.
                        TransferCardBlock.applyTripData(TransferCardBlock.this, (TransferTripShowBean) obj);
                    }
                }
            });
        }
    }

    /**
     * Called by the presenter's click handlers, not only by the framework. It maps extraFlags to
     * an event: 101 posts KEY_TRANSFER_DETAIL_CHANGE_FIRST, 102 posts
     * KEY_TRANSFER_DETAIL_CHANGE_SECOND, and any other value posts nothing. Both events carry a
     * null payload.
     */
    @Override
    public final void onDetach2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a05e9184554c560b66878c4250213c9a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a05e9184554c560b66878c4250213c9a", new Class[0], Void.TYPE);
            return;
        }
        // 101 / 102 are set by the card's "change train" buttons for the first / second leg
        switch (this.view.getModel().extraFlags) {
            case 101:
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_TRANSFER_DETAIL_CHANGE_FIRST", (Object) null);
                break;
            case 102:
                RipperEventUtils.postEvent(getWhiteBoard(), "KEY_TRANSFER_DETAIL_CHANGE_SECOND", (Object) null);
                break;
        }
        // The flag is cleared after every call. A repeated call without a new click posts nothing,
        // and the next click must set the flag again.
        this.view.getModel().extraFlags = 0;
    }
}
