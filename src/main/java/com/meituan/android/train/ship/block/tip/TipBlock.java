/*
 * Connects the tip strip to its data and its detail dialog, with TipModel as the state that every
 * part shares. On attach the block subscribes TipDataListener to tip updates on the whiteboard.
 * The listener stores each new TipsBean in the model and raises pendingRenderFlag, so TipPresenter
 * redraws on its next bind. A tap on the strip sets extraFlags to 1 and calls handleViewEvent,
 * which shows a full-screen dialog listing the content lines. The constructor must link the view
 * and this block before any of this runs.
 */
package com.meituan.android.train.ship.block.tip;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TipBlock extends ViewPresenter<TipPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TipBlock(Context context, TipModel model) {
        super(context);
        // When PatchProxy.isSupport reports true, the call is handed to accessDispatch and the
        // body below is skipped, so here the view is never created; the same check opens each
        // method in these classes.
        if (PatchProxy.isSupport(new Object[]{context, model}, this, changeQuickRedirect, false, "b4df2e7615488ef5e6db573de4b15589", 6917529027641081856L, new Class[]{Context.class, TipModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, changeQuickRedirect, false, "b4df2e7615488ef5e6db573de4b15589", new Class[]{Context.class, TipModel.class}, Void.TYPE);
            return;
        }
        // The view keeps a back reference to this block because its tap handler calls handleViewEvent
        // through it.
        this.view = new TipPresenter(context);
        this.view.presenter = this;
        this.view.setModel(model);
    }

    @Override
    public final void attach(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "931f8ee421bf82e131a1010935dba488", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "931f8ee421bf82e131a1010935dba488", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.attach(container);
        // This second check guards only the subscription: when it dispatches, super.attach has
        // already run but no TipDataListener is registered.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "997ce6b381295dc2586bb01b1e8be793", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "997ce6b381295dc2586bb01b1e8be793", new Class[0], Void.TYPE);
            return;
        }
        // The key is matched as this literal text, so updates reach TipDataListener only when the
        // publisher posts a TipsBean under exactly the same string.
        RipperEventUtils.registerEvent(getWhiteBoard(), "ShipFrontFragmentKey.KEY_TIP_DATA_CHANGED", ShipFrontInfoResult.TipsBean.class, new TipDataListener(this));
    }

    // Shows the full tip content in a dialog when the view requested it, then clears the request.
    @Override
    public final void handleViewEvent() {
        Dialog dialog;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e8be37ef20800e3d318e0937e803722", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e8be37ef20800e3d318e0937e803722", new Class[0], Void.TYPE);
            return;
        }
        // Only the value 1, set by the strip's tap handler, opens the dialog; any other value goes
        // straight to the reset below.
        switch (this.view.getModel().extraFlags) {
            case 1:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20796d7ce09ab3e4f9a54b2b6787ad87", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20796d7ce09ab3e4f9a54b2b6787ad87", new Class[0], Void.TYPE);
                    // A dispatched build leaves no dialog, so nothing is shown for this tap.
                    dialog = null;
                } else {
                    // A new dialog is built on every tap, and its title, content text and close
                    // area all come from the dialog layout.
                    dialog = new Dialog(this.context, R.style.dialog_full_screen);
                    dialog.setContentView(R.layout.trip_train_dialog_show_tip_message);
                    ((TextView) dialog.findViewById(R.id.title_tv)).setText(getContext().getString(R.string.trip_train_tip_message_title));
                    TextView textView = (TextView) dialog.findViewById(R.id.content_tv);
                    View closeLayout = dialog.findViewById(R.id.close_layout);
                    textView.setText(joinTips(this.view.getModel().tips.getContent()));
                    // ScrollingMovementMethod lets a long list of tips scroll inside the TextView
                    // instead of being cut off.
                    textView.setMovementMethod(new ScrollingMovementMethod());
                    closeLayout.setOnClickListener(new TipDialogDismissListener(this, dialog));
                }
                if (dialog != null) {
                    dialog.show();
                    break;
                }
                break;
        }
        // Resetting to 0 means a later handleViewEvent call without a fresh tap opens nothing.
        this.view.getModel().extraFlags = 0;
    }

    private String joinTips(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "76906db5a49f87d00019195294aa22ee", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "76906db5a49f87d00019195294aa22ee", new Class[]{List.class}, String.class);
        }
        // Every item, the last one included, is followed by a blank line: ["a", "b"] gives
        // "a\n\nb\n\n", and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            sb.append("\n\n");
        }
        return sb.toString();
    }
}
