/*
 * Holds two static URL strings for train station requests, filled once when the class is first
 * initialised.
 */
package com.meituan.android.train.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StationUrls {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String baseUrl;
    public static String stationUrl;

    public StationUrls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "525f4879feee11bd09bcaf0e6b78efe2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "525f4879feee11bd09bcaf0e6b78efe2", new Class[0], Void.TYPE);
        }
    }

    static {
        // When the static initialiser is redirected, both fields stay null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d90afa41cd3f8ec91e6552ea24c8e9e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d90afa41cd3f8ec91e6552ea24c8e9e1", new Class[0], Void.TYPE);
        } else {
            baseUrl = "http://i.travel.example";
            // stationUrl is built from baseUrl once here; assigning baseUrl later does not change
            // it, so both must be reassigned together.
            stationUrl = baseUrl + "/uts/train/station";
        }
    }
}
