/*
 * Renders the tip bar for GrabTicketTipsBlock. createView inflates the bar, gives it a transparent
 * background when the model asks for one and calls updateTip once. After that, bindView calls
 * updateTip again only when the block has set pendingRenderFlag to 1. updateTip hides the bar when
 * tipMessage is null or empty and otherwise shows the bar with that text.
 */
package com.meituan.android.train.ripper.block.submitorder.tips.grabticket;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrabTicketTipsView extends AbstractView<GrabTicketTipsModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated bar, which is null until createView runs.
     */
    private View notificationBar;
    private TextView tipTextView;

    public GrabTicketTipsView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f97fffa4eb44e624e3ff81b76b2de933", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f97fffa4eb44e624e3ff81b76b2de933", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle state, ViewGroup root) {
        if (PatchProxy.isSupport(new Object[]{state, root}, this, changeQuickRedirect, false, "819b44656917bdb7a05c08333ee79204", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{state, root}, this, changeQuickRedirect, false, "819b44656917bdb7a05c08333ee79204", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated against root with attachToRoot false, so root supplies the layout parameters
        // but does not receive the view.
        this.notificationBar = LayoutInflater.from(root.getContext()).inflate(R.layout.trip_train_layout_submit_order_notification_bar3, root, false);
        this.tipTextView = (TextView) this.notificationBar.findViewById(R.id.tip_text);
        // Only a true flag changes the background; false keeps the layout's own background.
        if (getModel().transparentBackground) {
            this.notificationBar.setBackgroundResource(R.color.trip_train_transparent);
        }
        // Applies whatever tip is current at creation, so a message set before the view exists is
        // still shown.
        updateTip();
        return this.notificationBar;
    }

    @Override
    public final void bindView(View view, Bundle state, ViewGroup root) {
        if (PatchProxy.isSupport(new Object[]{view, state, root}, this, changeQuickRedirect, false, "2abd5738fbccefdc633e7d7d18754db8", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, state, root}, this, changeQuickRedirect, false, "2abd5738fbccefdc633e7d7d18754db8", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Only flag 1 triggers a refresh; any other value leaves the bar as it is.
        switch (getModel().pendingRenderFlag) {
            case 1:
                updateTip();
                return;
            default:
                return;
        }
    }

    private void updateTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8b049a83cd3fdc9e6bc9112dcc09cff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8b049a83cd3fdc9e6bc9112dcc09cff", new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(getModel().tipMessage)) {
            // TextUtils.isEmpty treats null and "" alike, so a cleared message hides the bar
            // entirely instead of leaving an empty strip.
            this.notificationBar.setVisibility(View.GONE);
        } else if (this.notificationBar != null) {
            // Non-empty text makes the bar VISIBLE and shows the message.
            this.notificationBar.setVisibility(View.VISIBLE);
            this.tipTextView.setText(getModel().tipMessage);
        }
    }
}
