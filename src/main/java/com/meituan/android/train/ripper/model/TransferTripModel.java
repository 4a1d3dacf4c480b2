/*
 * Fetches submit information for a two-leg transfer trip and delivers it. A caller first runs
 * fillTripInfo with a TransferTripShowBean, which copies station codes, dates, train codes, seat
 * types and prices for the legs at index 0 and 1. The caller also sets orderIndex, userName,
 * student and paperTicket on the public fields. load picks the logged-out or logged-in request
 * from the search configuration for orderIndex and builds a fresh parameter map from the stored
 * fields at that moment. It runs the request on the io scheduler and hands the response or the
 * error to deliver on the main thread.
 */
package com.meituan.android.train.ripper.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.ViewLifeCycle;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.model.ConfigRegistry;
import com.meituan.android.train.model.SearchConfig;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TransferTripModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key passed to ConfigRegistry.getConfig in load. Set it before load, since it picks which
     * request is sent.
     */
    public int orderIndex;
    /**
     * Sent only by the getTransferSubmitInfoWhenIsNotLogin request.
     */
    public String userName;
    /**
     * Put into the parameter map under the key student exactly as the caller set it. A null value
     * goes into the HashMap as null.
     */
    public String student;
    public String paperTicket;
    private Context context;

    /**
     * These leg fields come in first and second pairs and are filled only by fillTripInfo. Until
     * it runs, each one is null and goes into the map as null.
     */
    private String firstFromStationCode;
    private String secondFromStationCode;
    private String firstToStationCode;
    private String secondToStationCode;
    private String firstStartDate;
    private String secondStartDate;
    private String firstArriveDate;
    private String secondArriveDate;
    private String firstTrainCode;
    private String secondTrainCode;
    private String firstSeatTypeName;
    private String secondSeatTypeName;
    private String firstTicketPrice;
    private String secondTicketPrice;

    public TransferTripModel(Context context, String tag, ViewLifeCycle viewLifeCycle) {
        super(tag, viewLifeCycle);
        if (PatchProxy.isSupport(new Object[]{context, tag, viewLifeCycle}, this, changeQuickRedirect, false, "1e2569ab53cbd68dd6314470819d5fdd", 6917529027641081856L, new Class[]{Context.class, String.class, ViewLifeCycle.class}, Void.TYPE)) {
            // A patched constructor returns before context is stored.
            PatchProxy.accessDispatch(new Object[]{context, tag, viewLifeCycle}, this, changeQuickRedirect, false, "1e2569ab53cbd68dd6314470819d5fdd", new Class[]{Context.class, String.class, ViewLifeCycle.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    /**
     * Returns this so the call can be chained, as in building the model, calling
     * fillTripInfo(bean) and then calling load().
     */
    public final TransferTripModel fillTripInfo(TransferTripShowBean transferTripShowBean) {
        if (PatchProxy.isSupport(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "423c2b3e6efbe2aaa4ac4d43bdb451a9", 4611686018427387904L, new Class[]{TransferTripShowBean.class}, TransferTripModel.class)) {
            return (TransferTripModel) PatchProxy.accessDispatch(new Object[]{transferTripShowBean}, this, changeQuickRedirect, false, "423c2b3e6efbe2aaa4ac4d43bdb451a9", new Class[]{TransferTripShowBean.class}, TransferTripModel.class);
        }
        // Any exception is caught and printed, for example a null bean or fewer than two entries
        // in nativeTrainVO or displaySeats. Fields assigned before the exception keep their new
        // values, the rest keep their old ones, and the method still returns this.
        try {
            TrainListResult.TrainInfo firstTrain = transferTripShowBean.nativeTrainVO.get(0);
            Seat firstSeat = transferTripShowBean.displaySeats.get(0);
            this.firstFromStationCode = firstTrain.fromStationCode;
            this.firstToStationCode = firstTrain.toStationCode;
            // Only the date is kept here: startDateTime is parsed as a date-time and formatted
            // again by DateUtils.formatDate. arriveTime, by contrast, is copied as is.
            this.firstStartDate = DateUtils.formatDate(DateUtils.parseDateTime(firstTrain.startDateTime));
            this.firstSeatTypeName = firstSeat.seatTypeName;
            this.firstTrainCode = firstTrain.trainCode;
            // The seat price is turned into text with String.valueOf, so the map carries a price
            // string rather than a number.
            this.firstTicketPrice = String.valueOf(firstSeat.seatPrice);
            this.firstArriveDate = firstTrain.arriveTime;

            // Index 1 of both lists is the second leg, so trains and seats are paired by position.
            TrainListResult.TrainInfo secondTrain = transferTripShowBean.nativeTrainVO.get(1);
            Seat secondSeat = transferTripShowBean.displaySeats.get(1);
            this.secondFromStationCode = secondTrain.fromStationCode;
            this.secondToStationCode = secondTrain.toStationCode;
            this.secondStartDate = DateUtils.formatDate(DateUtils.parseDateTime(secondTrain.startDateTime));
            this.secondSeatTypeName = secondSeat.seatTypeName;
            this.secondTrainCode = secondTrain.trainCode;
            this.secondTicketPrice = String.valueOf(secondSeat.seatPrice);
            this.secondArriveDate = secondTrain.arriveTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5a416c32e302264db3ce6ddaccdb741", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5a416c32e302264db3ce6ddaccdb741", new Class[0], Void.TYPE);
            return;
        }
        Observable<?> observable;
        SearchConfig config = ConfigRegistry.getConfig(orderIndex);
        // A non-null config whose range.first equals 1 takes the logged-out request, which also
        // sends userName. A null config or any other value uses the logged-in request. buildParams
        // is called inside each branch, so the map reflects the fields as they are now.
        if (config != null && config.range.first == 1) {
            observable = TrainRestAdapter.getInstance(context).getTransferSubmitInfoWhenIsNotLogin(userName, buildParams());
        } else {
            observable = TrainRestAdapter.getInstance(context).getTransferSubmitInfoWhenIsLogin(buildParams());
        }
        // The outcome comes back on the main thread. deliver receives either the response as a
        // plain Object or the Throwable.
        observable.subscribeOn(Schedulers.io()).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ca180acc41ea8e9d671fc533951c56a1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ca180acc41ea8e9d671fc533951c56a1", new Class[]{Object.class}, Void.TYPE);
                } else {
                    TransferTripModel.this.deliver(obj);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "03ea227a579843fde178cc8b78bf4782", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "03ea227a579843fde178cc8b78bf4782", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    TransferTripModel.this.deliver(th);
                }
            }
        });
    }

    /**
     * Builds a new map on each call from the current field values, so changes made after
     * fillTripInfo and before load are sent. Every key below is put on every call. transferTrip is
     * always "true", and token is empty when no user is logged in.
     */
    private Map<String, String> buildParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b81fe18fcdc4ab4f6ec063296e08f15f", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b81fe18fcdc4ab4f6ec063296e08f15f", new Class[0], Map.class);
        }
        HashMap<String, String> params = new HashMap();
        params.put("token", getToken());
        params.put("train_source", TrainAgentUtils.getAgentName());
        params.put("student", student);
        params.put("paperTicket", paperTicket);
        params.put("firstTrainCode", firstTrainCode);
        params.put("firstArriveDate", firstArriveDate);
        params.put("secondArriveDate", secondArriveDate);
        params.put("secondTrainCode", secondTrainCode);
        // Station codes go out under keys ending in Telecode, although the fields are named
        // StationCode.
        params.put("firstFromStationTelecode", firstFromStationCode);
        params.put("secondFromStationTelecode", secondFromStationCode);
        params.put("firstToStationTelecode", firstToStationCode);
        params.put("secondToStationTelecode", secondToStationCode);
        params.put("firstStartDate", firstStartDate);
        params.put("secondStartDate", secondStartDate);
        params.put("firstSeatTypeName", firstSeatTypeName);
        params.put("secondSeatTypeName", secondSeatTypeName);
        params.put("firstTicketPrice", firstTicketPrice);
        params.put("secondTicketPrice", secondTicketPrice);
        params.put("transferTrip", "true");
        return params;
    }

    // Token of the logged-in user, or an empty string when not logged in.
    private String getToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25faa24bebdb70d32d8f74c9e4bdc08a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25faa24bebdb70d32d8f74c9e4bdc08a", new Class[0], String.class);
        }
        return UserManager.getInstance(context).isLogin(context) ? UserManager.getInstance(context).getToken(context) : "";
    }
}
