package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.view;

import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.request.bean.TrainDetailActivityParam;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * Click handler for one recommended plan. It opens the train detail page with the activity
 * parameters updated for that plan.
 */
public final class TrainNumberRecyclerViewAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect sPatchRedirect;
    public final TrainNumberRecyclerViewAdapter adapter;
    public final HashMap trackParams;
    public final TrainNumberRecyclerViewAdapter.RecommendationViewHolder holder;

    /**
     * trackParams is sent with the click event. The holder supplies the recommended plan.
     */
    public TrainNumberRecyclerViewAdapter$2(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter, HashMap hashMap, TrainNumberRecyclerViewAdapter.RecommendationViewHolder recommendationViewHolder) {
        this.adapter = trainNumberRecyclerViewAdapter;
        this.trackParams = hashMap;
        this.holder = recommendationViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, sPatchRedirect, false, "52523bfee8f97fbe7055f8f64044b40f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, sPatchRedirect, false, "52523bfee8f97fbe7055f8f64044b40f", new Class[]{View.class}, Void.TYPE);
        } else if (TrainNumberRecyclerViewAdapter.getContext(this.adapter) instanceof TrainListDetailActivity) {
            TrackingUtils.trackClickWithParams("b_f0sv6e8e", "车次详情页-火车票", "点击上车补票具体推荐方案", this.trackParams);
            TrackingUtils.trackTags("F", new String[]{"detailscheme_bupiao_traindetail"});
            TrainDetailActivityParam activityParam = ((TrainListDetailActivity) TrainNumberRecyclerViewAdapter.getContext(this.adapter)).getActivityParam();
            // Without activity parameters the click is still tracked, but no page opens.
            if (activityParam != null) {
                // The recommend flag and the plan's train info are written before the intent is
                // built, so the detail page receives them.
                activityParam.isFromRecommend = true;
                activityParam.updateSubmitOrderTrainInfo(TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).adjustTicketItem, TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).stations, TrainNumberRecyclerViewAdapter.RecommendationViewHolder.getAdjustTicketHelper(this.holder).toStationIndex);
                TrainNumberRecyclerViewAdapter.getContext(this.adapter).startActivity(TrainIntents.trainDetailIntent(TrainNumberRecyclerViewAdapter.getContext(this.adapter), activityParam));
            }
        }
    }
}
