// Stand-in for the host app's sign-in (hotel compat passport): sign-in is not rebuilt here.
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

/** Another name the callers give the sign-in service, with its own getters. */
public interface PassportManager extends Passport {
    static PassportManager getInstance(Context context) {
        return UserManager.getInstance(context);
    }

    static Passport getPassport(Context context) {
        return UserManager.getInstance(context);
    }
}
