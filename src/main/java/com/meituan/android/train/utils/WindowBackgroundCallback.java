/*
 * Action that installs a given BitmapDrawable as the activity's window background and does nothing
 * when the activity or its window is null.
 */
package com.meituan.android.train.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class WindowBackgroundCallback implements Action1<BitmapDrawable> {
    public static ChangeQuickRedirect patchRedirect;
    public final Activity activity;

    public final void call(BitmapDrawable bitmapDrawable) {
        if (PatchProxy.isSupport(new Object[]{bitmapDrawable}, this, patchRedirect, false, "07dbea6c766d02202b8ba363a4eb2ec9", 4611686018427387904L, new Class[]{BitmapDrawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmapDrawable}, this, patchRedirect, false, "07dbea6c766d02202b8ba363a4eb2ec9", new Class[]{BitmapDrawable.class}, Void.TYPE);
        } else if (this.activity != null && this.activity.getWindow() != null) {
            this.activity.getWindow().setBackgroundDrawable(bitmapDrawable);
        }
    }

    /**
     * The activity is held as a strong reference for as long as this action exists.
     */
    public WindowBackgroundCallback(Activity activity2) {
        this.activity = activity2;
    }
}
