/*
 * Drives the purchase option that can order without a 12306 account. The option is always bookable
 * with an empty label, and onRefresh chooses between submitting the seat, submitting an order with
 * login, binding the detail view, or asking for login first. The choice depends on login state,
 * whether the user is a student, the view model's switch12306 setting, isExpanded and
 * orderChannel. Each route writes viewModel.entryType before handing off to the TrainDetailBlock2
 * callback. Routes that need a login install a LoginCallback that submits only on success, and
 * refreshText only records a click event, without the base refresh the door-delivery and official
 * channels call.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seatchannel;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailViewModel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.SeatActionBase;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainDetailDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Exempt12306SeatChannel extends SeatActionBase {

    public static ChangeQuickRedirect quickRedirect;

    public Exempt12306SeatChannel(TrainDetailDomain trainDetailDomain, TrainDetailViewModel.PurchaseChannelDetail purchaseChannelDetail, TrainDetailBlock2 viewCallback, TrainSeatDomain trainSeatDomain) {
        super(trainDetailDomain, purchaseChannelDetail, viewCallback, trainSeatDomain);
        if (PatchProxy.isSupport(new Object[]{trainDetailDomain, purchaseChannelDetail, viewCallback, trainSeatDomain}, this, quickRedirect, false, "f9fbe33f2445405556b1b42df58846f1", 6917529027641081856L, new Class[]{TrainDetailDomain.class, TrainDetailViewModel.PurchaseChannelDetail.class, TrainDetailBlock2.class, TrainSeatDomain.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainDetailDomain, purchaseChannelDetail, viewCallback, trainSeatDomain}, this, quickRedirect, false, "f9fbe33f2445405556b1b42df58846f1", new Class[]{TrainDetailDomain.class, TrainDetailViewModel.PurchaseChannelDetail.class, TrainDetailBlock2.class, TrainSeatDomain.class}, Void.TYPE);
        }
    }

    /**
     * Returns true with no condition; neither the departure time nor the view model is consulted.
     */
    @Override
    public final boolean checkBookable() {
        return true;
    }

    /**
     * Returns an empty label; refreshText in this class never assigns buttonText.
     */
    @Override
    public final String buildButtonText() {
        return "";
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3af4e2a0c15bd13441b397bdaf1a454e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3af4e2a0c15bd13441b397bdaf1a454e", new Class[0], Void.TYPE);
        } else {
            // Holds canGrabTicket for the logged-in path, where it is read only when orderChannel
            // is not 0.
            boolean grabbable;
            if (!(this.callback == null || this.presenter == null || this.presenter.context == null)) {
                // Logged-in users skip every login prompt: orderChannel 0 submits the seat with
                // entryType 0, and any other orderChannel submits the order entry info together
                // with the grab flag.
                if (UserManager.get(this.presenter.context).isLogin(this.presenter.context)) {
                    if (this.presenter.viewModel != null) {
                        this.presenter.viewModel.entryType = 0;
                    }
                    grabbable = this.presenter.canGrabTicket();
                    TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo = this.presenter.viewModel.orderEntryInfo;
                    if (this.presenter.viewModel.orderChannel == 0) {
                        this.callback.submitSeat(this.presenter.viewModel.entryType, this.detail.buildSeat());
                    } else {
                        this.callback.submitOrderWithLogin(trainSubmitOrderEntryInfo, grabbable, this.detail.buildSeat());
                    }
                } else if (this.presenter == null || !this.presenter.isStudent()) {
                    if (this.presenter.viewModel != null && this.presenter.viewModel.switch12306 != null) {
                        if (this.presenter.viewModel.switch12306.isOrderWithoutLogin()) {
                            // An expanded detail with a non-zero orderChannel gets entryType 4 and
                            // binds the detail, while a collapsed detail or orderChannel 0 gets
                            // entryType 1 and submits the seat at once. For example, isExpanded
                            // true with orderChannel 0 still takes the entryType 1 submission.
                            if (this.presenter.viewModel.isExpanded && this.presenter.viewModel.orderChannel != 0) {
                                this.presenter.viewModel.entryType = 4;
                                this.callback.bindDetail(this.detail, this);
                            } else {
                                this.presenter.viewModel.entryType = 1;
                                this.callback.submitSeat(this.presenter.viewModel.entryType, this.detail.buildSeat());
                            }
                            // The login-free path sends its own two tracking events and then
                            // returns, so the shared tracking at the end of the method does not
                            // run a second time.
                            TrackingUtils.trackClick("b_R5cPk", "车次详情页-火车票", "点击免12306账号购票");
                            TrackingUtils.trackEvents(new String[]{"agent_traindetail_up"});
                            return;
                        }
                        // The switch exists but login-free ordering is off, so the user logs in
                        // first and is then routed by orderChannel as in the logged-in path.
                        // After login, entryType is set to 0 as in the logged-in path.
                        this.callback.onPassportResult(new LoginCallback() {
                            public static ChangeQuickRedirect patchRedirect;

                            public final void onLoginResult(boolean loggedIn) {
                                if (PatchProxy.isSupport(new Object[]{new Byte(loggedIn ? (byte) 1 : 0)}, this, patchRedirect, false, "f2cfffc9ca7f18d4d82cb2adac5d3837", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Byte(loggedIn ? (byte) 1 : 0)}, this, patchRedirect, false, "f2cfffc9ca7f18d4d82cb2adac5d3837", new Class[]{Boolean.TYPE}, Void.TYPE);
                                } else if (loggedIn) {
                                    Exempt12306SeatChannel.this.presenter.viewModel.entryType = 0;
                                    TrainSubmitOrderEntryInfo trainSubmitOrderEntryInfo = Exempt12306SeatChannel.this.presenter.viewModel.orderEntryInfo;
                                    if (Exempt12306SeatChannel.this.presenter.viewModel.orderChannel == 0) {
                                        Exempt12306SeatChannel.this.callback.submitSeat(Exempt12306SeatChannel.this.presenter.viewModel.entryType, Exempt12306SeatChannel.this.detail.buildSeat());
                                    } else {
                                        // canGrabTicket is evaluated when the login result
                                        // arrives, not at the tap, so its answer reflects the
                                        // state after login.
                                        Exempt12306SeatChannel.this.callback.submitOrderWithLogin(trainSubmitOrderEntryInfo, Exempt12306SeatChannel.this.presenter.canGrabTicket(), Exempt12306SeatChannel.this.detail.buildSeat());
                                    }
                                }
                            }
                        });
                    } else if (this.callback != null) {
                        // With no view model or no switch12306, the user must log in, and a
                        // successful login submits the seat with entryType 0 whatever orderChannel
                        // is.
                        this.callback.onPassportResult(new LoginCallback() {
                            public static ChangeQuickRedirect patchRedirect;

                            public final void onLoginResult(boolean loggedIn) {
                                if (PatchProxy.isSupport(new Object[]{new Byte(loggedIn ? (byte) 1 : 0)}, this, patchRedirect, false, "2e014076c2d4c7aa09de17da4fabdd86", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Byte(loggedIn ? (byte) 1 : 0)}, this, patchRedirect, false, "2e014076c2d4c7aa09de17da4fabdd86", new Class[]{Boolean.TYPE}, Void.TYPE);
                                } else if (loggedIn) {
                                    if (!(Exempt12306SeatChannel.this.presenter == null || Exempt12306SeatChannel.this.presenter.viewModel == null)) {
                                        Exempt12306SeatChannel.this.presenter.viewModel.entryType = 0;
                                    }
                                    Exempt12306SeatChannel.this.callback.submitSeat(Exempt12306SeatChannel.this.presenter.viewModel.entryType, Exempt12306SeatChannel.this.detail.buildSeat());
                                }
                            }
                        });
                    }
                } else if (this.callback != null) {
                    // For a student, a successful login always leads to submitOrderWithLogin,
                    // again with canGrabTicket read at that moment.
                    this.callback.onPassportResult(new LoginCallback() {
                        public static ChangeQuickRedirect patchRedirect;

                        public final void onLoginResult(boolean loggedIn) {
                            if (PatchProxy.isSupport(new Object[]{new Byte(loggedIn ? (byte) 1 : 0)}, this, patchRedirect, false, "58a2b8625ef771baa362109852b427d0", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Byte(loggedIn ? (byte) 1 : 0)}, this, patchRedirect, false, "58a2b8625ef771baa362109852b427d0", new Class[]{Boolean.TYPE}, Void.TYPE);
                            } else if (loggedIn) {
                                if (!(Exempt12306SeatChannel.this.presenter == null || Exempt12306SeatChannel.this.presenter.viewModel == null)) {
                                    Exempt12306SeatChannel.this.presenter.viewModel.entryType = 0;
                                }
                                Exempt12306SeatChannel.this.callback.submitOrderWithLogin(Exempt12306SeatChannel.this.presenter.viewModel.orderEntryInfo, Exempt12306SeatChannel.this.presenter.canGrabTicket(), Exempt12306SeatChannel.this.detail.buildSeat());
                            }
                        }
                    });
                }
            }
            // Reached by every path except the login-free one, including when callback, presenter
            // or context is missing, so a tap is tracked even when nothing is submitted.
            TrackingUtils.trackClick("b_R5cPk", "车次详情页-火车票", "点击免12306账号购票");
            TrackingUtils.trackEvents(new String[]{"agent_traindetail_up"});
        }
    }

    /**
     * Only sends the click event, with no status map; it neither updates buttonText nor calls
     * super.refreshText.
     */
    @Override
    public final void refreshText() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9db1b9de17504b93d3996ee2dce79949", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9db1b9de17504b93d3996ee2dce79949", new Class[0], Void.TYPE);
        } else {
            TrackingUtils.trackClick("b_R5cPk", "车次详情页-火车票", "点击免12306账号购票");
        }
    }
}
