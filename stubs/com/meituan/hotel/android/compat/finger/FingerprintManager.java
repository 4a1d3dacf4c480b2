// Stand-in for the host app's device fingerprint under the name FingerprintManager
// (com.meituan.hotel.android.compat.finger): the same id as FingerprintProvider.
package com.meituan.hotel.android.compat.finger;

import android.content.Context;

public final class FingerprintManager {
    private FingerprintManager() {
    }

    public static FingerprintProvider getInstance(Context context) {
        return FingerprintProvider.getInstance(context);
    }
}
