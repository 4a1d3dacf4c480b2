// Stand-in for the host app's sign-in (hotel compat passport): sign-in is not rebuilt here.
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

/** Another name the callers give the sign-in service, with its own getter. */
public interface PassportCompat extends Passport {
    static PassportCompat getInstance(Context context) {
        return UserManager.getInstance(context);
    }
}
