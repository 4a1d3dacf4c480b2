/*
 * Sets this activity's window background from a list-background URL supplied by
 * ThemeBackgroundUtils, with a fixed train-list drawable as the fallback. Each method first asks
 * PatchProxy whether a replacement is registered and, if one is, dispatches to it instead of
 * running its own body.
 */
package com.meituan.android.train.activity;

import android.support.annotation.DrawableRes;

import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.train.R;
import com.meituan.android.train.utils.ThemeBackgroundUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainListBackgroundActivity extends BaseTrafficActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainListBackgroundActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d68d3c1767614458aa88af404af8959", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d68d3c1767614458aa88af404af8959", new Class[0], Void.TYPE);
        }
    }

    /**
     * Ignores defaultDrawableId and always passes the numbered-list drawable as the fallback. So
     * any caller, including the base class, gets the themed list background.
     */
    @Override
    public final void setWindowBackground(@DrawableRes int defaultDrawableId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(defaultDrawableId)}, this, changeQuickRedirect, false, "9103d49cd8a4c12a78e3dfb8dfa28245", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(defaultDrawableId)}, this, changeQuickRedirect, false, "9103d49cd8a4c12a78e3dfb8dfa28245", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The URL is looked up for this activity; the drawable is used when ThemeBackgroundUtils
        // does not apply an image from that URL.
        setWindowBackgroundByUrl(ThemeBackgroundUtils.getListBackgroundUrl(this), R.drawable.trip_train_activity_train_numlist_bg);
    }

    public final void setWindowBackgroundByUrl(String backgroundUrl, @DrawableRes int defaultDrawableId) {
        if (PatchProxy.isSupport(new Object[]{backgroundUrl, new Integer(defaultDrawableId)}, this, changeQuickRedirect, false, "818852936fdca3cb1f0005e50e73f0d9", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{backgroundUrl, new Integer(defaultDrawableId)}, this, changeQuickRedirect, false, "818852936fdca3cb1f0005e50e73f0d9", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The activity, the URL, the fallback and the "TRAIN_LIST_BG_TYPE" key are all handed
            // to ThemeBackgroundUtils, which does the loading and applying.
            ThemeBackgroundUtils.setWindowBackgroundByUrl(this, backgroundUrl, defaultDrawableId, "TRAIN_LIST_BG_TYPE");
        }
    }
}
