/*
 * Lays out recommended on-board adjustment trains using two row kinds. Header rows (type 1) hold a
 * divider text and a flight suggestion block. Ticket rows (type 0) are built from
 * AdjustTicketItemView. Row 0 is the recommendation header, rows 1 and 2 show tickets 0 and 1, row
 * 3 is the second header, and later rows show ticket position minus 2. getCount sets
 * suggestPosition as a side effect, and getItemViewType and getView read it, so they depend on
 * getCount having run first. Tapping a ticket row inside TrainAdjustTicketListActivity tracks the
 * click and opens the train detail page.
 */
package com.meituan.android.train.adjustticket.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.adjustticket.AdjustTicketItemView;
import com.meituan.android.train.adjustticket.TrainAdjustTicketItemBean;
import com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity;
import com.meituan.android.train.block.FlightSuggestBlock;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.TrainDetailActivityParam;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdjustTicketAdapter extends BaseAdapter {

    /**
     * Redirect hook checked by PatchProxy.isSupport at the start of each method here.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Fixed row slots: 0 is the first header and 3 the second header. Rows 1 and 2 show tickets 0
     * and 1, and any later row shows ticket position - 2.
     */
    private final int recommendIndex = 0;
    private final int otherIndex = 3;
    private final int firstTrainIndex = 1;
    private final int secondTrainIndex = 2;
    /**
     * Held by reference, not copied; getCount, getItem and getView read its lists on every call.
     */
    private AdjustTicketContentData data;
    private Context context;
    /**
     * Stays -1 unless getCount finds flight data with one or two tickets; it is then set to the
     * row count. For example, two tickets give count 4 and suggestPosition 4, so the flight
     * divider is row 3, the last row.
     */
    private int suggestPosition = -1;

    public AdjustTicketAdapter(Context context, AdjustTicketContentData data) {
        if (PatchProxy.isSupport(new Object[]{context, data}, this, quickRedirect, false, "eb197beba1896915c34a57298248bf72", 6917529027641081856L, new Class[]{Context.class, AdjustTicketContentData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, data}, this, quickRedirect, false, "eb197beba1896915c34a57298248bf72", new Class[]{Context.class, AdjustTicketContentData.class}, Void.TYPE);
        } else {
            this.context = context;
            this.data = data;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Headers return their string resource id and ticket rows their bean. For example, with five
     * tickets row 4 returns ticket 2, while row 7 returns null because the check 5 > 5 fails.
     * Out-of-range ticket rows give null instead of throwing.
     */
    @Override
    public Object getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{i}, this, quickRedirect, false, "bb1382ec3c91817b605288d9805f3093", 4611686018427387904L, new Class[]{int.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{i}, this, quickRedirect, false, "bb1382ec3c91817b605288d9805f3093", new Class[]{int.class}, Object.class);

        }
        return i == recommendIndex ? R.string.trip_train_adjust_ticket_list_recommendation_text :
                i == otherIndex ? R.string.trip_train_adjust_ticket_list_other_text :
                        i > recommendIndex && i < otherIndex && data.adjustTickets.size() > i - 1 ? data.adjustTickets.get(i - 1) :
                                i > otherIndex && data.adjustTickets.size() > i - 2 ? data.adjustTickets.get(i - 2) : null;
    }

    /**
     * Missing or empty tickets give zero rows. With one or two tickets and no flight data there is
     * only the first header, so two tickets give 3 rows. With flight data a divider row is added
     * and suggestPosition is recorded. More than two tickets always need both headers, so five
     * tickets give 7 rows.
     */
    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[]{}, this, quickRedirect, false, "3636f1f91a493999ecdb211dac5793f4", 4611686018427387904L, new Class[]{}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{}, this, quickRedirect, false, "3636f1f91a493999ecdb211dac5793f4", new Class[]{}, Integer.TYPE)).intValue();
        }
        if (data == null || data.adjustTickets == null || data.adjustTickets.size() <= 0) {
            return 0;
        }
        if (data.adjustTickets.size() <= 2) {
            if (data.flightPrice == null || data.flightPrice.getFlightData() == null) {
                return data.adjustTickets.size() + 1;
            } else {
                suggestPosition = data.adjustTickets.size() + 2;
                return data.adjustTickets.size() + 2;
            }
        }
        // 含有两个标题的列表项
        return data.adjustTickets.size() + 2;
    }

    /**
     * Two layouts, header (1) and ticket (0), so the list only recycles a view into a row of the
     * same type, which keeps the tag class matching the row.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * With a flight suggestion the second header moves to suggestPosition - 1, the last row;
     * otherwise it stays at row 3, which is only reached when there are more than two tickets.
     */
    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, quickRedirect, false, "916a40745283781aef7efa841aa887e3", 4611686018427387904L, new Class[]{int.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{position}, this, quickRedirect, false, "916a40745283781aef7efa841aa887e3", new Class[]{int.class}, Integer.TYPE)).intValue();
        }
        if (suggestPosition > 0) {
            return position == recommendIndex || position == suggestPosition - 1 ? 1 : 0;
        } else {
            return position == recommendIndex || position == otherIndex ? 1 : 0;
        }
    }

    /**
     * Inflates a view of the row's type when none is recycled, then binds through the holder
     * stored in its tag; the tag class decides which branch runs.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, quickRedirect, false, "537c5836dc4082446d345b2e6d309dce", 4611686018427387904L, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, quickRedirect, false, "537c5836dc4082446d345b2e6d309dce", new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        }
        int itemType = getItemViewType(position);
        if (convertView == null) {
            convertView = getItemView(parent, itemType);
        }

        Object tag = convertView.getTag();
        // A further redirect point can replace the binding for this tag and position, while the
        // view creation above still runs.
        if (PatchProxy.isSupport(new Object[]{tag, new Integer(position)}, this, quickRedirect, false, "de37fc39bdcbd358b811ff0e2a135478", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, new Integer(position)}, this, quickRedirect, false, "de37fc39bdcbd358b811ff0e2a135478", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else if (tag instanceof AdjustTicketBlockHolder) {
            if (((AdjustTicketBlockHolder) tag).block != null && data != null && data.adjustTickets != null) {
                // Rows 1 and 2 are checked against the ticket list size before reading, and the
                // block is hidden when the check fails.
                if (position > recommendIndex && position < otherIndex && data.adjustTickets.size() > position - 1) {
                    TrainAdjustTicketItemBean item = data.adjustTickets.get(position - 1);
                    bindItem(((AdjustTicketBlockHolder) tag).block, item, data.stations);
                } else if (position > otherIndex) {
                    TrainAdjustTicketItemBean item = data.adjustTickets.get(position - 2);
                    bindItem(((AdjustTicketBlockHolder) tag).block, item, data.stations);
                } else {
                    ((AdjustTicketBlockHolder) tag).block.hide();
                }
            }
        } else if (tag instanceof DividerSuggestHolder) {
            //填充列表标题
            DividerSuggestHolder curHolder = (DividerSuggestHolder) tag;
            TextView curDividerText = curHolder.dividerText;
            FlightSuggestBlock curSuggestBlock = curHolder.suggestBlock;
            // The first header shows only its text; the suggest block is hidden because a recycled
            // header view may have shown it for the divider row.
            if (position == recommendIndex) {
                curSuggestBlock.setVisibility(View.GONE);
                curDividerText.setVisibility(View.VISIBLE);
                curDividerText.setText(R.string.trip_train_adjust_ticket_list_recommendation_text);
            } else if (position == otherIndex || position == suggestPosition - 1) {//第四项标题是“其他车次”
                //如果suggestPosition > 0,说明有机票推荐,不显示"其他车次"提示项
                if (suggestPosition > 0) {
                    curDividerText.setVisibility(View.GONE);
                } else {
                    curDividerText.setVisibility(View.VISIBLE);
                    curDividerText.setText(R.string.trip_train_adjust_ticket_list_other_text);
                }
                // The flight block is filled only when flight data exists, and the tag key and
                // value are written onto that bean before it is handed to the block.
                if (data.flightPrice != null && data.flightPrice.getFlightData() != null) {
                    FlightSpecialPrice.FlightDataBean flightData = data.flightPrice.getFlightData();
                    curSuggestBlock.setVisibility(View.VISIBLE);
                    flightData.setTagKey("G");
                    flightData.setTagValue("flight_bupiao_trainlist");
                    curSuggestBlock.setData(flightData);
                }
            } else {
                ((DividerSuggestHolder) tag).dividerText.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Type 1 inflates the divider and suggestion layout without attaching it to the parent. Other
     * types build an AdjustTicketItemView and use its itemView with a white rounded background.
     * Each view gets the holder class that getView expects for its type.
     */
    private View getItemView(ViewGroup parent, int type) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(type)}, this, quickRedirect, false, "1f917aa40916bcc5e81d5d0fc60a96bd", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent, new Integer(type)}, this, quickRedirect, false, "1f917aa40916bcc5e81d5d0fc60a96bd", new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
        }
        View convertView;
        if (type == 1) {
            convertView = LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.trip_train_layout_adjust_ticket_divider_item, parent, false);
            //填充列表标题布局控件
            convertView.setTag(new DividerSuggestHolder(convertView));
        } else {
            AdjustTicketItemView adjustTicketItemView = new AdjustTicketItemView(parent.getContext());
            convertView = adjustTicketItemView.itemView;
            convertView.setBackground(parent.getContext().getResources().getDrawable(R.drawable.trip_train_bg_white_radius));
            convertView.setTag(new AdjustTicketBlockHolder(convertView, adjustTicketItemView));
        }
        return convertView;
    }

    /**
     * Header rows are disabled so they take no taps; ticket rows stay enabled.
     */
    @Override
    public boolean isEnabled(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, quickRedirect, false, "3f62b0f674def5f9a9784b5944afb0c1", 4611686018427387904L, new Class[]{int.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{position}, this, quickRedirect, false, "3f62b0f674def5f9a9784b5944afb0c1", new Class[]{int.class}, Boolean.TYPE)).booleanValue();
        }
        return getItemViewType(position) != 1;
    }

    /**
     * An item with no available seat for these stations is hidden and the method returns before a
     * click listener is set. Otherwise the item is bound and the row's click listener is replaced.
     */
    private void bindItem(final AdjustTicketItemView block, final TrainAdjustTicketItemBean itemBean, List<TrainListDetailInfo.TrainDetailStation> allStation) {
        if (PatchProxy.isSupport(new Object[]{block, itemBean, allStation}, this, quickRedirect, false, "a4f8841bf2ebaa07ce989152ebc32d56", 4611686018427387904L, new Class[]{AdjustTicketItemView.class, TrainAdjustTicketItemBean.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, itemBean, allStation}, this, quickRedirect, false, "a4f8841bf2ebaa07ce989152ebc32d56", new Class[]{AdjustTicketItemView.class, TrainAdjustTicketItemBean.class, List.class}, Void.TYPE);
            return;
        }
        if (!block.hasAvailableSeat(allStation, itemBean)) {
            block.hide();
            return;
        }

        block.bind(allStation, itemBean);
        block.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "3b9ed6ae7b15540649332815101e73f0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "3b9ed6ae7b15540649332815101e73f0", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Click tracking parameters; the train values come from the first entry of
                // getTrains, so that list must hold at least one train.
                Map<String, Object> bidParams = new HashMap<>();
                bidParams.put("frontMoreStations", itemBean.getFrontMoreStations());
                bidParams.put("backMoreStations", itemBean.getBackMoreStations());
                bidParams.put("repairStations", itemBean.getRepairStations());
                bidParams.put("train_code", itemBean.getTrains().get(0).trainCode);
                bidParams.put("from_station", itemBean.getTrains().get(0).fromStationName);
                bidParams.put("to_station", itemBean.getTrains().get(0).toStationName);
                TrackingUtils.trackEvent("b_izcj1o74", "\u4e0a\u8f66\u8865\u7968\u63a8\u8350\u8f66\u6b21\u9875-\u706b\u8f66\u7968",
                        "\u70b9\u51fb\u63a8\u8350\u5361\u7247", bidParams);

                Context context1 = v.getContext();
                // Navigation only happens when the row sits in TrainAdjustTicketListActivity. The
                // activity's activityParam is updated in place with this item, the adapter's
                // stations and the block's toStationIndex, then passed to the detail intent.
                if (context1 instanceof TrainAdjustTicketListActivity) {
                    TrainAdjustTicketListActivity activity = (TrainAdjustTicketListActivity) context1;
                    TrainDetailActivityParam param = activity.activityParam;
                    param.updateSubmitOrderTrainInfo(itemBean, data.stations, block.toStationIndex);
                    param.isFromRecommend = true;
                    context1.startActivity(TrainIntents.trainDetailIntent(context1, param));
                }

            }
        });
    }

    /**
     * Tag for ticket rows, giving getView the AdjustTicketItemView to bind or hide.
     */
    final class AdjustTicketBlockHolder {
        public static ChangeQuickRedirect quickRedirect;
        AdjustTicketItemView block;

        public AdjustTicketBlockHolder(View itemView, AdjustTicketItemView block) {
            if (PatchProxy.isSupport(new Object[]{AdjustTicketAdapter.this, itemView, block}, this, quickRedirect, false, "6ffb3d6d35947a8849d37540aaa6a30c", 6917529027641081856L, new Class[]{AdjustTicketAdapter.class, View.class, AdjustTicketItemView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{AdjustTicketAdapter.this, itemView, block}, this, quickRedirect, false, "6ffb3d6d35947a8849d37540aaa6a30c", new Class[]{AdjustTicketAdapter.class, View.class, AdjustTicketItemView.class}, Void.TYPE);
            } else {
                this.block = block;
            }
        }
    }

    /**
     * Tag for header rows, holding the divider text and flight suggest block that getView sets up.
     */
    final class DividerSuggestHolder {
        public TextView dividerText;
        public FlightSuggestBlock suggestBlock;
        private TextView fromView;
        private TextView toView;
        private TextView timeView;
        private TextView priceView;
        private TextView discountView;
        private RelativeLayout suggestBody;


        /**
         * The divider text is looked up in the row, and the suggestion's inner views inside
         * suggestBlock, so the layout must contain that block with these ids.
         */
        public DividerSuggestHolder(View dividerAndSuggest) {
            dividerText = (TextView) dividerAndSuggest.findViewById(R.id.train_adjust_ticket_tv_divider_text);

            suggestBlock = (FlightSuggestBlock) dividerAndSuggest.findViewById(R.id.fsb_empty_suggest);
            suggestBody = (RelativeLayout) suggestBlock.findViewById(R.id.rl_suggest_view_body);
            fromView = (TextView) suggestBlock.findViewById(R.id.tv_flight_suggest_from);
            toView = (TextView) suggestBlock.findViewById(R.id.tv_flight_suggest_to);
            timeView = (TextView) suggestBlock.findViewById(R.id.tv_flight_suggest_time);
            priceView = (TextView) suggestBlock.findViewById(R.id.tv_flight_suggest_price);
            discountView = (TextView) suggestBlock.findViewById(R.id.tv_flight_suggest_price_zhekou);

        }
    }
}
