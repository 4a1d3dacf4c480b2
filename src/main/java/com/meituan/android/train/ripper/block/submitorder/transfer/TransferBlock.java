/*
 * Presents the transfer-trip section of the order form. TransferBlock builds a TransferView over a
 * shared TransferModel. After attach, it waits for the order-data event on the whiteboard, then
 * marks the model as shown with pendingRenderFlag 1 and posts the model's tripShowBean on another
 * event. The view reports clicks by setting extraFlags and calling handleViewEvent, which turns
 * flag 110 into a tips-click event and then clears the flag.
 */
package com.meituan.android.train.ripper.block.submitorder.transfer;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TransferBlock extends ViewPresenter<TransferView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e7ec6b09c411b72d51cf4b803a9ecf0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e7ec6b09c411b72d51cf4b803a9ecf0", new Class[0], Void.TYPE);
            return;
        }
        // Flag 110, set by the view's click listener, posts the tips-click event with no payload;
        // any other value posts nothing.
        switch (this.view.getModel().extraFlags) {
            case 110:
                RipperEventUtils.postEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_CLICK_TIPS", null);
                break;
        }
        // The flag is cleared after every call, so a later handleViewEvent without a fresh flag
        // posts nothing.
        this.view.getModel().extraFlags = 0;
    }

    public TransferBlock(Context context, TransferModel model) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, model}, this, changeQuickRedirect, false, "59eba8561f2b7d8e9bca2bbbe6c0ef71", 6917529027641081856L, new Class[]{Context.class, TransferModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, changeQuickRedirect, false, "59eba8561f2b7d8e9bca2bbbe6c0ef71", new Class[]{Context.class, TransferModel.class}, Void.TYPE);
            return;
        }
        // The view, its back-link and the model are set before attach, so the data-loaded listener
        // and handleViewEvent can use view.getModel().
        this.view = new TransferView(context);
        this.view.presenter = this;
        this.view.setModel(model);
    }

    @Override
    public final void onAttach(RipperBlock blockStack) {
        if (PatchProxy.isSupport(new Object[]{blockStack}, this, changeQuickRedirect, false, "19cede766362c6116f087df0fa6dac4d", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockStack}, this, changeQuickRedirect, false, "19cede766362c6116f087df0fa6dac4d", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onAttach(blockStack);
        // The registration step has its own PatchProxy check, apart from the whole-method check
        // above.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44714d7f41fa5d69eeb083c294cbadb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44714d7f41fa5d69eeb083c294cbadb5", new Class[0], Void.TYPE);
        } else {
            // Every arrival of order data switches the section on, whatever that data contains.
            RipperEventUtils.registerEvent(getWhiteBoard(), "SUBMIT_ORDER_FRAGMENT_KEY_DATA_LOADED", SubmitOrderInfo.class, new Action1<SubmitOrderInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(SubmitOrderInfo orderInfo) {
                    if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, "75a2b1ba9a7bf53fec973ac1d972331e", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, "75a2b1ba9a7bf53fec973ac1d972331e", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
                        return;
                    }
                    // showTransfer and the flag are set together because TransferView.updateView
                    // rebuilds rows only when the flag is 1 and showTransfer is true.
                    TransferBlock.this.view.getModel().showTransfer = true;
                    TransferBlock.this.view.getModel().pendingRenderFlag = 1;
                    // Posts the model's tripShowBean, which is null if the model was built from a
                    // null bean.
                    RipperEventUtils.postEvent(TransferBlock.this.getWhiteBoard(), "TRANSFER_TRAIN_BLOCK_KEY_IS_INITED", TransferBlock.this.view.getModel().tripShowBean);
                }
            });
        }
    }
}
