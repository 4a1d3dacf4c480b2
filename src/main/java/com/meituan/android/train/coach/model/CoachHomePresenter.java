/*
 * Fetches the home data for one position city and routes it to whichever page observer was
 * supplied. load runs CoachRetrofit.homePage on the io scheduler, passes it through the base
 * model's avoidStateLoss transformer and delivers on the main thread. Both a result and a
 * Throwable go first to setData, then to report, which reduces either to a CoachFrontInfoBean or
 * null.
 */
package com.meituan.android.train.coach.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.train.coach.request.bean.CoachFrontInfoResult;
import com.meituan.android.train.coach.CoachRetrofit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the coach home page and publishes the outcome through setData. The request runs only when
 * load is called. A page that gave a listener is also told the front info (null when the request
 * failed), and a page that gave a callback is told of a success.
 */
public final class CoachHomePresenter extends com.meituan.android.hplus.ripper.model.BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private String positionCity;
    /**
     * Only the listener constructor sets listener and only the callback constructor sets callBack,
     * and neither field has a setter, so a presenter holds at most one of the two.
     */
    private Action1<CoachFrontInfoResult.CoachFrontInfoBean> listener;
    private CoachHomeCallBack callBack;

    /** Told when the home page has loaded. */
    public interface CoachHomeCallBack {
        void success();
    }

    /**
     * Delegates with a null StateLossAvoider host and then stores the listener; callBack stays
     * null.
     */
    public CoachHomePresenter(String key, Action1<CoachFrontInfoResult.CoachFrontInfoBean> listener, Context context, String positionCity) {
        this(key, (StateLossAvoider) null, context, positionCity);
        this.listener = listener;
    }

    public CoachHomePresenter(String key, CoachHomeCallBack callBack, Context context, String positionCity) {
        this(key, (StateLossAvoider) null, context, positionCity);
        this.callBack = callBack;
    }

    public CoachHomePresenter(String key, StateLossAvoider host, Context context, String positionCity) {
        super(key, host);
        // When PatchProxy supports this constructor, the call is dispatched and returns early,
        // leaving context and positionCity unassigned.
        if (PatchProxy.isSupport(new Object[]{key, host, context, positionCity}, this, changeQuickRedirect, false, "62f2d34f597c51ca6e4ecb91b470e8d2", 6917529027641081856L, new Class[]{String.class, StateLossAvoider.class, Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, host, context, positionCity}, this, changeQuickRedirect, false, "62f2d34f597c51ca6e4ecb91b470e8d2", new Class[]{String.class, StateLossAvoider.class, Context.class, String.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.positionCity = positionCity;
    }

    /**
     * Each call subscribes afresh, with no guard against a request already in flight, so two calls
     * lead to two setData and report passes in the order the responses arrive.
     */
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21c838a29b4cd1db7b91f0da1ab08757", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21c838a29b4cd1db7b91f0da1ab08757", new Class[0], Void.TYPE);
        } else {
            // subscribeOn puts the network call on an io thread, and observeOn, placed after the
            // transformer, makes both handlers below run on the main thread.
            CoachRetrofit.getInstance(this.context).homePage(this.positionCity).subscribeOn(Schedulers.io()).compose(avoidStateLoss.<CoachFrontInfoResult>avoidStateLoss()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "91000d091ca08e4ee924821c903fdb1f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "91000d091ca08e4ee924821c903fdb1f", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // setData runs before report, so the model already holds the raw
                        // CoachFrontInfoResult when the listener or callback fires.
                        CoachHomePresenter.this.setData(obj);
                        CoachHomePresenter.this.report(obj);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable throwable) {
                    Throwable error = throwable;
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "032bf8d74a269ae1acda6f56f50fce46", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "032bf8d74a269ae1acda6f56f50fce46", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // The Throwable itself becomes the model data, so readers of that data
                        // must check its type; report then finds no CoachFrontInfoResult and
                        // yields null.
                        CoachHomePresenter.this.setData(error);
                        CoachHomePresenter.this.report(error);
                    }
                }
            });
        }
    }

    /**
     * Example: a result whose data is null passes null to the listener and skips success, and a
     * Throwable does the same; a result with data passes that bean to the listener and also calls
     * success.
     */
    void report(Object result) {
        CoachFrontInfoResult.CoachFrontInfoBean data = result instanceof CoachFrontInfoResult ? ((CoachFrontInfoResult) result).getData() : null;
        if (this.listener != null) {
            this.listener.call(data);
        }
        if (this.callBack != null && data != null) {
            this.callBack.success();
        }
    }
}
