/*
 * Shows a multi-choice picker, configured with bottom gravity, that lets the user check or uncheck
 * a list of items and then confirm. The caller builds it through newInstance with a
 * PickerListener; onCreate pulls the item list from that listener, onCreateView binds the reset,
 * confirm and notice views, and onViewCreated attaches ItemPickerAdapter to the list. Row taps and
 * the reset button change PickerItem.state values in place, rebind rows through bindItem and
 * recolor the reset button. Confirming reports the indexes of all non-zero states to the listener
 * and dismisses.
 */
package com.meituan.android.train.ripper.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.R;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class GrabTicketInfoWriteDialogFragment extends TrafficAbsoluteDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    private ItemPickerAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private ListView itemList;
    /**
     * Package-private list shared by the row click handler, the reset handler, bindItem,
     * updateResetButtonColor and getSelectedIndexes; it is loaded once in onCreate, and each
     * entry's state is changed in place.
     */
    List<PickerItem> items;
    /**
     * Set only by newInstance and cleared in onDetach; it is not in the arguments, so a fragment
     * the system recreates starts with a null listener.
     */
    private PickerListener listener;
    private View.OnClickListener buttonClickListener;
    private TextView ensureButton;
    private TextView resetButton;
    private TextView noticeView;
    private String noticeText;
    /**
     * Read from the arguments; it picks the Iceberg bid values and prefixes the tags set on the
     * two buttons.
     */
    private String tagPrefix;

    /**
     * Callback contract: getItems supplies the rows once in onCreate, and onSelectionChanged
     * receives the chosen indexes when the confirm button is pressed.
     */
    public interface PickerListener {
        void onSelectionChanged(List<Integer> list);

        List<PickerItem> getItems();
    }

    public GrabTicketInfoWriteDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c612937382a9713ae0853e74d69ec126", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c612937382a9713ae0853e74d69ec126", new Class[0], Void.TYPE);
            return;
        }
        // Both listeners are built in the constructor so they already exist when onCreateView and
        // onViewCreated attach them.
        this.itemClickListener = new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, patchRedirect, false, "febac2609232f64aa893daebd5680165", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, patchRedirect, false, "febac2609232f64aa893daebd5680165", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // The row's tag is the ItemViewHolder stored by ItemPickerAdapter.getView, so the
                // tapped row can be rebound without looking its views up again.
                ItemViewHolder itemViewHolder = (ItemViewHolder) view.getTag();
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, GrabTicketInfoWriteDialogFragment.this, GrabTicketInfoWriteDialogFragment.patchRedirect, false, "925f811e7f03c902b2d17f2a334d707d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, GrabTicketInfoWriteDialogFragment.this, GrabTicketInfoWriteDialogFragment.patchRedirect, false, "925f811e7f03c902b2d17f2a334d707d", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (!(i < 0 || CollectionUtils2.isEmpty(GrabTicketInfoWriteDialogFragment.this.items) || i > GrabTicketInfoWriteDialogFragment.this.items.size() - 1)) {
                    PickerItem pickerItem = GrabTicketInfoWriteDialogFragment.this.items.get(i);
                    // Toggle between unchecked (0) and checked (1); disabled items (2) stay as they are
                    switch (pickerItem.state) {
                        case 0:
                            pickerItem.state = 1;
                            break;
                        case 1:
                            pickerItem.state = 0;
                            break;
                    }
                }
                // Rebinding only this row refreshes its checkbox, then the reset color follows the
                // new states; for example, tapping an unchecked row moves it from 0 to 1, its box
                // becomes checked and the reset text turns orange.
                GrabTicketInfoWriteDialogFragment.this.bindItem(itemViewHolder, i);
                GrabTicketInfoWriteDialogFragment.this.updateResetButtonColor();
            }
        };
        this.buttonClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "c28c2f7514bf2f8236a9a6979ede1248", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "c28c2f7514bf2f8236a9a6979ede1248", new Class[]{View.class}, Void.TYPE);
                } else if (view.getId() == R.id.reset_tv) {
                    if (PatchProxy.isSupport(new Object[0], GrabTicketInfoWriteDialogFragment.this, GrabTicketInfoWriteDialogFragment.patchRedirect, false, "c46d44e53c7adf480dddd6d3eb5b6c34", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], GrabTicketInfoWriteDialogFragment.this, GrabTicketInfoWriteDialogFragment.patchRedirect, false, "c46d44e53c7adf480dddd6d3eb5b6c34", new Class[0], Void.TYPE);
                    } else if (!CollectionUtils2.isEmpty(GrabTicketInfoWriteDialogFragment.this.items)) {
                        int size = GrabTicketInfoWriteDialogFragment.this.items.size();
                        for (int i = 0; i < size; i++) {
                            PickerItem pickerItem = GrabTicketInfoWriteDialogFragment.this.items.get(i);
                            // Disabled rows (state 2) keep their state and all others return to
                            // unchecked, so states [1, 2, 1] become [0, 2, 0].
                            if (pickerItem.state != 2) {
                                pickerItem.state = 0;
                            }
                        }
                    }
                    // Any row may have changed, so the whole list is redrawn rather than single
                    // rows.
                    GrabTicketInfoWriteDialogFragment.this.adapter.notifyDataSetChanged();
                    GrabTicketInfoWriteDialogFragment.this.updateResetButtonColor();
                } else if (view.getId() == R.id.ensure_tv) {
                    if (GrabTicketInfoWriteDialogFragment.this.listener != null) {
                        // getSelectedIndexes returns null when the item list is empty or null, so
                        // the listener must accept null.
                        GrabTicketInfoWriteDialogFragment.this.listener.onSelectionChanged(GrabTicketInfoWriteDialogFragment.this.getSelectedIndexes());
                    }
                    // dismissAllowingStateLoss does not throw when the host has already saved its
                    // state, unlike dismiss.
                    GrabTicketInfoWriteDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        };
    }

    public void show(FragmentManager fragmentManager, String str) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, str}, this, patchRedirect, false, "19f830b3a5710d07a7be2ccc6c51bc95", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, str}, this, patchRedirect, false, "19f830b3a5710d07a7be2ccc6c51bc95", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        // Showing after the host has saved its state throws IllegalStateException; it is caught
        // and passed to ExceptionReporter instead of propagating to the caller.
        try {
            super.show(fragmentManager, str);
        } catch (IllegalStateException e) {
            ExceptionReporter.report(e);
        }
    }

    public static GrabTicketInfoWriteDialogFragment newInstance(PickerListener pickerListener, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{pickerListener, str, str2}, null, patchRedirect, true, "29bf30d9a36b196fbf0187e175d0054b", 4611686018427387904L, new Class[]{PickerListener.class, String.class, String.class}, GrabTicketInfoWriteDialogFragment.class)) {
            return (GrabTicketInfoWriteDialogFragment) PatchProxy.accessDispatch(new Object[]{pickerListener, str, str2}, null, patchRedirect, true, "29bf30d9a36b196fbf0187e175d0054b", new Class[]{PickerListener.class, String.class, String.class}, GrabTicketInfoWriteDialogFragment.class);
        }
        GrabTicketInfoWriteDialogFragment grabTicketInfoWriteDialogFragment = new GrabTicketInfoWriteDialogFragment();
        // The notice text and tag prefix go into the arguments so that onCreate can read them; the
        // other keys carry -2, which equals ViewGroup.LayoutParams.WRAP_CONTENT, bottom gravity, a
        // push-from-bottom animation style and a 0.6 height ratio.
        Bundle bundle = new Bundle();
        bundle.putString("ARG_NOTICE_STRING", str);
        bundle.putString("ICE_BERG_MANAGER_TAG_PREFIX", str2);
        bundle.putInt("height", -2);
        bundle.putInt("animation", R.style.trip_train_transition_push_bottom);
        bundle.putInt("gravity", Gravity.BOTTOM);
        bundle.putFloat("window_max_height_ratio", 0.6f);
        grabTicketInfoWriteDialogFragment.setArguments(bundle);
        // The listener is held only in a field, so a fragment rebuilt from its arguments has none,
        // and onCreate then leaves items null.
        grabTicketInfoWriteDialogFragment.listener = pickerListener;
        return grabTicketInfoWriteDialogFragment;
    }

    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "b69c2972ddaed07286e2322423428512", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "b69c2972ddaed07286e2322423428512", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
    }

    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7bd18e7350f24d9c883e1380ad905387", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7bd18e7350f24d9c883e1380ad905387", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Dropping the listener here means a confirm after detach skips the callback but still
        // dismisses.
        this.listener = null;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "c888c9eac703594508110d85ae74a39d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "c888c9eac703594508110d85ae74a39d", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(R.layout.trip_train_fragment_grab_ticket_info_write_picker, viewGroup, false);
        // When this redirect applies, the button, notice and tag setup below is skipped and those
        // view fields stay null.
        if (PatchProxy.isSupport(new Object[]{inflate}, this, patchRedirect, false, "7fd857e72b970c28b4418a53561a8f7a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inflate}, this, patchRedirect, false, "7fd857e72b970c28b4418a53561a8f7a", new Class[]{View.class}, Void.TYPE);
        } else {
            this.resetButton = (TextView) inflate.findViewById(R.id.reset_tv);
            this.ensureButton = (TextView) inflate.findViewById(R.id.ensure_tv);
            this.noticeView = (TextView) inflate.findViewById(R.id.notice_tv);
            this.itemList = (ListView) inflate.findViewById(R.id.item_list);
            // Both buttons share buttonClickListener, which decides what to do by view id.
            this.resetButton.setOnClickListener(this.buttonClickListener);
            this.ensureButton.setOnClickListener(this.buttonClickListener);
            // noticeText is set in onCreate, which runs before onCreateView; it must hold at least
            // one character because the span covers index 0 to 1.
            SpannableString spannableString = new SpannableString(this.noticeText);
            // Replace the first character with the notice icon
            spannableString.setSpan(new com.meituan.android.trafficayers.views.DrawableSpan(ContextCompat.getDrawable(getContext(), R.drawable.trip_train_ic_notice), 8), 0, 1, 33);
            this.noticeView.setText(spannableString);
            // Sets the first reset color from the states loaded in onCreate, before any tap.
            updateResetButtonColor();
            // Only these two prefixes get bid values; any other prefix, null included, gets none,
            // but the tags below are still set.
            if (TextUtils.equals("alternative_date", this.tagPrefix)) {
                Iceberg.with(this.resetButton).bid("b_0ocxwldk").channel("traffic");
                Iceberg.with(this.ensureButton).bid("b_qxgp6nw0").channel("traffic");
            } else if (TextUtils.equals("alternative_seat", this.tagPrefix)) {
                Iceberg.with(this.resetButton).bid("b_92xe9bnj").channel("traffic");
                Iceberg.with(this.ensureButton).bid("b_g99d89w6").channel("traffic");
            }
            // For example, the prefix "alternative_seat" yields the tags
            // "alternative_seat_reset_button" and "alternative_seat_ensure_button"; a null prefix
            // gives "null_reset_button".
            Iceberg.setTag(this.resetButton, this.tagPrefix + "_reset_button");
            Iceberg.setTag(this.ensureButton, this.tagPrefix + "_ensure_button");
        }
        return inflate;
    }

    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "d4d5505d52ac466a31e626eb35d67ac1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "d4d5505d52ac466a31e626eb35d67ac1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // When this second redirect applies, the method returns before reading the arguments,
        // leaving noticeText, tagPrefix and items unset.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "065097184ca17a9c41b39470a49acc4c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "065097184ca17a9c41b39470a49acc4c", new Class[0], Boolean.TYPE);
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.noticeText = arguments.getString("ARG_NOTICE_STRING");
            this.tagPrefix = arguments.getString("ICE_BERG_MANAGER_TAG_PREFIX");
            // Items are taken from the listener only here; with no listener, items stays null.
            if (this.listener != null) {
                this.items = this.listener.getItems();
            }
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "1b2e6f39086281aba7f1da7da1874e51", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "1b2e6f39086281aba7f1da7da1874e51", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // itemList was found in onCreateView, which runs before onViewCreated.
        this.itemList.setFooterDividersEnabled(false);
        // The adapter is built from items as loaded in onCreate.
        this.adapter = new ItemPickerAdapter(getActivity(), this.items);
        this.itemList.setAdapter(this.adapter);
        this.itemList.setOnItemClickListener(this.itemClickListener);
    }

    /**
     * Sets the reset text to orange when at least one item is checked (state 1), otherwise to
     * black2; disabled items never count, so states [2, 0] give black2 and [0, 1] give orange.
     * With an empty or null list, the color is left as the layout set it.
     */
    private void updateResetButtonColor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f233ccf1169ecc0200aeebf3d6bb51b4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f233ccf1169ecc0200aeebf3d6bb51b4", new Class[0], Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.items)) {
            int size = this.items.size();
            int i = 0;
            // The scan returns at the first checked item, so the black color is applied only after
            // every item has been seen.
            while (i < size) {
                if (this.items.get(i).state != 1) {
                    i++;
                } else {
                    this.resetButton.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_train_orange_text_color));
                    return;
                }
            }
            this.resetButton.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_train_black2));
        }
    }

    /**
     * Collects the indexes whose state is not 0, so disabled items (state 2) are included too;
     * states [1, 0, 2] yield [0, 2]. It returns null rather than an empty list when items is null
     * or empty.
     */
    private List<Integer> getSelectedIndexes() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "41b3ed379326774e9ad8907fa0797377", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "41b3ed379326774e9ad8907fa0797377", new Class[0], List.class);
        } else if (CollectionUtils2.isEmpty(this.items)) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            int size = this.items.size();
            for (int i = 0; i < size; i++) {
                if (this.items.get(i).state != 0) {
                    arrayList.add(Integer.valueOf(i));
                }
            }
            return arrayList;
        }
    }

    /**
     * Copies one PickerItem's texts and colors into a row holder. The checkbox is enabled unless
     * state is 2 and checked unless state is 0, so a disabled item shows as checked but cannot be
     * changed. Indexes outside the list are ignored.
     */
    public final void bindItem(ItemViewHolder itemViewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{itemViewHolder, new Integer(i)}, this, patchRedirect, false, "a0ed0368cda4885bc14808ec84092108", 4611686018427387904L, new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemViewHolder, new Integer(i)}, this, patchRedirect, false, "a0ed0368cda4885bc14808ec84092108", new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (i >= 0 && i <= this.items.size() - 1) {
            PickerItem pickerItem = this.items.get(i);
            itemViewHolder.titleView.setText(pickerItem.title);
            itemViewHolder.titleView.setTextColor(pickerItem.titleColor);
            itemViewHolder.contentView.setText(pickerItem.subtitle);
            itemViewHolder.contentView.setTextColor(pickerItem.subtitleColor);
            itemViewHolder.checkBox.setEnabled(pickerItem.state != 2);
            itemViewHolder.checkBox.setChecked(pickerItem.state != 0);
        }
    }

    /**
     * Row model holding the title, subtitle, their color ints and the selection state; all fields
     * are public and changed in place by the fragment.
     */
    public static final class PickerItem {
        public String subtitle;
        @ColorInt
        public int subtitleColor;
        public String title;
        @ColorInt
        public int titleColor;
        /** 0 = unchecked, 1 = checked, 2 = disabled. */
        public int state;

        public PickerItem(String str, String str2, @ColorInt int i, @ColorInt int i2, int i3) {
            this.title = str;
            this.subtitle = str2;
            this.titleColor = i;
            this.subtitleColor = i2;
            this.state = i3;
        }
    }

    /**
     * Holds the three row views, looked up once per inflated row so that recycled rows skip
     * findViewById.
     */
    public class ItemViewHolder {
        public TextView contentView;
        public CheckBox checkBox;
        public TextView titleView;

        public ItemViewHolder(View view) {
            this.titleView = (TextView) view.findViewById(R.id.title_tv);
            this.contentView = (TextView) view.findViewById(R.id.content_tv);
            this.checkBox = (CheckBox) view.findViewById(R.id.picker_check);
        }
    }

    /**
     * Turns each PickerItem into a row view; row taps are handled by the fragment's
     * itemClickListener, not by the adapter.
     */
    public final class ItemPickerAdapter extends com.meituan.hotel.android.compat.template.base.BaseListAdapter<PickerItem> {
        public static ChangeQuickRedirect patchRedirect;
        private LayoutInflater inflater;

        public ItemPickerAdapter(Context context, List<PickerItem> list) {
            super(list);
            if (PatchProxy.isSupport(new Object[]{GrabTicketInfoWriteDialogFragment.this, context, list}, this, patchRedirect, false, "47c38a25a62310306bf681a0522c7ee3", 6917529027641081856L, new Class[]{GrabTicketInfoWriteDialogFragment.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GrabTicketInfoWriteDialogFragment.this, context, list}, this, patchRedirect, false, "47c38a25a62310306bf681a0522c7ee3", new Class[]{GrabTicketInfoWriteDialogFragment.class, Context.class, List.class}, Void.TYPE);
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // The inflater is passed to Transformer.collectInflater under this adapter's class
                // name before it is kept for getView.
                Transformer.collectInflater("com.meituan.android.train.ripper.dialog.GrabTicketInfoWriteDialogFragment$ItemPickerAdapter", layoutInflater);
                this.inflater = layoutInflater;
            }
        }

        public final View getView(int i, View view, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, patchRedirect, false, "8da126eed931b19fff97282d72f98a15", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, patchRedirect, false, "8da126eed931b19fff97282d72f98a15", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ItemViewHolder itemViewHolder = null;
            // A null convertView means a new row, which is inflated and given its holder as tag; a
            // recycled row reuses the holder from its tag, and the click handler reads that same
            // tag.
            if (view == null) {
                view = this.inflater.inflate(R.layout.trip_train_layout_grab_ticket_info_write_picker_item, viewGroup, false);
                itemViewHolder = new ItemViewHolder(view);
                view.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) view.getTag();
            }
            // Binding goes through the fragment so that first draws and row taps share one code
            // path.
            GrabTicketInfoWriteDialogFragment.this.bindItem(itemViewHolder, i);
            return view;
        }
    }
}
