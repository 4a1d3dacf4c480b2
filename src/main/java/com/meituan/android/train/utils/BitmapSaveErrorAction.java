/*
 * Error action paired with BitmapSaveAction in cacheBackgroundImage: it logs, through
 * ExceptionReporter.logError, the cache path that was being written, and it leaves the recorded
 * URL as it was.
 */
package com.meituan.android.train.utils;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BitmapSaveErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Cache path given by cacheBackgroundImage, kept only to name the file in the log message; the
     * throwable itself is not logged.
     */
    public final String path;

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "dba3de2575a65fa54386931cd4f4db3d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "dba3de2575a65fa54386931cd4f4db3d", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        ExceptionReporter.logError("Throwable saveBitmapToFile path " + this.path);
    }

    public BitmapSaveErrorAction(String str) {
        this.path = str;
    }
}
