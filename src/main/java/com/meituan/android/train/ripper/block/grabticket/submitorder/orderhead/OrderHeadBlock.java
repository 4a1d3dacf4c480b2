/*
 * Builds the order-head block. The constructor creates an OrderHeadView, links it back to this
 * block as its presenter and hands it the OrderHeadData, so the view has its model before it is
 * attached. Every method first asks PatchProxy.isSupport with the static patchRedirect6 field.
 * When that returns true, the arguments go to PatchProxy.accessDispatch and the rest of the body
 * is skipped.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.orderhead;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderHeadBlock extends ViewPresenter<OrderHeadView> {
    public static ChangeQuickRedirect patchRedirect6;
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderHeadBlock(Context context, OrderHeadData orderHeadData) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, orderHeadData}, this, patchRedirect6, false, "71d7593116644eb2148e5daa856585f0", 6917529027641081856L, new Class[]{Context.class, OrderHeadData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, orderHeadData}, this, patchRedirect6, false, "71d7593116644eb2148e5daa856585f0", new Class[]{Context.class, OrderHeadData.class}, Void.TYPE);
            return;
        }
        // This block owns the view, and onDetach2 reaches the model only through it, so the field
        // must be set here in the constructor.
        this.view = new OrderHeadView(context);
        this.view.presenter = this;
        this.view.setModel(orderHeadData);
    }

    @Override
    public final void attach(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect6, false, "cfe06b93ecff8c81387767664077112c", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect6, false, "cfe06b93ecff8c81387767664077112c", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        // Apart from the patch check, attaching is left wholly to the base class.
        super.attach(container);
    }

    /**
     * Clears extraFlags on the same OrderHeadData instance the view holds, so anything else
     * keeping that object sees the reset too.
     */
    @Override
    public final void onDetach2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect6, false, "180125ff5d821380906240f585bdb18e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect6, false, "180125ff5d821380906240f585bdb18e", new Class[0], Void.TYPE);
            return;
        }
        this.view.getModel();
        // Reset the model's flags when the block goes away
        this.view.getModel().extraFlags = 0;
    }
}
