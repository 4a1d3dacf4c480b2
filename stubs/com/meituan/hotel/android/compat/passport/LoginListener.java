// Stand-in for the host app's sign-in (hotel compat passport): sign-in is not rebuilt here.
package com.meituan.hotel.android.compat.passport;

/** Told once a login that was asked for ends: true when a user is signed in. */
public interface LoginListener {
    void onLoginResult(boolean success);
}
