/*
 * Handles the results of a 12306 account login for the activity. Only onLoginWithAccount does
 * anything; the retry, failure and MT-buy callbacks are empty. On success it first posts the
 * account on the activity's ripper model under KEY_LOGIN_PAGE_RETURN_SUCCESS, then passes the full
 * login info to the activity's login listener. Each of the two steps is skipped on its own when
 * its target is null.
 */
package com.meituan.android.train.ripper.activity.grabticket;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrabTicketSubmitOrderActivity$2 extends Login12306Manager.LoginCallback {

    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderActivity activity;

    public GrabTicketSubmitOrderActivity$2(GrabTicketSubmitOrderActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onLoginWithAccount(Login12306SuccessInfo login12306SuccessInfo) {
        if (PatchProxy.isSupport(new Object[]{login12306SuccessInfo}, this, patchRedirect, false, "7b62b58e6eb3d77089c93b59d7eb7240", 4611686018427387904L, new Class[]{Login12306SuccessInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{login12306SuccessInfo}, this, patchRedirect, false, "7b62b58e6eb3d77089c93b59d7eb7240", new Class[]{Login12306SuccessInfo.class}, Void.TYPE);
            return;
        }
        if (GrabTicketSubmitOrderActivity.getRipperModel(this.activity) != null) {
            // A null info object posts null and never calls getAccount12306, so the model always
            // gets the event, even without an account.
            RipperEventUtils.postEvent(GrabTicketSubmitOrderActivity.getRipperModel(this.activity), TrainKeys.LoginKeys.KEY_LOGIN_PAGE_RETURN_SUCCESS, login12306SuccessInfo == null ? null : login12306SuccessInfo.getAccount12306());
        }
        if (GrabTicketSubmitOrderActivity.getLoginListener(this.activity) != null) {
            GrabTicketSubmitOrderActivity.getLoginListener(this.activity).onLoginSuccess(login12306SuccessInfo);
        }
    }

    /**
     * Nothing is posted here, so a retry, a failure or an MT-buy login sends no event to the model
     * or the listener.
     */
    @Override
    public final void onLoginRetry(int i) {
    }

    @Override
    public final void onLoginFailed() {
    }

    @Override
    public final void onMTBuyLogin() {
    }
}
