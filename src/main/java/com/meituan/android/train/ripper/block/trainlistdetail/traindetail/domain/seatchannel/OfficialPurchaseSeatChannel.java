/*
 * Drives the official 12306 purchase option. The constructor builds a ClickInterceptor keyed by a
 * per-seat-type number held in static state shared by all instances. onRefresh first lets that
 * interceptor claim the tap against the detail block's root view. Otherwise it binds the detail
 * for logged-in users or expanded details, or starts a login whose TicketLoginCallback carries the
 * block, the seat domain and this channel. checkBookable allows booking when self-agent orders are
 * accepted or TrainDetailDomain.isInService accepts the view model, and both tap handlers record
 * the same click id with status able or disable.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seatchannel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.base.ripper.block.AbstractPresenter;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TicketLoginCallback;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailListBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailViewModel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.SeatActionBase;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainDetailDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;
import com.meituan.hotel.android.compat.passport.LoginProvider;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.util.ClickInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class OfficialPurchaseSeatChannel extends SeatActionBase {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Next number to hand out; it is static, never reset and shared by all instances, so numbers
     * keep rising for as long as the class is loaded.
     */
    private static int channelCounter;
    /**
     * Remembers the number given to each seat type name, so later instances for the same seat type
     * reuse it instead of drawing a new one.
     */
    private static Map<String, Integer> channelIdsBySeatType;
    /**
     * Consulted at the start of onRefresh; when it intercepts, the tap does nothing else, not even
     * tracking.
     */
    public ClickInterceptor channelInfo;

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "b4a04b96908d7747b80536a584fe751f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "b4a04b96908d7747b80536a584fe751f", new Class[0], Void.TYPE);
        } else {
            channelIdsBySeatType = new HashMap();
        }
    }

    public OfficialPurchaseSeatChannel(TrainDetailDomain trainDetailDomain, TrainDetailViewModel.PurchaseChannelDetail purchaseChannelDetail, TrainDetailBlock2 viewCallback, TrainSeatDomain trainSeatDomain) {
        super(trainDetailDomain, purchaseChannelDetail, viewCallback, trainSeatDomain);
        if (PatchProxy.isSupport(new Object[]{trainDetailDomain, purchaseChannelDetail, viewCallback, trainSeatDomain}, this, quickRedirect, false, "032b7319b47e54319feede5ea7bd8437", 6917529027641081856L, new Class[]{TrainDetailDomain.class, TrainDetailViewModel.PurchaseChannelDetail.class, TrainDetailBlock2.class, TrainSeatDomain.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainDetailDomain, purchaseChannelDetail, viewCallback, trainSeatDomain}, this, quickRedirect, false, "032b7319b47e54319feede5ea7bd8437", new Class[]{TrainDetailDomain.class, TrainDetailViewModel.PurchaseChannelDetail.class, TrainDetailBlock2.class, TrainSeatDomain.class}, Void.TYPE);
            return;
        }
        this.channelInfo = null;
        // Without a seat domain, built seat or seat type name, the interceptor is created from the
        // two keys alone, with no channel id.
        if (trainSeatDomain == null || trainSeatDomain.buildSeat() == null || trainSeatDomain.buildSeat().seatTypeName == null) {
            this.channelInfo = new ClickInterceptor("train", "list_detail_channel_of_official_purchase");
            return;
        }
        String seatTypeName = trainSeatDomain.buildSeat().seatTypeName;
        String channelId;
        if (PatchProxy.isSupport(new Object[]{seatTypeName}, this, quickRedirect, false, "c4ad5ad7dc2ed6741e3bc6017046cf38", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            channelId = (String) PatchProxy.accessDispatch(new Object[]{seatTypeName}, this, quickRedirect, false, "c4ad5ad7dc2ed6741e3bc6017046cf38", new Class[]{String.class}, String.class);
        } else if (channelIdsBySeatType.get(seatTypeName) == null) {
            // Each seat type gets a stable sequence number on first sight
            channelIdsBySeatType.put(seatTypeName, Integer.valueOf(channelCounter));
            // The post-increment returns the value just stored, so the map entry and the id match.
            // For example, with an empty map, seat type A stores and gets 0, seat type B gets 1, a
            // later A finds 0 and reuses it, and the counter ends at 2.
            channelId = String.valueOf(channelCounter++);
        } else {
            channelId = String.valueOf(channelIdsBySeatType.get(seatTypeName));
        }
        this.channelInfo = new ClickInterceptor("train", "list_detail_channel_of_official_purchase", null, channelId);
    }

    @Override
    public final boolean checkBookable() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cc7b6500d13f7ef7408a6818c7256b42", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cc7b6500d13f7ef7408a6818c7256b42", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.presenter == null) {
            return false;
        } else {
            TrainDetailDomain trainDetailDomain = this.presenter;
            // Reads the allow-self-agent-receive-order flag from switch12306 through
            // TrainDetailDomain's own redirect check, treating a missing view model or switch as
            // not allowed; only when that is false is isInService consulted.
            if ((PatchProxy.isSupport(new Object[0], trainDetailDomain, TrainDetailDomain.patchRedirect, false, "9639a1c1988f25fba2fcc18c621d67ca", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], trainDetailDomain, TrainDetailDomain.patchRedirect, false, "9639a1c1988f25fba2fcc18c621d67ca", new Class[0], Boolean.TYPE)).booleanValue()
                    : trainDetailDomain.viewModel == null || trainDetailDomain.viewModel.switch12306 == null ? false : trainDetailDomain.viewModel.switch12306.getAllowSelfAgentReceiveOrder()) || TrainDetailDomain.isInService(this.presenter.viewModel)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final String buildButtonText() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "df60cabced00ee5db95fa0baea67919e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "df60cabced00ee5db95fa0baea67919e", new Class[0], String.class);
        }
        // The label is the seat domain's disable message, or empty when there is no seat domain.
        return this.detail != null ? this.detail.getChannelDisableMessage() : "";
    }

    private View getAnchorView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6bb203bc25be27be4b1efe836c8db838", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6bb203bc25be27be4b1efe836c8db838", new Class[0], View.class);
        }
        // The anchor is the detail block's root view; any exception while reaching it, such as a
        // missing callback or view, is printed and yields null for the interceptor.
        try {
            return this.callback.view.rootView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fc8c17ed68bca59de6b76b2fa12dfc70", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fc8c17ed68bca59de6b76b2fa12dfc70", new Class[0], Void.TYPE);
        } else if (this.channelInfo == null || !this.channelInfo.intercept(getAnchorView())) {
            // Without callback, presenter or context the tap is only tracked.
            if (!(this.callback == null || this.presenter == null || this.presenter.context == null)) {
                if (UserManager.get(this.presenter.context).isLogin(this.presenter.context)) {
                    // Logged-in users get entryType 0 and anonymous users with an expanded detail
                    // get entryType 4; both bind the detail and this channel to the callback.
                    this.presenter.viewModel.entryType = 0;
                    this.callback.bindDetail(this.detail, this);
                } else if (this.presenter.viewModel.isExpanded) {
                    this.presenter.viewModel.entryType = 4;
                    this.callback.bindDetail(this.detail, this);
                } else {
                    // Collapsed detail and no login: the block's login routine runs here, guarded
                    // by the block's own redirect and using its context as an AbstractPresenter.
                    TrainDetailBlock2 trainDetailBlock2 = this.callback;
                    TrainSeatDomain trainSeatDomain = this.detail;
                    if (PatchProxy.isSupport(new Object[]{trainSeatDomain, this}, trainDetailBlock2, TrainDetailBlock2.patchRedirect26, false, "c33f0d188ae838a4111cb030ed45e3d2", 4611686018427387904L, new Class[]{TrainSeatDomain.class, SeatActionBase.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainSeatDomain, this}, trainDetailBlock2, TrainDetailBlock2.patchRedirect26, false, "c33f0d188ae838a4111cb030ed45e3d2", new Class[]{TrainSeatDomain.class, SeatActionBase.class}, Void.TYPE);
                    } else {
                        LoginProvider loginProvider = UserManager.get(((AbstractPresenter) trainDetailBlock2).context);
                        Context context = ((AbstractPresenter) trainDetailBlock2).context;
                        // Login only starts when a LoginProvider exists and the context is an
                        // Activity; otherwise the tap does nothing beyond tracking.
                        if (loginProvider != null && (context instanceof Activity)) {
                            // TicketLoginCallback receives the block, the seat domain and this
                            // channel, so whatever follows a login is handled there rather than in
                            // this class.
                            loginProvider.login((Activity) context, new TicketLoginCallback(trainDetailBlock2, trainSeatDomain, this));
                        }
                    }
                }
            }
            // Status able pairs with status disable in refreshText under the same click id.
            Map hashMap = new HashMap();
            hashMap.put("status", "able");
            TrackingUtils.trackClick("b_T7Cip", "车次详情页-火车票", "点击12306购票", hashMap);
            TrackingUtils.trackEvents(new String[]{"mtagent_traindetail_up"});
        }
    }

    @Override
    public final void refreshText() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1fe45392db3c7b9a21b472dbacea48b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1fe45392db3c7b9a21b472dbacea48b5", new Class[0], Void.TYPE);
        } else if (this.presenter != null && this.presenter.context != null) {
            Map hashMap = new HashMap();
            hashMap.put("status", "disable");
            TrackingUtils.trackClick("b_T7Cip", "车次详情页-火车票", "点击12306购票", hashMap);
            super.refreshText();
        }
    }
}
