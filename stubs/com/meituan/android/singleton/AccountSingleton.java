// Stand-in for the host app's account holder (no registry serves it). Sign-in is not rebuilt: the
// passport stand-in (com.meituan.hotel.android.compat.passport) signs in, so there is nothing for
// the host's account module to get ready before its login screen opens.
package com.meituan.android.singleton;

public final class AccountSingleton {
    private static final AccountSingleton INSTANCE = new AccountSingleton();

    private AccountSingleton() {
    }

    public static AccountSingleton getInstance() {
        return INSTANCE;
    }

    public void prepareLogin() {
    }
}
