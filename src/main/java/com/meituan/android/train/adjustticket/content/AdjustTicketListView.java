/*
 * Renders the adjust-ticket list screen from an AdjustTicketContentData model. createView inflates
 * the layout and keeps references to the flight suggestion card's text fields, the pull-to-refresh
 * list and the empty-state views. It also makes the presenter the refresh listener and gives the
 * grab button a handler that opens the grab-ticket form. updateView shows either the list or the
 * empty layout, depending on whether adjustTickets is empty. In the empty case, hasFlightSuggest
 * chooses the message and whether the grab button is shown. The package-private fields are read
 * and written directly by AdjustTicketListBlock's event listeners.
 */
package com.meituan.android.train.adjustticket.content;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.block.FlightSuggestBlock;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Calendar;

public final class AdjustTicketListView extends AbstractView<AdjustTicketContentData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in createView over the same model. updateView only calls notifyDataSetChanged on it
     * when the list is non-empty.
     */
    private AdjustTicketAdapter adapter;
    private View emptyLayout;
    private TextView emptyMessage;
    private View grabButton;
    /**
     * AdjustTicketListBlock calls onRefreshComplete on this field and reports exposure from it, so
     * it has no private modifier.
     */
    PullToRefreshListView listView;
    /**
     * These text fields and suggestBlock are written by the block's special-flight listener. They
     * stay null until createView runs.
     */
    TextView fromText;
    TextView toText;
    TextView durationText;
    TextView priceText;
    TextView discountText;
    FlightSuggestBlock suggestBlock;
    private View suggestBody;

    public AdjustTicketListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c59e96a1bcdd56e0c33ab847e9725138", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c59e96a1bcdd56e0c33ab847e9725138", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "9055514b1cdf77f489d2081e3f94fa42", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "9055514b1cdf77f489d2081e3f94fa42", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The view is inflated with attachToRoot false, so the returned root is not yet added to
        // viewGroup.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_layout_adjust_ticket_item_list, viewGroup, false);
        this.suggestBlock = (FlightSuggestBlock) inflate.findViewById(R.id.fsb_empty_suggest);
        this.suggestBody = this.suggestBlock.findViewById(R.id.rl_suggest_view_body);
        this.fromText = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_from);
        this.toText = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_to);
        this.durationText = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_time);
        this.priceText = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_price);
        this.discountText = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_price_zhekou);
        this.listView = (PullToRefreshListView) inflate.findViewById(R.id.train_adjust_ticket_list_ll_list_container);
        // Only the pull-from-start gesture is enabled, so onPullDownToRefresh is the only refresh
        // callback that fires.
        this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // If the presenter is not an OnRefreshListener2, no refresh listener is registered and
        // pulling down triggers no event.
        if (this.presenter instanceof PullToRefreshBase.OnRefreshListener2) {
            this.listView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2) this.presenter);
        }
        this.emptyLayout = inflate.findViewById(R.id.train_adjust_ticket_list_ll_empty_layout);
        this.emptyMessage = (TextView) inflate.findViewById(R.id.train_adjust_ticket_tv_empty_msg);
        this.grabButton = inflate.findViewById(R.id.train_adjust_ticket_tv_empty_grab_button);
        this.grabButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bf672d884b6bdbf96effcd33c8baa8d3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bf672d884b6bdbf96effcd33c8baa8d3", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Context context = view.getContext();
                // The click is tracked before the Activity check, so it is recorded even when no
                // screen is opened.
                TrackingUtils.trackClick("b_p6oq5kqf", "\u4e0a\u8f66\u8865\u7968\u63a8\u8350\u8f66\u6b21\u9875-\u706b\u8f66\u7968", "\u70b9\u51fb\u6211\u8981\u62a2\u7968");
                // The grab-ticket form opens only when the button's context is an Activity;
                // otherwise the click only tracks.
                if (context instanceof Activity) {
                    Calendar calendar = null;
                    try {
                        // If startDate cannot be parsed, the stack trace is printed and calendar
                        // stays null. The form is then started with a null date instead of the
                        // click failing.
                        calendar = DateUtils.parseCalendar(AdjustTicketListView.this.getModel().startDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Both endpoints come from model.trainDetail, each as a name and code pair.
                    // "supplementTicket" is passed as the last argument of grabTicketWriteIntent.
                    context.startActivity(TrainIntents.grabTicketWriteIntent(AdjustTicketListView.this.context, new TrainCity(AdjustTicketListView.this.getModel().trainDetail.departStationName, AdjustTicketListView.this.getModel().trainDetail.departStationCode, false), new TrainCity(AdjustTicketListView.this.getModel().trainDetail.arriveStationName, AdjustTicketListView.this.getModel().trainDetail.arriveStationCode, false), calendar, null, null, "supplementTicket"));
                }
            }
        });
        // The adapter gets the model as it is when the view is created.
        this.adapter = new AdjustTicketAdapter(this.context, getModel());
        // The inner ListView is looked up inside the pull-to-refresh wrapper by a fixed id and
        // styled directly. Scrollbars are turned off, and the divider and horizontal padding are
        // each 6dp, converted with the parent's context.
        ListView listView = (ListView) this.listView.findViewById(16908298);
        listView.setAdapter(this.adapter);
        listView.setScrollbarFadingEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setBackgroundResource(R.color.trip_train_dark_blue_background_color);
        listView.setDivider(new ColorDrawable(this.context.getResources().getColor(17170445)));
        listView.setDividerHeight(ScreenUtils.dp2px(viewGroup.getContext(), 6.0f));
        listView.setPadding(ScreenUtils.dp2px(viewGroup.getContext(), 6.0f), 0, ScreenUtils.dp2px(viewGroup.getContext(), 6.0f), 0);
        return inflate;
    }

    @Override
    public final void updateView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ce692355207ca4423705a27871b6bfbb", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ce692355207ca4423705a27871b6bfbb", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The parent update runs before the empty/non-empty switch.
        super.updateView(view, bundle, viewGroup);
        // An empty adjustTickets collection (as judged by CollectionUtils2.isEmpty) switches the
        // screen to the empty layout.
        if (CollectionUtils2.isEmpty(getModel().adjustTickets)) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6650c668125c80e89a540ea7ef3b4c6c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6650c668125c80e89a540ea7ef3b4c6c", new Class[0], Void.TYPE);
            } else if (getModel() != null) {
                // With a flight suggestion, the message invites the user to grab a ticket and the
                // grab button is visible. Without one, a different message is shown and the button
                // is gone.
                if (getModel().hasFlightSuggest) {
                    this.emptyMessage.setText(R.string.trip_train_adjust_ticket_list_empty_msg_grab);
                    this.grabButton.setVisibility(View.VISIBLE);
                } else {
                    this.emptyMessage.setText(R.string.trip_train_adjust_ticket_list_empty_msg_not_grab);
                    this.grabButton.setVisibility(View.GONE);
                }
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbb95dbe3a1e46bef27a6c8d229720e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbb95dbe3a1e46bef27a6c8d229720e8", new Class[0], Void.TYPE);
                return;
            } else {
                // The list is hidden and the empty layout shown. The return skips the adapter
                // refresh because nothing is listed.
                this.listView.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b87b1f89bd37d51e96c578bb888d08a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b87b1f89bd37d51e96c578bb888d08a9", new Class[0], Void.TYPE);
        } else {
            // In the non-empty case the screen is switched back, so a list that was empty earlier
            // becomes visible again.
            this.listView.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
        }
        // The adapter is null if updateView runs before createView, so the refresh is guarded.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
