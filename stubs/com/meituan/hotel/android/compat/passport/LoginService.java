// Stand-in for the host app's sign-in (hotel compat passport): sign-in is not rebuilt here.
package com.meituan.hotel.android.compat.passport;

/** Another name the callers give the sign-in service; {@link UserManager} implements it. */
public interface LoginService extends Passport {
}
