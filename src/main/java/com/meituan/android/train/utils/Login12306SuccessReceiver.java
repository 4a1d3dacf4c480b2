/*
 * Turns the login page's success broadcast into manager state. It parses the JSON in the "data"
 * extra into Login12306SuccessInfo, stores it with the success flag, forwards it to the manager's
 * LoginCallback with request code -1, and then broadcasts that the hybrid page has finished.
 */
package com.meituan.android.train.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Login12306SuccessReceiver extends BroadcastReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final Login12306Manager manager;

    public Login12306SuccessReceiver(Login12306Manager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "bc7bb7ca085e2f57ed1af5e0d2a243f8", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "bc7bb7ca085e2f57ed1af5e0d2a243f8", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        String data = intent.getStringExtra("data");
        // A missing or empty data extra is ignored and leaves the manager's state unchanged.
        if (!TextUtils.isEmpty(data)) {
            try {
                Login12306SuccessInfo loginInfo = new Gson().fromJson(data, Login12306SuccessInfo.class);
                Login12306Manager.setLoginInfo(this.manager, loginInfo);
                // The flag is set before the callback so onLoginResult sees the success. If no
                // activity result is pending yet, the later onActivityResult does the dispatch.
                Login12306Manager.setLoginSucceeded(this.manager, true);
                Login12306Manager.getLoginCallback(this.manager).onLoginResult(this.manager, context, Login12306Manager.getTrainParams(this.manager), Login12306Manager.getLoginInfo(this.manager), -1);
                // Sent only after the callback returns. Any exception from parsing or the callback
                // is printed, and this broadcast is then skipped.
                context.sendBroadcast(new Intent("com.meituan.android.traffic.hybrid.finished"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
