/*
 * Observable source that decodes the image file at path, downsampled against the screen size, and
 * emits it once as a BitmapDrawable tied to the activity's resources. setWindowBackgroundByUrl
 * subscribes it on the io scheduler so the file read and decode stay off the main thread, and it
 * receives the drawable on the main thread.
 */
package com.meituan.android.train.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class BitmapDrawableEmitter implements Observable.OnSubscribe<BitmapDrawable> {
    public static ChangeQuickRedirect patchRedirect;
    public final Activity activity;
    public final String path;

    public final void call(Subscriber<? super BitmapDrawable> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, patchRedirect, false, "48b6ea93d548590d0abe65e6ca384d19", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, patchRedirect, false, "48b6ea93d548590d0abe65e6ca384d19", new Class[]{Subscriber.class}, Void.TYPE);
            return;
        }
        // This can be null when the file cannot be decoded, and a drawable wrapping it is still
        // emitted.
        Bitmap decodeSampledBitmap = ThemeBackgroundUtils.decodeSampledBitmap(this.activity, this.path);
        subscriber.onNext(new BitmapDrawable(this.activity.getResources(), decodeSampledBitmap));
    }

    public BitmapDrawableEmitter(Activity activity2, String str) {
        this.activity = activity2;
        this.path = str;
    }
}
