/*
 * Draws the submit-order tips bar from SubmitOrderTipsState. createView inflates the layout and
 * draws it once. onBindView redraws only when the model's pendingRenderFlag is 1. refreshTips may
 * show a one-time toast, hides the bar when there is nothing to show, and otherwise fills one text
 * view with a single tip or several tips joined line by line. Paper-ticket entry types add a fixed
 * tip, but only when there are no server messages.
 */
package com.meituan.android.train.ripper.block.submitorder.tips;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.TextBuilder;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.android.trafficayers.utils.CollectionUtils;

public final class SubmitOrderTipsView extends AbstractView<SubmitOrderTipsState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both view fields are assigned in createView, which must run before onBindView can reach
     * refreshTips.
     */
    private View notificationBar;
    private TextView tipTextView;

    public SubmitOrderTipsView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "07d1e724d8f7b9ffdaf00ac2a9af05b7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "07d1e724d8f7b9ffdaf00ac2a9af05b7", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "96e0ec5e34b1d08b4febf215ae83e6a9", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "96e0ec5e34b1d08b4febf215ae83e6a9", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the caller adds the returned bar to its parent.
        this.notificationBar = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_layout_submit_order_notification_bar2, viewGroup, false);
        this.tipTextView = (TextView) this.notificationBar.findViewById(R.id.tip_text);
        refreshTips();
        return this.notificationBar;
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "a730695842586a9079f2988d3533dff1", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "a730695842586a9079f2988d3533dff1", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Only flag value 1 triggers a redraw. Any other value leaves the bar as it was last
        // drawn.
        switch (getModel().pendingRenderFlag) {
            case 1:
                refreshTips();
                return;
            default:
                return;
        }
    }

    private void refreshTips() {
        int i;
        int i2 = 1;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5996fc3a265f9d79550ded647291b54b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5996fc3a265f9d79550ded647291b54b", new Class[0], Void.TYPE);
            return;
        }
        // The toast fires only while toastPending is true and then clears it, so later redraws
        // never repeat the same toast.
        if (!TextUtils.isEmpty(getModel().toastMessage) && getModel().toastPending) {
            ToastUtils.show(super.context, getModel().toastMessage, true);
            getModel().toastPending = false;
        }
        // i is 1 for either paper entry type. It works both as a yes/no switch and as a count of
        // one tip in the total below.
        if (TextUtils.equals(getModel().entryType, "paper_entry_online") || TextUtils.equals(getModel().entryType, "paper_entry_passenger")) {
            i = 1;
        } else {
            i = 0;
        }
        // When all four sources are empty, the bar is hidden and the text view keeps its old text.
        if (TextUtils.isEmpty(getModel().credentialTip) && TextUtils.isEmpty(getModel().seatTip) && CollectionUtils.isEmpty(getModel().messages) && i == 0) {
            this.notificationBar.setVisibility(View.GONE);
            return;
        }
        this.notificationBar.setVisibility(View.VISIBLE);
        // Example: no paper entry, one message and a seat tip give 0 + 1 + 0 + 1 = 2, so the
        // multi-line path runs.
        int size = i + (!CollectionUtils.isEmpty(getModel().messages) ? getModel().messages.size() + 0 : 0) + (TextUtils.isEmpty(getModel().credentialTip) ? 0 : 1) + (TextUtils.isEmpty(getModel().seatTip) ? 0 : 1);
        // i2 is reused as the multi-line switch. It is 1 only when more than one tip is counted.
        if (size <= 1) {
            i2 = 0;
        }
        if (i2 != 0) {
            TextBuilder textBuilder = new TextBuilder();
            // The fixed paper-ticket tip appears only when there are no server messages.
            if (i != 0 && CollectionUtils.isEmpty(getModel().messages)) {
                textBuilder.append(buildTipLine(super.context.getString(R.string.trip_train_paper_ticket_tip)));
            }
            if (!CollectionUtils.isEmpty(getModel().messages)) {
                int size2 = getModel().messages.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    textBuilder.append(buildTipLine(getModel().messages.get(i3)));
                }
            }
            // buildTipLine returns an empty builder for a null or empty tip, so an absent tip adds
            // no line.
            textBuilder.append(buildTipLine(getModel().credentialTip)).append(buildTipLine(getModel().seatTip));
            // Drop the trailing line break.
            this.tipTextView.setText(new SpannableStringBuilder(textBuilder.subSequence(0, textBuilder.length() - 1)));
            return;
        }
        // Single-tip order: the paper tip when there are no messages, else the first message, else
        // credentialTip, else seatTip.
        if (i != 0 && CollectionUtils.isEmpty(getModel().messages)) {
            this.tipTextView.setText(super.context.getString(R.string.trip_train_paper_ticket_tip));
        } else if (!CollectionUtils.isEmpty(getModel().messages)) {
            this.tipTextView.setText(getModel().messages.get(0));
        } else {
            String str = !TextUtils.isEmpty(getModel().credentialTip) ? getModel().credentialTip : getModel().seatTip;
            this.tipTextView.setText(str);
        }
    }

    /**
     * Returns an empty builder for null or empty input, and otherwise the text plus one newline.
     * For example, "abc" gives "abc\n".
     */
    private TextBuilder buildTipLine(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "5e8376e79fc47ca010e0aa2c46c9d074", 4611686018427387904L, new Class[]{String.class}, TextBuilder.class)) {
            return (TextBuilder) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "5e8376e79fc47ca010e0aa2c46c9d074", new Class[]{String.class}, TextBuilder.class);
        }
        TextBuilder textBuilder = new TextBuilder();
        if (!TextUtils.isEmpty(str)) {
            textBuilder.append(str);
            if (textBuilder.length() != 0) {
                textBuilder.append("\n");
            }
        }
        return textBuilder;
    }
}
