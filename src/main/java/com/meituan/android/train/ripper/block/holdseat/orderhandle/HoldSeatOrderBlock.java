/*
 * Renders the hold-seat order handling area as a ripper block that keeps one HoldSeatOrderModel.
 * Each onCreateView first dismisses the price popup if the model's latest message differs from the
 * one last shown, then records that message as displayed. It then builds a new OrderHandlerCreator
 * from the whiteboard, model and context to produce the content view. If that returns null, it
 * falls back to a container from HoldSeatUtils. Views are never reused, so every update runs this
 * sequence again.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.train.base.ripper.block.BaseBlock;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.HoldSeatUtils;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.OrderHandlerCreator;
import com.meituan.android.train.ripper.dialog.HoldSeatDetailPricePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HoldSeatOrderBlock extends BaseBlock<HoldSeatOrderHandleBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewGroup contentView;
    /**
     * Set to null after it is dismissed in onCreateView, so any code using it must check for null.
     */
    HoldSeatDetailPricePopupWindow popup;
    /**
     * Passed to each new OrderHandlerCreator, so the model is the state shared between this block
     * and the views it builds.
     */
    HoldSeatOrderModel model;
    private OrderHandlerCreator viewHelper;

    public HoldSeatOrderBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "168f1562a5cca1768dadcecac1042ee1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "168f1562a5cca1768dadcecac1042ee1", new Class[]{Context.class}, Void.TYPE);
        } else if (this.model == null) {
            this.model = new HoldSeatOrderModel();
        }
    }

    @Override
    public final View onCreateView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "00b99d9d26f4ad04b9b707a3b07ab9d1", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "00b99d9d26f4ad04b9b707a3b07ab9d1", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "906a632a0253df4792d4d9af77eec437", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "906a632a0253df4792d4d9af77eec437", new Class[0], Void.TYPE);
        } else if (this.model != null && !TextUtils.isEmpty(this.model.lastMessage) && !this.model.displayedMessage.equals(this.model.lastMessage) && this.popup != null) {
            this.popup.dismiss();
            this.popup = null;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7b44fae9424a9eda8378312a603c4a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7b44fae9424a9eda8378312a603c4a2", new Class[0], Void.TYPE);
        } else if (this.model != null && !TextUtils.isEmpty(this.model.lastMessage)) {
            this.model.displayedMessage = this.model.lastMessage;
        }
        this.viewHelper = new OrderHandlerCreator(getWhiteBoard(), this.model, this.context2);
        this.contentView = this.viewHelper.createHandlerView(this.model, parent, this.context2);
        // The fallback keeps onCreateView from returning null when the helper builds no view for
        // the current state.
        if (this.contentView == null) {
            this.contentView = HoldSeatUtils.createContainer(this.context2);
        }
        return this.contentView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup parent) {
    }

    /** The content is built in onCreateView from the order state, so each update builds it again. */
    @Override
    public final boolean isViewReusable() {
        return false;
    }

    @Override
    public final boolean isInterceptBackPress() {
        // The block does not consume back presses.
        return false;
    }

    public final Activity getActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79a205148726bbef0d14c93d62421417", 4611686018427387904L, new Class[0], Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79a205148726bbef0d14c93d62421417", new Class[0], Activity.class);
        } else if (this.context2 instanceof Activity) {
            return (Activity) this.context2;
        } else {
            return null;
        }
    }
}
