/*
 * Fetches the order info of a held seat in one call. The caller sets orderId, then load sends it
 * with the agent name, the user's token and the current city to
 * TrainRestAdapter.getHoldSeatOrderInfo. The request runs on the io scheduler, passes through
 * avoidStateLoss and delivers on the main thread, where the response or a Throwable goes to a
 * static helper that calls postData. It extends RipperModel directly and has no connection check.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class HoldSeatOrderModel extends RipperModel {
    public static ChangeQuickRedirect redirect;
    /**
     * Read by load at call time, so it must be set before load runs; a null is sent as is.
     */
    public String orderId;
    private Context context;

    /**
     * Both helpers forward their payload to postData unchanged, so subscribers tell a response
     * from a Throwable by its type.
     */
    public static void handleHoldSeatOrderInfo(HoldSeatOrderModel model, Object data) {
        model.postData(data);
    }

    public static void handleHoldSeatOrderError(HoldSeatOrderModel model, Object data) {
        model.postData(data);
    }

    public HoldSeatOrderModel(String name, Context context, StateLossAvoider block) {
        super(name, block);
        if (PatchProxy.isSupport(new Object[]{name, context, block}, this, redirect, false,
                "19bb5459acf9c2d7b5d60c4ee05ac043", 6917529027641081856L,
                new Class[]{String.class, Context.class, StateLossAvoider.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{name, context, block}, this, redirect, false,
                    "19bb5459acf9c2d7b5d60c4ee05ac043", new Class[]{String.class, Context.class, StateLossAvoider.class},
                    void.class);
        } else {
            // context is stored only when the redirect branch is not taken; load reads it for the
            // city provider, the token and the adapter.
            this.context = context;
        }
    }

    /**
     * Each call sends a new request, and each reply is posted on its own.
     */
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "c80eb016118a6df9b635a2326563dea0",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "c80eb016118a6df9b635a2326563dea0",
                    new Class[0], void.class);
        } else {
            long cityId;
            String cityName;
            // cityId falls back to 0 and cityName to null when no provider instance is returned.
            if (CityIdProvider.getInstance(context) == null) {
                cityId = 0L;
                cityName = null;
            } else {
                // The id read first is the one passed to getCity, so the name sent belongs to the
                // same id that goes with the request.
                cityId = CityIdProvider.getInstance(context).getCityId();
                cityName = CityIdProvider.getInstance(context).getCity(cityId).name;
            }
            // The token comes from a patchable lookup that gives the user's token when logged in
            // and an empty string otherwise, so a logged-out call still goes out with "".
            TrainRestAdapter.getInstance(context)
                    .getHoldSeatOrderInfo(TrainAgentUtils.getAgentName(),
                    PatchProxy.isSupport(new Object[0], this, redirect, false, "3fad5f432d680d705d50f8dd6a378429",
                    4611686018427387904L, new Class[0], String.class)
                    ? (String) PatchProxy.accessDispatch(new Object[0], this, redirect, false,
                    "3fad5f432d680d705d50f8dd6a378429", new Class[0], String.class)
                    : UserManager.getInstance(context).isLoggedIn(context)
                    ? UserManager.getInstance(context).getToken(context) : "", orderId, cityId, cityName)
                    .subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect redirect;

                // The response is posted untyped, as the adapter returns it.
                public final void call(Object o) {
                    if (PatchProxy.isSupport(new Object[]{o}, this, redirect, false,
                            "6a68ba50c824f2610dc862c2927fb897", 4611686018427387904L, new Class[]{Object.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{o}, this, redirect, false,
                                "6a68ba50c824f2610dc862c2927fb897", new Class[]{Object.class}, void.class);
                    } else {
                        HoldSeatOrderModel.handleHoldSeatOrderInfo(HoldSeatOrderModel.this, o);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect redirect;

                // A request error is posted as the Throwable itself.
                public final void call(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, redirect, false,
                            "98ea2ad148a080e22b5c37151bf5fe8e", 4611686018427387904L, new Class[]{Throwable.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, redirect, false,
                                "98ea2ad148a080e22b5c37151bf5fe8e", new Class[]{Throwable.class}, void.class);
                    } else {
                        HoldSeatOrderModel.handleHoldSeatOrderError(HoldSeatOrderModel.this, e);
                    }
                }
            });
        }
    }
}
