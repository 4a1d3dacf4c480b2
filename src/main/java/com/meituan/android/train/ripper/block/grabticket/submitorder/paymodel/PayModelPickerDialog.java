/*
 * Shows a bottom-anchored list of pay channels and reports which one the user taps. newInstance
 * splits each non-null channel into a title, subtitle and remark, stores them in three parallel
 * string lists in the arguments bundle, and adds presentation settings. onCreate reads these back
 * through initArgs, and onViewCreated then binds a ListView whose adapter renders each row through
 * bindDataToView. A row counts as selected when its title-plus-remark string equals selectedText.
 * A tap recomputes that string, sends it to the listener chosen in onAttach, redraws the check
 * marks and dismisses. Each method first asks PatchProxy whether changeQuickRedirect supplies a
 * replacement, and if so it routes the call through accessDispatch instead of running its own
 * body.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.adapter.BaseListAdapter;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PayModelPickerDialog extends TrafficAbsoluteDialogFragment {

    /**
     * Passed to every PatchProxy.isSupport check in this class's methods; when a check reports
     * support, that method's own body is skipped and accessDispatch handles the call instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bundle keys written by newInstance and read back by initArgs; the three list keys hold
     * parallel lists that share one index per channel.
     */
    private static final String ARG_SELECTED_TEXT = "ARG_SELECTED_TEXT";
    private static final String ARG_SHOW_TITLES = "ARG_SHOW_TITLES";
    private static final String ARG_SHOW_SUBTITLES = "ARG_SHOW_SUBTITLES";
    private static final String ARG_SHOW_REMARKS = "ARG_SHOW_REMARKS";

    private PayModelAdapter adapter;
    /**
     * Title-plus-remark string of the chosen row, in the same form getItemText builds, so that
     * isItemSelected can compare each row against it.
     */
    String selectedText;
    /**
     * Set in onAttach and cleared in onDetach; it stays null when no host implements the listener,
     * and a tap then only updates the selection and dismisses.
     */
    PayModelSelectListener callback;

    /**
     * Index i of titles, subtitles and remarks describes the same channel. The lists start empty
     * and are replaced in initArgs; titles also backs the adapter, so its size is the row count.
     */
    List<String> titles;
    List<String> subtitles;
    List<String> remarks;

    /**
     * Built once in the constructor and attached to the ListView in onViewCreated.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    public PayModelPickerDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "389cabbf64a2d9483ffb1d6c11c5a3ae",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "389cabbf64a2d9483ffb1d6c11c5a3ae", new Class[0],
                    void.class);
        } else {
            // Empty defaults stay in place when the fragment has no arguments, because onCreate
            // then skips initArgs.
            titles = new ArrayList<>();
            subtitles = new ArrayList<>();
            remarks = new ArrayList<>();
            itemClickListener = new AdapterView.OnItemClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    if (PatchProxy.isSupport(new Object[] {parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false,
                            "65cfca05ff3a31401a7ce31b05a1953e", 4611686018427387904L, new Class[] {AdapterView.class, View.class, int.class, long.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[] {parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false,
                                "65cfca05ff3a31401a7ce31b05a1953e", new Class[] {AdapterView.class, View.class, int.class, long.class}, void.class);
                    } else {
                        // The selection is stored as text rather than an index. For example,
                        // tapping a row titled "A" with remark "B" sets selectedText to "AB".
                        selectedText = getItemText(position);
                        if (callback != null) {
                            callback.onPayModelSelected(selectedText);
                        }
                        // Redraws the rows so the check box moves to the new choice before the
                        // sheet closes. dismissAllowingStateLoss still closes the sheet after the
                        // host's state has been saved, where a plain dismiss would throw.
                        adapter.notifyDataSetChanged();
                        dismissAllowingStateLoss();
                    }
                }
            };
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.isSupport(new Object[] {manager, tag}, this, changeQuickRedirect, false, "6adb0965f9b06dd505c589957f2d9204",
                4611686018427387904L, new Class[] {FragmentManager.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {manager, tag}, this, changeQuickRedirect, false, "6adb0965f9b06dd505c589957f2d9204",
                    new Class[] {FragmentManager.class, String.class}, void.class);
        } else {
            // If showing the dialog throws IllegalStateException, the exception is reported and
            // the dialog is simply not shown, instead of crashing the caller.
            try {
                super.show(manager, tag);
            } catch (IllegalStateException e) {
                ExceptionReporter.report(e);
            }
        }
    }

    /**
     * Each non-null channel adds its tab, msg and tabRemark at the same index of the three lists,
     * so null channels drop out without breaking alignment. For example, channels [X, null, Y]
     * yield titles [X.tab, Y.tab]. A null payChannelBean list throws NullPointerException in the
     * for-each loop.
     */
    public static PayModelPickerDialog newInstance(String selectedText, List<GrabTicketGetSubmitOrderInfo.PayChannelBean> payChannelBean) {

        if (PatchProxy.isSupport(new Object[] {selectedText, payChannelBean}, null, changeQuickRedirect, true, "afa9ad0c76bbe1cbcd175c29bdd6960b",
                4611686018427387904L, new Class[] {String.class, List.class}, PayModelPickerDialog.class)) {
            return (PayModelPickerDialog) PatchProxy
                    .accessDispatch(new Object[] {selectedText, payChannelBean}, null, changeQuickRedirect, true,
                            "afa9ad0c76bbe1cbcd175c29bdd6960b", new Class[] {String.class, List.class}, PayModelPickerDialog.class);
        } else {
            PayModelPickerDialog fragment = new PayModelPickerDialog();
            Bundle args = new Bundle();
            args.putString(ARG_SELECTED_TEXT, selectedText);
            ArrayList titles = new ArrayList();
            ArrayList subTitles = new ArrayList();
            ArrayList remarks = new ArrayList();
            for (GrabTicketGetSubmitOrderInfo.PayChannelBean select : payChannelBean) {
                if (select != null) {
                    titles.add(select.getTab());
                    subTitles.add(select.getMsg());
                    remarks.add(select.getTabRemark());
                }
            }
            args.putStringArrayList(ARG_SHOW_TITLES, titles);
            args.putStringArrayList(ARG_SHOW_SUBTITLES, subTitles);
            args.putStringArrayList(ARG_SHOW_REMARKS, remarks);
            // Presentation settings stored under plain keys next to the list arguments: a
            // push-from-bottom transition style, bottom gravity and wrap-content height.
            args.putInt("animation", R.style.trip_train_transition_push_bottom);
            args.putInt("gravity", Gravity.BOTTOM);
            args.putInt("height", ViewGroup.LayoutParams.WRAP_CONTENT);
            fragment.setArguments(args);
            return fragment;
        }
    }


    /**
     * Chooses the listener in priority order: the parent fragment, then the target fragment, then
     * the activity. The first one that implements PayModelSelectListener wins; if none does,
     * callback keeps its previous value.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy
                .isSupport(new Object[] {activity}, this, changeQuickRedirect, false, "604f5a516573ea04865237cee24155c3",
                        4611686018427387904L, new Class[] {Activity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {activity}, this, changeQuickRedirect, false, "604f5a516573ea04865237cee24155c3",
                    new Class[] {Activity.class}, void.class);
        } else {
            super.onAttach(activity);
            if (getParentFragment() instanceof PayModelSelectListener) {
                this.callback = (PayModelSelectListener) getParentFragment();
            } else if (getTargetFragment() instanceof PayModelSelectListener) {
                this.callback = (PayModelSelectListener) getTargetFragment();
            } else if (activity instanceof PayModelSelectListener) {
                this.callback = (PayModelSelectListener) activity;
            }
        }
    }

    /**
     * Drops the host reference when detaching; onAttach resolves it again on the next attach.
     */
    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d6f38b033eda0c229e4191d7b59515e",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d6f38b033eda0c229e4191d7b59515e", new Class[0],
                    void.class);
        } else {
            super.onDetach();
            if (callback != null) {
                this.callback = null;
            }
        }

    }

    /**
     * Inflates the layout that holds the seat_list ListView looked up in onViewCreated.
     * attachToRoot is false because the fragment framework adds the view itself.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return PatchProxy.isSupport(new Object[] {inflater, container, savedInstanceState}, this, changeQuickRedirect, false,
                "bd120cbb32acab3b830b2675d53bf728", 4611686018427387904L, new Class[] {LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ?
                (View) PatchProxy.accessDispatch(new Object[] {inflater, container, savedInstanceState},
                        this, changeQuickRedirect, false, "bd120cbb32acab3b830b2675d53bf728",
                        new Class[] {LayoutInflater.class, ViewGroup.class, Bundle.class},
                        View.class) :
                inflater.inflate(R.layout.trip_train_fragment_seat_picker, container, false);
    }

    /**
     * Runs before onViewCreated in the fragment lifecycle, so the lists and selection are restored
     * before the adapter is built from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[] {savedInstanceState}, this, changeQuickRedirect, false, "1949f2b93c68ce7ddc188f73e459fb01",
                4611686018427387904L, new Class[] {Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {savedInstanceState}, this, changeQuickRedirect, false,
                    "1949f2b93c68ce7ddc188f73e459fb01", new Class[] {Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);

            Bundle args = getArguments();
            if (args != null) {
                initArgs(args);
            }
        }
    }

    /**
     * A missing list key leaves that field null. getString with a default gives an empty string
     * when the selection is missing or null, so selectedText is non-null after this call.
     */
    private void initArgs(final Bundle arguments) {
        if (PatchProxy.isSupport(new Object[] {arguments}, this, changeQuickRedirect, false, "dad7e52b23d0a96d5f0aaf4de6808e30",
                4611686018427387904L, new Class[] {Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {arguments}, this, changeQuickRedirect, false,
                    "dad7e52b23d0a96d5f0aaf4de6808e30", new Class[] {Bundle.class}, void.class);
        } else {
            this.selectedText = arguments.getString(ARG_SELECTED_TEXT, "");
            this.titles = arguments.getStringArrayList(ARG_SHOW_TITLES);
            this.subtitles = arguments.getStringArrayList(ARG_SHOW_SUBTITLES);
            this.remarks = arguments.getStringArrayList(ARG_SHOW_REMARKS);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        if (PatchProxy
                .isSupport(new Object[] {view, savedInstanceState}, this, changeQuickRedirect, false, "99d3cf500d6316b7c99a55acefdb31fe",
                        4611686018427387904L, new Class[] {View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {view, savedInstanceState}, this, changeQuickRedirect, false, "99d3cf500d6316b7c99a55acefdb31fe",
                    new Class[] {View.class, Bundle.class}, void.class);
        } else {
            super.onViewCreated(view, savedInstanceState);
            ListView listView = (ListView) view.findViewById(R.id.seat_list);
            listView.setFooterDividersEnabled(false);
            // The adapter receives only titles, so the row count equals the number of titles;
            // subtitles and remarks are read by position in bindDataToView.
            adapter = new PayModelAdapter(getActivity(), titles);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    // Title plus remark of the item; this text identifies the selected pay model.
    String getItemText(int position) {
        if (PatchProxy.isSupport(new Object[] {new Integer(position)}, this, changeQuickRedirect, false, "58b00306310197d93a9027368838be7e",
                4611686018427387904L, new Class[] {int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {new Integer(position)}, this, changeQuickRedirect, false,
                    "58b00306310197d93a9027368838be7e", new Class[] {int.class}, String.class);
        } else {
            // An out-of-range position falls back to the first title, and a missing or null remark
            // becomes empty. For example, title "A" with remark "B" gives "AB", and title "A" with
            // a null remark gives "A".
            String title = position < titles.size() && position >= 0 ? titles.get(position) : titles.get(0);
            String member;
            if (position < remarks.size() && position >= 0) {
                member = remarks.get(position);
            } else {
                member = "";
            }
            String member1 = member == null ? "" : member;
            title = title + member1;
            return title;
        }
    }


    /**
     * Caches the four child views of one row. getView stores it as the row's tag so that a
     * recycled row can skip findViewById.
     */
    public class ViewHolder {

        public TextView titleText;
        public TextView subtitleText;
        public TextView remarkText;
        public CheckBox checkBox;

        public ViewHolder(final View view) {
            titleText = (TextView) view.findViewById(R.id.pay_type_text);
            checkBox = (CheckBox) view.findViewById(R.id.picker_check);
            subtitleText = (TextView) view.findViewById(R.id.tv_pay_subtitle);
            remarkText = (TextView) view.findViewById(R.id.tv_pay_remark);

        }
    }

    /**
     * Its data is the titles list. Rendering is delegated to the outer dialog's bindDataToView, so
     * row content comes from all three parallel lists plus the current selection.
     */
    public final class PayModelAdapter extends
            BaseListAdapter<String> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public PayModelAdapter(final Context context, final List<String> list) {
            super(context, list);
            // Java requires the super call first, so the redirect check can only come after the
            // base adapter has been initialised.
            if (PatchProxy.isSupport(new Object[] {PayModelPickerDialog.this, context, list}, this, changeQuickRedirect, false, "900ec21f8bbe1efbe9bb1072a4801b0e",
                    6917529027641081856L, new Class[] {PayModelPickerDialog.class, Context.class, List.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[] {PayModelPickerDialog.this, context, list}, this, changeQuickRedirect, false,
                        "900ec21f8bbe1efbe9bb1072a4801b0e",
                        new Class[] {PayModelPickerDialog.class, Context.class, List.class}, void.class);
            }
        }

        @Override
        public final View getView(final int position, View convertView, final ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[] {new Integer(position), convertView, parent}, this, changeQuickRedirect, false,
                    "a0ec6983d721fc1e315c8c8522d93cc6", 4611686018427387904L, new Class[] {int.class, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[] {new Integer(position), convertView, parent}, this,
                        changeQuickRedirect, false, "a0ec6983d721fc1e315c8c8522d93cc6",
                        new Class[] {int.class, View.class, ViewGroup.class}, View.class);
            } else {
                ViewHolder holder;

                // A holder is created and tagged only for a newly inflated row; a recycled
                // convertView already carries its holder in the tag.
                if (convertView == null) {
                    convertView = inflater
                            .inflate(R.layout.trip_train_layout_pay_model_item, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                bindDataToView(holder, position);
                return convertView;
            }
        }
    }


    /**
     * Implemented by whichever host onAttach picks. It receives the title-plus-remark string of
     * the tapped row, not the row's index.
     */
    public interface PayModelSelectListener {

        void onPayModelSelected(String s);
    }

    private void bindDataToView(ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[] {holder, new Integer(position)}, this, changeQuickRedirect, false, "2e457b7c42d769e17c9a5e3b3a247e7d",
                4611686018427387904L, new Class[] {ViewHolder.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {holder, new Integer(position)}, this, changeQuickRedirect, false,
                    "2e457b7c42d769e17c9a5e3b3a247e7d", new Class[] {ViewHolder.class, int.class}, void.class);
        } else {
            // Text is set only for positions inside titles. Subtitles and remarks are read at the
            // same index, which depends on newInstance having filled all three lists to equal
            // length. Null entries show as empty text.
            if (position <= (titles.size() - 1) && position >= 0) {
                String title = titles.get(position) == null ? "" : titles.get(position);
                holder.titleText.setText(title);
                String subtitle = subtitles.get(position) == null ? "" : subtitles.get(position);
                holder.subtitleText.setText(subtitle);
                String remarkTitle = remarks.get(position) == null ? "" : remarks.get(position);
                holder.remarkText.setText(remarkTitle);
            }
            // The check state is set on every bind, so a recycled row never keeps the check mark
            // of the row it last showed.
            holder.checkBox.setChecked(isItemSelected(position));
        }
    }

    private boolean isItemSelected(int position) {
        if (PatchProxy.isSupport(new Object[] {new Integer(position)}, this, changeQuickRedirect, false, "99f816009c4653310ed50fe2ad5791f9",
                4611686018427387904L, new Class[] {int.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[] {new Integer(position)}, this, changeQuickRedirect, false,
                    "99f816009c4653310ed50fe2ad5791f9", new Class[] {int.class}, boolean.class)).booleanValue();
        } else {
            // TextUtils.equals treats two nulls as equal. Rows that share the same title and
            // remark are all checked; with selectedText "AB", a row titled "A" with remark "B" is
            // checked.
            return TextUtils.equals(getItemText(position), selectedText);
        }
    }
}
