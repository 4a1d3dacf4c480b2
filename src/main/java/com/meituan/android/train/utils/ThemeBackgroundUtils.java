/*
 * Downloads, caches and applies remote background images for the train screens, keyed by a
 * background type string, and keeps a recorded URL for each of the home and list types. A download
 * goes through Picasso into a Target. BitmapSaveAction then writes the bitmap on the io scheduler
 * to one file per type under Glide's photo cache directory, and only after that is the URL
 * recorded in train preferences. Later calls compare the requested URL with the recorded one and
 * check the file's size to choose between reusing the file and downloading again. The same
 * preferences hold a theme bottom color string, which applyThemeBottomColor parses onto a view.
 */
package com.meituan.android.train.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.R;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class ThemeBackgroundUtils {
    /**
     * PatchProxy checks this at the top of each method; when isSupport returns true, the call is
     * dispatched through it and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    // Picasso holds targets weakly, so pending ones are kept here until their callback runs.
    private static final Set<Target> PENDING_TARGETS = Collections.synchronizedSet(new HashSet<Target>());

    /**
     * Returns a power-of-two inSampleSize for the bounds already read into options, with i as the
     * target width and i2 as the target height. Example: a 4320-wide, 7680-high image on a
     * 1080x1920 screen has halves of 2160 and 3840. Both exceed the target at 1, so i5 becomes 2;
     * at 2 the half-height 1920 is not above 1920, so 2 is returned and the decode comes out at
     * 2160x3840.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{options, new Integer(i), new Integer(i2)}, null, patchRedirect, true, "3ed2192b96da6bc6c6a645b210c68639", 4611686018427387904L, new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{options, new Integer(i), new Integer(i2)}, null, patchRedirect, true, "3ed2192b96da6bc6c6a645b210c68639", new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int i3 = options.outHeight;
        int i4 = options.outWidth;
        int i5 = 1;
        // If the bounds could not be read, the dimensions are not above the target, and neither
        // are those of a smaller image, so both cases give 1.
        if (i3 > i2 || i4 > i) {
            int i6 = i3 / 2;
            int i7 = i4 / 2;
            // Largest power of two that keeps both half dimensions above the requested size
            while (i6 / i5 > i2 && i7 / i5 > i) {
                i5 *= 2;
            }
        }
        return i5;
    }

    /**
     * Decodes the same file in two passes. The first, with inJustDecodeBounds set, fills only
     * outWidth and outHeight. The second decodes the pixels at the sample size chosen against the
     * screen size, in RGB_565, which uses 2 bytes per pixel and has no alpha.
     */
    static Bitmap decodeSampledBitmap(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, patchRedirect, true, "74ec8e744736ae53873d60ec6ab68e90", 4611686018427387904L, new Class[]{Context.class, String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, str}, null, patchRedirect, true, "74ec8e744736ae53873d60ec6ab68e90", new Class[]{Context.class, String.class}, Bitmap.class);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inSampleSize = calculateSampleSize(options, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try {
            // decodeFile returns null instead of throwing when the file is missing or is not an
            // image, so callers can receive null.
            return BitmapFactory.decodeFile(str, options);
        } catch (Error e) {
            // Retry with a coarser sample size when decoding fails, e.g. out of memory
            options.inSampleSize = 4;
            // An Error from this second attempt is not caught and reaches the caller.
            return BitmapFactory.decodeFile(str, options);
        }
    }

    /**
     * Records url for the home or list type under that type's own preference key; any other type
     * writes nothing, though apply still runs. apply updates the in-memory values at once and
     * writes to disk in the background. A null url removes the entry, after which the getters
     * return "".
     */
    public static void saveBackgroundUrl(Context context, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{context, str, str2}, null, patchRedirect, true, "bfe658924aa313497fef077db331260b", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, patchRedirect, true, "bfe658924aa313497fef077db331260b", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
        } else if (context != null) {
            SharedPreferences.Editor edit = TrainPreferences.getTrainPreferences(context).edit();
            if ("TRAIN_HOME_BG_TYPE".equals(str2)) {
                edit.putString("sp_train_home_bg_url", str);
            }
            if ("TRAIN_LIST_BG_TYPE".equals(str2)) {
                edit.putString("sp_train_list_bg_url", str);
            }
            edit.apply();
        }
    }

    /**
     * Makes sure the cache file for type holds the image at url, without showing it. It downloads
     * only when the file is missing or empty, or was saved from a different URL. An empty url is
     * only recorded, so the getters return "" afterward.
     */
    public static void setBackgroundByUrl(Context context, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{context, str, str2}, null, patchRedirect, true, "18ded320876df1a2d764ceb4ad85ce38", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, patchRedirect, true, "18ded320876df1a2d764ceb4ad85ce38", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
        } else if (context != null) {
            if (TextUtils.isEmpty(str)) {
                saveBackgroundUrl(context, str, str2);
                return;
            }
            String backgroundCachePath = getBackgroundCachePath(context, str2);
            // listBackgroundUrl holds the recorded URL for whichever of the home or list types
            // matches. For any other type it stays "", so z stays true and a download follows.
            String listBackgroundUrl = "";
            if ("TRAIN_HOME_BG_TYPE".equals(str2)) {
                listBackgroundUrl = getHomeBackgroundUrl(context);
            } else if ("TRAIN_LIST_BG_TYPE".equals(str2)) {
                listBackgroundUrl = getListBackgroundUrl(context);
            }
            boolean z = true;
            if (!TextUtils.isEmpty(str) && str.equals(listBackgroundUrl)) {
                z = false;
            }
            File file = new File(backgroundCachePath);
            // Example: when the recorded URL equals url and the file is non-empty, nothing is
            // downloaded and only the log below runs. A new url is downloaded even when the file
            // exists, and the save overwrites that file.
            if (!file.exists() || file.length() <= 0 || z) {
                final Context context2 = context;
                final String str3 = str;
                final String str4 = str2;
                // Each callback removes the target from PENDING_TARGETS before the patch check, so
                // the set lets go of the target however the callback is handled.
                Target target = new Target() {
                    public static ChangeQuickRedirect patchRedirect;

                    public final void onPrepareLoad(Drawable drawable) {
                    }

                    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        PENDING_TARGETS.remove(this);
                        if (PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, patchRedirect, false, "8a37a2e9d31ccdb67d805255d61613d8", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, patchRedirect, false, "8a37a2e9d31ccdb67d805255d61613d8", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
                            return;
                        }
                        ExceptionReporter.log("onBitmapLoaded from " + loadedFrom);
                        // Passes type before url, which is the order cacheBackgroundImage expects.
                        ThemeBackgroundUtils.cacheBackgroundImage(bitmap, context2, str4, str3);
                    }

                    public final void onBitmapFailed(Drawable drawable) {
                        PENDING_TARGETS.remove(this);
                        if (PatchProxy.isSupport(new Object[]{drawable}, this, patchRedirect, false, "ff077a2e9ce9ffaee82a8af15921ac29", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{drawable}, this, patchRedirect, false, "ff077a2e9ce9ffaee82a8af15921ac29", new Class[]{Drawable.class}, Void.TYPE);
                            return;
                        }
                        ExceptionReporter.logError("onBitmapFailed FAILED");
                        // Writes back the URL already recorded for this type, so a failed download
                        // leaves the previous value in place; any type other than home reads the
                        // list key.
                        String listBackgroundUrl = "TRAIN_HOME_BG_TYPE".equals(str4) ? ThemeBackgroundUtils.getHomeBackgroundUrl(context2) : ThemeBackgroundUtils.getListBackgroundUrl(context2);
                        ThemeBackgroundUtils.saveBackgroundUrl(context2, listBackgroundUrl, str4);
                    }
                };
                // Added before into, because on a memory-cache hit Picasso calls the target during
                // into. The callback's remove must find the target there, or the target would stay
                // in the set.
                PENDING_TARGETS.add(target);
                Picasso.with(context).load(str).into(target);
                return;
            }
            ExceptionReporter.log("file exist");
        }
    }

    /**
     * Parameters are bitmap, context, type, url. The cache path is computed on the calling thread,
     * and Observable.just then hands it to BitmapSaveAction on the io scheduler. This method
     * returns without waiting and reports no result.
     */
    public static void cacheBackgroundImage(Bitmap bitmap, Context context, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{bitmap, context, str, str2}, null, patchRedirect, true, "e635042d0f5d5e1451610664b4e5bc78", 4611686018427387904L, new Class[]{Bitmap.class, Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, context, str, str2}, null, patchRedirect, true, "e635042d0f5d5e1451610664b4e5bc78", new Class[]{Bitmap.class, Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        String backgroundCachePath = getBackgroundCachePath(context, str);
        Observable.just(backgroundCachePath).observeOn(Schedulers.io()).subscribe(new BitmapSaveAction(bitmap, context, str2, str), new BitmapSaveErrorAction(backgroundCachePath));
    }

    /**
     * The path is Glide.getPhotoCacheDir(context) followed by "/bg_" and the type's hash code, so each type has one
     * file that a new URL overwrites. The hash may be negative, as in "bg_-42". An empty or null
     * type gives just "bg_".
     */
    public static String getBackgroundCachePath(@NonNull Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, patchRedirect, true, "6da5813936084412aace6e09a32c9523", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, str}, null, patchRedirect, true, "6da5813936084412aace6e09a32c9523", new Class[]{Context.class, String.class}, String.class);
        }
        String str2 = "";
        if (!TextUtils.isEmpty(str)) {
            // Example: for a type "abc" the hashCode is 96354, which gives "bg_96354".
            str2 = str2 + str.hashCode();
        }
        StringBuilder sb = new StringBuilder();
        // If the directory is null, String.valueOf turns it into the text "null" rather than
        // throwing.
        sb.append(String.valueOf(Glide.getPhotoCacheDir(context)));
        sb.append("/bg_");
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Stores the color string without checking it; applyThemeBottomColor parses it later and falls
     * back when the value is bad. A null str removes the entry.
     */
    public static void setThemeBottomColor(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, patchRedirect, true, "d8481e7cd3426f33f76d161796ef1434", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, null, patchRedirect, true, "d8481e7cd3426f33f76d161796ef1434", new Class[]{Context.class, String.class}, Void.TYPE);
        } else if (context != null) {
            SharedPreferences.Editor edit = TrainPreferences.getTrainPreferences(context).edit();
            edit.putString("THEME_BOTTOM_COLOR", str);
            edit.apply();
        }
    }

    /**
     * Returns the recorded home URL, "" when none is recorded, and null only for a null context.
     */
    public static String getHomeBackgroundUrl(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "0fc412aa2f604fcd63e0f598e9e22b92", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "0fc412aa2f604fcd63e0f598e9e22b92", new Class[]{Context.class}, String.class);
        } else if (context != null) {
            return TrainPreferences.getTrainPreferences(context).getString("sp_train_home_bg_url", "");
        } else {
            return null;
        }
    }

    /**
     * Same as getHomeBackgroundUrl, but reads the list type's key.
     */
    public static String getListBackgroundUrl(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "930615d7f71f17335d5a63bcc74417b4", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "930615d7f71f17335d5a63bcc74417b4", new Class[]{Context.class}, String.class);
        } else if (context != null) {
            return TrainPreferences.getTrainPreferences(context).getString("sp_train_list_bg_url", "");
        } else {
            return null;
        }
    }

    /**
     * Returns the stored color string, "" when it is unset, and null for a null context.
     */
    public static String getThemeBottomColor(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "9799f56b7aed55bcc0871f4e3d336aeb", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "9799f56b7aed55bcc0871f4e3d336aeb", new Class[]{Context.class}, String.class);
        } else if (context != null) {
            return TrainPreferences.getTrainPreferences(context).getString("THEME_BOTTOM_COLOR", "");
        } else {
            return null;
        }
    }

    /**
     * Reads the stored color twice, once to check it and once to parse it. Color.parseColor
     * accepts forms such as #RRGGBB and #AARRGGBB as well as some color names. Anything else
     * throws IllegalArgumentException, and the view then gets the dark blue resource color. An
     * empty or unset value, or a null context, leaves the view's background untouched.
     */
    public static void applyThemeBottomColor(Context context, View view) {
        if (PatchProxy.isSupport(new Object[]{context, view}, null, patchRedirect, true, "291b5b44b7b26b68ba711d3f82063cf0", 4611686018427387904L, new Class[]{Context.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, null, patchRedirect, true, "291b5b44b7b26b68ba711d3f82063cf0", new Class[]{Context.class, View.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(getThemeBottomColor(context))) {
            try {
                view.setBackgroundColor(Color.parseColor(getThemeBottomColor(context)));
            } catch (IllegalArgumentException unused) {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.trip_train_dark_blue_background_color));
            }
        }
    }

    public ThemeBackgroundUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7fd2c234b7c8723a186fc6747a92340b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7fd2c234b7c8723a186fc6747a92340b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Shows the background of type on the activity's window: the cached file when it was saved
     * from this url, else defaultResId while the url downloads (WindowBackgroundTarget shows and
     * caches it). An empty url shows defaultResId.
     */
    public static void setWindowBackgroundByUrl(final android.app.Activity activity, String url, int defaultResId, String type) {
        File cached = new File(getBackgroundCachePath(activity, type));
        String savedUrl = "TRAIN_HOME_BG_TYPE".equals(type) ? getHomeBackgroundUrl(activity) : getListBackgroundUrl(activity);
        // Example: a matching recorded URL with a 0-byte file fails this test, so the default is
        // shown and the image is downloaded again.
        if (!TextUtils.isEmpty(url) && url.equals(savedUrl) && cached.exists() && cached.length() > 0) {
            // In this branch nothing is set on the window until decoding finishes, so the window
            // keeps its current background meanwhile, and keeps it for good if decoding fails.
            Observable.create(new BitmapDrawableEmitter(activity, cached.getPath())).subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<android.graphics.drawable.BitmapDrawable>() {
                        @Override
                        public void call(android.graphics.drawable.BitmapDrawable drawable) {
                            // Runs on the main thread through observeOn, which is where window
                            // changes belong.
                            activity.getWindow().setBackgroundDrawable(drawable);
                        }
                    }, new BackgroundDrawableErrorAction());
            return;
        }
        activity.getWindow().setBackgroundDrawableResource(defaultResId);
        if (!TextUtils.isEmpty(url)) {
            // WindowBackgroundTarget also caches the bitmap and records url, so once that save
            // completes, a later call with the same url takes the cached branch.
            Picasso.with(activity).load(url).into(new WindowBackgroundTarget(activity, type, url, defaultResId));
        }
    }
}
