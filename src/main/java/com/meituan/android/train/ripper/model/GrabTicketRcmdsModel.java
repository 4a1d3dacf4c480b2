/*
 * Fetches grab-ticket recommendation info through the shared train REST adapter and hands it to
 * the BaseModel result channel. The constructor stores only the context, so callers must assign
 * the public rcmdsParam field before calling load(). While that field is null, load() does nothing
 * and delivers nothing. When it is set, the request is subscribed on the IO scheduler and passed
 * through the state-loss transformer. Success values and errors then arrive on the main thread,
 * and both go to deliverResult.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.request.bean.grabticket.GrabTicketRcmdInfos;
import com.meituan.android.train.request.param.GrabTicketRcmdsParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class GrabTicketRcmdsModel extends BaseModel {
    /**
     * When this redirect is set and reports support for a method, that method forwards its
     * arguments to PatchProxy.accessDispatch and skips its own body. The same guard opens every
     * method and callback in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context appContext;
    /**
     * Public and unset by the constructor, so it is the caller's job to fill it before load(). A
     * null value makes load() return silently with no result and no error delivered.
     */
    public GrabTicketRcmdsParam rcmdsParam;

    public GrabTicketRcmdsModel(String key, StateLossAvoider block, Context context) {
        super(key, block);
        if (PatchProxy.isSupport(new Object[]{key, block, context}, this, changeQuickRedirect, false, "77d56ac87ba3b9b611ef3d540949c105", 6917529027641081856L, new Class[]{String.class, StateLossAvoider.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, block, context}, this, changeQuickRedirect, false, "77d56ac87ba3b9b611ef3d540949c105", new Class[]{String.class, StateLossAvoider.class, Context.class}, Void.TYPE);
        } else {
            // The context is kept exactly as passed, not converted to its application context, and
            // is only used later to obtain the TrainRestAdapter instance.
            this.appContext = context;
        }
    }

    @Override
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff4f10fe490e85170534d4e7beb31df7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff4f10fe490e85170534d4e7beb31df7", new Class[0], Void.TYPE);
        } else if (this.rcmdsParam != null) {
            // The agent name is read on each load rather than cached. subscribeOn moves the
            // request onto Schedulers.io(), and observeOn brings both callbacks back to the
            // Android main thread.
            TrainRestAdapter.getInstance(this.appContext).getGrabTicketRcmds(TrainAgentUtils.getAgentName(), this.rcmdsParam).subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GrabTicketRcmdInfos>() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(GrabTicketRcmdInfos grabTicketRcmdInfos) {
                    if (PatchProxy.isSupport(new Object[]{grabTicketRcmdInfos}, this, patchRedirect, false, "a7ef2bf54c7ac8948412fe75424671a6", 4611686018427387904L, new Class[]{GrabTicketRcmdInfos.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{grabTicketRcmdInfos}, this, patchRedirect, false, "a7ef2bf54c7ac8948412fe75424671a6", new Class[]{GrabTicketRcmdInfos.class}, Void.TYPE);
                    } else {
                        // Successful responses are passed on unchanged as a plain Object, so
                        // consumers of the result must check its type.
                        GrabTicketRcmdsModel.this.deliverResult((Object) grabTicketRcmdInfos);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "a819d4186d9b7cd5de43604d87bfe9bf", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "a819d4186d9b7cd5de43604d87bfe9bf", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Failures use the same deliverResult channel as successes, so a receiver
                        // can only tell an error from data by checking for a Throwable.
                        GrabTicketRcmdsModel.this.deliverResult((Object) throwable);
                    }
                }
            });
        }
    }
}
