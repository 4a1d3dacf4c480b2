package com.meituan.android.train.dialog;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MaterialDialog$1 implements Action1<Bitmap> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MaterialDialog dialog;

    public MaterialDialog$1(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    /**
     * Runs after the background decode finishes. The dialog may have closed by then, so the image
     * is applied and shown only while it is still showing.
     */
    public final void call(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "24fca80f6e139acae26523121d906dac", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "24fca80f6e139acae26523121d906dac", new Class[]{Bitmap.class}, Void.TYPE);
        } else if (this.dialog.isShowing()) {
            MaterialDialog.getBackView(this.dialog).setImageBitmap(bitmap);
            MaterialDialog.getBackView(this.dialog).setVisibility(View.VISIBLE);
        }
    }
}
