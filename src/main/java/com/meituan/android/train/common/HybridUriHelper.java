/*
 * Two static helpers for hybrid links: one asks the shared HybridUtils whether a Uri is hybrid,
 * the other turns a Uri into its string form. Both hold no state, and isHybridUri first lets a
 * PatchProxy-dispatched replacement answer instead.
 */
package com.meituan.android.train.common;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HybridUriHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Instances hold nothing; the constructor only runs the patch check.
     */
    public HybridUriHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1fe12f1c7e96dba935e823073dd4456", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1fe12f1c7e96dba935e823073dd4456", new Class[0], Void.TYPE);
        }
    }

    /**
     * Without a dispatched patch the answer comes straight from HybridUtils.isHybridUri for the
     * same Uri.
     */
    public static boolean isHybridUri(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "9d3695b23c4815c4e4f0fe2d23738e85", 4611686018427387904L, new Class[]{Uri.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "9d3695b23c4815c4e4f0fe2d23738e85", new Class[]{Uri.class}, Boolean.TYPE)).booleanValue();
        }
        return com.meituan.android.base.hybrid.HybridUtils.isHybridUri(uri);
    }

    /** The web address a hybrid uri opens: the uri itself, a web link. */
    public static String getURLFromHybridUri(Uri uri) {
        // A null Uri gives null; any other Uri comes back whole, scheme and query included.
        return uri == null ? null : uri.toString();
    }
}
