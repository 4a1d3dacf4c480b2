/*
 * Shows a list of vouchers in a RecyclerView and keeps at most one selected voucher code. Binding
 * fills six text views per row from the voucher, enables or disables the whole row according to
 * whether the voucher can be used for orderAmount, and attaches a toggle click handler only to
 * enabled rows. A click reads the current state through isSelected, flips it with
 * setSelectedVoucher, then reports the voucher and its new state to the optional listener. The
 * view holder caches the six text views by id so binding does not look them up again. Most methods
 * first consult PatchProxy and, when it reports support, hand the call to accessDispatch instead
 * of running their own body.
 */
package com.meituan.android.train.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.NumberFormatUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {
    /**
     * Passed to every PatchProxy check in this class's methods to decide whether a call is
     * dispatched away from the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Code of the selected voucher, or null when none is selected; because only one code is held,
     * selecting a voucher replaces any earlier choice.
     */
    public String selectedCode;
    /**
     * Backing list read by getItemCount and onBindViewHolder; it starts empty so no rows show
     * until it is filled, and adapter positions index straight into it.
     */
    public List<TrainVoucherResult> vouchers;

    /**
     * Passed to each voucher's canUse while binding, so set it before rows are bound; a later
     * change only shows on rows bound afterwards.
     */
    public double orderAmount;

    /**
     * Optional; the click handler checks it for null before calling it.
     */
    public VoucherSelectListener listener;

    public VoucherAdapter() {
        // When PatchProxy reports support, the call goes to accessDispatch and the list
        // initialization below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "621814a27eebac1983d20a5575f80414", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "621814a27eebac1983d20a5575f80414", new Class[0], Void.TYPE);
            return;
        }
        this.vouchers = new ArrayList();
    }

    // Lets the item click listener reach the selection callback.
    public static VoucherSelectListener getListener(VoucherAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Selecting stores the voucher's code, but deselecting clears the selection whatever voucher
     * is passed, so setSelectedVoucher(b, false) also drops a selection held by voucher a.
     */
    public final void setSelectedVoucher(TrainVoucherResult trainVoucherResult, boolean z) {
        if (PatchProxy.isSupport(new Object[]{trainVoucherResult, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "471a000f58d2c66b71285deceb11e66c", 4611686018427387904L, new Class[]{TrainVoucherResult.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainVoucherResult, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "471a000f58d2c66b71285deceb11e66c", new Class[]{TrainVoucherResult.class, Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            this.selectedCode = trainVoucherResult.getCode();
        } else {
            this.selectedCode = null;
        }
    }

    /**
     * A null voucher is never selected. TextUtils.equals treats two nulls as equal, so a voucher
     * whose code is null counts as selected while nothing is selected.
     */
    public final boolean isSelected(TrainVoucherResult trainVoucherResult) {
        if (PatchProxy.isSupport(new Object[]{trainVoucherResult}, this, changeQuickRedirect, false, "1b8f2b7b38fb89a43d3e6da01b82501f", 4611686018427387904L, new Class[]{TrainVoucherResult.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{trainVoucherResult}, this, changeQuickRedirect, false, "1b8f2b7b38fb89a43d3e6da01b82501f", new Class[]{TrainVoucherResult.class}, Boolean.TYPE)).booleanValue();
        }
        return trainVoucherResult != null && TextUtils.equals(this.selectedCode, trainVoucherResult.getCode());
    }

    /**
     * Reads vouchers directly, so the list must not be null when the RecyclerView asks for the
     * count.
     */
    public final int getItemCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db6866a997f61b1634b91e1fbf15b565", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db6866a997f61b1634b91e1fbf15b565", new Class[0], Integer.TYPE)).intValue() : this.vouchers.size();
    }

    /**
     * The row is inflated against the parent without attaching to it, so layout_ attributes on
     * the root of the layout are applied.
     */
    public final VoucherViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "22fb4a8afa37f3ae30620c673f344af7", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, VoucherViewHolder.class) ? (VoucherViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "22fb4a8afa37f3ae30620c673f344af7", new Class[]{ViewGroup.class, Integer.TYPE}, VoucherViewHolder.class) : new VoucherViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_layout_checkable_active, viewGroup, false));
    }

    public final void onBindViewHolder(VoucherViewHolder voucherViewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{voucherViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "5072ca0e28c40f66a80b11849480d9a2", 4611686018427387904L, new Class[]{VoucherViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voucherViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "5072ca0e28c40f66a80b11849480d9a2", new Class[]{VoucherViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The item lookup and the binding step each carry their own PatchProxy check; if the
        // second one dispatches, none of the text or state below is set.
        final TrainVoucherResult trainVoucherResult = PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "be944169f8408169aae28188691e39ce", 4611686018427387904L, new Class[]{Integer.TYPE}, TrainVoucherResult.class) ? (TrainVoucherResult) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "be944169f8408169aae28188691e39ce", new Class[]{Integer.TYPE}, TrainVoucherResult.class) : this.vouchers.get(i);
        if (PatchProxy.isSupport(new Object[]{trainVoucherResult, voucherViewHolder}, this, changeQuickRedirect, false, "70e2d876078eb8e1228a7971901d0828", 4611686018427387904L, new Class[]{TrainVoucherResult.class, VoucherViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainVoucherResult, voucherViewHolder}, this, changeQuickRedirect, false, "70e2d876078eb8e1228a7971901d0828", new Class[]{TrainVoucherResult.class, VoucherViewHolder.class}, Void.TYPE);
            return;
        }
        // The stored value is divided by 100 before formatting with the pattern 0.##, so a value
        // of 1050 becomes 10.5.
        voucherViewHolder.setText(R.id.active_price, NumberFormatUtils.format(trainVoucherResult.getValue() / 100.0f, "0.##"));
        // Every bind rewrites all six views, so a recycled holder never keeps text from the
        // voucher it showed before.
        voucherViewHolder.setText(R.id.active_name, trainVoucherResult.getRequirementDesc());
        voucherViewHolder.setText(R.id.active_desc_title, trainVoucherResult.getTitle());
        voucherViewHolder.setText(R.id.active_desc_content, trainVoucherResult.getActiveRuleDesc());
        voucherViewHolder.setText(R.id.active_status, trainVoucherResult.getDeadlineDesc());
        voucherViewHolder.setText(R.id.active_expired, trainVoucherResult.getEndTimeDesc());
        // Enabled state is applied to the whole row tree. Only enabled rows get a click listener
        // below; disabled rows are shown unselected.
        voucherViewHolder.setEnabledRecursive(voucherViewHolder.itemView, trainVoucherResult.canUse(this.orderAmount));
        // Reads back the state just applied, so this branch follows canUse for this voucher.
        if (voucherViewHolder.itemView.isEnabled()) {
            voucherViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // Ends up as the new selected state, the inverse of isSelected read before the
                    // toggle.
                    boolean z = false;
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d3db004e969c63591053e4e379b29fcf", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d3db004e969c63591053e4e379b29fcf", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The state is read before toggling so the listener can be told the new value;
                    // tapping a selected row deselects it and reports false.
                    boolean isSelected = VoucherAdapter.this.isSelected(trainVoucherResult);
                    VoucherAdapter.this.setSelectedVoucher(trainVoucherResult, !isSelected);
                    if (VoucherAdapter.getListener(VoucherAdapter.this) != null) {
                        VoucherSelectListener selectListener = VoucherAdapter.getListener(VoucherAdapter.this);
                        if (!isSelected) {
                            z = true;
                        }
                        selectListener.onSelectChanged(trainVoucherResult, z);
                    }
                }
            });
            // The highlight comes from the stored code, so a row rebound after scrolling still
            // shows whether it is selected.
            voucherViewHolder.itemView.setSelected(isSelected(trainVoucherResult));
        } else {
            voucherViewHolder.itemView.setSelected(false);
        }
    }

    /**
     * Holds the six row text views in a SparseArray keyed by their ids, filled once per holder;
     * findViewById returns null for an id the layout lacks, and setText skips such entries.
     */
    public static class VoucherViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private SparseArray<View> views;

        public VoucherViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2d2d3c67836f5632b3bda4a104f7375d", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2d2d3c67836f5632b3bda4a104f7375d", new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.views = new SparseArray<>();
            this.views.append(R.id.active_price, view.findViewById(R.id.active_price));
            this.views.append(R.id.active_name, view.findViewById(R.id.active_name));
            this.views.append(R.id.active_desc_title, view.findViewById(R.id.active_desc_title));
            this.views.append(R.id.active_desc_content, view.findViewById(R.id.active_desc_content));
            this.views.append(R.id.active_status, view.findViewById(R.id.active_status));
            this.views.append(R.id.active_expired, view.findViewById(R.id.active_expired));
        }

        /**
         * Ids outside the cached six and views that are not TextViews are ignored. Null or empty
         * text clears the view.
         */
        public final void setText(int i, String str) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "ab9cc40b84104862deb73b4a801da985", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "ab9cc40b84104862deb73b4a801da985", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                return;
            }
            View view = this.views.get(i);
            if (view != null && (view instanceof TextView)) {
                ((TextView) view).setText(str);
            }
        }

        /**
         * Null views are ignored. Recursion stops at any view already in the requested state, so
         * that view's children are not visited; if the row root already matches, nothing below it
         * changes.
         */
        public final void setEnabledRecursive(View view, boolean z) {
            if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4e2b6e36543b7b07065bdba785cc71da", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4e2b6e36543b7b07065bdba785cc71da", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            } else if (view != null && view.isEnabled() != z) {
                view.setEnabled(z);
                if (view instanceof ViewGroup) {
                    int childCount = ((ViewGroup) view).getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        setEnabledRecursive(((ViewGroup) view).getChildAt(i), z);
                    }
                }
            }
        }
    }

    /**
     * Receives the tapped voucher and whether it is now selected; called only from enabled rows,
     * after the stored selection has been updated.
     */
    public interface VoucherSelectListener {
        void onSelectChanged(TrainVoucherResult trainVoucherResult, boolean z);
    }
}
