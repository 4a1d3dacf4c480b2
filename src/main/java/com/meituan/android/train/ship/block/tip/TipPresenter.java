/*
 * Draws the tip strip from TipModel and turns taps on it into requests to the owning block.
 * createView inflates the strip and renders it at once, while onBindView renders again only when
 * TipDataListener has raised pendingRenderFlag. refreshTipView hides the strip when there is no
 * title and shows it without an arrow or tap handler when there are no content lines. Otherwise it
 * adds an arrow and a handler that asks the block for the detail dialog.
 */
package com.meituan.android.train.ship.block.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.views.TrafficAutoCenterTipView;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipPresenter extends AbstractView<TipModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by createView and used by refreshTipView, so onBindView must not run before createView.
     */
    private TrafficAutoCenterTipView tipView;

    public TipPresenter(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6137f0a03d095641f7c3b45f161424f0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6137f0a03d095641f7c3b45f161424f0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "8fa41b9d0ab95ca114ce963920d5d95d", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "8fa41b9d0ab95ca114ce963920d5d95d", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The parent's context is used and attachToRoot is false, so the caller adds the returned
        // view; viewGroup must be non-null here.
        this.tipView = (TrafficAutoCenterTipView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_ship_tip_view, viewGroup, false);
        refreshTipView();
        return this.tipView;
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "86924fb0ed31354985a377b455488347", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "86924fb0ed31354985a377b455488347", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Only pendingRenderFlag 1 triggers a redraw; any other value leaves the strip as it was
        // last drawn.
        switch (getModel().pendingRenderFlag) {
            case 1:
                refreshTipView();
                return;
            default:
                return;
        }
    }

    private void refreshTipView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f132baf71e9f641e1d0fb6b334b5bf5b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f132baf71e9f641e1d0fb6b334b5bf5b", new Class[0], Void.TYPE);
        } else if (getModel().tips == null || getModel().tips.getTitle() == null) {
            // A missing bean or title hides the strip with GONE, so it takes no layout space.
            this.tipView.setVisibility(View.GONE);
        } else {
            this.tipView.setVisibility(View.VISIBLE);
            this.tipView.setTipBackground(null);
            this.tipView.setTipText(getModel().tips.getTitle());
            // With no content lines the dialog has nothing to list, so the arrow is hidden and any
            // handler from an earlier refresh is removed; if that handler stayed, a tap would
            // still open an empty dialog.
            if (CollectionUtils2.isEmpty(getModel().tips.getContent())) {
                this.tipView.showArrow(false);
                this.tipView.setOnClickListener(null);
                return;
            }
            this.tipView.showArrow(true);
            this.tipView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // The flag must be set before handleViewEvent runs, because handleViewEvent opens the dialog
                // only when extraFlags is 1.
                @Override
                public final void onClick(final View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9b56b00bc8749fc5b60db61c56a95573", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9b56b00bc8749fc5b60db61c56a95573", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The flag lives on the shared model, where TipBlock.handleViewEvent reads it
                    // and sets it back to 0.
                    TipPresenter.this.getModel().extraFlags = 1;
                    TipPresenter.getBlock(TipPresenter.this).handleViewEvent();
                }
            });
        }
    }

    /**
     * Returns the block that TipBlock's constructor stored in presenter, which the tap handler
     * uses to reach handleViewEvent.
     */
    public static ViewPresenter getBlock(TipPresenter tipPresenter) {
        return tipPresenter.presenter;
    }
}
