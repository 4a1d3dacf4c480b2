/*
 * Handles a click on a message banner. It records the same top-tip tracking event as the other
 * top-tip handlers, then asks the fragment to show the title and context text of the captured
 * message bean.
 */
package com.meituan.android.train.fragment;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainFrontFragment$12 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set once at construction; getTitle and getContext are read only when the click happens.
     */
    public final TrainFrontDataBean.TrainMessageBean messageBean;
    public final TrainFrontFragment fragment;

    public TrainFrontFragment$12(TrainFrontFragment trainFrontFragment, TrainFrontDataBean.TrainMessageBean trainMessageBean) {
        this.fragment = trainFrontFragment;
        this.messageBean = trainMessageBean;
    }

    public final void onClick(View view) {
        // If PatchProxy has a redirect for this method, it runs instead, and neither the tracking
        // nor the tip below happens.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "49e96752798c2527a7a473b232e9965f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "49e96752798c2527a7a473b232e9965f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        TrackingUtils.trackEvent(this.fragment.getString(R.string.trip_train_bid_click_front_fragment_page_top_tip), this.fragment.getString(R.string.trip_train_cid_front_fragment_page), this.fragment.getString(R.string.trip_train_act_click_front_fragment_page_top_tip));
        // Tracking comes before the tip call, so the event is recorded even when showTipMessage
        // then shows the message.
        this.fragment.showTipMessage(this.messageBean.getTitle(), this.messageBean.getContext());
    }
}
