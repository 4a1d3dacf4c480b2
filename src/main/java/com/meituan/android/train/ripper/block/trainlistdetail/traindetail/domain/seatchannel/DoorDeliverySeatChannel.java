/*
 * Drives the door-delivery seat purchase option on the train detail page. checkBookable decides
 * whether the departure lies within an allowed window, and refreshText rebuilds the disabled label
 * from that departure. onRefresh submits the seat order at once for a logged-in user, or asks the
 * callback for a login and submits only if it succeeds. Every submission goes through submitOrder,
 * reached directly or through the static onLoginSuccess hook that the login callback calls. All
 * methods read shared state through the presenter's view model from SeatActionBase, and
 * submitOrder writes entryType before handing off to the view callback.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seatchannel;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailViewModel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.SeatActionBase;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainDetailDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public final class DoorDeliverySeatChannel extends SeatActionBase {

    /**
     * Static redirect handle checked by every PatchProxy.isSupport call in this class; when
     * isSupport reports a redirect, the method returns the dispatched result and its own body is
     * skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Gives the anonymous login callback in onRefresh a route to submitOrder; it does no login
     * check of its own, so it must only be reached after a successful login.
     */
    public static void onLoginSuccess(DoorDeliverySeatChannel doorDeliverySeatChannel) {
        doorDeliverySeatChannel.submitOrder();
    }

    /**
     * All state comes from the base constructor; apart from the redirect check the body adds
     * nothing.
     */
    public DoorDeliverySeatChannel(TrainDetailDomain trainDetailDomain, TrainDetailViewModel.PurchaseChannelDetail purchaseChannelDetail, TrainDetailBlock2 viewCallback, TrainSeatDomain trainSeatDomain) {
        super(trainDetailDomain, purchaseChannelDetail, viewCallback, trainSeatDomain);
        if (PatchProxy.isSupport(new Object[]{trainDetailDomain, purchaseChannelDetail, viewCallback, trainSeatDomain}, this, quickRedirect, false, "f5c54474f7fc6679848a3201c3838aab", 6917529027641081856L, new Class[]{TrainDetailDomain.class, TrainDetailViewModel.PurchaseChannelDetail.class, TrainDetailBlock2.class, TrainSeatDomain.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainDetailDomain, purchaseChannelDetail, viewCallback, trainSeatDomain}, this, quickRedirect, false, "f5c54474f7fc6679848a3201c3838aab", new Class[]{TrainDetailDomain.class, TrainDetailViewModel.PurchaseChannelDetail.class, TrainDetailBlock2.class, TrainSeatDomain.class}, Void.TYPE);
        }
    }

    /**
     * Joins the view model's departDate and trainDetail.startTime with a space, parses the result
     * as a date-time, and returns whether DateUtils.isWithinRange accepts it for viewModel.index;
     * a missing presenter or view model gives false.
     */
    @Override
    public final boolean checkBookable() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "aee8396e765b0dc7feaab49aed9b4afd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "aee8396e765b0dc7feaab49aed9b4afd", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.presenter == null || this.presenter.viewModel == null) {
            return false;
        } else {
            String s = this.presenter.viewModel.departDate + " " + this.presenter.viewModel.trainDetail.startTime;
            if (!TextUtils.isEmpty(s)) {
                // Any exception from parsing or the range check is printed and swallowed, so
                // control drops to the final false and the option is treated as not bookable.
                try {
                    return DateUtils.isWithinRange(DateUtils.parseDateTime(s), this.presenter.viewModel.index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    }

    @Override
    public final String buildButtonText() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a0ba80c77d62c91cbee414e371b02171", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a0ba80c77d62c91cbee414e371b02171", new Class[0], String.class);
        }
        // The label shows the departure date and time that checkBookable checks, filling the two
        // placeholders of the disable string.
        TrainDetailViewModel viewModel = this.presenter == null ? null : this.presenter.viewModel;
        // A missing view model or trainDetail yields empty strings rather than null, so
        // String.format still fills both placeholders.
        String dateText = viewModel == null ? "" : viewModel.departDate;
        String timeText = viewModel == null || viewModel.trainDetail == null ? "" : viewModel.trainDetail.startTime;
        // The format string is loaded from the presenter's context, so without a presenter or
        // context the label is empty.
        return (this.presenter == null || this.presenter.context == null) ? "" : String.format(this.presenter.context.getString(R.string.trip_train_choose_channel_disable), new Object[]{dateText, timeText});
    }

    /**
     * Handles a tap on the enabled option: a logged-in user submits at once; otherwise the
     * callback starts a login, and an order is submitted only when the login result is true. A
     * failed login leaves no order.
     */
    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a4fee7817da868bfbf6b3249f87c18f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a4fee7817da868bfbf6b3249f87c18f3", new Class[0], Void.TYPE);
        } else {
            if (UserManager.get(this.presenter.context).isLogin(this.presenter.context)) {
                submitOrder();
            } else if (this.callback != null) {
                this.callback.onPassportResult(new LoginCallback() {
                    public static ChangeQuickRedirect patchRedirect;

                    public final void onLoginResult(boolean loggedIn) {
                        if (PatchProxy.isSupport(new Object[]{new Byte(loggedIn ? (byte) 1 : 0)}, this, patchRedirect, false, "235a0f31e5c8cb00f2ab2ec03b16a43a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte(loggedIn ? (byte) 1 : 0)}, this, patchRedirect, false, "235a0f31e5c8cb00f2ab2ec03b16a43a", new Class[]{Boolean.TYPE}, Void.TYPE);
                        } else if (loggedIn) {
                            DoorDeliverySeatChannel.onLoginSuccess(DoorDeliverySeatChannel.this);
                        }
                    }
                });
            }
            // Tracking runs right after the login request is issued, before its outcome is known,
            // and also when the user is not logged in and callback is null, in which case the tap
            // only records the event.
            Map hashMap = new HashMap();
            hashMap.put("status", "able");
            TrackingUtils.trackClick("b_pgd9C", "车次详情页-火车票", "点击选座送票上门", hashMap);
            TrackingUtils.trackEvents(new String[]{"chooseseat_traindetail_up"});
        }
    }

    @Override
    public final void refreshText() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b2dbfe00f95ec1bbc47687681ef3230d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b2dbfe00f95ec1bbc47687681ef3230d", new Class[0], Void.TYPE);
            return;
        }
        // Status disable separates this event from the one in onRefresh, which sends the same
        // click id with status able.
        Map hashMap = new HashMap();
        hashMap.put("status", "disable");
        TrackingUtils.trackClick("b_pgd9C", "车次详情页-火车票", "点击选座送票上门", hashMap);
        // The label is recomputed on every refresh, so it follows the view model's departure. It is
        // assigned before the base refresh runs.
        this.buttonText = buildButtonText();
        super.refreshText();
    }

    /**
     * Sets entryType to 0, the value the logged-in paths of the other channels also use, then
     * passes the view model's orderEntryInfo and the seat built from detail to submitSeatOrder;
     * with no presenter or view model nothing is submitted.
     */
    private void submitOrder() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a20035e1c78a59a686fd8df295707b79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a20035e1c78a59a686fd8df295707b79", new Class[0], Void.TYPE);
        } else if (this.presenter != null && this.presenter.viewModel != null) {
            this.presenter.viewModel.entryType = 0;
            this.callback.submitSeatOrder(this.presenter.viewModel.orderEntryInfo, this.detail.buildSeat());
        }
    }
}
