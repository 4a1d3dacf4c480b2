/*
 * Draws the pay mode row and turns taps on it into a picker request to the presenter. createView
 * inflates the row, tags it for Iceberg and binds it. After that, onBindView rebinds only when the
 * model's pendingRenderFlag is 11, which PayModelBlock2 sets on each non-null mode change. Binding
 * writes the selected mode's label into pay_model_text and installs a click listener that sets
 * extraFlags to 1 and calls parentBlock.onDetach2, so parentBlock must be set before the first
 * tap.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayModelViewBlock extends AbstractView<PayModel> {
    /** The presenter that opens the pay mode picker when the row is tapped. */
    public PayModelBlock2 parentBlock;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by createView so that later binds reach the same row; it stays null until createView
     * has run.
     */
    private View payModelView;

    public PayModelViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "95d1a2bd6e2f966ca58e3571075423fb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "95d1a2bd6e2f966ca58e3571075423fb", new Class[]{Context.class}, Void.TYPE);
        }
    }

    private void bindPayModelView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcfc7700c7ec603dff4ad70696c79401", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcfc7700c7ec603dff4ad70696c79401", new Class[0], Void.TYPE);
        } else if (this.payModelView != null) {
            if (!TextUtils.isEmpty(getModel().selectedMode.text)) {
                ((TextView) this.payModelView.findViewById(R.id.pay_model_text)).setText(getModel().selectedMode.text);
            }
            this.payModelView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bc872e345ee63cf48351dbc78812760d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bc872e345ee63cf48351dbc78812760d", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Flag the click so the parent block opens the pay model picker
                    PayModelViewBlock.this.getModel().extraFlags = 1;
                    // The presenter reads extraFlags and resets it to 0, so each tap opens the
                    // picker at most once.
                    PayModelViewBlock.this.parentBlock.onDetach2();
                }
            });
        }
    }

    @Override // com.meituan.android.train.base.ripper.block.AbstractView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "df63ac4a63463cd6e64d7548c4309c74", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "df63ac4a63463cd6e64d7548c4309c74", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // With attachToRoot false, the row takes viewGroup's layout params but is not added to it
        // here; the returned view is what the container gets.
        this.payModelView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_layout_pay_model, viewGroup, false);
        // The Iceberg tags are set once per inflate, before the first bind, with a fixed bid,
        // channel and view name.
        Iceberg.config(this.payModelView).bid("b_2mgvourh").channel("traffic");
        Iceberg.setViewName(this.payModelView, "pay_model_view");
        bindPayModelView();
        return this.payModelView;
    }

    @Override // com.meituan.android.train.base.ripper.block.AbstractView
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "0197587305658da96e4eb4efe23a17f7", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "0197587305658da96e4eb4efe23a17f7", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Only flag 11 triggers work: a page report for the row and a rebind. Nothing here clears
        // the flag, so every later onBindView keeps rebinding while it stays 11.
        switch (getModel().pendingRenderFlag) {
            case 11:
                TrainPageReporter.getInstance().reportView(this.payModelView, "GrabTicketSubmitOrderPage", "PayModelCell");
                bindPayModelView();
                return;
            default:
                return;
        }
    }
}
