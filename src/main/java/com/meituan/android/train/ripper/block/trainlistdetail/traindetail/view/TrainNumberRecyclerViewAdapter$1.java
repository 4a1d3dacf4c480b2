package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.request.bean.TrainDetailActivityParam;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler for the all-plans entry. It opens the adjust-ticket list page with the current
 * train's stations, detail, guide URL, activity parameters and departure date.
 */
public final class TrainNumberRecyclerViewAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect sPatchRedirect;
    public final TrainNumberRecyclerViewAdapter adapter;

    public TrainNumberRecyclerViewAdapter$1(TrainNumberRecyclerViewAdapter trainNumberRecyclerViewAdapter) {
        this.adapter = trainNumberRecyclerViewAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, sPatchRedirect, false, "40b72c62f1160233d9b58d4f248fa0ce", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, sPatchRedirect, false, "40b72c62f1160233d9b58d4f248fa0ce", new Class[]{View.class}, Void.TYPE);
        } else if (TrainNumberRecyclerViewAdapter.getContext(this.adapter) instanceof TrainListDetailActivity) {
            TrackingUtils.trackTags("F", new String[]{"allscheme_bupiao_traindetail"});
            TrackingUtils.trackClick("b_6f30lhxh", "车次详情页-火车票", "点击全部方案");
            Context context = TrainNumberRecyclerViewAdapter.getContext(this.adapter);
            List stations = TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).stations;
            TrainListDetailInfo.TrainDetail trainDetail = TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).trainDetail;
            String guideUrl = TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).errorMessage;
            TrainDetailActivityParam activityParam = ((TrainListDetailActivity) TrainNumberRecyclerViewAdapter.getContext(this.adapter)).getActivityParam();
            String departDate = TrainNumberRecyclerViewAdapter.getViewModel(this.adapter).orderEntryInfo.getTrainInfoBean().departDate;
            Intent intent;
            // The intent is built inline unless a patch supplies it.
            if (PatchProxy.isSupport(new Object[]{context, stations, trainDetail, guideUrl, activityParam, departDate}, null, TrainIntents.patchRedirect, true, "81bff4c0e1fc6419716e0cd6006d1a69", 4611686018427387904L, new Class[]{Context.class, List.class, TrainListDetailInfo.TrainDetail.class, String.class, TrainDetailActivityParam.class, String.class}, Intent.class)) {
                intent = (Intent) PatchProxy.accessDispatch(new Object[]{context, stations, trainDetail, guideUrl, activityParam, departDate}, null, TrainIntents.patchRedirect, true, "81bff4c0e1fc6419716e0cd6006d1a69", new Class[]{Context.class, List.class, TrainListDetailInfo.TrainDetail.class, String.class, TrainDetailActivityParam.class, String.class}, Intent.class);
            } else {
                Intent intentFromUrl = TrainIntents.intentFromUrl("train/adjust_ticket_list");
                Bundle bundle = new Bundle();
                // Null stations are left out of the bundle instead of being stored as a null
                // entry.
                if (stations != null) {
                    // putSerializable needs a Serializable list. Any other List is copied into a
                    // new ArrayList, and an ArrayList is passed as is.
                    bundle.putSerializable("ARG_KEY_TRAIN_STATIONS", !(stations instanceof ArrayList) ? new ArrayList(stations) : (ArrayList) stations);
                }
                if (trainDetail != null) {
                    bundle.putSerializable("ARG_KEY_TRAIN_DETAIL", trainDetail);
                }
                // The guide URL is stored even when it is null.
                bundle.putString("ARG_KEY_TRAIN_GUIDE_URL", guideUrl);
                if (activityParam != null) {
                    // Activity parameters are passed as a JSON string, not as an object.
                    bundle.putString("ARG_KEY_TRAIN_DETAIL_PARAM", new Gson().toJson(activityParam));
                }
                // A null or empty departure date is left out, so the key is absent.
                if (!TextUtils.isEmpty(departDate)) {
                    bundle.putString("ARG_KEY_TRAIN_START_DATE", departDate);
                }
                intentFromUrl.putExtras(bundle);
                // The page is reported before the activity starts, and only on the inline path.
                TrainPageReporter.getInstance().reportPage(context, "AdjustTicketListPage");
                intent = intentFromUrl;
            }
            TrainNumberRecyclerViewAdapter.getContext(this.adapter).startActivity(intent);
        }
    }
}
