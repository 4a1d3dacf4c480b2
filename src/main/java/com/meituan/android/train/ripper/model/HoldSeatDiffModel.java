/*
 * Asks the train backend for the result of a held-seat difference check identified by seatDiffKey,
 * and forwards the reply to onResult. The caller sets seatDiffKey and then calls load. The request
 * also carries the agent name and, when the user is logged in, their token. It runs on an IO
 * thread, and both the response and any error are delivered on the main thread through the
 * inherited onResult.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class HoldSeatDiffModel extends BaseModel {
    /**
     * Static hook consulted by each PatchProxy.isSupport call below, including the one nested
     * inside load's argument list.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Public and not set by the constructor; load reads whatever value it holds at call time, so
     * assign it before each load.
     */
    public String seatDiffKey;

    /**
     * The parameter order differs from the sibling models: the Context comes second and the
     * StateLossAvoider third, and the avoider is the one handed to super.
     */
    public HoldSeatDiffModel(final String key, final Context key2, final StateLossAvoider key3) {
        super(key, key3);
        if (PatchProxy.isSupport(new Object[]{key, key2, key3}, this, changeQuickRedirect, false, "500ae3791998be137ee3644ee59d5225", 6917529027641081856L, new Class[]{String.class, Context.class, StateLossAvoider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, key2, key3}, this, changeQuickRedirect, false, "500ae3791998be137ee3644ee59d5225", new Class[]{String.class, Context.class, StateLossAvoider.class}, Void.TYPE);
        } else {
            // The context is kept as passed; it is later used both for the adapter and for the
            // login and token lookups.
            this.context = key2;
        }
    }

    @Override
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2032664c310fd8d07e797efe01ca57b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2032664c310fd8d07e797efe01ca57b3", new Class[0], Void.TYPE);
            // Return so a redirected load does not also issue the request.
            return;
        }
        // the token is only sent when the user is logged in
        TrainRestAdapter.getInstance(this.context).checkHoldSeatDiffResult(TrainAgentUtils.getAgentName(), this.seatDiffKey, PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1682491216ed9ba32e46356a1c025c57", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1682491216ed9ba32e46356a1c025c57", new Class[0], String.class) : UserManager.getInstance(this.context).isLogin(this.context) ? UserManager.getInstance(this.context).getToken(this.context) : "").subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "122cb02a9ec666976036a7d9061d73e9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "122cb02a9ec666976036a7d9061d73e9", new Class[]{Object.class}, Void.TYPE);
                } else {
                    // The untyped response is forwarded as is; the receiver of onResult must know
                    // its concrete type.
                    HoldSeatDiffModel.this.onResult(obj);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "e2772eec1f03b66c5dd307a0e69d8648", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "e2772eec1f03b66c5dd307a0e69d8648", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Errors are reported through onResult too, so one handler sees both outcomes.
                    HoldSeatDiffModel.this.onResult(th);
                }
            }
        });
    }
}
