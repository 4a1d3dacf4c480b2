/*
 * Requests getCardInfoDetail for one order and publishes the outcome through RipperModel.setData.
 * Callers set orderNo and payType, then call load. The request carries the current passport token,
 * or an empty string when no passport exists. Results arrive on the Android main thread, and both
 * the response and any Throwable go to setData, so observers of this model must tell them apart by
 * type.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2.paychannel;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.hotel.android.compat.passport.Passport;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class PayChannelModel extends RipperModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used for the passport lookup and for obtaining the REST adapter on every load.
     */
    private Context context;
    /**
     * Both fields are sent as request parameters by load and are read at call time, so they must
     * be set before it; neither is checked here.
     */
    public String orderNo;
    public int payType;

    /**
     * id and block go to RipperModel first; the context is stored afterwards unless a PatchProxy
     * redirect handles the rest.
     */
    public PayChannelModel(Context context, String id, StateLossAvoider block) {
        super(id, block);
        if (PatchProxy.isSupport(new Object[]{context, id, block}, this, changeQuickRedirect, false,
                "24585d89b7978f5d0d3c07547c0b67ab", 6917529027641081856L, new Class[]{Context.class, String.class, StateLossAvoider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, id, block}, this, changeQuickRedirect, false,
                    "24585d89b7978f5d0d3c07547c0b67ab", new Class[]{Context.class, String.class, StateLossAvoider.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    /**
     * Each call starts a new request and keeps no handle to it, so nothing here cancels an earlier
     * one; two quick calls can both reach setData.
     */
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "761867c0d8937a1c98765e57e45bd70d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "761867c0d8937a1c98765e57e45bd70d", new Class[0], Void.TYPE);
        } else {
            Passport passport = UserManager.getPassport(context);
            String ticket = passport != null ? passport.getToken(context) : "";
            // The stream passes through the model's avoidStateLoss transformer before switching to
            // the main thread, so both callbacks run there.
            TrainRestAdapter.getInstance(context).getCardInfoDetail(ticket, payType, orderNo).compose(avoidStateLoss.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void call(Object payChannelList) {
                    if (PatchProxy.isSupport(new Object[]{payChannelList}, this, changeQuickRedirect, false,
                            "695f72db0686751d5b7f1ffb9fffd684", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{payChannelList}, this, changeQuickRedirect, false,
                                "695f72db0686751d5b7f1ffb9fffd684", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        PayChannelModel.this.setData(payChannelList);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void call(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false,
                            "e418ed30b48ef9d7a5e1535ed51ccb23", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false,
                                "e418ed30b48ef9d7a5e1535ed51ccb23", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Errors are published as data too; nothing is logged or retried here.
                        PayChannelModel.this.setData(e);
                    }
                }
            });
        }
    }
}
