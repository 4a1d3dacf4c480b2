/*
 * Handles login for the train screens: prompting the user to sign in again, starting the login
 * flow, and recognising an unauthorized error code. showReloginDialog shows a dialog whose button
 * dismisses it and then calls loginWithCallback. loginWithCallback hands off to UserManager and
 * reacts to the result through a LoginCallback. Both methods need the context to be an Activity
 * and otherwise do nothing.
 */
package com.meituan.android.train.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meituan.android.singleton.AccountSingleton;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainLoginUtils {
    public static ChangeQuickRedirect quickRedirect;

    public TrainLoginUtils() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3333b5d8de5901dfa1b6663d23fde56c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3333b5d8de5901dfa1b6663d23fde56c", new Class[0], Void.TYPE);
        }
    }

    public static void showReloginDialog(final Context context, String message, final
    rx.functions.Action0 callback) {
        if (PatchProxy.isSupport(new Object[]{context, message, null}, null, quickRedirect, true, "13933d49b151ab63c8ba8802e714ba87", 4611686018427387904L, new Class[]{Context.class, String.class, rx.functions.Action0.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, null}, null, quickRedirect, true, "13933d49b151ab63c8ba8802e714ba87", new Class[]{Context.class, String.class, rx.functions.Action0.class}, Void.TYPE);
            return;
        }
        // A null context and a non-Activity context both end here silently, since the dialog needs
        // an activity to show over.
        if (null == context || !(context instanceof Activity)) {
            return;
        }
        ToastUtils.showDialog((Activity) context, message, true, R.string
                .trip_train_relogin_meituan, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "fd61a102f67f4b9f623ac6f59f1f89b6", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "fd61a102f67f4b9f623ac6f59f1f89b6", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The prompt is closed before login starts, so it is not left open behind the
                // login flow.
                dialog.dismiss();
                // Login starts here with a null callback, so once that login ends nothing further
                // runs, whether it succeeded or failed.
                TrainLoginUtils.loginWithCallback(context, null);
            }
        });
    }

    public static void loginWithCallback(final Context context, final rx.functions.Action0 callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, null, quickRedirect, true, "fb7e9ec7fad7c9adde681fb8243c0fc7", 4611686018427387904L, new Class[]{Context.class, rx.functions.Action0.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, null, quickRedirect, true, "fb7e9ec7fad7c9adde681fb8243c0fc7", new Class[]{Context.class, rx.functions.Action0.class}, Void.TYPE);
            return;
        }
        if (null == context || !(context instanceof Activity)) {
            return;
        }
        // The account singleton is prepared first, and only then is the login flow started for
        // this activity.
        AccountSingleton.getInstance().prepareLogin();
        UserManager.getInstance(context).login((Activity) context, new LoginCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onLoginResult(boolean success) {
                if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "62803efbe82f975860adf1659ca12903", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "62803efbe82f975860adf1659ca12903", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else if (success) {
                    if (callback != null) {
                        callback.call();
                    }
                } else if (callback != null) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Only 401, the HTTP Unauthorized status, counts: 401 gives true, while 403 or 0 give false.
     */
    public static boolean isUnauthorized(int errorCode) {
        return PatchProxy.isSupport(new Object[]{new Integer(errorCode)}, null, quickRedirect, true, "755c1717a63ce99a59c390a68437039c", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(errorCode)}, null, quickRedirect, true, "755c1717a63ce99a59c390a68437039c", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : errorCode == 401;
    }
}
