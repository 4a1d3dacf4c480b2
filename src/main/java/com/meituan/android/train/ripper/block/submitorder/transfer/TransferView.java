/*
 * Draws the transfer section: a clickable panel that lists each leg with its index, stations,
 * departure date, seat type and price. The constructor builds a click listener that reports the
 * click to TransferBlock through extraFlags and handleViewEvent and then opens a detail dialog.
 * createView inflates the panel and sets its visibility from showTransfer. updateView rebuilds the
 * leg rows only when pendingRenderFlag is 1 and showTransfer is true, then resets the flag to 0.
 * Each row takes its data from the model's trainInfos and seats lists, matched by index.
 */
package com.meituan.android.train.ripper.block.submitorder.transfer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.dialog.TrainTransferOrderInfoDialog;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.ripper.dialog.DebouncedClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public final class TransferView extends AbstractView<TransferModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Panel inflated in createView; updateView finds the row container inside it, so createView
     * must run first.
     */
    private View rootView;
    /**
     * Arrow icon looked up in createView; the click listener is set on the whole panel, not on
     * this icon.
     */
    private ImageView detailIcon;
    /**
     * Built once in the constructor and attached to the panel in createView.
     */
    private DebouncedClickListener detailClickListener;

    /**
     * Static so that the anonymous listener can call it with the outer view.
     */
    public static void showDetailDialog(TransferView transferView) {
        if (PatchProxy.isSupport(new Object[0], transferView, changeQuickRedirect, false, "7238d7e2d00dc46c715713ced8222b02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], transferView, changeQuickRedirect, false, "7238d7e2d00dc46c715713ced8222b02", new Class[0], Void.TYPE);
            return;
        }
        // The dialog is created from the model's tripShowBean.
        TrainTransferOrderInfoDialog dialog = TrainTransferOrderInfoDialog.newInstance(transferView.getModel().tripShowBean);
        // The view's context must be a FragmentActivity; any other Context makes this cast throw
        // ClassCastException.
        FragmentTransaction fragmentTransaction = ((FragmentActivity) transferView.context).getSupportFragmentManager().beginTransaction();
        // Added under the tag "tag_detail" with no container view, then committed.
        fragmentTransaction.add(dialog, "tag_detail");
        fragmentTransaction.commit();
    }

    public TransferView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ea0d0ac1b24f8f509dcecb90764fb3af", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ea0d0ac1b24f8f509dcecb90764fb3af", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The click sets flag 110 and calls the presenter's handleViewEvent before opening the dialog,
        // so the tips event is posted and the flag is cleared first.
        this.detailClickListener = new DebouncedClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "42235f5f563b3df24b5179979e5e2347", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "42235f5f563b3df24b5179979e5e2347", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TransferView.this.getModel().extraFlags = 110;
                TransferView.this.presenter.handleViewEvent();
                TransferView.showDetailDialog(TransferView.this);
            }
        };
    }

    @Override
    public final View createView(Bundle state, ViewGroup root) {
        if (PatchProxy.isSupport(new Object[]{state, root}, this, changeQuickRedirect, false, "8d99197f7153e9e653d4b66f18ba37b3", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{state, root}, this, changeQuickRedirect, false, "8d99197f7153e9e653d4b66f18ba37b3", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with a null parent, so no parent supplies layout parameters here.
        this.rootView = LayoutInflater.from(root.getContext()).inflate(R.layout.trip_train_layout_submit_order_transfer_train, null);
        // Visibility is set here from the model's flag at creation; later changes come only
        // through updateView.
        this.rootView.setVisibility(getModel().showTransfer ? View.VISIBLE : View.GONE);
        this.detailIcon = (ImageView) this.rootView.findViewById(R.id.iv_goto_detail);
        // The whole panel, not only the arrow icon, opens the details.
        this.rootView.setOnClickListener(this.detailClickListener);
        return this.rootView;
    }

    @Override
    public final void updateView(View view, Bundle state, ViewGroup root) {
        if (PatchProxy.isSupport(new Object[]{view, state, root}, this, changeQuickRedirect, false, "8dc5608047b5cc8d1cc281795bceea2b", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, state, root}, this, changeQuickRedirect, false, "8dc5608047b5cc8d1cc281795bceea2b", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Only flag 1 rebuilds; any other value falls through to the reset below.
        switch (getModel().pendingRenderFlag) {
            case 1:
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da782d28a1ddce8fd1e37f63d9bb3f53", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    // When showTransfer is false nothing is touched, so the panel keeps the
                    // visibility set in createView.
                    if (getModel().showTransfer) {
                        this.rootView.setVisibility(View.VISIBLE);
                        LinearLayout llTrains = (LinearLayout) this.rootView.findViewById(R.id.ll_trains);
                        // Clearing the old rows first keeps repeated renders from stacking
                        // duplicate legs.
                        llTrains.removeAllViews();
                        LayoutInflater inflater = LayoutInflater.from(this.context);
                        // trainInfos must be non-null here, and seats must have at least as many
                        // entries, because seat i is read for train i.
                        for (int i = 0; i < getModel().trainInfos.size(); i++) {
                            View itemView = inflater.inflate(R.layout.trip_train_layout_submit_order_transfer_train_item, null);
                            // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the
                            // height.
                            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
                            // Each row gets the divider height as its bottom margin except the
                            // last; with two trains, row 0 gets the divider and row 1 gets 0.
                            params.bottomMargin = this.context.getResources().getDimensionPixelSize(R.dimen.trip_train_submitorder_transfer_divider_height);
                            if (i == getModel().trainInfos.size() - 1) {
                                params.bottomMargin = 0;
                            }
                            itemView.setLayoutParams(params);
                            if (PatchProxy.isSupport(new Object[]{itemView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "09c2fd82103de947055e1ced47296b0c", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{itemView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "09c2fd82103de947055e1ced47296b0c", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                if (PatchProxy.isSupport(new Object[]{itemView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "3f8396511e66fb8ff84730e4141b67be", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{itemView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "3f8396511e66fb8ff84730e4141b67be", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                                } else {
                                    TextView tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
                                    // The index label is one-based: row 0 shows "1" and row 1
                                    // shows "2".
                                    tvIndex.setText(String.valueOf(i + 1));
                                }
                                bindTrainInfo(itemView, getModel().trainInfos.get(i));
                                // The seat and the train share index i, so the two lists are read
                                // as parallel lists.
                                Seat seat = getModel().seats.get(i);
                                // Writes the seat name and the price; the price shows as "¥ "
                                // followed by PriceUtils.formatPrice of seatMinPrice, so 120.5 is
                                // passed as "120.5".
                                if (PatchProxy.isSupport(new Object[]{itemView, seat}, this, changeQuickRedirect, false, "5ec52a8410c7f00c89cdc36c3688a307", 4611686018427387904L, new Class[]{View.class, Seat.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{itemView, seat}, this, changeQuickRedirect, false, "5ec52a8410c7f00c89cdc36c3688a307", new Class[]{View.class, Seat.class}, Void.TYPE);
                                } else {
                                    ((TextView) itemView.findViewById(R.id.tv_seat)).setText(seat.seatTypeName);
                                    ((TextView) itemView.findViewById(R.id.tv_price)).setText(String.format("¥ %s", new Object[]{PriceUtils.formatPrice(String.valueOf(seat.seatMinPrice))}));
                                }
                            }
                            llTrains.addView(itemView);
                        }
                        break;
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da782d28a1ddce8fd1e37f63d9bb3f53", new Class[0], Void.TYPE);
                }
                break;
        }
        // The flag is reset after every pass, so the next updateView does nothing until
        // TransferBlock sets it again.
        getModel().pendingRenderFlag = 0;
    }

    private void bindTrainInfo(View itemView, TrainListResult.TrainInfo trainInfo) {
        if (PatchProxy.isSupport(new Object[]{itemView, trainInfo}, this, changeQuickRedirect, false, "bebaa6b0006ba3c13fb3105856f97726", 4611686018427387904L, new Class[]{View.class, TrainListResult.TrainInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, trainInfo}, this, changeQuickRedirect, false, "bebaa6b0006ba3c13fb3105856f97726", new Class[]{View.class, TrainListResult.TrainInfo.class}, Void.TYPE);
            return;
        }
        // Stations are shown as "from-to", joined by a hyphen.
        String str;
        ((TextView) itemView.findViewById(R.id.tv_stations)).setText(String.format("%s-%s", new Object[]{trainInfo.fromStationName, trainInfo.toStationName}));
        try {
            TextView tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            // DateUtils.toCalendar parses startDateTime; any exception in this block is printed,
            // and tvDate keeps its layout text.
            Calendar startTime = DateUtils.toCalendar(trainInfo.startDateTime);
            str = "%02d-%02d";
            Object[] objArr2 = new Object[2];
            // Field 2 is Calendar.MONTH, which counts from 0, hence the +1; field 5 is
            // DAY_OF_MONTH. A departure on 7 March gives "03-07".
            objArr2[0] = Integer.valueOf(startTime.get(2) + 1);
            objArr2[1] = Integer.valueOf(startTime.get(5));
            tvDate.setText(String.format(str, objArr2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
