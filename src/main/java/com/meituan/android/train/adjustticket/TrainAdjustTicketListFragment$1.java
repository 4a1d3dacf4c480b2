package com.meituan.android.train.adjustticket;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrainAdjustTicketListFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final TrainAdjustTicketListFragment this$0;

    public TrainAdjustTicketListFragment$1(TrainAdjustTicketListFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "d0f8cf38940e4832e3dec05f99894c2c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "d0f8cf38940e4832e3dec05f99894c2c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The click is logged even when no guide URL is set.
        StatisticsUtils.logClick("b_524rr4hr", "上车补票推荐车次页-火车票", "点击乘车指南");
        // The URL is read at click time, so a URL set by a later list response takes effect. An
        // empty URL opens nothing.
        if (!TextUtils.isEmpty(TrainAdjustTicketListFragment.getGuideUrl(this$0))) {
            this$0.startActivity(TrainIntents.intentFromUrl(TrainAdjustTicketListFragment.getGuideUrl(this$0)));
        }
    }
}
