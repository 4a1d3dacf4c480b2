/*
 * Renders the train header. createView inflates the layout and fills it from the
 * TrainListDetailHeadData model, and onBindView fills it again only when the model's
 * pendingRenderFlag is 11. Non-empty model strings are copied into their text views, the
 * background and ID-card icon depend on seatType, and taps on the timetable area are throttled and
 * forwarded to the presenter through extraFlags. The presenter field, reached through getBlock, is
 * assigned by TrainListDetailHeadBlock, so that block must have built this view for taps to reach
 * handleViewEvent.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.head;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public final class TrainListDetailHeadViewBlock extends AbstractView<TrainListDetailHeadData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View headerView;

    /**
     * Static accessor for the inherited presenter field, used by the click handler inside
     * bindViewData.
     */
    public static ViewPresenter getBlock(TrainListDetailHeadViewBlock viewBlock) {
        return ((AbstractView) viewBlock).presenter;
    }

    public TrainListDetailHeadViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0a939262ec427856d288dccfc56230bb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0a939262ec427856d288dccfc56230bb", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c552e5130e2cf6afae96845db82a9f6b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c552e5130e2cf6afae96845db82a9f6b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // headerView is inflated without attaching it to the parent, so the caller adds the
        // returned view. It must be set before bindViewData, which reads it on every call,
        // including later calls from onBindView.
        this.headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_layout_list_detail_header_block, viewGroup, false);
        bindViewData();
        return this.headerView;
    }

    private int getBackgroundByOrderType(int seatType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(seatType)}, this, changeQuickRedirect, false, "f40a17ee6ed03141f34c299536882bae", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(seatType)}, this, changeQuickRedirect, false, "f40a17ee6ed03141f34c299536882bae", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // seatType 2 gives color 0, a fully transparent background. Any other value, including the
        // model's default of 1, uses the hold-seat top color resource.
        return seatType == 2 ? 0 : ContextCompat.getColor(this.context, R.color.trip_train_hold_seat_top_bg);
    }

    private void bindViewData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91facd9826048f3c43360d97883bfe0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91facd9826048f3c43360d97883bfe0f", new Class[0], Void.TYPE);
            return;
        }
        this.headerView.setBackgroundColor(getBackgroundByOrderType(getModel().seatType));
        // The ID-card icon is made visible only for seatType 2 with hasIdCardSupport true.
        boolean isHoldSeat = getModel().seatType == 2;
        if (isHoldSeat && getModel().hasIdCardSupport) {
            ((ImageView) this.headerView.findViewById(R.id.iv_traindetail_idcard)).setVisibility(View.VISIBLE);
        }
        // Each text is set only when it is non-empty, so a null or empty value leaves whatever the
        // layout or an earlier bind put there. For example, a null dayDiffText from parseDayDiff
        // leaves the diff_day text unchanged.
        if (!TextUtils.isEmpty(getModel().trainCode)) {
            ((TextView) this.headerView.findViewById(R.id.train_code_text)).setText(getModel().trainCode);
        }
        if (!TextUtils.isEmpty(getModel().departCity)) {
            ((TextView) this.headerView.findViewById(R.id.depart_city)).setText(getModel().departCity);
        }
        if (!TextUtils.isEmpty(getModel().departTime)) {
            ((TextView) this.headerView.findViewById(R.id.depart_time)).setText(getModel().departTime);
        }
        if (!TextUtils.isEmpty(getModel().arriveCity)) {
            ((TextView) this.headerView.findViewById(R.id.arrive_city)).setText(getModel().arriveCity);
        }
        if (!TextUtils.isEmpty(getModel().arriveTime)) {
            ((TextView) this.headerView.findViewById(R.id.arrive_time)).setText(getModel().arriveTime);
        }
        if (!TextUtils.isEmpty(getModel().dayDiffText)) {
            ((TextView) this.headerView.findViewById(R.id.diff_day)).setText(getModel().dayDiffText);
        }
        // throttleFirst passes the first tap and drops the rest for one second, so a quick double
        // tap opens one timetable dialog, not two.
        RxView.clicks(this.headerView.findViewById(R.id.ll_train_timetable)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Void unused) {
                if (PatchProxy.isSupport(new Object[]{unused}, this, changeQuickRedirect, false, "cdae2e3e26cb2bd5adf6130e7cb9d4f4", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{unused}, this, changeQuickRedirect, false, "cdae2e3e26cb2bd5adf6130e7cb9d4f4", new Class[]{Void.class}, Void.TYPE);
                    return;
                }
                // let the presenter open the timetable dialog
                TrainListDetailHeadData model = TrainListDetailHeadViewBlock.this.getModel();
                // Setting extraFlags before the call is what selects the timetable case in
                // handleViewEvent, which resets the flag to 0 afterwards.
                model.extraFlags = 1;
                TrainListDetailHeadViewBlock.getBlock(TrainListDetailHeadViewBlock.this).handleViewEvent();
            }
        });
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "73f0a817e479975d7abb9defe3104911", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "73f0a817e479975d7abb9defe3104911", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Only flag 11, set by the presenter after detail data loads, triggers a full rebind. Any
        // other value leaves the view as it was.
        switch (getModel().pendingRenderFlag) {
            case 11:
                bindViewData();
                return;
            default:
                return;
        }
    }
}
