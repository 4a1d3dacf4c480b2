/*
 * Receives a broadcast whose "data" extra holds a WeChat binding result as JSON, parses it with
 * Gson into GrabSubmitWeixinBandResult and hands it to the activity. The activity's weixin
 * listener takes precedence, and only when it is null is the result posted on the activity's
 * ripper model under KEY_GRAB_SUBMIT_BIND_WEIXIN_RETURNED. If anything fails, the same two targets
 * are tried in the same order, but the listener gets null and the model gets the exception.
 */
package com.meituan.android.train.ripper.activity.grabticket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.GrabSubmitWeixinBandResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GrabTicketSubmitOrderActivity$1 extends BroadcastReceiver {

    /**
     * Shared by all instances; every method checks it through PatchProxy before running its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final GrabTicketSubmitOrderActivity activity;

    public GrabTicketSubmitOrderActivity$1(GrabTicketSubmitOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "575fba158d0cab10c9647d6a0e277b98", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "575fba158d0cab10c9647d6a0e277b98", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        // An intent without extras gives a null bundle, so the next line throws
        // NullPointerException and the catch block runs.
        Bundle bundle = intent.getExtras();
        try {
            // A missing "data" key gives a null string, and Gson returns null for it, so null
            // reaches the success path rather than the catch.
            GrabSubmitWeixinBandResult grabSubmitWeixinBandResult = new Gson().fromJson(bundle.getString("data"), GrabSubmitWeixinBandResult.class);
            if (GrabTicketSubmitOrderActivity.getWeixinListener(this.activity) != null) {
                GrabTicketSubmitOrderActivity.getWeixinListener(this.activity).onWeixinBound(grabSubmitWeixinBandResult);
            } else if (GrabTicketSubmitOrderActivity.getRipperModel(this.activity) != null) {
                RipperEventUtils.postEvent(GrabTicketSubmitOrderActivity.getRipperModel(this.activity), "KEY_GRAB_SUBMIT_BIND_WEIXIN_RETURNED", grabSubmitWeixinBandResult);
            }
        } catch (Exception e) {
            // This also runs when onWeixinBound itself throws, so the listener can be called a
            // second time, now with null.
            if (GrabTicketSubmitOrderActivity.getWeixinListener(this.activity) != null) {
                GrabTicketSubmitOrderActivity.getWeixinListener(this.activity).onWeixinBound(null);
            } else if (GrabTicketSubmitOrderActivity.getRipperModel(this.activity) != null) {
                RipperEventUtils.postEvent(GrabTicketSubmitOrderActivity.getRipperModel(this.activity), "KEY_GRAB_SUBMIT_BIND_WEIXIN_RETURNED", e);
            }
        }
    }
}
