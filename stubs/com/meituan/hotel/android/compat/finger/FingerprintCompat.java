// Stand-in for the host app's device fingerprint under the name FingerprintCompat
// (com.meituan.hotel.android.compat.finger): the same id as FingerprintProvider.
package com.meituan.hotel.android.compat.finger;

import android.content.Context;

public final class FingerprintCompat {
    private FingerprintCompat() {
    }

    public static FingerprintProvider getInstance(Context context) {
        return FingerprintProvider.getInstance(context);
    }
}
