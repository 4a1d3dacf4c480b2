package com.meituan.android.train.ripper.activity;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.android.train.ripper.key.TrainKeys;
import com.meituan.android.train.utils.Login12306Manager.LoginCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Login callback that turns 12306 login results into events on the activity's model. onMTBuyLogin
 * and onLoginFailed post nothing.
 */
public final class SubmitOrderActivity$2 extends LoginCallback {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitOrderActivity activity;

    public SubmitOrderActivity$2(SubmitOrderActivity submitOrderActivity) {
        this.activity = submitOrderActivity;
    }

    @Override
    public final void onLoginWithAccount(Login12306SuccessInfo login12306SuccessInfo) {
        // When patchRedirect supports this call, it is dispatched there and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{login12306SuccessInfo}, this, patchRedirect, false, "24c3d2a6cc7ca2693dbc79ad1eb07856", 4611686018427387904L, new Class[]{Login12306SuccessInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{login12306SuccessInfo}, this, patchRedirect, false, "24c3d2a6cc7ca2693dbc79ad1eb07856", new Class[]{Login12306SuccessInfo.class}, Void.TYPE);
        } else if (this.activity.model != null) {
            // A null result still posts the success event, carrying a null account.
            RipperEventUtils.postEvent(this.activity.model, TrainKeys.LoginKeys.KEY_LOGIN_PAGE_RETURN_SUCCESS, login12306SuccessInfo == null ? null : login12306SuccessInfo.getAccount12306());
        }
    }

    @Override
    public final void onMTBuyLogin() {
    }

    @Override
    public final void onLoginFailed() {
    }

    @Override
    public final void onLoginRetry(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "c7a734479b36f50e3639eacd5a9ceaa0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "c7a734479b36f50e3639eacd5a9ceaa0", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.activity.model != null) {
            // A retry is reported as a failed return with no payload, and the retry count is not
            // passed on.
            RipperEventUtils.postEvent(this.activity.model, TrainKeys.LoginKeys.KEY_LOGIN_PAGE_RETURN_FAIL, (Object) null);
        }
    }
}
