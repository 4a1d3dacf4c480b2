package com.meituan.android.train.activity;

import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.RichTextUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler that shows the grab-ticket tips in a full-screen dialog.
 */
public final class GrabTicketFrontPageActivity$6 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketFrontPageActivity grabTicketActivity;

    public GrabTicketFrontPageActivity$6(GrabTicketFrontPageActivity grabTicketFrontPageActivity) {
        this.grabTicketActivity = grabTicketFrontPageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "abbd6c425c5e80a194a3be8303dd18c1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "abbd6c425c5e80a194a3be8303dd18c1", new Class[]{View.class}, Void.TYPE);
        } else {
            GrabTicketFrontPageActivity grabTicketFrontPageActivity = this.grabTicketActivity;
            // This check uses the activity's own redirect, so a patch to the activity's tips
            // routine also covers this click.
            if (PatchProxy.isSupport(new Object[0], grabTicketFrontPageActivity, GrabTicketFrontPageActivity.patchRedirect, false, "8a1c00cb08f5742ca853f09cabbf81fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], grabTicketFrontPageActivity, GrabTicketFrontPageActivity.patchRedirect, false, "8a1c00cb08f5742ca853f09cabbf81fe", new Class[0], Void.TYPE);
            } else if (grabTicketFrontPageActivity.tipsBean != null && !CollectionUtils2.isEmpty(grabTicketFrontPageActivity.tipsBean.tipMessage)) {
                // Reached only when tipsBean is set and holds tip messages; otherwise the click
                // does nothing.
                Dialog dialog = new Dialog(grabTicketFrontPageActivity, R.style.dialog_full_screen);
                dialog.setContentView(R.layout.trip_train_dialog_show_tip_message);
                ((TextView) dialog.findViewById(R.id.title_tv)).setText(grabTicketFrontPageActivity.getString(R.string.trip_train_grab_ticket_tips_title));
                TextView textView = (TextView) dialog.findViewById(R.id.content_tv);
                View closeLayout = dialog.findViewById(R.id.close_layout);
                textView.setText(RichTextUtils.parse(grabTicketFrontPageActivity.tipsBean.tipMessage));
                // Lets long tip text scroll inside the content view.
                textView.setMovementMethod(new ScrollingMovementMethod());
                // Each click builds a new dialog, and the close handler keeps a reference to that
                // dialog so it can dismiss it.
                closeLayout.setOnClickListener(new GrabTicketFrontPageActivity$4(grabTicketFrontPageActivity, dialog));
                dialog.show();
            }
        }
    }
}
