/*
 * Shows a no-title dialog with an FAQ page title, a question title and answer text taken from its
 * arguments, plus a cancel image that closes it. onCreate sets the style, onCreateView inflates
 * the layout, and onViewCreated fills the three text views and wires the cancel click, so the
 * arguments must be set before the fragment is shown. Each method first asks PatchProxy whether a
 * redirect applies and, if so, hands the call to accessDispatch instead of running its own body.
 */
package com.meituan.android.train.ripper.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FaqDetailListDialog extends DialogFragment {
    /**
     * Redirect holder passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    public FaqDetailListDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "529c11e2d72c9fd5185d4af1585c6fee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "529c11e2d72c9fd5185d4af1585c6fee", new Class[0], Void.TYPE);
        }
    }

    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "85eab88d92496e1ea9d9bf17727faad7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "85eab88d92496e1ea9d9bf17727faad7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog shows no title bar and takes its
        // look from the Trip_Train_No_Actionbar theme.
        setStyle(1, R.style.Trip_Train_No_Actionbar);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "e7cc64d27b1becd74df7da2929f8c40a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "e7cc64d27b1becd74df7da2929f8c40a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the dialog attaches the returned view itself.
        return layoutInflater.inflate(R.layout.trip_train_block_faq_showfaqcontent_layout, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "71780805590ba7285bc2e1c84c7e8fca", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "71780805590ba7285bc2e1c84c7e8fca", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // getArguments() is used without a null check, so the fragment must be given a Bundle
        // before it is shown; a missing key yields null, and TextView shows null as empty text.
        Bundle arguments = getArguments();
        String string = arguments.getString("DIALOG_FAQ_PAGE_TITLE");
        String string2 = arguments.getString("DIALOG_FAQ_TITLE");
        String string3 = arguments.getString("DIALOG_FAQ_CONTENT");
        ((TextView) getView().findViewById(R.id.faq_dialog_page_title)).setText(string);
        ((TextView) getView().findViewById(R.id.faq_dialog_title)).setText(string2);
        ((TextView) getView().findViewById(R.id.faq_dialog_content)).setText(string3);
        ((ImageView) getView().findViewById(R.id.faq_dialog_cancel_img)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "72ba084920c34558b9fbd266591159d9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "72ba084920c34558b9fbd266591159d9", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Closing the dialog is the only action wired to the cancel image.
                    FaqDetailListDialog.this.dismiss();
                }
            }
        });
    }
}
