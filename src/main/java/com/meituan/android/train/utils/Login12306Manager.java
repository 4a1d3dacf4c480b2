/*
 * Runs a login flow that opens a hybrid web page and turns its replies into a single LoginCallback
 * outcome. launchLogin registers an event handler that starts the page for a result. Replies
 * arrive on two channels: onActivityResult sets pendingResult, the success broadcast sets
 * loginInfo and loginSucceeded, and the without-login broadcast sets skipResult.
 * LoginCallback.onLoginResult reads these flags to choose an outcome, and a success is dispatched
 * only when a pending result and a success are both recorded, in either order. The page's
 * broadcasts reach this manager only between registerReceivers and unregisterReceivers. Static
 * helpers build the login intent URL and store one account string in a private preferences file.
 */
package com.meituan.android.train.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.common.ContextProvider;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.android.train.ripper.activity.HoldSeatStatusActivity;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Action1;

public class Login12306Manager {

    /**
     * When PatchProxy.isSupport reports a redirect on this field, each guarded method passes its
     * arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both receiver fields are null until registerReceivers runs, and the unregister methods skip
     * a null field.
     */
    private BroadcastReceiver withoutLoginReceiver;
    private BroadcastReceiver login12306SuccessReceiver;
    /**
     * Holds the last info parsed from a success broadcast. Nothing in this class clears it, so it
     * is kept after a dispatch until the next broadcast replaces it.
     */
    private Login12306SuccessInfo loginInfo;
    /**
     * Set by WithoutLoginReceiver; the next onLoginResult call consumes it, clears it and does
     * nothing else.
     */
    boolean skipResult;
    /**
     * Set to true by onActivityResult, and cleared only after a success has been dispatched.
     */
    public boolean pendingResult;
    /**
     * Set to true by the success broadcast, and cleared together with pendingResult after
     * dispatch.
     */
    private boolean loginSucceeded;
    private Context context;
    private LoginCallback loginCallback;
    /**
     * Passed through to onLoginResult, but the dispatch logic shown does not read it.
     */
    private ContextProvider trainParams;

    /**
     * These static accessors let the two receivers and LoginCallback read and write the private
     * state. Each setter returns the value it stored.
     */
    public static Login12306SuccessInfo setLoginInfo(Login12306Manager manager, Login12306SuccessInfo loginInfo) {
        manager.loginInfo = loginInfo;
        return loginInfo;
    }

    public static LoginCallback getLoginCallback(Login12306Manager manager) {
        return manager.loginCallback;
    }

    public static boolean setSkipResult(Login12306Manager manager, boolean skipResult) {
        manager.skipResult = skipResult;
        return skipResult;
    }

    public static ContextProvider getTrainParams(Login12306Manager manager) {
        return manager.trainParams;
    }

    public static boolean setLoginSucceeded(Login12306Manager manager, boolean loginSucceeded) {
        manager.loginSucceeded = loginSucceeded;
        return loginSucceeded;
    }

    public static Login12306SuccessInfo getLoginInfo(Login12306Manager manager) {
        return manager.loginInfo;
    }

    public static boolean setPendingResult(Login12306Manager manager, boolean pendingResult) {
        manager.pendingResult = pendingResult;
        return pendingResult;
    }

    public static boolean isPendingResult(Login12306Manager manager) {
        return manager.pendingResult;
    }

    public static boolean isLoginSucceeded(Login12306Manager manager) {
        return manager.loginSucceeded;
    }

