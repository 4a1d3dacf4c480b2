/*
 * Fetches pre-order data for one train seat and hands the result to the page through deliver. The
 * constructor copies the station, price, train and seat fields out of a VoucherNewParam. The
 * caller must set passengerInfo, student and paperTicket on the public fields before calling load.
 * load looks up the search configuration for orderIndex and uses it to pick one of two requests.
 * It runs that request on the io scheduler and passes either the response or the error to deliver
 * on the main thread.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.ViewLifeCycle;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.train.model.ConfigRegistry;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.param.VoucherNewParam;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class PreOrderModel extends BaseModel {
    /**
     * Hook handed to every PatchProxy check in this class. When PatchProxy.isSupport reports a
     * replacement, accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private String departStationCode;
    private String arriveStationCode;
    private double seatPrice;
    private String trainCode;
    private String trainNum;
    private String seatTypeName;
    /**
     * Sent only on the preOrder path. The constructor never fills it, so set it before load.
     */
    public String passengerInfo;
    /**
     * Sent as "1" when true and "0" when false on both request paths, so true becomes "1".
     */
    public boolean student;
    /**
     * Sent as "1" or "0" only by getSubmitInfo; the preOrder path does not use it.
     */
    public boolean paperTicket;
    /**
     * Key passed to ConfigRegistry.getConfig in load, where it decides which request is sent.
     */
    private int orderIndex;

    public PreOrderModel(String tag, Context context, ViewLifeCycle viewLifeCycle, int orderIndex, VoucherNewParam param) {
        super(tag, viewLifeCycle);
        // A patched constructor returns here, so this body sets no field other than those set by
        // the BaseModel constructor.
        if (PatchProxy.isSupport(new Object[]{tag, context, viewLifeCycle, new Integer(orderIndex), param}, this, changeQuickRedirect, false, "eb5e6408bb0a57bd3b08377037db6774", 6917529027641081856L, new Class[]{String.class, Context.class, ViewLifeCycle.class, Integer.TYPE, VoucherNewParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, viewLifeCycle, new Integer(orderIndex), param}, this, changeQuickRedirect, false, "eb5e6408bb0a57bd3b08377037db6774", new Class[]{String.class, Context.class, ViewLifeCycle.class, Integer.TYPE, VoucherNewParam.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.orderIndex = orderIndex;
        // With a null param, the station codes, train fields and seat type stay null and seatPrice
        // stays 0.0. load then sends those values as they are.
        if (null != param) {
            this.departStationCode = param.departStationCode;
            this.arriveStationCode = param.arriveStationCode;
            this.seatPrice = param.seatPrice;
            this.trainCode = param.trainCode;
            this.trainNum = param.trainNum;
            this.seatTypeName = param.seatTypeName;
        }
    }

    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b80daf1fe70bac4c230bac3cb72c382", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b80daf1fe70bac4c230bac3cb72c382", new Class[0], Void.TYPE);
            return;
        }
        // The preOrder request is used only when config is non-null and range.first equals 1. A
        // null config, or range.first of 0 or 2, falls through to getSubmitInfo, which also sends
        // the token, both stations, the price and the paper-ticket flag.
        SearchConfig config = ConfigRegistry.getConfig(orderIndex);
        Observable<?> observable =
                (config != null && config.range.first == 1)
                        ?
                        TrainRestAdapter.getInstance(context)
                                .preOrder(student ? "1" : "0", passengerInfo, "", TrainAgentUtils.getAgentName(),
                                        trainCode, trainNum, seatTypeName)
                        :
                TrainRestAdapter.getInstance(context).getSubmitInfo(
                        getToken(),
                        student ? "1" : "0", "",
                        TrainAgentUtils.getAgentName(), departStationCode, arriveStationCode, seatPrice, trainCode,
                        trainNum, seatTypeName, paperTicket ? "1" : "0");

        // The request runs on the io scheduler, passes through avoidStateLoss, and its outcome
        // comes back on the main thread. deliver receives either the response object or the
        // Throwable, so listeners must tell them apart by type.
        observable.subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(
new Action1<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Object submitInfo) {
                        if (PatchProxy.isSupport(new Object[]{submitInfo}, this, changeQuickRedirect, false, "197b75ca78e5cc56dfc95a686aab51d9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{submitInfo}, this, changeQuickRedirect, false, "197b75ca78e5cc56dfc95a686aab51d9", new Class[]{Object.class}, Void.TYPE);
                        } else {
                            PreOrderModel.this.deliver(submitInfo);
                        }
                    }
                },
                new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "8eda6ea34b71a90eca529e12e65012bd", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "8eda6ea34b71a90eca529e12e65012bd", new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            PreOrderModel.this.deliver(throwable);
                        }
                    }
                }
        );
    }

    // Token of the logged-in user, or an empty string when not logged in.
    private String getToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c4be0ad930e464ed8173176329482d8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c4be0ad930e464ed8173176329482d8", new Class[0], String.class);
        }
        return UserManager.getInstance(context).isLogin(context) ? UserManager.getInstance(context).getToken(context) : "";
    }
}
