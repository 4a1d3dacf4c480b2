// Stand-in for the host app's current-city service (com.meituan.hotel.android.compat.geo), which no
// registry serves.
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

public final class CityProviderFactory {
    private CityProviderFactory() {
    }

    public static CityIdProvider get(Context context) {
        return CityIdProvider.getInstance(context);
    }
}
