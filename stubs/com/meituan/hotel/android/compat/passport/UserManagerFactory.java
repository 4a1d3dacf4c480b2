// Stand-in for the host app's sign-in (hotel compat passport): sign-in is not rebuilt here.
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

/** Hands out the one {@link UserManager}. */
public final class UserManagerFactory {
    private UserManagerFactory() {
    }

    public static UserManager getInstance(Context context) {
        return UserManager.getInstance(context);
    }

    public static UserManager getUserManager(Context context) {
        return UserManager.getInstance(context);
    }
}
