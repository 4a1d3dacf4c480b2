/*
 * Drives the grab-ticket front page. On construction it registers itself with its view, and start
 * then pushes the radar countdown, seat prices and any preset stations into that view.
 * navigateToTrainList opens the grab-ticket write screen for the given cities and date.
 * checkTrainSwitch asks TransferTripRepository for the train switch on a background thread and
 * reports on the main thread whether grabbing is open. The presenter and view hold references to
 * each other, and the switch request is composed with the view's bindLifecycle transformer.
 */
package com.meituan.android.train.presenter.grabticketfrontpage;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.model.RadarAnimConfig;
import com.meituan.android.train.presenter.trainlist.TransferTripRepository;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public final class GrabTicketFrontPagePresenterImpl implements GrabTicketFrontPageContract.GrabTicketFrontPagePresenter {
    public static ChangeQuickRedirect  changeQuickRedirect;
    /**
     * Set once in the constructor; start and checkTrainSwitch do nothing when it is null.
     */
    GrabTicketFrontPageContract.View2 view;
    private Activity activity;
    /**
     * Built from the activity at construction, while start reads RadarAnimConfig's static
     * radarAnimRes and radarPoints rather than this instance.
     */
    private RadarAnimConfig model;

    public GrabTicketFrontPagePresenterImpl(GrabTicketFrontPageContract.View2 view2, Activity activity2) {
        // When PatchProxy.isSupport reports a redirect for this constructor, accessDispatch runs
        // in its place and no field is set; each method below opens with the same guard and skips
        // its body the same way.
        if (PatchProxy.isSupport(new Object[]{view2, activity2}, this, changeQuickRedirect, false,
                "da0d6ca2d6f4070eecb238fb601b911d", 6917529027641081856L, new Class[]{GrabTicketFrontPageContract.View2.class, Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view2, activity2}, this, changeQuickRedirect, false, "da0d6ca2d6f4070eecb238fb601b911d", new Class[]{GrabTicketFrontPageContract.View2.class, Activity.class}, Void.TYPE);
            return;
        }
        this.view = view2;
        // Registers this presenter with the view, so the two reference each other from here on;
        // view2 is dereferenced here and so must be non-null.
        view2.setPresenter(this);
        this.activity = activity2;
        this.model = new RadarAnimConfig(activity2);
    }

    @Override
    public final void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ecfce94cd0e0b96b0b617a2e871a508",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ecfce94cd0e0b96b0b617a2e871a508", new Class[0], Void.TYPE);
        } else if (this.view != null) {
            // The countdown index and the seat price points both come from RadarAnimConfig's
            // static fields, not from the view or its params.
            this.view.showCountdown(RadarAnimConfig.radarAnimRes);
            this.view.showSeatPrices(RadarAnimConfig.radarPoints);
            // Stations are pushed only when the view has grab-ticket params and their station list
            // is non-empty; otherwise showStations is never called and the view keeps what it had.
            if (this.view.getGrabTicketParams() != null && !CollectionUtils2.isEmpty(this.view.getGrabTicketParams().stations)) {
                this.view.showStations(this.view.getGrabTicketParams().stations);
            }
        }
    }

    @Override
    public final void navigateToTrainList(TrainCity trainCity, TrainCity trainCity2, Calendar calendar) {
        if (PatchProxy.isSupport(new Object[]{trainCity, trainCity2, calendar}, this, changeQuickRedirect, false,
                "3ddb3ab0d1d3ad4326459886fc2de0ce", 4611686018427387904L,
                new Class[]{TrainCity.class, TrainCity.class, Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainCity, trainCity2, calendar}, this, changeQuickRedirect, false, "3ddb3ab0d1d3ad4326459886fc2de0ce", new Class[]{TrainCity.class, TrainCity.class, Calendar.class}, Void.TYPE);
            return;
        }
        // The intent carries both cities and the date, two null arguments and the fixed source
        // home; it is started only when an activity is present.
        Intent grabTicketWriteIntent = TrainIntents.grabTicketWriteIntent(this.activity, trainCity, trainCity2, calendar, null, null, "home");
        if (this.activity != null && (this.activity instanceof Activity)) {
            this.activity.startActivity(grabTicketWriteIntent);
        }
    }

    @Override
    public final void checkTrainSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa6b8c87e1b16e5f72761b6ed445dd05",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa6b8c87e1b16e5f72761b6ed445dd05", new Class[0], Void.TYPE);
        } else if (this.view != null) {
            // Loading is shown before the request is made and hidden again in both the success and
            // the error callback.
            this.view.showLoading();
            // queryTrainSwitch(false) is subscribed on the io scheduler, its result is observed on
            // the Android main thread, and the view's bindLifecycle transformer is applied before
            // subscribing.
            new TransferTripRepository(this.activity).queryTrainSwitch(false).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(this.view.bindLifecycle()).subscribe(new rx.functions.Action1<TrainSwitch12306>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TrainSwitch12306 trainSwitch12306) {
                    if (PatchProxy.isSupport(new Object[]{trainSwitch12306}, this, changeQuickRedirect, false,
                            "7add234cf26ccfc6175cd66975799a69", 4611686018427387904L,
                            new Class[]{TrainSwitch12306.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainSwitch12306}, this, changeQuickRedirect, false, "7add234cf26ccfc6175cd66975799a69", new Class[]{TrainSwitch12306.class}, Void.TYPE);
                        return;
                    }
                    GrabTicketFrontPagePresenterImpl.this.view.hideLoading();
                    // A null switch or a null grab switch leaves the view's switch untouched;
                    // otherwise the switch follows canGrabTicket.
                    if (!(trainSwitch12306 == null || trainSwitch12306.getGrabSwitch() == null)) {
                        GrabTicketFrontPagePresenterImpl.this.view.setGrabSwitch(trainSwitch12306.getGrabSwitch().canGrabTicket());
                    }
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false,
                            "c7032aca2c0a7c7a0c711105816b9595", 4611686018427387904L,
                            new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "c7032aca2c0a7c7a0c711105816b9595", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Any failure hides loading and forces the grab switch off before printing the
                    // stack trace.
                    GrabTicketFrontPagePresenterImpl.this.view.hideLoading();
                    GrabTicketFrontPagePresenterImpl.this.view.setGrabSwitch(false);
                    th.printStackTrace();
                }
            });
        }
    }
}
