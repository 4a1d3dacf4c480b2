/*
 * Requests the list of trains for on-board ticket adjustment and hands the outcome to the base
 * request model. Callers fill the public request fields and the context, then call load. load
 * sends those fields with the agent name, runs the request on the io scheduler and delivers on the
 * main thread. It posts either the ticket data or the Throwable through postResult. The
 * subscription field is shared by load and cancelRequest, so cancelling stops whatever load last
 * started.
 */
package com.meituan.android.train.adjustticket;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseRequestModel;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 上车补票车次列表的数据请求
 */
public final class AdjustTicketListModel extends BaseRequestModel {
    /**
     * Each method first asks PatchProxy.isSupport with this field; when it answers yes,
     * accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Request parameters. The caller sets them before load, which sends all
     * five together with the agent name.
     */
    public String fromStation;
    public String toStation;
    public String travelDate;
    public String trainCode;
    //接口请求参数
    public String trainNo;
    /**
     * Kept from the constructor; load calls getApplicationContext on it to obtain the rest adapter
     * instance.
     */
    public Context context;
    /**
     * Handle to the request that load last started; it is not cleared after unsubscribing.
     */
    private Subscription subscription;

    public AdjustTicketListModel(String name, RipperBlock block, Context context) {

        super(name, null);
        if (PatchProxy.isSupport(new Object[]{name, null, context}, this, quickRedirect, false, "9e9872c47befbccc52e19fd2702fd1ab", 6917529027641081856L, new Class[]{String.class, RipperBlock.class, Context.class}, Void.TYPE)) {
            PatchProxy
                    .accessDispatch(new Object[]{name, null, context}, this, quickRedirect, false, "9e9872c47befbccc52e19fd2702fd1ab", new Class[]{String.class, RipperBlock.class, Context.class}, Void.TYPE);
        } else {
            this.context = context;

        }
    }

    /**
     * 请求上车补票列表
     */
    public final void load() {
        if (PatchProxy.isSupport(new Object[]{}, this, quickRedirect, false, "8c7a8deaff0394f89336777808d79511", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, quickRedirect, false, "8c7a8deaff0394f89336777808d79511", new Class[]{}, Void.TYPE);
            return;
        }
        // context must be set by now, or this line throws. The subscription is kept so
        // cancelRequest can stop it. A second call first stops the request still pending.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The request fields are read at call time, so changes made after load only affect the
        // next load. subscribeOn moves the work to the io scheduler and observeOn brings both
        // callbacks back to the main thread.
        subscription =
                TrainRestAdapter.getInstance(context.getApplicationContext()).getAdjustTicketList(fromStation, toStation, travelDate, TrainAgentUtils.getAgentName(), trainCode,
                        trainNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TrainAdjustTicketDataBean>() {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public final void call(TrainAdjustTicketDataBean data) {
                                if (PatchProxy.isSupport(new Object[]{data}, this, quickRedirect, false, "8d0d5338dabe0ffe27b737ff5cd90ef8", 4611686018427387904L, new Class[]{TrainAdjustTicketDataBean.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{data}, this, quickRedirect, false, "8d0d5338dabe0ffe27b737ff5cd90ef8", new Class[]{TrainAdjustTicketDataBean.class}, Void.TYPE);
                                    return;
                                }
                                // Success path: the returned bean is posted as the model result.
                                AdjustTicketListModel.this.postResult(data);

                            }
                        }, new Action1<Throwable>() {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public final void call(Throwable e) {
                                if (PatchProxy.isSupport(new Object[]{e}, this, quickRedirect, false, "4b357583363372bc8c761a284d304431", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{e}, this, quickRedirect, false, "4b357583363372bc8c761a284d304431", new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                // Errors go through the same postResult call with the Throwable
                                // itself, so the result listener receives either a bean or a
                                // Throwable.
                                AdjustTicketListModel.this.postResult(e);
                            }
                        });

    }

    /**
     * Stops a pending load so neither callback runs, and does nothing if load was never called. In
     * RxJava, unsubscribing an already finished subscription has no effect, so repeated calls
     * change nothing.
     */
    @Override
    public final void cancelRequest() {
        if (PatchProxy.isSupport(new Object[]{}, this, quickRedirect, false, "44f647b6005a2c73660677fe76602b12", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, quickRedirect, false, "44f647b6005a2c73660677fe76602b12", new Class[]{}, Void.TYPE);
            return;
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }

    }
}
