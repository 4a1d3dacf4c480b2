// Stand-in for the host app's hybrid link check (com.meituan.android.base.hybrid), which is not part
// of this module: a web page link (http or https) is opened by the host's web container.
package com.meituan.android.base.hybrid;

import android.net.Uri;

public final class HybridUtils {
    private HybridUtils() {
    }

    public static boolean isHybridUri(Uri uri) {
        return uri != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()));
    }
}
