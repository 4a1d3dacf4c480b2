/*
 * Handles the broadcast that the user went on without a 12306 account. It makes the manager ignore
 * its next login result and tells the callback that login failed.
 */
package com.meituan.android.train.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WithoutLoginReceiver extends BroadcastReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final Login12306Manager manager;

    public WithoutLoginReceiver(Login12306Manager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "02bf889abed0352d754f6580408a7b4d", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "02bf889abed0352d754f6580408a7b4d", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        // The skip flag is set first, so the next onLoginResult call is consumed without reporting
        // a skip or success. If the manager has no callback, the failure is simply not reported.
        Login12306Manager.setSkipResult(this.manager, true);
        if (Login12306Manager.getLoginCallback(this.manager) != null) {
            Login12306Manager.getLoginCallback(this.manager).onLoginFailed();
        }
    }
}
