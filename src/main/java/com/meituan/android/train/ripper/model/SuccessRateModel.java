/*
 * Loads grab-ticket success-rate information for a set of request parameters and forwards it to
 * the inherited onResult. The parameters can be given to a constructor or assigned later through
 * the public field. load sends the request only when they are present. The request goes through
 * the shared TrainRestAdapter on an IO thread, and the typed result or error is delivered on the
 * main thread.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.request.bean.grabticket.GrabTicketSuccessRateInfos;
import com.meituan.android.train.request.param.TrainSuccessRateParams;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class SuccessRateModel extends BaseModel {
    /**
     * Static hook checked by every method body here; a supported check hands the call to
     * PatchProxy.accessDispatch and the original body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * May stay null if the three-argument constructor is used; load checks it and does nothing
     * while it is null.
     */
    public TrainSuccessRateParams successRateParams;

    /**
     * Use this form when the parameters are known up front; a later load needs no further setup.
     */
    public SuccessRateModel(final String key, final StateLossAvoider key2, final Context key3, final TrainSuccessRateParams key4) {
        super(key, key2);
        if (PatchProxy.isSupport(new Object[]{key, key2, key3, key4}, this, changeQuickRedirect, false, "bf4b2a0e3f3a239e0c6cd0c1393a5e0e", 6917529027641081856L, new Class[]{String.class, StateLossAvoider.class, Context.class, TrainSuccessRateParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, key2, key3, key4}, this, changeQuickRedirect, false, "bf4b2a0e3f3a239e0c6cd0c1393a5e0e", new Class[]{String.class, StateLossAvoider.class, Context.class, TrainSuccessRateParams.class}, Void.TYPE);
            // The early return on the redirected path leaves both fields unset, so a following
            // load finds successRateParams null and sends nothing.
            return;
        }
        this.context = key3;
        this.successRateParams = key4;
    }

    /**
     * This form leaves successRateParams null; the caller must assign it before load, or load
     * becomes a no-op.
     */
    public SuccessRateModel(final String key, final StateLossAvoider key2, final Context key3) {
        super(key, key2);
        if (PatchProxy.isSupport(new Object[]{key, key2, key3}, this, changeQuickRedirect, false, "b3ac38ba351657e85f8ee62c6bc68681", 6917529027641081856L, new Class[]{String.class, StateLossAvoider.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, key2, key3}, this, changeQuickRedirect, false, "b3ac38ba351657e85f8ee62c6bc68681", new Class[]{String.class, StateLossAvoider.class, Context.class}, Void.TYPE);
        } else {
            // The context is stored as given, with no conversion to the application context.
            this.context = key3;
        }
    }

    @Override
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1eecb1ecba8fe51ad1d0a795506cf10d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1eecb1ecba8fe51ad1d0a795506cf10d", new Class[0], Void.TYPE);
        } else if (this.successRateParams != null) {
            // The chain subscribes on IO, applies the inherited avoidStateLoss transformer, and
            // observes on the main thread. Unlike the sibling models, the success callback is
            // typed to GrabTicketSuccessRateInfos.
            TrainRestAdapter.getInstance(this.context).getSuccessRate(this.successRateParams).subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GrabTicketSuccessRateInfos>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(GrabTicketSuccessRateInfos grabTicketSuccessRateInfos) {
                    if (PatchProxy.isSupport(new Object[]{grabTicketSuccessRateInfos}, this, changeQuickRedirect, false, "a96a247ecbe668360dee6713571f83fa", 4611686018427387904L, new Class[]{GrabTicketSuccessRateInfos.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{grabTicketSuccessRateInfos}, this, changeQuickRedirect, false, "a96a247ecbe668360dee6713571f83fa", new Class[]{GrabTicketSuccessRateInfos.class}, Void.TYPE);
                    } else {
                        // The success value reaches onResult already typed, so consumers of this
                        // model need no cast from Object.
                        SuccessRateModel.this.onResult(grabTicketSuccessRateInfos);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "7d549bb911e202b802936148999327ba", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "7d549bb911e202b802936148999327ba", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Errors share the same onResult entry point, so a consumer distinguishes
                        // a Throwable from a GrabTicketSuccessRateInfos by type.
                        SuccessRateModel.this.onResult(th);
                    }
                }
            });
        }
    }
}
