/*
 * Error action for the cached-background decode in ThemeBackgroundUtils.setWindowBackgroundByUrl:
 * it logs a fixed message through ExceptionReporter.logError and changes nothing on screen, so the
 * window keeps the background it already had.
 */
package com.meituan.android.train.utils;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BackgroundDrawableErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "c1e5e9f667020b8be66f98c0ceb27665", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "c1e5e9f667020b8be66f98c0ceb27665", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The throwable is not passed to the log, so its type and message are not recorded.
            ExceptionReporter.logError("Throwable get BitmapDrawable failed");
        }
    }
}
