/*
 * Loads the submit info for a grab-ticket order from the train REST adapter, sending the logged-in
 * user's token, the agent name and a parameter object fixed at construction. The constructor keeps
 * the application context and the parameter. load() reads the token each time it runs, issues the
 * request on the IO scheduler and applies the state-loss transformer. It then delivers either the
 * response or the Throwable to deliverResult on the main thread.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.request.param.GrabTicketGetSubmitInfoParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class GrabTicketSubmitInfoModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context appContext;
    private GrabTicketGetSubmitInfoParam submitParam;

    public GrabTicketSubmitInfoModel(String key, StateLossAvoider block, Context context, GrabTicketGetSubmitInfoParam grabTicketGetSubmitInfoParam) {
        super(key, block);
        if (PatchProxy.isSupport(new Object[]{key, block, context, grabTicketGetSubmitInfoParam}, this, changeQuickRedirect, false, "67c7c8d71dc67ee95dbf9195409c4535", 6917529027641081856L, new Class[]{String.class, StateLossAvoider.class, Context.class, GrabTicketGetSubmitInfoParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, block, context, grabTicketGetSubmitInfoParam}, this, changeQuickRedirect, false, "67c7c8d71dc67ee95dbf9195409c4535", new Class[]{String.class, StateLossAvoider.class, Context.class, GrabTicketGetSubmitInfoParam.class}, Void.TYPE);
            // When the constructor is redirected, this return skips the assignments below, so
            // appContext and submitParam stay null unless the redirected code sets them.
            return;
        }
        // Storing the application context means the model never holds on to the caller's own
        // context. A null context throws a NullPointerException here.
        this.appContext = context.getApplicationContext();
        // The parameter is fixed for the model's lifetime because no setter exists. Every load()
        // sends this same object.
        this.submitParam = grabTicketGetSubmitInfoParam;
    }

    @Override
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "490677077fe1f4ae6259880e49db0d8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "490677077fe1f4ae6259880e49db0d8e", new Class[0], Void.TYPE);
        } else {
            // The token is fetched from UserManager at each load, so a login or logout between
            // construction and load() is reflected in the request. submitParam is forwarded to the
            // adapter as it was given.
            TrainRestAdapter.getInstance(this.appContext).getGrabTicketSubmitInfo(UserManager.getInstance(this.appContext).getToken(this.appContext), TrainAgentUtils.getAgentName(), this.submitParam).subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "33a353cefa77b90a3ecf313aa59a481a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "33a353cefa77b90a3ecf313aa59a481a", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // The response is typed as Object here and delivered unchanged, leaving
                        // any cast to the receiver.
                        GrabTicketSubmitInfoModel.this.deliverResult(obj);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "3975690b1c1f225909017fe150f6ee2a", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "3975690b1c1f225909017fe150f6ee2a", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Errors share the result channel with data, so receivers must check
                        // whether the delivered value is a Throwable.
                        GrabTicketSubmitInfoModel.this.deliverResult((Object) throwable);
                    }
                }
            });
        }
    }
}
