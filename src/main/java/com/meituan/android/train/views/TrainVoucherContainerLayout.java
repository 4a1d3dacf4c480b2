/*
 * A white vertical card that shows a title, a title icon text and a list of vouchers through a
 * VoucherAdapter. The constructor inflates the layout, connects the RecyclerView to the adapter
 * and starts the card hidden. After that, the data and selection state live in the adapter, and
 * most public methods here read or write its vouchers, selectedCode and listener fields. When the
 * hosting Context implements VoucherSelectListener, it becomes the adapter's listener with no
 * extra call.
 */
package com.meituan.android.train.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.views.AutoResizeHeightRecyclerView;
import com.meituan.android.train.R;
import com.meituan.android.train.adapter.VoucherAdapter;
import com.meituan.android.train.adapter.VoucherAdapter.VoucherSelectListener;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TrainVoucherContainerLayout extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Public, so callers can reach the adapter directly as well as through the methods below.
     */
    public VoucherAdapter adapter;
    private TextView titleIconView;
    private TextView titleView;
    private AutoResizeHeightRecyclerView voucherList;

    public TrainVoucherContainerLayout(Context context) {
        super(context);
        // The outer check replaces the whole constructor body when a patch is registered. The
        // inner check covers only the view setup, so the listener hookup after it still runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "5e7ef866f142c011254f58e2411a94d4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "5e7ef866f142c011254f58e2411a94d4", new Class[]{Context.class}, Void.TYPE);
        } else {
            if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "3f7d6a4619ded7f8cc6b3211e34f0b4c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "3f7d6a4619ded7f8cc6b3211e34f0b4c", new Class[]{Context.class}, Void.TYPE);
            } else {
                // Both values are 15dp in pixels. padding is used for the left, top and right
                // padding and for the bottom margin; itemSpace is the gap under each list row.
                int padding = ScreenUtils.dpToPx(context, 15.0f);
                int itemSpace = ScreenUtils.dpToPx(context, 15.0f);
                LayoutInflater.from(context).inflate(R.layout.trip_train_layout_voucher_list, this);
                this.adapter = new VoucherAdapter();
                this.titleView = (TextView) findViewById(R.id.active_title);
                this.titleIconView = (TextView) findViewById(R.id.active_title_icon);
                this.voucherList = (AutoResizeHeightRecyclerView) findViewById(R.id.active_list);
                this.voucherList.setLayoutManager(new LinearLayoutManager(context));
                // Puts itemSpace below every row, including the last, so the card's bottom spacing
                // comes from the list; the card's own bottom padding is 0.
                this.voucherList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.bottom = itemSpace;
                    }
                });
                // With nested scrolling off, scroll gestures on the list are not passed as nested
                // scrolls to an enclosing scrolling parent.
                this.voucherList.setNestedScrollingEnabled(false);
                this.voucherList.setAdapter(this.adapter);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from
                // the content.
                LayoutParams layoutParams = new LayoutParams(-1, -2);
                layoutParams.setMargins(0, 0, 0, padding);
                setPadding(padding, padding, padding, 0);
                setLayoutParams(layoutParams);
                setBackgroundColor(context.getResources().getColor(R.color.white));
                setOrientation(LinearLayout.VERTICAL);
                // The card takes no space until it is shown.
                setVisibility(View.GONE);
            }
            // A Context that implements VoucherSelectListener is hooked up here; any other
            // listener must be set through setOnItemCheckedListener.
            if (context instanceof VoucherSelectListener) {
                setOnItemCheckedListener((VoucherSelectListener) context);
            }
        }
    }

    public void setOnItemCheckedListener(VoucherSelectListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "c3c3cc6cefb5e40a9853cd07ad725cf0", 4611686018427387904L, new Class[]{VoucherSelectListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, "c3c3cc6cefb5e40a9853cd07ad725cf0", new Class[]{VoucherSelectListener.class}, Void.TYPE);
            return;
        }
        // Writes straight to the adapter's field, so a later call replaces the listener taken from
        // the Context.
        this.adapter.listener = listener;
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, "b6b87ed1633a6e20121de9cff4940da7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, "b6b87ed1633a6e20121de9cff4940da7", new Class[]{String.class}, Void.TYPE);
        } else {
            this.titleView.setText(title);
        }
    }

    public void setTitleIcon(String tip) {
        if (PatchProxy.isSupport(new Object[]{tip}, this, patchRedirect, false, "def4ec5caffbd083cd87cb0b7feadba5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tip}, this, patchRedirect, false, "def4ec5caffbd083cd87cb0b7feadba5", new Class[]{String.class}, Void.TYPE);
        } else {
            this.titleIconView.setText(tip);
        }
    }

    public List<TrainVoucherResult> getData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9110a11a85993e2b95d4f9370d11c515", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9110a11a85993e2b95d4f9370d11c515", new Class[0], List.class);
        }
        // Returns the adapter's own list reference rather than a copy, so changes to it change the
        // adapter's data.
        return this.adapter.vouchers;
    }

    public List<TrainVoucherResult> getSelectedData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5b66a8e4958239a7a60014ccb4100a9f", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5b66a8e4958239a7a60014ccb4100a9f", new Class[0], List.class);
        }
        // Builds a new list of the vouchers the adapter reports as selected, in the adapter's
        // order; the list is empty when none is selected.
        List<TrainVoucherResult> selected = new ArrayList<>();
        for (TrainVoucherResult voucher : this.adapter.vouchers) {
            if (this.adapter.isSelected(voucher)) {
                selected.add(voucher);
            }
        }
        return selected;
    }

    public void setChecked(String voucherCode) {
        if (PatchProxy.isSupport(new Object[]{voucherCode}, this, patchRedirect, false, "ea3bf3bb1d4f62aa8fa557a121cb7774", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voucherCode}, this, patchRedirect, false, "ea3bf3bb1d4f62aa8fa557a121cb7774", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The adapter's own patch check runs here against VoucherAdapter.changeQuickRedirect
        // before its field is set, so a patch on either class can take over.
        VoucherAdapter voucherAdapter = this.adapter;
        if (PatchProxy.isSupport(new Object[]{voucherCode}, voucherAdapter, VoucherAdapter.changeQuickRedirect, false, "300bba86e28e5922293fa9a26d0c8355", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voucherCode}, voucherAdapter, VoucherAdapter.changeQuickRedirect, false, "300bba86e28e5922293fa9a26d0c8355", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Only the code string is stored on the adapter.
        voucherAdapter.selectedCode = voucherCode;
    }
}
