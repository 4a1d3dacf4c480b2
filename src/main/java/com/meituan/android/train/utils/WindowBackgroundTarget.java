/*
 * Picasso target that setWindowBackgroundByUrl uses for a fresh download. On success it shows the
 * bitmap as the activity's window background, then hands it to cacheBackgroundImage, which writes
 * the file and records url for type. On failure it restores defaultResId and clears the recorded
 * URL for type. Each callback logs through ExceptionReporter.
 */
package com.meituan.android.train.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class WindowBackgroundTarget implements Target {
    public static ChangeQuickRedirect patchRedirect;
    public final Activity activity;
    public final int defaultResId;
    public final String type;
    public final String url;

    /**
     * Only logs, since setWindowBackgroundByUrl has already set defaultResId before starting the
     * load.
     */
    public final void onPrepareLoad(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, patchRedirect, false, "1fe4948539664f8db86aeca87c43f140", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, patchRedirect, false, "1fe4948539664f8db86aeca87c43f140", new Class[]{Drawable.class}, Void.TYPE);
        } else {
            ExceptionReporter.log("onPrepareLoad setWindowBackgroundByUrl Prepare Load");
        }
    }

    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        if (PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, patchRedirect, false, "efd74fcfe87e5e6cc2a8a162bcddaa44", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, patchRedirect, false, "efd74fcfe87e5e6cc2a8a162bcddaa44", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
            return;
        }
        ExceptionReporter.log("onBitmapLoaded from setWindowBackgroundByUrl" + loadedFrom);
        // The window is updated before caching starts, so the image shows without waiting for the
        // file write on the io scheduler.
        if (this.activity != null && this.activity.getWindow() != null) {
            this.activity.getWindow().setBackgroundDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
        }
        // Arguments are passed as bitmap, context, type, url, the order cacheBackgroundImage
        // expects.
        ThemeBackgroundUtils.cacheBackgroundImage(bitmap, this.activity, this.type, this.url);
    }

    public final void onBitmapFailed(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, patchRedirect, false, "b2c9ef3ddc813f595ad888fe08de2903", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, patchRedirect, false, "b2c9ef3ddc813f595ad888fe08de2903", new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        ExceptionReporter.logError("onBitmapFailed setWindowBackgroundByUrl FAILED");
        if (this.activity != null && this.activity.getWindow() != null) {
            this.activity.getWindow().setBackgroundDrawableResource(this.defaultResId);
        }
        // A null url removes the recorded entry, so the next setWindowBackgroundByUrl call finds
        // no match and downloads again even if an old file exists.
        ThemeBackgroundUtils.saveBackgroundUrl(this.activity, null, this.type);
    }

    /**
     * Takes type before url, the reverse of setWindowBackgroundByUrl's parameter order; that
     * method swaps them when it builds this target.
     */
    public WindowBackgroundTarget(Activity activity2, String str, String str2, int i) {
        this.activity = activity2;
        this.type = str;
        this.url = str2;
        this.defaultResId = i;
    }
}
