package com.meituan.android.train.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class MaterialDialog$2 implements Observable.OnSubscribe<Bitmap> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MaterialDialog dialog;
    public final int imageResId;
    public final int radius;

    public MaterialDialog$2(MaterialDialog materialDialog, int i, int i2) {
        this.dialog = materialDialog;
        this.imageResId = i;
        this.radius = i2;
    }

    /**
     * Emits one bitmap: the resource decoded and rounded on its top corners with the dialog
     * radius. It runs on the thread the subscription is scheduled on, which is a background one
     * here.
     */
    public final void call(Subscriber<? super Bitmap> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "333b8c7a84b467a28a7db9e0e425e09b", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "333b8c7a84b467a28a7db9e0e425e09b", new Class[]{Subscriber.class}, Void.TYPE);
            return;
        }
        subscriber.onNext(MaterialDialog.roundCorners(this.dialog, BitmapFactory.decodeResource(this.dialog.getContext().getResources(), this.imageResId), this.radius));
    }
}
