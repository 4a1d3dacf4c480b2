/*
 * Shows a bottom-anchored dialog that lists four sort orders for a transfer train list, highlights
 * the one passed in and reports the one tapped. newInstance packs the current sort type and a page
 * id into the arguments, and onCreate unpacks them into fields. onCreateView then builds a
 * ListView whose adapter and click handler both turn a row position into a sort type through
 * positionToSortType. A click tells the optional sortListener, logs a tracking event chosen by
 * pageId, then closes the dialog. Most methods first offer the call to PatchProxy and run their
 * own body only when it declines.
 */
package com.meituan.android.train.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TrainNumberListTransferSortDialog extends TrafficAbsoluteDialogFragment {
    /**
     * Handed to every PatchProxy.isSupport and accessDispatch call made by this class's own
     * methods.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Optional callback assigned directly by the host; it is null-checked before use, so with none
     * set a click only tracks and dismisses.
     */
    public OnSortSelectedListener sortListener;
    private View contentView;
    private ListView listView;
    /**
     * Row labels in display order; a label's index here is what positionToSortType converts, so
     * reordering the list changes which sort type each label reports.
     */
    private List<String> sortNames;
    /**
     * Sort type in effect, read from the arguments in onCreate; the row whose mapped type equals
     * it is drawn highlighted. A click does not update it, since the dialog is dismissed straight
     * away.
     */
    private int selectedType;
    private BaseAdapter adapter;
    /**
     * Chooses the tracking page for click events: 0 and 1 each have their own page string, and any
     * other value logs nothing.
     */
    private int pageId;

    public TrainNumberListTransferSortDialog() {
        // When PatchProxy.isSupport answers true, the call goes to accessDispatch and the normal
        // body is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "828608644846ebf35178b0b2b86f7384", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "828608644846ebf35178b0b2b86f7384", new Class[0], Void.TYPE);
            return;
        }
        // Anonymous ArrayList subclass filled by an instance initializer with four labels: time
        // early to late, time late to early, duration short to long, price low to high. Their
        // indexes 0 to 3 are the row positions the adapter shows.
        this.sortNames = new ArrayList<String>() {
            {
                add("时间 早-晚");
                add("时间 晚-早");
                add("耗时 短-长");
                add("价格 低-高");
            }
        };
    }

    /**
     * i is the currently selected sort type and i2 the page id. The dialog has to be built here
     * rather than with the bare constructor, because onCreate reads both values from the arguments
     * and would fail with no Bundle set.
     */
    public static TrainNumberListTransferSortDialog newInstance(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, null, patchRedirect, true, "589cc686c5b522c9a595a394a5510767", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, TrainNumberListTransferSortDialog.class)) {
            return (TrainNumberListTransferSortDialog) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, null, patchRedirect, true, "589cc686c5b522c9a595a394a5510767", new Class[]{Integer.TYPE, Integer.TYPE}, TrainNumberListTransferSortDialog.class);
        }
        Bundle bundle = new Bundle();
        // Stored as a Serializable Integer, which onCreate casts back and unboxes.
        bundle.putSerializable("selectedType", Integer.valueOf(i));
        bundle.putInt("pageid", i2);
        TrainNumberListTransferSortDialog trainNumberListTransferSortDialog = new TrainNumberListTransferSortDialog();
        trainNumberListTransferSortDialog.setArguments(bundle);
        return trainNumberListTransferSortDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "0c25bfe6b2fb9ae9d7edf1c8078995f8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "0c25bfe6b2fb9ae9d7edf1c8078995f8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A missing key would make the cast yield null and the unboxing throw; newInstance always
        // sets it.
        this.selectedType = ((Integer) arguments.getSerializable("selectedType")).intValue();
        this.pageId = arguments.getInt("pageid");
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "747910437da30d41408b8201e01a0ff8", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "747910437da30d41408b8201e01a0ff8", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null root, so the layout's root layout params are not applied here.
        this.contentView = layoutInflater.inflate(R.layout.trip_train_transfer_sort_dialog, null);
        this.listView = (ListView) this.contentView.findViewById(R.id.lv_sort_list);
        // Adapter backed by sortNames; getItem returns the position boxed as an Integer rather
        // than the label, and getItemId is the position as well.
        this.adapter = new BaseAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object getItem(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3f48cc3c80466659a5d97424ff3a2db8", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3f48cc3c80466659a5d97424ff3a2db8", new Class[]{Integer.TYPE}, Object.class);
                }
                return Integer.valueOf(i);
            }

            @Override
            public final long getItemId(int i) {
                return (long) i;
            }

            @Override
            public final int getCount() {
                // Row count follows sortNames, giving four rows.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fc4768dbce24a9da85614226d80f6e7", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fc4768dbce24a9da85614226d80f6e7", new Class[0], Integer.TYPE)).intValue() : TrainNumberListTransferSortDialog.this.sortNames.size();
            }

            @Override
            public final View getView(int i, View view, ViewGroup viewGroup) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "d7bc77f5c32c152d9e2ca826f8df17ad", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "d7bc77f5c32c152d9e2ca826f8df17ad", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
                }
                TextView textView;
                ImageView imageView;
                // Row recycling: a fresh row is inflated and its two child views are cached in a
                // ViewHolder tag, while a recycled row reuses that tag instead of searching its
                // hierarchy again.
                if (view == null) {
                    View inflate = LayoutInflater.from(TrainNumberListTransferSortDialog.this.getContext()).inflate(R.layout.trip_train_transfer_sort_item, null);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_sort_name);
                    imageView = (ImageView) inflate.findViewById(R.id.iv_selected);
                    inflate.setTag(new ViewHolder(textView2, imageView));
                    TextView textView3 = textView2;
                    view = inflate;
                    textView = textView3;
                } else {
                    ViewHolder viewHolder = (ViewHolder) view.getTag();
                    textView = viewHolder.nameView;
                    imageView = viewHolder.checkedIcon;
                }
                textView.setText((CharSequence) TrainNumberListTransferSortDialog.this.sortNames.get(i));
                // Compares the mapped sort type, not the raw position. Example: selectedType 2
                // makes the third row, duration short to long, orange with its check icon showing;
                // a selectedType outside 0 to 3 highlights no row. Both branches set colour and
                // icon so a recycled row never keeps a previous row's highlight.
                if (TrainNumberListTransferSortDialog.this.selectedType == TrainNumberListTransferSortDialog.positionToSortType(TrainNumberListTransferSortDialog.this, i)) {
                    textView.setTextColor(TrainNumberListTransferSortDialog.this.getResources().getColor(R.color.trip_train_transfer_label_orange));
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    textView.setTextColor(TrainNumberListTransferSortDialog.this.getResources().getColor(R.color.trip_train_black1));
                    // The row collapses the icon space rather than leaving a
                    // blank.
                    imageView.setVisibility(View.GONE);
                }
                return view;
            }
        };
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "05c642d8994d9f01151a36683b38b3ef", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "05c642d8994d9f01151a36683b38b3ef", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // The listener hears the new type before tracking and before dismissal, while the
                // dialog is still showing.
                int sortType = TrainNumberListTransferSortDialog.positionToSortType(TrainNumberListTransferSortDialog.this, i);
                if (TrainNumberListTransferSortDialog.this.sortListener != null) {
                    TrainNumberListTransferSortDialog.this.sortListener.onSortSelected(sortType);
                }
                // Both pages use the same four event ids and differ only in the second argument.
                // Example: tapping the last row with pageId 1 maps to type 3 and logs b_b3kq3ola
                // with c_8lxn1tjk.
                if (TrainNumberListTransferSortDialog.this.pageId == 0) {
                    switch (TrainNumberListTransferSortDialog.positionToSortType(TrainNumberListTransferSortDialog.this, i)) {
                        case 0:
                            TrackingUtils.trackClick(TrainNumberListTransferSortDialog.this.getActivity(), "b_vvgurac0", "40000226", null);
                            break;
                        case 1:
                            TrackingUtils.trackClick(TrainNumberListTransferSortDialog.this.getActivity(), "b_gtuf1t4z", "40000226", null);
                            break;
                        case 2:
                            TrackingUtils.trackClick(TrainNumberListTransferSortDialog.this.getActivity(), "b_2ei4i9cy", "40000226", null);
                            break;
                        case 3:
                            TrackingUtils.trackClick(TrainNumberListTransferSortDialog.this.getActivity(), "b_b3kq3ola", "40000226", null);
                            break;
                        default:
                            break;
                    }
                } else if (TrainNumberListTransferSortDialog.this.pageId == 1) {
                    switch (TrainNumberListTransferSortDialog.positionToSortType(TrainNumberListTransferSortDialog.this, i)) {
                        case 0:
                            TrackingUtils.trackClick(TrainNumberListTransferSortDialog.this.getActivity(), "b_vvgurac0", "c_8lxn1tjk", null);
                            break;
                        case 1:
                            TrackingUtils.trackClick(TrainNumberListTransferSortDialog.this.getActivity(), "b_gtuf1t4z", "c_8lxn1tjk", null);
                            break;
                        case 2:
                            TrackingUtils.trackClick(TrainNumberListTransferSortDialog.this.getActivity(), "b_2ei4i9cy", "c_8lxn1tjk", null);
                            break;
                        case 3:
                            TrackingUtils.trackClick(TrainNumberListTransferSortDialog.this.getActivity(), "b_b3kq3ola", "c_8lxn1tjk", null);
                            break;
                        default:
                            break;
                    }
                }
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, where a plain dismiss would throw.
                TrainNumberListTransferSortDialog.this.dismissAllowingStateLoss();
            }
        });
        return this.contentView;
    }

    @Override
    public final void configureDialog(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "ef5e22d9602b283f9c58cf63e2da9e99", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "ef5e22d9602b283f9c58cf63e2da9e99", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        // Base configuration runs first, then its window attributes are adjusted.
        super.configureDialog(dialog);
        Window window = dialog.getWindow();
        // getWindow can return null, in which case the layout change is skipped.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -2 is WRAP_CONTENT, so the dialog is only as tall as its list.
            attributes.height = -2;
            // Gravity.BOTTOM anchors the dialog to the bottom edge.
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

    // Maps a list position to its sort type; unknown positions give -1.
    public static int positionToSortType(TrainNumberListTransferSortDialog trainNumberListTransferSortDialog, int i) {
        // Static with the instance passed in so PatchProxy can dispatch against that dialog.
        // Positions 0 to 3 map to themselves; if sortNames grew past four, the extra rows would
        // map to -1, be highlighted only when selectedType is -1, and log no tracking event.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, trainNumberListTransferSortDialog, patchRedirect, false, "424eabe5afdf7df60ecdc312dfecafcf", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, trainNumberListTransferSortDialog, patchRedirect, false, "424eabe5afdf7df60ecdc312dfecafcf", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        switch (i) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Holds a row's label and check icon as the row view's tag so getView can rebind recycled
     * rows.
     */
    final class ViewHolder {
        public TextView nameView;
        public ImageView checkedIcon;

        public ViewHolder(TextView nameView, ImageView checkedIcon) {
            this.nameView = nameView;
            this.checkedIcon = checkedIcon;
        }
    }

    /**
     * Receives the chosen sort type, 0 to 3 for the current four rows, after a row is tapped and
     * before the dialog closes.
     */
    public interface OnSortSelectedListener {
        void onSortSelected(int sortType);
    }
}
