// Stand-in for the host app's sign-in (hotel compat passport): sign-in is not rebuilt here.
package com.meituan.hotel.android.compat.passport;

import android.app.Activity;
import android.content.Context;

/** What the callers ask of the signed-in user; {@link UserManager} answers it. */
public interface Passport {
    boolean isLogin(Context context);

    boolean isLoggedIn(Context context);

    String getToken(Context context);

    long getUserId(Context context);

    String getUserName(Context context);

    boolean isNewOrderListEnabled(Context context);

    /** True when signed in; else opens the login screen and answers false. */
    boolean checkLogin(Activity activity);

    /** Tells the listener at once when signed in, else after the login screen closes. */
    void login(Activity activity, LoginListener listener);
}
