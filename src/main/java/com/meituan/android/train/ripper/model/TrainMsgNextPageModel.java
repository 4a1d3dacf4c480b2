/*
 * Requests the next page of grab-ticket train messages from the train REST adapter, using a
 * parameter object given at construction and the current agent name. The constructor keeps the
 * context and the parameters. load() does nothing when the parameters are null. Otherwise it
 * subscribes on the IO scheduler, applies the state-loss transformer and observes on the main
 * thread. There both the page result and any Throwable go to deliverResult.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainMsgNextPage;
import com.meituan.android.train.request.param.TrainMsgNextPageParams;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class TrainMsgNextPageModel extends BaseModel {
    /**
     * When this redirect is set and supports a method, the guarded method forwards its arguments
     * to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context appContext;
    /**
     * Fixed at construction with no setter, so every load() requests with the same parameters. A
     * model built with null here never issues a request.
     */
    private TrainMsgNextPageParams nextPageParams;

    public TrainMsgNextPageModel(String key, StateLossAvoider block, Context context, TrainMsgNextPageParams trainMsgNextPageParams) {
        super(key, block);
        if (PatchProxy.isSupport(new Object[]{key, block, context, trainMsgNextPageParams}, this, changeQuickRedirect, false, "e522cfa011138b1a1e24390333948d8b", 6917529027641081856L, new Class[]{String.class, StateLossAvoider.class, Context.class, TrainMsgNextPageParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, block, context, trainMsgNextPageParams}, this, changeQuickRedirect, false, "e522cfa011138b1a1e24390333948d8b", new Class[]{String.class, StateLossAvoider.class, Context.class, TrainMsgNextPageParams.class}, Void.TYPE);
            // Returning here after a redirected constructor leaves appContext and nextPageParams
            // null, which makes load() a no-op unless the redirected code assigns them.
            return;
        }
        // The context is stored as given rather than as its application context. It is only used
        // to look up the adapter instance in load().
        this.appContext = context;
        this.nextPageParams = trainMsgNextPageParams;
    }

    @Override
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c9dfb8926eda228d948a5a327a35124", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c9dfb8926eda228d948a5a327a35124", new Class[0], Void.TYPE);
        } else if (this.nextPageParams != null) {
            // Threading order: the request is subscribed on Schedulers.io(), then passed through
            // the block's state-loss transformer, and only after that switched to the main thread
            // for the callbacks.
            TrainRestAdapter.getInstance(this.appContext).getTrainMsgNextPage(TrainAgentUtils.getAgentName(), this.nextPageParams).subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GrabTicketTrainMsgNextPage>() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(GrabTicketTrainMsgNextPage grabTicketTrainMsgNextPage) {
                    if (PatchProxy.isSupport(new Object[]{grabTicketTrainMsgNextPage}, this, patchRedirect, false, "93c7b61c1c7d278bc06768324c20ad56", 4611686018427387904L, new Class[]{GrabTicketTrainMsgNextPage.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{grabTicketTrainMsgNextPage}, this, patchRedirect, false, "93c7b61c1c7d278bc06768324c20ad56", new Class[]{GrabTicketTrainMsgNextPage.class}, Void.TYPE);
                    } else {
                        // The page object is delivered unchanged as a plain Object, so receivers
                        // cast it themselves.
                        TrainMsgNextPageModel.this.deliverResult((Object) grabTicketTrainMsgNextPage);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "fa0ef761f61981e2e694d05fc9b0e70a", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "fa0ef761f61981e2e694d05fc9b0e70a", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Errors use the same result channel as pages, so a receiver distinguishes
                        // them by checking for a Throwable.
                        TrainMsgNextPageModel.this.deliverResult((Object) throwable);
                    }
                }
            });
        }
    }
}
