/*
 * Queries ticket information for one train on one date between two stations and delivers the
 * result. The constructor only stores the context, the train info and the token it is given. load
 * reads the train code, depart date and both station codes from that info and calls queryTicket on
 * the io scheduler. It hands either the QueryTicketInfo or the error to deliver on the main
 * thread. Each call to load builds a new subscription from the same stored values, so calling it
 * again repeats the same query.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.ViewLifeCycle;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.request.bean.QueryTicketInfo;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class TicketQueryModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Must be non-null by the time load runs, because load reads its fields without a check.
     */
    private TrainSubmitOrderEntryInfo.TrainInfoBean trainInfo;
    /**
     * Passed to queryTicket unchanged. This class does no login check of its own, so an empty or
     * null token is sent as given.
     */
    private String token;

    public TicketQueryModel(String tag, ViewLifeCycle viewLifeCycle, Context context,
                            TrainSubmitOrderEntryInfo.TrainInfoBean trainInfo, String token) {
        super(tag, viewLifeCycle);
        // If a patch takes over the constructor, it returns before context, trainInfo or token is
        // stored.
        if (PatchProxy.isSupport(new Object[]{tag, viewLifeCycle, context, trainInfo, token}, this, changeQuickRedirect, false, "b4437dcec9cc73d58dd110373da3dc75", 6917529027641081856L, new Class[]{String.class, ViewLifeCycle.class, Context.class, TrainSubmitOrderEntryInfo.TrainInfoBean.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, viewLifeCycle, context, trainInfo, token}, this, changeQuickRedirect, false, "b4437dcec9cc73d58dd110373da3dc75", new Class[]{String.class, ViewLifeCycle.class, Context.class, TrainSubmitOrderEntryInfo.TrainInfoBean.class, String.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.trainInfo = trainInfo;
        this.token = token;
    }

    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f76a42b551aeddbcac8d8d8c5985a72a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f76a42b551aeddbcac8d8d8c5985a72a", new Class[0], Void.TYPE);
            return;
        }
        // The first callback delivers the QueryTicketInfo and the second delivers the Throwable.
        // Both run on the main thread after avoidStateLoss has been applied.
        TrainRestAdapter.getInstance(context).queryTicket(trainInfo.trainCode,
                trainInfo.departDate,
                trainInfo.departStationCode,
                trainInfo.arriveStationCode, token).subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<QueryTicketInfo>(
                ) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(QueryTicketInfo tripInfoList) {
                        if (PatchProxy.isSupport(new Object[]{tripInfoList}, this, changeQuickRedirect, false, "64e80b9fa7abdc6e68f5fabb899dc7b6", 4611686018427387904L, new Class[]{QueryTicketInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{tripInfoList}, this, changeQuickRedirect, false, "64e80b9fa7abdc6e68f5fabb899dc7b6", new Class[]{QueryTicketInfo.class}, Void.TYPE);
                        } else {
                            TicketQueryModel.this.deliver(tripInfoList);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "0c80e0185419081586896ed2b08cbd86", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "0c80e0185419081586896ed2b08cbd86", new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            TicketQueryModel.this.deliver(throwable);
                        }
                    }
                });
    }
}
