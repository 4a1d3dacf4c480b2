/*
 * Presents the adjust-ticket list and connects its view to a shared whiteboard of events. The
 * constructor builds an AdjustTicketListView, links it back to this block as its presenter and
 * gives it the content data. onAttach registers two whiteboard listeners. One runs on the
 * list-request event: it reports exposure of list and schedule cells and ends the pull-to-refresh
 * animation. The other runs on a special-flight-price event and fills in or hides the flight
 * suggestion card. A pull-down gesture posts a refresh event to the same whiteboard, and the
 * list-request listener later closes that refresh.
 */
package com.meituan.android.train.adjustticket.content;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class AdjustTicketListBlock extends ViewPresenter<AdjustTicketListView> implements
        PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Every PatchProxy.isSupport check in this class reads this field; when that check returns
     * true, the method passes its arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdjustTicketListBlock(Context context, AdjustTicketContentData adjustTicketContentData) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, adjustTicketContentData}, this, changeQuickRedirect, false, "ab3251cc098e0411b5557b975a61767b", 6917529027641081856L, new Class[]{Context.class, AdjustTicketContentData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, adjustTicketContentData}, this, changeQuickRedirect, false, "ab3251cc098e0411b5557b975a61767b", new Class[]{Context.class, AdjustTicketContentData.class}, Void.TYPE);
            return;
        }
        // The presenter is linked before the model is set so that createView later finds this
        // block and registers it as the list's refresh listener; this block implements
        // OnRefreshListener2, so the instanceof check there passes.
        this.view = new AdjustTicketListView(context);
        this.view.presenter = this;
        this.view.setModel(adjustTicketContentData);
    }

    @Override
    public final void onAttach(BlockHost host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "0c2a8638c08addd5ce4383d002f7dee0", 4611686018427387904L, new Class[]{BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "0c2a8638c08addd5ce4383d002f7dee0", new Class[]{BlockHost.class}, Void.TYPE);
            return;
        }
        // The parent attach runs first. Both listeners below go on getWhiteBoard(), the same
        // whiteboard that onPullDownToRefresh posts to.
        super.onAttach(host);
        // This listener is where a pull-down refresh ends: whatever posts this key stops the
        // spinner. The payload is typed as Object and is ignored.
        RipperEventUtils.registerEvent(getWhiteBoard(), "TrainAdjustTicketKey.ADJUST_TICKET_KEY_LIST_REQUEST", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                Object event = obj;
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "96fa96dfb553a1aabe92258df866fe9e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "96fa96dfb553a1aabe92258df866fe9e", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Runs the view's own completion routine inline. It has its own patch check
                // against AdjustTicketListView.changeQuickRedirect, then a null check on listView,
                // so an event that arrives before createView does nothing.
                AdjustTicketListView adjustTicketListView = AdjustTicketListBlock.this.view;
                if (PatchProxy.isSupport(new Object[0], adjustTicketListView, AdjustTicketListView.changeQuickRedirect, false, "0cdd61e6c11bd3e86065efa6b197d2eb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], adjustTicketListView, AdjustTicketListView.changeQuickRedirect, false, "0cdd61e6c11bd3e86065efa6b197d2eb", new Class[0], Void.TYPE);
                } else if (adjustTicketListView.listView != null) {
                    TrainPageReporter.getInstance().reportView(adjustTicketListView.listView, "AdjustTicketListPage", "ListCell");
                    TrainPageReporter.getInstance().reportView(adjustTicketListView.listView, "AdjustTicketListPage", "ScheduleCell");
                    // The exposure reports run before onRefreshComplete, so the cells shown after
                    // the refresh are the ones reported.
                    adjustTicketListView.listView.onRefreshComplete();
                }
            }
        });
        // Fills the flight suggestion card from a FlightSpecialPrice. The card's views come from
        // createView, so the view must be created before this event fires.
        RipperEventUtils.registerEvent(getWhiteBoard(), "LIST_DETAIL_FRAGMENT_KEY_LOAD_SPECIAL_FLIGHT", FlightSpecialPrice.class, new Action1<FlightSpecialPrice>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(FlightSpecialPrice flightSpecialPrice) {
                FlightSpecialPrice.FlightDataBean flightData;
                FlightSpecialPrice price = flightSpecialPrice;
                if (PatchProxy.isSupport(new Object[]{price}, this, changeQuickRedirect, false, "6aa15e2e3c1017712d9d06a45c3525e3", 4611686018427387904L, new Class[]{FlightSpecialPrice.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{price}, this, changeQuickRedirect, false, "6aa15e2e3c1017712d9d06a45c3525e3", new Class[]{FlightSpecialPrice.class}, Void.TYPE);
                } else if (price != null && AdjustTicketListBlock.this.view != null) {
                    AdjustTicketListView adjustTicketListView = AdjustTicketListBlock.this.view;
                    flightData = price.getFlightData();
                    if (PatchProxy.isSupport(new Object[]{flightData}, adjustTicketListView, AdjustTicketListView.changeQuickRedirect, false, "25c8266f31dd268bbf9e7e652043236e", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{flightData}, adjustTicketListView, AdjustTicketListView.changeQuickRedirect, false, "25c8266f31dd268bbf9e7e652043236e", new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE);
                    } else if (flightData != null) {
                        // The tag value and tag key are written onto the bean before setData, so
                        // suggestBlock receives the tags together with the flight data.
                        adjustTicketListView.suggestBlock.setVisibility(View.VISIBLE);
                        flightData.setTagValue("flight_bupiao_trainlist");
                        flightData.setTagKey("G");
                        adjustTicketListView.suggestBlock.setData(flightData);
                        // The five text fields were looked up inside suggestBlock in createView.
                        // Each one shows one getter of the same FlightDataBean.
                        adjustTicketListView.durationText.setText(flightData.getFlyDuration());
                        adjustTicketListView.fromText.setText(flightData.getFrom());
                        adjustTicketListView.toText.setText(flightData.getTo());
                        adjustTicketListView.priceText.setText(flightData.getPrice());
                        adjustTicketListView.discountText.setText(flightData.getDis());
                    } else {
                        // A price object with no flight data hides the card completely.
                        adjustTicketListView.suggestBlock.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "bf17540ca03f977d73cad1b8c368675e", 4611686018427387904L, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "bf17540ca03f977d73cad1b8c368675e", new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else {
            // The payload is null. The spinner this gesture starts stays until the list-request
            // event above calls onRefreshComplete.
            RipperEventUtils.postEvent(getWhiteBoard(), "TrainAdjustTicketKey.ADJUST_TICKET_KEY_LIST_REFRESH", null);
        }
    }

    /**
     * Nothing happens here. The view sets the list to PULL_FROM_START, so the pull-up gesture is
     * not offered.
     */
    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
