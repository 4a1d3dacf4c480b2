/*
 * Presents the train header and keeps its model in step with page events. The constructor builds
 * the TrainListDetailHeadViewBlock, points it back at this presenter and gives it the initial
 * TrainListDetailHeadData. After attach, a detail-loaded whiteboard event copies train times,
 * stations, codes and the ID-card flag into that model and marks it for a rebind, while a calendar
 * event only replaces the depart date. A timetable tap in the view sets extraFlags to 1 and calls
 * handleViewEvent, which sends a tracking event chosen by the host activity and opens the
 * timetable dialog. Each method first asks PatchProxy about a redirect; if one exists,
 * accessDispatch runs instead and the rest of the body is skipped.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.head;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.dialog.TrainTimeTableDialog;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.ripper.activity.SubmitOrderActivity;
import com.meituan.android.train.ripper.activity.TrainListDetailActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TrainListDetailHeadBlock extends ViewPresenter<TrainListDetailHeadViewBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainListDetailHeadBlock(Context context, TrainListDetailHeadData trainListDetailHeadData) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, trainListDetailHeadData}, this, changeQuickRedirect, false, "826e67bb880830fe657b71458b76d5f6", 6917529027641081856L, new Class[]{Context.class, TrainListDetailHeadData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, trainListDetailHeadData}, this, changeQuickRedirect, false, "826e67bb880830fe657b71458b76d5f6", new Class[]{Context.class, TrainListDetailHeadData.class}, Void.TYPE);
            return;
        }
        this.view = new TrainListDetailHeadViewBlock(context);
        // This back-link is what TrainListDetailHeadViewBlock.getBlock returns, so the view's
        // timetable click can reach handleViewEvent on this presenter.
        this.view.presenter = this;
        this.view.setModel(trainListDetailHeadData);
    }

    @Override
    public final void onAttach(Block block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "7d3bf1b3cee912a68cb7882096eae80a", 4611686018427387904L, new Class[]{Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "7d3bf1b3cee912a68cb7882096eae80a", new Class[]{Block.class}, Void.TYPE);
            return;
        }
        super.onAttach(block);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8831a7f3655128b632781d7c74d7ec0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8831a7f3655128b632781d7c74d7ec0", new Class[0], Void.TYPE);
            return;
        }
        // The handler ignores a null payload or one without a train detail, and the model then
        // keeps the values the constructor filled in.
        RipperEventUtils.registerEvent(getWhiteBoard(), "LIST_DETAIL_FRAGMENT_KEY_DATA_LOADED", TrainListDetailInfo.class, new Action1<TrainListDetailInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TrainListDetailInfo trainListDetailInfo) {
                if (PatchProxy.isSupport(new Object[]{trainListDetailInfo}, this, changeQuickRedirect, false, "2623f12b5e2592d693b6f52e1c13ecd2", 4611686018427387904L, new Class[]{TrainListDetailInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{trainListDetailInfo}, this, changeQuickRedirect, false, "2623f12b5e2592d693b6f52e1c13ecd2", new Class[]{TrainListDetailInfo.class}, Void.TYPE);
                } else if (trainListDetailInfo != null && trainListDetailInfo.getTrainDetail() != null) {
                    TrainListDetailInfo.TrainDetail trainDetail = trainListDetailInfo.getTrainDetail();
                    TrainListDetailHeadData model = TrainListDetailHeadBlock.this.view.getModel();
                    // The day offset is shown only when it is positive: dayDiff 1 gives "+1",
                    // while 0 or a negative value gives an empty string, which bindViewData treats
                    // as empty and so leaves the diff_day text untouched.
                    model.dayDiffText = trainDetail.dayDiff > 0 ? String.format("+%1$d", Integer.valueOf(trainDetail.dayDiff)) : "";
                    // departDate is not copied from the train detail. It keeps the value from the
                    // entry info or from the latest calendar change.
                    TrainListDetailHeadBlock.this.view.getModel().departTime = trainDetail.startTime;
                    TrainListDetailHeadBlock.this.view.getModel().arriveTime = trainDetail.arriveTime;
                    TrainListDetailHeadBlock.this.view.getModel().departCity = trainDetail.departStationName;
                    TrainListDetailHeadBlock.this.view.getModel().arriveCity = trainDetail.arriveStationName;
                    TrainListDetailHeadBlock.this.view.getModel().trainCode = trainDetail.trainCode;
                    TrainListDetailHeadBlock.this.view.getModel().departStationCode = trainDetail.departStationCode;
                    TrainListDetailHeadBlock.this.view.getModel().arriveStationCode = trainDetail.arriveStationCode;
                    TrainListDetailHeadBlock.this.view.getModel().hasIdCardSupport = trainDetail.supportCard;
                    // 11 makes the view rebind its data
                    TrainListDetailHeadBlock.this.view.getModel().pendingRenderFlag = 11;
                }
            }
        });
        // A calendar change updates only departDate and does not set pendingRenderFlag, because
        // the view's bind step never shows the date. The value is read only when the timetable
        // dialog opens. A null or empty date is ignored, so the previous date is kept.
        RipperEventUtils.registerEvent(getWhiteBoard(), "LIST_CALENDAR_CHANGED", String.class, new Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(String date) {
                if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "5eb7c060da489b50e7160071f044fcf1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "5eb7c060da489b50e7160071f044fcf1", new Class[]{String.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(date)) {
                    TrainListDetailHeadBlock.this.view.getModel().departDate = date;
                }
            }
        });
    }

    /**
     * Acts on the model's extraFlags, which the view sets to 1 just before calling here. Any other
     * value does nothing. After the switch the flag is cleared to 0, so a later call does not
     * repeat the action.
     */
    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8a55bd81aeb4cf707e113fcb1c54e97", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8a55bd81aeb4cf707e113fcb1c54e97", new Class[0], Void.TYPE);
            return;
        }
        switch (this.view.getModel().extraFlags) {
            // 1: the timetable entry was clicked
            case 1:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a91c5cebf93c76c9dcb4a7524f77ea2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a91c5cebf93c76c9dcb4a7524f77ea2", new Class[0], Void.TYPE);
                } else if (this.context != null) {
                    // Tracking depends on the host. In SubmitOrderActivity, orderType 1 or 4 sends
                    // fixed literal identifiers, and other order types build them from string
                    // resources. TrainListDetailActivity sends its own fixed event. Any other host
                    // sends no event but still opens the dialog.
                    if (this.context instanceof SubmitOrderActivity) {
                        if (this.view.getModel().orderType == 1 || this.view.getModel().orderType == 4) {
                            TrackingUtils.track("b_XUzFy", "填单页_Native版_未登录-火车票", "点击时刻表");
                        } else {
                            TrackingUtils.track(this.context.getString(R.string.trip_train_bid_train_time_table), this.context.getString(R.string.trip_train_cid_mix_submit_order), this.context.getString(R.string.trip_train_act_click_train_time_table), "");
                        }
                    } else if (this.context instanceof TrainListDetailActivity) {
                        TrackingUtils.track("b_ZKIWu", "车次详情页-火车票", "点击列车时刻表");
                    }
                    // The dialog takes the train code, depart date, both station codes and both
                    // city names from the model as they stand now, so it reflects the latest
                    // detail and calendar events. The context must be a FragmentActivity for the
                    // cast to its support fragment manager to succeed.
                    TrainTimeTableDialog.newInstance(this.view.getModel().trainCode, this.view.getModel().departDate, this.view.getModel().departStationCode, this.view.getModel().arriveStationCode, this.view.getModel().departCity, this.view.getModel().arriveCity).show(((FragmentActivity) this.context).getSupportFragmentManager(), "");
                    break;
                }
                break;
        }
        this.view.getModel().extraFlags = 0;
    }
}