    /**
     * Receives one outcome for each login attempt. Subclasses implement the four abstract hooks,
     * and onLoginSkipped does nothing unless it is overridden.
     */
    public static abstract class LoginCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoginCallback() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "674a6c1b1ad2842c0078993b431f8a0b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "674a6c1b1ad2842c0078993b431f8a0b", new Class[0], Void.TYPE);
            }
        }

        public abstract void onLoginRetry(int requestCode);

        public abstract void onLoginWithAccount(Login12306SuccessInfo info);

        public void onLoginSkipped() {
        }

        public abstract void onLoginFailed();

        public abstract void onMTBuyLogin();

        /**
         * Called from onActivityResult with code 2017 and from the success broadcast with code -1.
         * If skipResult is set, this call only clears it. Without pendingResult nothing happens.
         * With pendingResult but no success, onLoginSkipped runs and both flags stay set, so a
         * later success broadcast can still dispatch.
         */
        public final void onLoginResult(Login12306Manager manager, Context context, ContextProvider trainParams, Login12306SuccessInfo loginInfo, int requestCode) {
            if (PatchProxy.isSupport(new Object[]{manager, context, trainParams, loginInfo, new Integer(requestCode)}, this, changeQuickRedirect, false, "3c6857ade4a869407ae398ba221b7713", 4611686018427387904L, new Class[]{Login12306Manager.class, Context.class, ContextProvider.class, Login12306SuccessInfo.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{manager, context, trainParams, loginInfo, new Integer(requestCode)}, this, changeQuickRedirect, false, "3c6857ade4a869407ae398ba221b7713", new Class[]{Login12306Manager.class, Context.class, ContextProvider.class, Login12306SuccessInfo.class, Integer.TYPE}, Void.TYPE);
            } else if (manager.skipResult) {
                manager.skipResult = false;
            } else if (Login12306Manager.isPendingResult(manager)) {
                if (!Login12306Manager.isLoginSucceeded(manager)) {
                    onLoginSkipped();
                } else {
                    // The MT-buy check comes first, so info with isMTBuy true goes to onMTBuyLogin
                    // even when it also carries an account.
                    if (loginInfo != null && loginInfo.isMTBuy()) {
                        onMTBuyLogin();
                    } else if (loginInfo == null || TextUtils.isEmpty(loginInfo.getAccount12306())) {
                        onLoginRetry(requestCode);
                    } else {
                        // The code stamped here depends on arrival order. If the activity result
                        // comes first, the later broadcast dispatches with -1. If the broadcast
                        // comes first, the activity result dispatches with 2017.
                        loginInfo.setRequestCode(requestCode);
                        onLoginWithAccount(loginInfo);
                    }
                    // Both flags are reset so the next attempt starts over, and they are reset
                    // only on the success path.
                    Login12306Manager.setLoginSucceeded(manager, false);
                    Login12306Manager.setPendingResult(manager, false);
                }
            }
        }
    }

    /**
     * All three flags start false. No receiver is registered until registerReceivers is called.
     */
    public Login12306Manager(Context context, LoginCallback loginCallback, ContextProvider trainParams) {
        if (PatchProxy.isSupport(new Object[]{context, loginCallback, trainParams}, this, changeQuickRedirect, false, "5192c73c4b6c82df982a1984defd6066", 6917529027641081856L, new Class[]{Context.class, LoginCallback.class, ContextProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, loginCallback, trainParams}, this, changeQuickRedirect, false, "5192c73c4b6c82df982a1984defd6066", new Class[]{Context.class, LoginCallback.class, ContextProvider.class}, Void.TYPE);
        } else {
            this.skipResult = false;
            this.pendingResult = false;
            this.loginSucceeded = false;
            this.context = context;
            this.loginCallback = loginCallback;
            this.trainParams = trainParams;
        }
    }

    /**
     * Both receivers are registered on the constructor's context. Broadcasts sent before this call
     * are not seen by this manager.
     */
    public final void registerReceivers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0152b2fd5a5d964fcf275bd35b79321c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0152b2fd5a5d964fcf275bd35b79321c", new Class[0], Void.TYPE);
            return;
        }
        registerWithoutLoginReceiver();
        registerLogin12306SuccessReceiver();
    }

    private void registerWithoutLoginReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bc258ca5b0416e1c3c95d88e533edf0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bc258ca5b0416e1c3c95d88e533edf0", new Class[0], Void.TYPE);
            return;
        }
        // A new receiver is created each time, and the field keeps only the newest one for
        // unregistering.
        IntentFilter filter = new IntentFilter("train:TTK_Purchase_WithoutLogin_12306Account");
        this.withoutLoginReceiver = new WithoutLoginReceiver(this);
        // A registration failure is printed and swallowed, so the field may hold a receiver that
        // was never registered.
        try {
            registerAppReceiver(this.withoutLoginReceiver, filter);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. Older
     * versions use the two-argument overload.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    private void registerLogin12306SuccessReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb1d668036b7002954b2d72361c7dbd1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb1d668036b7002954b2d72361c7dbd1", new Class[0], Void.TYPE);
            return;
        }
        IntentFilter filter = new IntentFilter("train:TTK_Login12306Account_success_with12306Account");
        this.login12306SuccessReceiver = new Login12306SuccessReceiver(this);
        try {
            registerAppReceiver(this.login12306SuccessReceiver, filter);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters from the context passed here, not the stored one. A receiver that is not
     * registered on it throws IllegalArgumentException, which is reported and not rethrown.
     */
    public final void unregisterReceivers(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "09bc948bbb4ae0645da05938790a7fe2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "09bc948bbb4ae0645da05938790a7fe2", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        unregisterWithoutLoginReceiver(context);
        unregisterLogin12306SuccessReceiver(context);
    }

    private void unregisterWithoutLoginReceiver(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0e6c77c1536373990a3e069f3594175a", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0e6c77c1536373990a3e069f3594175a", new Class[]{Context.class}, Void.TYPE);
        } else if (this.withoutLoginReceiver != null) {
            try {
                context.unregisterReceiver(this.withoutLoginReceiver);
            } catch (IllegalArgumentException e) {
                ExceptionReporter.report(e);
            }
        }
    }

    private void unregisterLogin12306SuccessReceiver(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b7993b3d63101fe6b34f7ae946b02419", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b7993b3d63101fe6b34f7ae946b02419", new Class[]{Context.class}, Void.TYPE);
        } else if (this.login12306SuccessReceiver != null) {
            try {
                context.unregisterReceiver(this.login12306SuccessReceiver);
            } catch (IllegalArgumentException e) {
                ExceptionReporter.report(e);
            }
        }
    }

    /**
     * Direct connection is used only when both the configuration switch and the caller's flag are
     * on. For example, a config value of false with directConnect true gives false.
     */
    public static void launchLoginIfConnected(Activity activity, RipperModel model, boolean directConnect, int canSupportMtBuy) {
        if (PatchProxy.isSupport(new Object[]{activity, model, new Byte(directConnect ? (byte) 1 : 0), new Integer(canSupportMtBuy)}, null, changeQuickRedirect, true, "9930e77193963cf5a9322e33f70a7293", 4611686018427387904L, new Class[]{Activity.class, RipperModel.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, model, new Byte(directConnect ? (byte) 1 : 0), new Integer(canSupportMtBuy)}, null, changeQuickRedirect, true, "9930e77193963cf5a9322e33f70a7293", new Class[]{Activity.class, RipperModel.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            launchLogin(activity, model, ConfigurationSystem.getInstance().isConnectTo12306("TRAIN_LOGIN_12306") && directConnect, canSupportMtBuy);
        }
    }

    /**
     * No page opens here. The handler registered on the model builds and starts the login intent
     * each time the KEY_LOGIN_12306 event delivers a request code.
     */
    public static void launchLogin(final Activity activity, RipperModel model, final boolean directConnect, final int canSupportMtbuy) {
        if (PatchProxy.isSupport(new Object[]{activity, model, new Byte(directConnect ? (byte) 1 : 0), new Integer(canSupportMtbuy)}, null, changeQuickRedirect, true, "95d4f9ba37cfcfbb49adf24e75af6de0", 4611686018427387904L, new Class[]{Activity.class, RipperModel.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, model, new Byte(directConnect ? (byte) 1 : 0), new Integer(canSupportMtbuy)}, null, changeQuickRedirect, true, "95d4f9ba37cfcfbb49adf24e75af6de0", new Class[]{Activity.class, RipperModel.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            RipperEventUtils.registerEvent(model, TrainKeys.LoginKeys.KEY_LOGIN_12306, Integer.class, new Action1<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Integer requestCodeInt) {
                    Intent it = null;
                    if (PatchProxy.isSupport(new Object[]{requestCodeInt}, this, changeQuickRedirect, false, "68c562bd65d4aad764402d592d9c0f35", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{requestCodeInt}, this, changeQuickRedirect, false, "68c562bd65d4aad764402d592d9c0f35", new Class[]{Integer.class}, Void.TYPE);
                        return;
                    }
                    // Known pages map to fixed pagefrom tags. Checks run in this order, so a
                    // subclass matching more than one type gets the first tag.
                    if (activity instanceof SubmitOrderActivity) {
                        it = Login12306Manager.buildLoginIntent(Login12306Manager.createParamMap(), "nativesubmitorder", directConnect, canSupportMtbuy);
                    } else if (activity instanceof TrainListDetailActivity) {
                        it = Login12306Manager.buildLoginIntent(Login12306Manager.createParamMap(), "nativeseat", directConnect, canSupportMtbuy);
                    } else if (activity instanceof HoldSeatStatusActivity) {
                        it = Login12306Manager.buildLoginIntent(Login12306Manager.createParamMap(), "nativeholdseat", directConnect, canSupportMtbuy);
                    } else if (activity != null) {
                        it = Login12306Manager.buildLoginIntent(Login12306Manager.createParamMap(), activity.getLocalClassName(), false, canSupportMtbuy);
                    }
                    if (it != null) {
                        // A null or negative code becomes 2017, the only code onActivityResult
                        // handles. For example, an event value of 5 starts the page with 5, and
                        // onActivityResult later returns false for it.
                        activity.startActivityForResult(it, (requestCodeInt == null || requestCodeInt.intValue() < 0) ? 2017 : requestCodeInt.intValue());
                    }
                }
            });
        }
    }

    /**
     * Writes into the caller's map when one is given, so its entries appear in the URL and the
     * fixed keys end up in that map.
     */
    public static Intent buildLoginIntent(Map<String, String> params, String pageFrom, boolean directConnect, int canSupportMtBuy) {
        if (PatchProxy.isSupport(new Object[]{params, pageFrom, new Byte(directConnect ? (byte) 1 : 0), new Integer(canSupportMtBuy)}, null, changeQuickRedirect, true, "08961a1b51933033a58cff7d30c34c0e", 4611686018427387904L, new Class[]{Map.class, String.class, Boolean.TYPE, Integer.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{params, pageFrom, new Byte(directConnect ? (byte) 1 : 0), new Integer(canSupportMtBuy)}, null, changeQuickRedirect, true, "08961a1b51933033a58cff7d30c34c0e", new Class[]{Map.class, String.class, Boolean.TYPE, Integer.TYPE}, Intent.class);
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // These fixed keys overwrite any caller values under the same names.
        params.put("type", "fusion");
        params.put("isHybird", "true");
        params.put("external_jump", "1");
        // The pagefrom key is left out when pageFrom is null or empty.
        if (!TextUtils.isEmpty(pageFrom)) {
            params.put("pagefrom", pageFrom);
        }
        // For example, canSupportMtBuy 1 becomes the query value "1".
        params.put("canSupportMTBuy", String.valueOf(canSupportMtBuy));
        params.put("request_type", String.valueOf(ConfigurationSystem.getInstance().getRequestType("TRAIN_LOGIN_12306")));
        String targetUrl = null;
        // The direct-connect URL is used only if it is requested and configured as a non-empty
        // value. Otherwise the configured login12306Url is the base.
        if (directConnect) {
            targetUrl = ConfigurationSystem.getInstance().getDirectConnectUrl("TRAIN_LOGIN_12306");
        }
        Uri.Builder builder = Uri.parse(TextUtils.isEmpty(targetUrl) ? ConfigurationSystem.getInstance().getUrl("login12306Url") : targetUrl).buildUpon();
        // Parameters are appended in the map's iteration order, which is unspecified for a
        // HashMap.
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        String url = builder.build().toString();
        // The whole built URL becomes the single url parameter of the train/hybrid/web route.
        LinkedHashMap<String, String> queryParams = new LinkedHashMap<>();
        queryParams.put("url", url);
        return TrainIntents.intentWithQueryParams("train/hybrid/web", queryParams);
    }

    /**
     * Returns a new empty mutable map on each call, so entries added by buildLoginIntent do not
     * carry over between launches.
     */
    public static HashMap<String, String> createParamMap() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f61df774edd93f0f27a16f95d959bec4", 4611686018427387904L, new Class[0], HashMap.class) ? (HashMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f61df774edd93f0f27a16f95d959bec4", new Class[0], HashMap.class) : new HashMap();
    }

    /**
     * Returns true only for request code 2017 with a callback set. The result code and data are
     * not read; the login outcome comes from the broadcasts.
     */
    public final boolean onActivityResult(Intent data, int requestCode, int resultCode) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(requestCode), new Integer(resultCode)}, this, changeQuickRedirect, false, "8e1371e8c0907929f43fbdf213765389", 4611686018427387904L, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{data, new Integer(requestCode), new Integer(resultCode)}, this, changeQuickRedirect, false, "8e1371e8c0907929f43fbdf213765389", new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (requestCode != 2017 || this.loginCallback == null) {
            return false;
        }
        // This is set before the call so onLoginResult sees a pending result. A skip leaves it
        // true, and a later success can then dispatch.
        this.pendingResult = true;
        this.loginCallback.onLoginResult(this, this.context, this.trainParams, this.loginInfo, requestCode);
        return true;
    }

    public static void saveNotLoginAccount(String account, Context context) {
        if (PatchProxy.isSupport(new Object[]{account, context}, null, changeQuickRedirect, true, "99aec7ad1ba7f422ff24d31a94a0cda6", 4611686018427387904L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{account, context}, null, changeQuickRedirect, true, "99aec7ad1ba7f422ff24d31a94a0cda6", new Class[]{String.class, Context.class}, Void.TYPE);
        } else {
            // apply writes asynchronously, but reads in this process right after it already see
            // the new value.
            getPreferences(context).edit().putString("PREFERENCE_CURRENT_NOT_LOGIN_12306_ACCOUNT", account).apply();
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        // Uses its own file, train_12306_login, opened in private mode (0), separate from the
        // "train" file in TrainPreferences.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "ac333cb966607fb0eb21d219ff6d037f", 4611686018427387904L, new Class[]{Context.class}, SharedPreferences.class) ? (SharedPreferences) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ac333cb966607fb0eb21d219ff6d037f", new Class[]{Context.class}, SharedPreferences.class) : context.getSharedPreferences("train_12306_login", 0);
    }

    public static String getNotLoginAccount(Context context) {
        // Returns an empty string when no account has been saved.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "5a9fc67dc941314b4a880dde08263795", 4611686018427387904L, new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "5a9fc67dc941314b4a880dde08263795", new Class[]{Context.class}, String.class) : getPreferences(context).getString("PREFERENCE_CURRENT_NOT_LOGIN_12306_ACCOUNT", "");
    }
}
