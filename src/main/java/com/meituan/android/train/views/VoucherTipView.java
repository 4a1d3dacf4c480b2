/*
 * A tip row made of a text and an optional icon loaded from a URL, inflated from a layout in the
 * constructor. showTip fills both and hides the whole view when there is no text. If inflation
 * fails, or the view is built in the layout editor, the two child fields stay null and showTip
 * does nothing.
 */
package com.meituan.android.train.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class VoucherTipView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView iconImage;
    private TextView tipText;

    public VoucherTipView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "877889e6937109347dca926b11c787a8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "877889e6937109347dca926b11c787a8", new Class[]{Context.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{null}, this, patchRedirect, false, "8f30a7da0a1143e912ce99d6d119b789", 4611686018427387904L, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null}, this, patchRedirect, false, "8f30a7da0a1143e912ce99d6d119b789", new Class[]{AttributeSet.class}, Void.TYPE);
        } else {
            try {
                // In the layout editor nothing is inflated, so the preview shows an empty
                // LinearLayout.
                if (!isInEditMode()) {
                    // Inflating with this as root returns this view, so rootView is non-null when
                    // inflation succeeds. Any failure, including the explicit null check, is
                    // caught below and leaves tipText and iconImage null.
                    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.trip_train_layout_voucher_tip, this);
                    if (rootView == null) {
                        throw new NullPointerException("VoucherTipView root can not been null");
                    }
                    this.tipText = (TextView) rootView.findViewById(R.id.tip_text);
                    this.iconImage = (ImageView) rootView.findViewById(R.id.icon_image);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showTip(String iconUrl, String text) {
        if (PatchProxy.isSupport(new Object[]{iconUrl, text}, this, patchRedirect, false, "36117000abc638f58c70ad4500821268", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconUrl, text}, this, patchRedirect, false, "36117000abc638f58c70ad4500821268", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (this.tipText != null) {
            // Null or empty text hides the view with GONE so it takes no space, and the icon is
            // left untouched.
            if (TextUtils.isEmpty(text)) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
                this.tipText.setText(text);
                if (PatchProxy.isSupport(new Object[]{iconUrl}, this, patchRedirect, false, "3eb52d35425dbd1f4d7c6603a1a5ddb1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{iconUrl}, this, patchRedirect, false, "3eb52d35425dbd1f4d7c6603a1a5ddb1", new Class[]{String.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(iconUrl) && this.iconImage != null) {
                    Picasso picasso = Picasso.with(this.iconImage.getContext());
                    // Clearing any Glide request on the same ImageView stops a late Glide load
                    // from replacing the Picasso image.
                    Glide.clear(this.iconImage);
                    RequestCreator creator = picasso.load(iconUrl);
                    // noFade shows the image without a fade-in, and fit scales it to the
                    // ImageView's measured size.
                    creator.noFade();
                    creator.fit();
                    creator.into(this.iconImage);
                }
            }
        }
    }
}
