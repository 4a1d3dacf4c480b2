/*
 * Shows the model's seats as one row of grid cells, one column per seat. Each cell shows the seat
 * type name, a formatted price and the remaining-count text. The chosen Seat is posted to the
 * presenter's white board under a key picked from the model's mode. onCreateView must run first:
 * it sets that key, then builds the grid and adapter and binds them; onBindView later re-binds
 * according to the model's pendingRenderFlag. The selection lives in selectedIndex, which the
 * adapter, the click listener and onBindView all share. Sold-out seats are drawn greyed and cannot
 * be selected.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.seatinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.PriceFormatUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.views.TrainGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SeatInfoBlock2 extends AbstractView<SeatInfoData> {
    /**
     * Read by the outer class's PatchProxy guards. When a guard reports support, the call goes to
     * PatchProxy.accessDispatch and the rest of that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 选择item index，100 表示尚未选择
    private int selectedIndex;

    private TrainGridView seatGrid;
    private SeatAdapter seatAdapter;

    // 选择事件key
    private String clickKey;

    // 当前是否选中
    private boolean selected;

    private List seatList;

    /**
     * Starts with no selection (100) and an empty key. The key is filled in only once onCreateView
     * can read the model.
     */
    public SeatInfoBlock2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "86384becc01c4a49f588538432767a36", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "86384becc01c4a49f588538432767a36", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.seatList = new ArrayList();
        this.clickKey = "";
        this.selected = false;
        this.selectedIndex = 100;
    }

    @Override
    public final View onCreateView(Bundle state, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{state, parent}, this, changeQuickRedirect, false, "2686562e6d58ba6c15a245e2b7d8e43a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{state, parent}, this, changeQuickRedirect, false, "2686562e6d58ba6c15a245e2b7d8e43a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        initRootView();
        initGridView();
        initListAdapter();
        refreshAdapter();
        //上报 view
        TrainPageReporter.getInstance().reportView(seatGrid, "TransferDetailPage", "SeatCell");
        return seatGrid;
    }

    /**
     * Picks the event key from the model's mode: 101 gives the FIRST key and 102 the SECOND. Any
     * other mode keeps the empty key set in the constructor.
     */
    private void initRootView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2eae0903fbb7f2245ff9a033299dc745", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2eae0903fbb7f2245ff9a033299dc745", new Class[0], Void.TYPE);
            return;
        }
        switch (getModel().mode) {
            case 101:
                clickKey = "KEY_TRANSFER_DETAIL_SEAT_CHECK_FIRST";
                break;
            case 102:
                clickKey = "KEY_TRANSFER_DETAIL_SEAT_CHECK_SECOND";
                break;
            default:
                break;
        }
    }

    /**
     * The column count equals the seat count, so three seats give three columns in a single row.
     * The click listener keeps the selection and the on-screen highlight in step without
     * refreshing the adapter.
     */
    private void initGridView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9769864a94d384f493e5ccabdae739d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9769864a94d384f493e5ccabdae739d7", new Class[0], Void.TYPE);
            return;
        }
        seatGrid = new TrainGridView(super.context);
        seatGrid.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        seatGrid.setNumColumns(getModel().seats.size());
        seatGrid.setHorizontalSpacing(5);
        seatGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, patchRedirect, false, "189dc97f092b33e4a6265ee8808e5683", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, patchRedirect, false, "189dc97f092b33e4a6265ee8808e5683", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // 检测余票
                Seat seat = getModel().seats.get(position);
                if (seat.leftSeatCount == 0) {
                    return;
                }
                setSelectedIndex(SeatInfoBlock2.this, position);
                // Runs before the clicked view is highlighted; run afterwards, it would wipe that
                // view's new checked style too.
                resetGridItems(SeatInfoBlock2.this, parent);
                view.setBackgroundResource(R.drawable.trip_train_transfer_detail_seatinfo_checked);
                view.findViewById(R.id.iv_checked).setVisibility(View.VISIBLE);
                reportSeatSelected(SeatInfoBlock2.this,getSelectedIndex(SeatInfoBlock2.this));
                reportUserClick(SeatInfoBlock2.this);
            }
        });
    }

    private void initListAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3730fa87d9f207ff6391b47b36474725", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3730fa87d9f207ff6391b47b36474725", new Class[0], Void.TYPE);
            return;
        }
        seatAdapter = new SeatAdapter();
    }

    /**
     * Re-attaches and notifies the adapter, so getView runs again for the visible cells and
     * re-applies the selection styling. While selectedIndex is 100, this also re-runs the
     * auto-selection and its event.
     */
    public final void refreshAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28c41c9a786874d3393441834f41e1d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28c41c9a786874d3393441834f41e1d6", new Class[0], Void.TYPE);
            return;
        }
        seatGrid.setAdapter(seatAdapter);
        seatAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onBindView(View rootView, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{rootView, savedInstanceState, parent}, this, changeQuickRedirect, false, "211fd7885369a64c8fd647fa35f58a1e", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView, savedInstanceState, parent}, this, changeQuickRedirect, false, "211fd7885369a64c8fd647fa35f58a1e", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }

        switch (getModel().pendingRenderFlag) {
            case 109:
                // The seat list may have changed size, so the column count is set again to keep
                // one row.
                seatGrid.setNumColumns(getModel().seats.size());
                int selectedSeatIndex = this.selectedIndex;
                // This guard covers only the re-post step. When it dispatches, the break still
                // leads on to refreshAdapter.
                if (PatchProxy.isSupport(new Object[]{selectedSeatIndex}, this, changeQuickRedirect, false, "be7455710cff22b34cf243085949e823", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{selectedSeatIndex}, this, changeQuickRedirect, false, "be7455710cff22b34cf243085949e823", new Class[]{Integer.TYPE}, Void.TYPE);
                    break;
                }
                if (selectedSeatIndex == 100) {
                    break;
                } else if (getModel().seats.get(selectedSeatIndex).leftSeatCount != 0) {
                    RipperEventUtils.postEvent(presenter.getWhiteBoard(), clickKey, getModel().seats.get(selectedSeatIndex));
                    break;
                } else {
                    RipperEventUtils.postEvent(presenter.getWhiteBoard(), clickKey, null);
                    break;
                }
            case 16777216:
                selected = false;
                // Back to the sentinel, so getView treats the grid as unselected on the next
                // refresh.
                this.selectedIndex = 100;
                seatGrid.setNumColumns(getModel().seats.size());
                break;
            default:
                return;
        }
        refreshAdapter();
    }

    /**
     * Maps the remaining count to the cell text: 0 becomes 无票, 9999 becomes 有票, and any other
     * value is the number followed by 张, so 5 becomes "5张".
     */
    private String formatLeftSeats(int seatLeft) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(seatLeft)}, this, changeQuickRedirect, false, "417ca4d176db8da16f207500f9da6e10", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(seatLeft)}, this, changeQuickRedirect, false, "417ca4d176db8da16f207500f9da6e10", new Class[]{Integer.TYPE}, String.class);
        }
        String leftSeatsText = "";
        // 余票格式化
        switch (seatLeft) {
            case 0:
                leftSeatsText = "无票";
                break;
            case 9999:
                leftSeatsText = "有票";
                break;
            default:
                leftSeatsText = seatLeft + "张";
                break;
        }
        return leftSeatsText;
    }

    /**
     * Passes the price through String.valueOf before formatting, so 120.5 goes in as "120.5". The
     * formatted result fills the trip_train_price_zero string resource.
     */
    private String getPriceText(Context context, double price) {
        if (PatchProxy.isSupport(new Object[]{context, Double.valueOf(price)}, this, changeQuickRedirect, false, "7326c98e00b226452a9b640b72606af6", 4611686018427387904L, new Class[]{Context.class, Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, Double.valueOf(price)}, this, changeQuickRedirect, false, "7326c98e00b226452a9b640b72606af6", new Class[]{Context.class, Double.TYPE}, String.class);
        }
        return context.getResources().getString(R.string.trip_train_price_zero, PriceFormatUtils.formatPrice(String.valueOf(price)));
    }

    /**
     * Reads getModel().seats on every call and keeps no copy of its own, so a model holding a new
     * list shows up after refreshAdapter.
     */
    private final class SeatAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;

        public SeatAdapter() {
            if (PatchProxy.isSupport(new Object[]{SeatInfoBlock2.this}, this, patchRedirect, false, "59bd51b9d249d6974223a24d17a9d557", 6917529027641081856L, new Class[]{SeatInfoBlock2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SeatInfoBlock2.this}, this, patchRedirect, false, "59bd51b9d249d6974223a24d17a9d557", new Class[]{SeatInfoBlock2.class}, Void.TYPE);
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a5d8da1153383d594ff60120a7e1842b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a5d8da1153383d594ff60120a7e1842b", new Class[0], Integer.TYPE)).intValue();
            }
            return getModel().seats.size();
        }

        @Override
        public final Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "6c6f23c78a4d7a9029fb043e623b8065", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "6c6f23c78a4d7a9029fb043e623b8065", new Class[]{Integer.TYPE}, Object.class);
            }
            return getModel().seats.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, "5239023198d9e214b5192b372be6cb6c", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, "5239023198d9e214b5192b372be6cb6c", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            final SeatViewHolder holder;

            if (convertView == null) {
                convertView = View.inflate(context, R.layout.trip_train_transfer_detail_seat_item, null);
                holder = new SeatViewHolder();
                holder.seatTypeView = (TextView) convertView.findViewById(R.id.tv_seat_type);
                holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
                holder.availableView = (TextView) convertView.findViewById(R.id.tv_available_number);
                holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rootlayout);
                holder.checkedIcon = (ImageView) convertView.findViewById(R.id.iv_checked);
                convertView.setTag(holder);
            } else {
                holder = (SeatViewHolder) convertView.getTag();
            }
            Seat seat = getModel().seats.get(position);
            holder.seatTypeView.setText(seat.seatTypeName);
            holder.priceView.setText(getPriceText(context, seat.seatMinPrice));
            holder.availableView.setText(formatLeftSeats(seat.leftSeatCount));
            if (seat.leftSeatCount == 0) {
                styleSoldOut(holder);
            } else {
                // 尚未选择时默认选中第一个有票的席别
                if (getSelectedIndex(SeatInfoBlock2.this) == 100) {
                    applySelectedStyle(holder);
                    setSelectedIndex(SeatInfoBlock2.this, position);
                    reportSeatSelected(SeatInfoBlock2.this, position);
                } else if (position == getSelectedIndex(SeatInfoBlock2.this)) {
                    applySelectedStyle(holder);
                }
            }
            return convertView;
        }
    }

    /**
     * Applies the same checked drawable and icon that the click listener sets on the clicked view,
     * so both paths look the same.
     */
    private void applySelectedStyle(SeatViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "a5b0ab2259ef225e7a0fd1c9a37f020d", 4611686018427387904L, new Class[]{SeatViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "a5b0ab2259ef225e7a0fd1c9a37f020d", new Class[]{SeatViewHolder.class}, Void.TYPE);
            return;
        }
        holder.rootLayout.setBackgroundResource(R.drawable.trip_train_transfer_detail_seatinfo_checked);
        holder.checkedIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Greys the background and all three texts, and hides the check icon.
     */
    private void styleSoldOut(SeatViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "a18742da986b25d700b83a3c315c17c7", 4611686018427387904L, new Class[]{SeatViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "a18742da986b25d700b83a3c315c17c7", new Class[]{SeatViewHolder.class}, Void.TYPE);
            return;
        }
        int textColorDisable = ContextCompat.getColor(context, R.color.trip_train_black4);
        int bgColorDisable = ContextCompat.getColor(context, R.color.trip_train_transfer_bg_disable);
        holder.rootLayout.setBackgroundColor(bgColorDisable);
        holder.availableView.setTextColor(textColorDisable);
        holder.priceView.setTextColor(textColorDisable);
        holder.seatTypeView.setTextColor(textColorDisable);
        holder.checkedIcon.setVisibility(View.GONE);
    }

    /**
     * Caches the child views of one inflated seat item, so a reused view skips the findViewById
     * lookups.
     */
    static class SeatViewHolder {
        public TextView seatTypeView;
        public TextView priceView;
        public TextView availableView;
        public RelativeLayout rootLayout;
        public ImageView checkedIcon;

        SeatViewHolder() {
        }
    }
    /**
     * Walks the grid's current child views and matches child i to seats.get(i). Cells with tickets
     * get the white background and a hidden check icon; sold-out cells keep their grey style.
     */
    static void resetGridItems(SeatInfoBlock2 seatInfoBlock2, AdapterView<?> parent){
        if (PatchProxy.isSupport(new Object[]{parent}, seatInfoBlock2, changeQuickRedirect, false, "d190ac66b51252501ce364a14e939159", 4611686018427387904L, new Class[]{AdapterView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent}, seatInfoBlock2, changeQuickRedirect, false, "d190ac66b51252501ce364a14e939159", new Class[]{AdapterView.class}, Void.TYPE);
            return;
        }
        seatInfoBlock2.seatList.clear();
        for (int i = 0; i < parent.getChildCount(); i++) {
            Seat tt = seatInfoBlock2.getModel().seats.get(i);
            if (tt.leftSeatCount == 0) {
                continue;
            }
            parent.getChildAt(i).setBackgroundResource(R.drawable.trip_train_bg_white);
            parent.getChildAt(i).findViewById(R.id.iv_checked).setVisibility(View.GONE);
        }
    }
    /**
     * Posts the Seat at the given index under clickKey. Both callers pass a position they have
     * just stored, never the 100 sentinel.
     */
    static void reportSeatSelected(SeatInfoBlock2 seatInfoBlock2,int selectedIndex){
        if (PatchProxy.isSupport(new Object[]{new Integer(selectedIndex)}, seatInfoBlock2, changeQuickRedirect, false, "28c6cbe7eafad186702e97ec85dbf3e1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selectedIndex)}, seatInfoBlock2, changeQuickRedirect, false, "28c6cbe7eafad186702e97ec85dbf3e1", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(seatInfoBlock2.presenter.getWhiteBoard(), seatInfoBlock2.clickKey, seatInfoBlock2.getModel().seats.get(selectedIndex));
    }

    /**
     * Posted only from the click listener, after the selection event. The auto-selection in
     * getView sends no such event.
     */
    static void reportUserClick(SeatInfoBlock2 seatInfoBlock2){
        if (PatchProxy.isSupport(new Object[0], seatInfoBlock2, changeQuickRedirect, false, "6c1f50ace08743be74e63cb419b06844", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], seatInfoBlock2, changeQuickRedirect, false, "6c1f50ace08743be74e63cb419b06844", new Class[0], Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(seatInfoBlock2.presenter.getWhiteBoard(),
                "KEY_TRANSFER_DETAIL_SEAT_CHECK_USER_CLICK", null);
    }

    public static int getSelectedIndex(final SeatInfoBlock2 seatInfoBlock2) {
        return seatInfoBlock2.selectedIndex;
    }

    /**
     * Returns the stored value, as the assignment expression does.
     */
    public static int setSelectedIndex(final SeatInfoBlock2 seatInfoBlock2, int selectedIndex) {
        return seatInfoBlock2.selectedIndex = selectedIndex;
    }
}
