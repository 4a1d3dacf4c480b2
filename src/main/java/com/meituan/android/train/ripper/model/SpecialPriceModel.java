/*
 * Fetches special-price data for a route and date from the REST adapter and publishes it with
 * setData, or publishes null on any failure. Callers fill the four public query fields and then
 * call load. Each load unsubscribes the previous request before starting a new one, so an older
 * reply cannot reach setData once a newer query has begun. cancelSubscription stops the current
 * request without starting another. When TrainBusinessType.isStudentTicket is set, load does
 * nothing and any earlier data stays in place.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.param.TrainBusinessType;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 获取特价信息的Model
 */
public final class SpecialPriceModel extends BaseModel {
    /**
     * departureStation, arrivalStation, travelDate and ticketType are public and must be set
     * before load. They go into the request as they are.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 出发站
    public String departureStation;

    // 到达站
    public String arrivalStation;

    // 出发日期
    public String travelDate;

    // 车票类型
    public Integer ticketType;

    /**
     * Holds the latest request's subscription, and is null until the first load that passes the
     * student check. It is not cleared on completion or by cancelSubscription, so it may point to
     * a finished subscription.
     */
    private Subscription priceSubscription;

    /**
     * Stored as given. load switches to the application context before getting the
     * adapter.
     */
    private Context context;

    /**
     * Passes the FlightSpecialPrice response straight to setData.
     */
    public static void onPriceLoaded(SpecialPriceModel model, Object data) {
        model.setData(data);
    }

    /**
     * Ignores its argument and always publishes null, so the error detail never reaches listeners.
     */
    public static void onPriceError(SpecialPriceModel model, Object data) {
        model.setData(null);
    }

    public SpecialPriceModel(String tag, Block block, Context context) {
        // Only the tag and context are used: the superclass receives null as its second argument,
        // and the block parameter is not stored.
        super(tag, null);
        if (PatchProxy.isSupport(new Object[]{tag, null, context}, this, changeQuickRedirect, false,
                "aaf6885efbbb08770acd640ff6674bcd", 6917529027641081856L,
                new Class[]{String.class, Block.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, null, context}, this, changeQuickRedirect, false,
                    "aaf6885efbbb08770acd640ff6674bcd",
                    new Class[]{String.class, Block.class, Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }


    /**
     * The student check reads a static flag each time, so the same model can query on one call and
     * skip the next.
     */
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f2fb38953ef108f7fd94e6571a7dbafa",
                4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f2fb38953ef108f7fd94e6571a7dbafa",
                    new Class[0], Void.TYPE);
            return;
        }
        // 学生票不查询特价
        if (!TrainBusinessType.isStudentTicket) {
            // Unsubscribing the earlier request first keeps a slow earlier reply from calling
            // setData after a newer query has started.
            if (priceSubscription != null) {
                priceSubscription.unsubscribe();
            }
            // The request adds the agent name from TrainAgentUtils. The network work runs on io
            // and both callbacks run on the main thread.
            priceSubscription = TrainRestAdapter.getInstance(context.getApplicationContext())
                    .getSpecialPrice(departureStation, arrivalStation, travelDate,
                            TrainAgentUtils.getAgentName(), ticketType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<FlightSpecialPrice>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void call(FlightSpecialPrice flightSpecialPrice) {
                            FlightSpecialPrice flightSpecialPrice2 = flightSpecialPrice;
                            if (PatchProxy.isSupport(new Object[]{flightSpecialPrice2}, this, changeQuickRedirect, false, "c33f2486627117ce7893d0493dc8e057", 4611686018427387904L, new Class[]{FlightSpecialPrice.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{flightSpecialPrice2}, this, changeQuickRedirect, false, "c33f2486627117ce7893d0493dc8e057", new Class[]{FlightSpecialPrice.class}, Void.TYPE);
                            } else {
                                SpecialPriceModel.onPriceLoaded(SpecialPriceModel.this, flightSpecialPrice2);
                            }
                        }
                    }, new Action1<Throwable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void call(Throwable th) {
                            Throwable th2 = th;
                            if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "93bd08fc71b32cbcd3490194f5de5917", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "93bd08fc71b32cbcd3490194f5de5917", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                // Every stream error, whatever its cause, ends here and turns into
                                // setData(null).
                                SpecialPriceModel.onPriceError(SpecialPriceModel.this, null);
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing before the first load; otherwise it stops delivery from the current request.
     * The field keeps its reference, so a later load unsubscribes it once more before starting
     * anew.
     */
    public final void cancelSubscription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "51420011c61bea800f5c777c2b4a0017",
                4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "51420011c61bea800f5c777c2b4a0017",
                    new Class[0], Void.TYPE);
            return;
        }
        if (priceSubscription != null) {
            priceSubscription.unsubscribe();
        }
    }
}
