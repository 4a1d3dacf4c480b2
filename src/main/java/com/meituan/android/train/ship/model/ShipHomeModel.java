package com.meituan.android.train.ship.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.train.ship.ShipRetrofit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Loads the ship home data for one departure, arrival and date, and hands both success and failure
 * to onResult.
 */
public final class ShipHomeModel extends DataModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private String departure;
    private String arrival;
    private String date;

    /**
     * Stores the query inputs unchecked; they go to queryShipHome exactly as given.
     */
    public ShipHomeModel(String key, BlockManager blockManager, Context context, String departure, String arrival, String date) {
        super(key, blockManager);
        if (PatchProxy.isSupport(new Object[]{key, blockManager, context, departure, arrival, date}, this, changeQuickRedirect, false, "0d58bf486825c48ad4e9cb0c842a94d9", 6917529027641081856L, new Class[]{String.class, BlockManager.class, Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, blockManager, context, departure, arrival, date}, this, changeQuickRedirect, false, "0d58bf486825c48ad4e9cb0c842a94d9", new Class[]{String.class, BlockManager.class, Context.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.departure = departure;
        this.arrival = arrival;
        this.date = date;
    }

    /**
     * Each call starts a new request. Both callbacks pass through static helpers into onResult.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e5cdea1c39062a7c1c78dcb73c4afd3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e5cdea1c39062a7c1c78dcb73c4afd3", new Class[0], Void.TYPE);
        } else {
            ShipRetrofit.getInstance(this.context).queryShipHome(this.departure, this.arrival, this.date).b(rx.schedulers.Schedulers.io()).a(avoidStateLoss.avoidStateLoss()).a(AndroidSchedulers.mainThread()).a(new Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f38f24e5ca23029d22fd73aa493550c5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f38f24e5ca23029d22fd73aa493550c5", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        ShipHomeModel.handleResponse(ShipHomeModel.this, obj);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "e03e5deb8a5e96d69baace7f1be716a8", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "e03e5deb8a5e96d69baace7f1be716a8", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        ShipHomeModel.handleError(ShipHomeModel.this, th);
                    }
                }
            });
        }
    }

    /**
     * Passes the response object on unchanged.
     */
    public static void handleResponse(ShipHomeModel shipHomeModel, Object obj) {
        shipHomeModel.onResult(obj);
    }

    /**
     * Errors take the same path as data: onResult receives the Throwable itself, so its consumers
     * must check the type.
     */
    public static void handleError(ShipHomeModel shipHomeModel, Object obj) {
        shipHomeModel.onResult(obj);
    }
}
