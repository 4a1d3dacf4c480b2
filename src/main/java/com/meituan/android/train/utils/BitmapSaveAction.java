/*
 * Writes a downloaded bitmap to a background cache file and then records, against its type, the
 * URL the bitmap came from. cacheBackgroundImage delivers the cache path to call on the io
 * scheduler. setBackgroundByUrl and setWindowBackgroundByUrl compare a requested URL with the
 * recorded one before they reuse that file.
 */
package com.meituan.android.train.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;

import rx.functions.Action1;

public final class BitmapSaveAction implements Action1<String> {
    public static ChangeQuickRedirect patchRedirect;
    public final Bitmap bitmap;
    public final Context context;
    public final String type;
    public final String url;

    public final void call(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "fcf5f799c00575ee1bf5f12547042810", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "fcf5f799c00575ee1bf5f12547042810", new Class[]{String.class}, Void.TYPE);
        } else if (this.bitmap != null && !TextUtils.isEmpty(str)) {
            // A null bitmap or an empty path skips both the write and the URL update.
            ExceptionReporter.log("saveBitmapToFile path " + str);
            File file = new File(str);
            try {
                // createNewFile returns false for an existing file, and opening the stream then
                // truncates it, so the previous image is overwritten in place.
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                boolean saved;
                try {
                    // JPEG at quality 100 keeps as much detail as JPEG allows but drops any alpha
                    // channel.
                    saved = this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } finally {
                    fileOutputStream.close();
                }
                // Runs only after the file is written. An exception or a failed compress leaves
                // the previous URL stored, so setBackgroundByUrl downloads again.
                if (saved) {
                    ThemeBackgroundUtils.saveBackgroundUrl(this.context, this.url, this.type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The argument order is bitmap, context, url, type, and cacheBackgroundImage passes its url
     * and type in that order.
     */
    public BitmapSaveAction(Bitmap bitmap2, Context context2, String str, String str2) {
        this.bitmap = bitmap2;
        this.context = context2;
        this.url = str;
        this.type = str2;
    }
}
