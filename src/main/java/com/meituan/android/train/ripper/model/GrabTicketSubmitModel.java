/*
 * Submits a grab-ticket order to the train backend and reports the outcome through the inherited
 * onResult. The caller assigns orderParam, then calls load. load reads the current user's token
 * and id and an app config value, and sends them with the order through the shared
 * TrainRestAdapter. The request runs on an IO thread, and the response or the error comes back on
 * the main thread.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.config.AppConfigManager;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class GrabTicketSubmitModel extends BaseModel {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class; when a check reports
     * support, accessDispatch runs instead of the body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Public and not set by the constructor, so callers must assign it before load; load reads it
     * when the request is built.
     */
    public GrabTicketSubmitOrderParam orderParam;

    public GrabTicketSubmitModel(final String key, final StateLossAvoider key2, final Context context) {
        super(key, key2);
        // When this constructor is redirected, the else branch never runs and context stays
        // unassigned.
        if (PatchProxy.isSupport(new Object[]{key, key2, context}, this, changeQuickRedirect, false, "74c2955dbb266807be9d014c0a74f575", 6917529027641081856L, new Class[]{String.class, StateLossAvoider.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, key2, context}, this, changeQuickRedirect, false, "74c2955dbb266807be9d014c0a74f575", new Class[]{String.class, StateLossAvoider.class, Context.class}, Void.TYPE);
        } else {
            // Only the application context is kept, so the model holds no reference to the
            // Activity or other short-lived context it was given.
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a89bcf5de2aa78609a0dbe41f81a99ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a89bcf5de2aa78609a0dbe41f81a99ca", new Class[0], Void.TYPE);
            // Returning here keeps the redirected call from also sending the real request.
            return;
        }
        // Token and user id are looked up on every load, so a login change between two loads is
        // reflected in the next request.
        String token = UserManager.getInstance(this.context).getToken(this.context);
        String userId = String.valueOf(UserManager.getInstance(this.context).getUserId(this.context));
        String configValue = AppConfigManager.getInstance().getConfigValue();
        // subscribeOn(io) moves the network call off the caller's thread, and the inherited
        // avoidStateLoss transformer is applied next. observeOn(mainThread) then delivers both
        // callbacks on the Android main thread, where UI work is allowed.
        TrainRestAdapter.getInstance(this.context).grabTicketSubmitOrder(this.orderParam, token, userId, TrainAgentUtils.getAgentName(), configValue).subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d740477db62a4a85417aef5574311ee6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d740477db62a4a85417aef5574311ee6", new Class[]{Object.class}, Void.TYPE);
                } else {
                    // The raw response is passed on untyped; whatever reads onResult must cast it.
                    GrabTicketSubmitModel.this.onResult(obj);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "dcd868bc60aacbbe7c6d96e9795d9e34", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "dcd868bc60aacbbe7c6d96e9795d9e34", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Errors reach the same onResult as successes, so a consumer tells them apart
                    // by checking for a Throwable.
                    GrabTicketSubmitModel.this.onResult(th);
                }
            }
        });
    }
}
