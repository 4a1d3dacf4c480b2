// Stand-in for the host app's sign-in (hotel compat passport): sign-in is not rebuilt here.
// The signed-in user is a setting: the shared preferences "passport" (user_name), filled by
// signIn/signOut, by the stand-in login screen (PassportLoginActivity), or at first use from
// the system property "passport.user". The user id is made from the name and the token from
// the id, so the local API stand-in can tell users apart.
package com.meituan.hotel.android.compat.passport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class UserManager implements UserCenter, PassportCenter, PassportAccount, LoginService,
        LoginProvider, LoginHelper, UserAccount, PassportCompat {

    /** The listener form that some callers write as UserManager.LoginListener. */
    public interface LoginListener extends com.meituan.hotel.android.compat.passport.LoginListener {
    }

    private static final String PREFS = "passport";
    private static final String KEY_NAME = "user_name";
    private static UserManager instance;
    private static com.meituan.hotel.android.compat.passport.LoginListener pending;

    private final Context appContext;
    private final SharedPreferences prefs;

    private UserManager(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String preset = System.getProperty("passport.user");
        if (!TextUtils.isEmpty(preset) && !prefs.contains(KEY_NAME)) {
            prefs.edit().putString(KEY_NAME, preset).commit();
        }
    }

    public static synchronized UserManager getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new UserManager(context);
        }
        return instance;
    }

    public static UserManager get(Context context) {
        return getInstance(context);
    }

    public static UserCenter getUserCenter(Context context) {
        return getInstance(context);
    }

    public static PassportManager getPassportManager(Context context) {
        return getInstance(context);
    }

    public static LoginService getLoginService(Context context) {
        return getInstance(context);
    }

    public static Passport getPassport(Context context) {
        return getInstance(context);
    }

    public static UserAccount getUser(Context context) {
        return getInstance(context);
    }

    public static LoginHelper getLoginHelper(Context context) {
        return getInstance(context);
    }

    /** Signs the named user in, as the login screen does. */
    public static void signIn(Context context, String userName) {
        getInstance(context).prefs.edit().putString(KEY_NAME, userName).commit();
    }

    public static void signOut(Context context) {
        getInstance(context).prefs.edit().putString(KEY_NAME, "").commit();
    }

    @Override
    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getUserName(context));
    }

    @Override
    public boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    @Override
    public String getUserName(Context context) {
        return prefs.getString(KEY_NAME, "");
    }

    @Override
    public long getUserId(Context context) {
        return isLogin(context) ? (getUserName(context).hashCode() & 0x7fffffffL) + 1 : -1L;
    }

    @Override
    public String getToken(Context context) {
        return isLogin(context) ? "token" + getUserId(context) : "";
    }

    @Override
    public boolean isNewOrderListEnabled(Context context) {
        return true;
    }

    @Override
    public boolean checkLogin(Activity activity) {
        if (isLogin(activity)) {
            return true;
        }
        login(activity, null);
        return false;
    }

    @Override
    public void login(Activity activity, com.meituan.hotel.android.compat.passport.LoginListener listener) {
        if (isLogin(activity)) {
            if (listener != null) {
                listener.onLoginResult(true);
            }
            return;
        }
        pending = listener;
        activity.startActivity(new Intent(activity, PassportLoginActivity.class));
    }

    /** Called by the login screen as it closes. */
    static void loginEnded(Context context) {
        com.meituan.hotel.android.compat.passport.LoginListener listener = pending;
        pending = null;
        if (listener != null) {
            listener.onLoginResult(getInstance(context).isLogin(context));
        }
    }
}
