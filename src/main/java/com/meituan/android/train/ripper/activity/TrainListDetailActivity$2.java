package com.meituan.android.train.ripper.activity;

import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.android.train.ripper.key.TicketKeys;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Login callback that forwards each outcome to the activity's ripper model as a Login12306 event.
 * onLoginRetry posts nothing.
 */
public final class TrainListDetailActivity$2 extends Login12306Manager.LoginCallback {
    public static ChangeQuickRedirect patchRedirect;
    public final TrainListDetailActivity activity;

    public TrainListDetailActivity$2(TrainListDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoginWithAccount(Login12306SuccessInfo totalInfo) {
        // When a patch is installed for this method, the call goes to the patch and the event
        // below is not posted.
        if(PatchProxy.isSupport(new Object[]{totalInfo}, (Object)this, patchRedirect, false, "3529eba505d969a5162516bcf7a2d399", 4611686018427387904L, new Class[]{Login12306SuccessInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{totalInfo}, (Object)this, patchRedirect, false, "3529eba505d969a5162516bcf7a2d399", new Class[]{Login12306SuccessInfo.class}, Void.TYPE);
        }
        else if(TrainListDetailActivity.getRipperModel(this.activity) != null) {
            // If the model is null, the result is dropped. On success, totalInfo is passed as the
            // event payload.
            RipperEventUtils.postEvent(TrainListDetailActivity.getRipperModel(this.activity), TicketKeys.GrabLoginKeys.KEY_12306_LOGIN_SUCCESSED, totalInfo);
        }
    }

    @Override
    public final void onLoginRetry(int retryTimes) {
    }

    @Override
    public final void onLoginFailed() {
        if(PatchProxy.isSupport(new Object[0], (Object)this, patchRedirect, false, "bf366303c8f7902b81ef5d508ff6ae81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object)this, patchRedirect, false, "bf366303c8f7902b81ef5d508ff6ae81", new Class[0], Void.TYPE);
        }
        else if(TrainListDetailActivity.getRipperModel(this.activity) != null) {
            // A failure carries no payload, so listeners receive null.
            RipperEventUtils.postEvent(TrainListDetailActivity.getRipperModel(this.activity), TicketKeys.GrabLoginKeys.KEY_12306_LOGIN_FAILED, (Object) null);
        }
    }

    @Override
    public final void onMTBuyLogin() {
        if(PatchProxy.isSupport(new Object[0], (Object)this, patchRedirect, false, "d4bb47bb7e613ff2a721f674eb2e6a0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object)this, patchRedirect, false, "d4bb47bb7e613ff2a721f674eb2e6a0a", new Class[0], Void.TYPE);
        }
        else if(TrainListDetailActivity.getRipperModel(this.activity) != null) {
            // Posts MT_BUY_LOGIN with a null payload, guarded by the same model check.
            RipperEventUtils.postEvent(TrainListDetailActivity.getRipperModel(this.activity), TicketKeys.GrabLoginKeys.KEY_12306_LOGIN_CHOOSE_PLATFORM_BUY, (Object) null);
        }
    }
}
