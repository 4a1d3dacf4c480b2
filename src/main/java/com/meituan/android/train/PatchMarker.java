/*
 * Exposes a constant true flag; Keep shields the class from shrinking.
 */
package com.meituan.android.train;

import android.support.annotation.Keep;

@Keep
public class PatchMarker {
    public static final boolean isPatch = true;
}
