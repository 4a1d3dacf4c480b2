/*
 * Fetches the train list for a grab-ticket flow and passes the reply to the inherited onResult.
 * The query parameters are fixed when the model is constructed. Each load call therefore repeats
 * the same request through the shared TrainRestAdapter. The request runs on an IO thread, and the
 * response or the error is delivered on the main thread.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.request.param.TrainListRequestParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class GrabTicketTrainListModel extends BaseModel {
    /**
     * Static hook checked before each method body here; when it reports support,
     * PatchProxy.accessDispatch handles the call and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Private and set only in the constructor, so every load in this instance's lifetime sends the
     * same parameters.
     */
    private TrainListRequestParam trainListParam;

    public GrabTicketTrainListModel(final String key, final StateLossAvoider key2, final Context key3, final TrainListRequestParam key4) {
        super(key, key2);
        // On the redirected path the early return skips both assignments below, leaving context
        // and trainListParam null.
        if (PatchProxy.isSupport(new Object[]{key, key2, key3, key4}, this, changeQuickRedirect, false, "b40b1c40339f1491c1bf3d7e2130afef", 6917529027641081856L, new Class[]{String.class, StateLossAvoider.class, Context.class, TrainListRequestParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, key2, key3, key4}, this, changeQuickRedirect, false, "b40b1c40339f1491c1bf3d7e2130afef", new Class[]{String.class, StateLossAvoider.class, Context.class, TrainListRequestParam.class}, Void.TYPE);
            return;
        }
        // Unlike GrabTicketSubmitModel, the context is stored as given, not converted to the
        // application context.
        this.context = key3;
        this.trainListParam = key4;
    }

    @Override
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a99cf328c301f5a836f53921f8c7f002", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a99cf328c301f5a836f53921f8c7f002", new Class[0], Void.TYPE);
        } else {
            // The call is subscribed on an IO thread, wrapped by the inherited avoidStateLoss
            // transformer, and observed on the main thread. The callbacks therefore run on the UI
            // thread.
            TrainRestAdapter.getInstance(this.context).getGrabTicketTrainList(this.trainListParam).subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "85881dfa1e31a29716025a11a8b250fe", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "85881dfa1e31a29716025a11a8b250fe", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // The untyped response object goes straight to onResult; consumers cast it
                        // to the expected list type.
                        GrabTicketTrainListModel.this.onResult(obj);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "e40039fbefaa97d876c13e993daf6023", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "e40039fbefaa97d876c13e993daf6023", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Failures use the same onResult entry point as successes, so listeners
                        // receive either a response or a Throwable.
                        GrabTicketTrainListModel.this.onResult(th);
                    }
                }
            });
        }
    }
}
