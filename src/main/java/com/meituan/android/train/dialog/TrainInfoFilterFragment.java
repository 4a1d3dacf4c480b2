/*
 * Shows a bottom-sheet dialog of filter groups, each group a two-column grid of option labels that
 * toggle between a selected and an unselected look. onCreate builds a TrainFilterPresenter over
 * filterModel. The presenter then drives the view through the DirectConnectView callbacks:
 * showPair adds a text row and showOptions adds a grid to typeLayout, both recorded per group key.
 * updateValue, updateTitle and showProgress restyle options found through getItemViews. Taps on
 * options, reset and confirm are forwarded to the presenter. typeLayout is only assigned in
 * onViewCreated, so the row-adding callbacks work only after the view exists, and nothing may call
 * back after onDestroy clears the maps.
 */
package com.meituan.android.train.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.contacts.base.DisplayUtil;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.adapter.TrafficBaseAdapter;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.views.GridLayoutView;
import com.meituan.android.train.R;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrainInfoFilterFragment extends TrafficAbsoluteDialogFragment implements View.OnClickListener, DialogContracts.DirectConnectView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and set to null in onDestroy, so any click after destruction
     * dereferences null.
     */
    public DialogContracts.ConfigItemListener presenter;
    /**
     * Public so a caller can set it before onCreate runs; if it is still null then, onCreate
     * creates an empty RipperModel.
     */
    public RipperModel filterModel;
    /**
     * Grid of option views per group key, filled by showOptions and searched by getItemViews.
     */
    private Map<String, GridLayoutView> listViewMap;
    /**
     * Text row per group key, filled by showPair; a second call with the same key replaces the
     * entry here.
     */
    private Map<String, TextView> textViewMap;
    private LinearLayout typeLayout;
    private TextView resetButton;
    private TextView sureButton;
    private int normalTextColor;
    private int selectedTextColor;
    private int normalBackground;
    private int selectedBackground;
    private int blackTextColor;
    private int whiteTextColor;
    private int spanTextColor;

    /**
     * Each branch below follows one pattern: if PatchProxy reports a replacement for the method,
     * the call is handed to it and the normal body is skipped.
     */
    public TrainInfoFilterFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ad973f3290a469cfc28c73314e0ebba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ad973f3290a469cfc28c73314e0ebba", new Class[0], Void.TYPE);
            return;
        }
        // All colour fields start at -1 and hold placeholders until onCreate reads the real
        // resources, so the styling helpers must not run before onCreate.
        this.normalTextColor = -1;
        this.selectedTextColor = -1;
        this.normalBackground = -1;
        this.selectedBackground = -1;
        this.blackTextColor = -1;
        this.whiteTextColor = -1;
        this.spanTextColor = -1;
    }

    public static TrainInfoFilterFragment newInstance() {
        TrainInfoFilterFragment trainInfoFilterFragment;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cbf17bb2daf2acdc7329099b4df4f864", 4611686018427387904L, new Class[0], TrainInfoFilterFragment.class)) {
            trainInfoFilterFragment = (TrainInfoFilterFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cbf17bb2daf2acdc7329099b4df4f864", new Class[0], TrainInfoFilterFragment.class);
        } else {
            trainInfoFilterFragment = new TrainInfoFilterFragment();
            Bundle bundle = new Bundle();
            // The dialog base reads these keys: slide-from-bottom animation, bottom gravity and
            // a fixed height.
            bundle.putInt("animation", R.style.trip_train_transition_push_bottom);
            bundle.putInt("gravity", Gravity.BOTTOM);
            // The multiplication comes before the integer division. For example, a 2000 px screen
            // gives 2000 * 4 / 5 = 1600 px.
            bundle.putInt("height", (DisplayUtil.getScreenHeight() * 4) / 5);
            trainInfoFilterFragment.setArguments(bundle);
        }
        return trainInfoFilterFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "917af1e36d24c415be213b50de91b388", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "917af1e36d24c415be213b50de91b388", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Reuses a model assigned by the caller before onCreate, so state set by the opener
        // survives.
        this.filterModel = this.filterModel == null ? new RipperModel() : this.filterModel;
        // The maps are created before the presenter so that callbacks fired during showModel have
        // somewhere to record views.
        this.listViewMap = new HashMap();
        this.textViewMap = new HashMap();
        this.presenter = new TrainFilterPresenter(this);
        this.presenter.showModel(this.filterModel);
        this.blackTextColor = getResources().getColor(R.color.trip_train_black1);
        this.whiteTextColor = getResources().getColor(17170443);
        // The two background fields hold drawable resource ids, not colours, because
        // setBackgroundResource takes an id.
        this.normalBackground = R.drawable.trip_train_list_filter_dailog_button_normal;
        this.selectedBackground = R.drawable.trip_train_list_filter_dialog_button_selected;
        this.normalTextColor = getResources().getColor(R.color.trip_train_black3);
        this.selectedTextColor = getResources().getColor(R.color.trip_train_orange_text_color);
        this.spanTextColor = getResources().getColor(R.color.trip_train_black3);
    }

    /**
     * Restores the plain look: black text, the part from "(" on tinted by setSpanColor, and the
     * normal background. Views that are not TextViews only get the background.
     */
    public final void setUnselected(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5fff239cf543d652a944dfea58dc2abd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5fff239cf543d652a944dfea58dc2abd", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(this.blackTextColor);
            setSpanColor((TextView) view, false);
        }
        view.setBackgroundResource(this.normalBackground);
    }

    /**
     * Mirror of setUnselected: white text, the whole label tinted white, and the selected
     * background.
     */
    public final void setSelected(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "57e092e000391667626c7c048bfc47f7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "57e092e000391667626c7c048bfc47f7", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(this.whiteTextColor);
            setSpanColor((TextView) view, true);
        }
        view.setBackgroundResource(this.selectedBackground);
    }

    // Unselected labels tint only the part from "(" on; selected labels are tinted whole.
    private void setSpanColor(TextView textView, boolean z) {
        if (PatchProxy.isSupport(new Object[]{textView, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c0ea04e31982f65f5775927fa991f9fa", 4611686018427387904L, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c0ea04e31982f65f5775927fa991f9fa", new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // toString drops spans left by earlier calls, so a label toggled repeatedly carries only
        // the latest tint.
        String charSequence = textView.getText().toString();
        SpannableString spannableString = new SpannableString(charSequence);
        // Labels without "(" are left untouched and show only the plain text colour set by the
        // caller.
        if (charSequence.contains("(")) {
            int indexOf = charSequence.indexOf("(");
            if (!z) {
                // For example, "G (3)" unselected gets spanTextColor from index 2 to 5, which
                // colours "(3)" while "G " keeps the black text colour.
                spannableString.setSpan(new ForegroundColorSpan(this.spanTextColor), indexOf, charSequence.length(), 33);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(this.whiteTextColor), 0, charSequence.length(), 33);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * Flattens one group's grid into its option views in row order. Only LinearLayout children of
     * the grid are treated as rows, and an unknown key gives an empty list rather than null.
     */
    private List<View> getItemViews(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "61e2e710b5c8f492ee6ca9b9f4c71c09", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "61e2e710b5c8f492ee6ca9b9f4c71c09", new Class[]{String.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        GridLayoutView bVar = this.listViewMap.get(str);
        if (bVar != null) {
            int childCount = bVar.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = bVar.getChildAt(i);
                if (childAt instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout) childAt;
                    int childCount2 = linearLayout.getChildCount();
                    for (int i2 = 0; i2 < childCount2; i2++) {
                        arrayList.add(linearLayout.getChildAt(i2));
                    }
                }
            }
        }
        return arrayList;
    }

    @Override // com.meituan.android.train.dialog.DialogContracts.DirectConnectView
    public final void updateTitle(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "c006f4db4ef6612513f11cba6e681523", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "c006f4db4ef6612513f11cba6e681523", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Only the first option whose full text equals str2 exactly is restyled as unselected. A
        // label carrying a suffix such as "(3)" must be matched with that suffix.
        for (View view : getItemViews(str)) {
            if ((view instanceof TextView) && ((TextView) view).getText().toString().equals(str2)) {
                setUnselected(view);
                return;
            }
        }
    }

    @Override // com.meituan.android.train.dialog.DialogContracts.DirectConnectView
    public final void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91e9d5aa59c259983ccf50fcc8fe7455", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91e9d5aa59c259983ccf50fcc8fe7455", new Class[0], Void.TYPE);
            return;
        }
        // Resets every option in every group to the unselected look; it does not touch the pair
        // rows kept in textViewMap.
        for (String str : this.listViewMap.keySet()) {
            Iterator<View> it = getItemViews(str).iterator();
            while (it.hasNext()) {
                setUnselected(it.next());
            }
        }
    }

    @Override // com.meituan.android.train.dialog.DialogContracts.DirectConnectView
    public final void setConfirmEnabled(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2b7ad97ef3c9d21780765d0764070d2c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2b7ad97ef3c9d21780765d0764070d2c", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            this.resetButton.setTextColor(this.selectedTextColor);
        } else {
            this.resetButton.setTextColor(this.normalTextColor);
        }
    }

    @Override // com.meituan.android.train.dialog.DialogContracts.DirectConnectView
    public final void showPair(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "be1a173f8371bfe63dfcbb21f9404dca", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "be1a173f8371bfe63dfcbb21f9404dca", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The row is built inline: 12 dp padding on all sides, 14 sp text and wrap_content size.
        // It is then recorded under str and appended to typeLayout.
        TextView createTrainPairRow;
        if (PatchProxy.isSupport(new Object[]{str2}, this, changeQuickRedirect, false, "20bc0505c0cbd4e1470eacefab0b3aba", 4611686018427387904L, new Class[]{String.class}, TextView.class)) {
            createTrainPairRow = (TextView) PatchProxy.accessDispatch(new Object[]{str2}, this, changeQuickRedirect, false, "20bc0505c0cbd4e1470eacefab0b3aba", new Class[]{String.class}, TextView.class);
        } else {
            createTrainPairRow = new TextView(getContext());
            int padding = DisplayUtil.dp2px(12);
            createTrainPairRow.setPadding(padding, padding, padding, padding);
            createTrainPairRow.setTextColor(getResources().getColor(R.color.trip_train_black3));
            createTrainPairRow.setTextSize(14.0F);
            createTrainPairRow.setText(str2);
            createTrainPairRow.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        }
        this.textViewMap.put(str, createTrainPairRow);
        // Views are appended in call order, so the order of the presenter's showPair and
        // showOptions calls sets the on-screen order. A repeated key adds a second row while the
        // map keeps only the newer one.
        this.typeLayout.addView(createTrainPairRow);
    }

    @Override // com.meituan.android.train.dialog.DialogContracts.DirectConnectView
    public final void showOptions(String str, List<String> list, List<String> list2) {
        if (PatchProxy.isSupport(new Object[]{str, list, list2}, this, changeQuickRedirect, false, "3de71def4a8aad733e7d1a7c426bd3b4", 4611686018427387904L, new Class[]{String.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, list, list2}, this, changeQuickRedirect, false, "3de71def4a8aad733e7d1a7c426bd3b4", new Class[]{String.class, List.class, List.class}, Void.TYPE);
            return;
        }
        // list supplies the labels and list2 the labels that start out selected.
        FilterAdapter filterAdapter = new FilterAdapter(getContext(), list, list2);
        GridLayoutView createScrollableRecyclerView;
        if (PatchProxy.isSupport(new Object[]{this, filterAdapter}, this, changeQuickRedirect, false, "483fdf1d1a7b68c6e5cda497589693c4", 4611686018427387904L, new Class[]{View.OnClickListener.class, TrafficBaseAdapter.class}, GridLayoutView.class)) {
            createScrollableRecyclerView = (GridLayoutView) PatchProxy.accessDispatch(new Object[]{this, filterAdapter}, this, changeQuickRedirect, false, "483fdf1d1a7b68c6e5cda497589693c4", new Class[]{View.OnClickListener.class, TrafficBaseAdapter.class}, GridLayoutView.class);
        } else {
            createScrollableRecyclerView = new GridLayoutView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(ScreenUtils.dp2px(getContext(), 18.0F), 0, ScreenUtils.dp2px(getContext(), 18.0F), 0);
            createScrollableRecyclerView.setLayoutParams(layoutParams);
            createScrollableRecyclerView.setOrientation(LinearLayout.VERTICAL);
            // Two columns with 18 dp side margins. Item taps are routed to this fragment's
            // onClick.
            createScrollableRecyclerView.setColumnCount(2);
            createScrollableRecyclerView.setColumnSpace(7);
            createScrollableRecyclerView.setRowSpace(8);
            createScrollableRecyclerView.setOnItemClickListener(this);
            createScrollableRecyclerView.setAdapter(filterAdapter);
            createScrollableRecyclerView.setClickable(true);
        }
        // Stored under the group key so updateValue, updateTitle and showProgress can find these
        // options later.
        this.listViewMap.put(str, createScrollableRecyclerView);
        this.typeLayout.addView(createScrollableRecyclerView);
    }

    @Override // com.meituan.android.train.dialog.DialogContracts.DirectConnectView
    public final void updateValue(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "54f34f07c1973bd2c024efd55f0e7fe7", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "54f34f07c1973bd2c024efd55f0e7fe7", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Counterpart of updateTitle: the first option whose text equals str2 exactly gets the
        // selected look, and the rest are left alone.
        for (View view : getItemViews(str)) {
            if ((view instanceof TextView) && ((TextView) view).getText().toString().equals(str2)) {
                setSelected(view);
                return;
            }
        }
    }

    @Override
    public void show(FragmentManager mVar, String str) {
        if (PatchProxy.isSupport(new Object[]{mVar, str}, this, changeQuickRedirect, false, "8ec5b184d9cb373f2e6a023b22529d20", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mVar, str}, this, changeQuickRedirect, false, "8ec5b184d9cb373f2e6a023b22529d20", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        // Any exception from showing the dialog is printed and swallowed, so a failed show leaves
        // the dialog hidden instead of crashing the caller.
        try {
            super.show(mVar, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "8018d74346438e09212d3b029aa06ab2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "8018d74346438e09212d3b029aa06ab2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflating with a null parent means the layout root's own layout params are not applied
        // against a container; size and gravity come from the arguments set in newInstance.
        return layoutInflater.inflate(R.layout.trip_train_layout_filter_dailog, (ViewGroup) null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "53da17c761bd662f9de77013db4d9d7d", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "53da17c761bd662f9de77013db4d9d7d", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // A second patch check guards the view-binding steps separately from the lifecycle call
        // above, so a patch can replace just that part after super.onViewCreated has run.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "057d47b8eb69145e0a8b8a6543aab230", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "057d47b8eb69145e0a8b8a6543aab230", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // These ids must exist in the inflated layout, because the casts and listener calls below
        // fail on a missing view.
        this.resetButton = (TextView) view.findViewById(R.id.tv_reset_list_filter);
        this.sureButton = (TextView) view.findViewById(R.id.tv_sure_list_filter);
        this.typeLayout = (LinearLayout) view.findViewById(R.id.ll_train_type);
        this.resetButton.setOnClickListener(new ResetClickListener(this));
        this.sureButton.setOnClickListener(new ConfirmClickListener(this));
        // The presenter is notified here, after both buttons have their listeners and typeLayout
        // is assigned.
        this.presenter.onDestroy();
        // Tags the reset button with a bid, a channel and a view key through IcebergHelper for
        // event reporting.
        IcebergHelper.viewBuilder(this.resetButton).bid("b_390283bk").channel("traffic");
        IcebergHelper.bindViewKey(this.resetButton, "train_info_filter_fragment_tv_reset_list_filter");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16803a8015bcf27280bc5b5495570865", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16803a8015bcf27280bc5b5495570865", new Class[0], Void.TYPE);
            return;
        }
        // The presenter is stopped and then released, and both maps are dropped. Any presenter
        // callback arriving after this would find null maps.
        super.onDestroy();
        this.presenter.onStop();
        this.presenter = null;
        this.listViewMap = null;
        this.textViewMap = null;
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e5d4bf1aa91e0cc55d8fb256911242e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e5d4bf1aa91e0cc55d8fb256911242e", new Class[0], Void.TYPE);
        } else {
            // dismissAllowingStateLoss does not throw when the host state has already been saved,
            // so a dismiss that comes late does not crash.
            dismissAllowingStateLoss();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c0c873b1bbad3c0d0e448c93a9a0e5bd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c0c873b1bbad3c0d0e448c93a9a0e5bd", new Class[]{View.class}, Void.TYPE);
        } else {
            this.presenter.attachView(view);
        }
    }

    /**
     * Builds the option labels for one grid and decides each label's starting look from the labels
     * passed in as selected.
     */
    private final class FilterAdapter extends TrafficBaseAdapter<String> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Copied into a HashSet for quick lookups, so duplicate labels collapse to one entry.
         */
        private Set<String> selectedItems;
        private List<String> items;

        public FilterAdapter(Context context, List<String> list, List<String> list2) {
            super(context, list);
            if (PatchProxy.isSupport(new Object[]{TrainInfoFilterFragment.this, context, list, list2}, this, changeQuickRedirect, false, "d7014202e0aa991970ef07313d6d2709", 6917529027641081856L, new Class[]{TrainInfoFilterFragment.class, Context.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainInfoFilterFragment.this, context, list, list2}, this, changeQuickRedirect, false, "d7014202e0aa991970ef07313d6d2709", new Class[]{TrainInfoFilterFragment.class, Context.class, List.class, List.class}, Void.TYPE);
                return;
            }
            // The selected list is copied, but items keeps the caller's list as it is, so later
            // changes to that list show up in getView.
            this.selectedItems = new HashSet(list2);
            this.items = list;
        }

        /**
         * Each call builds a new label view rather than reusing one. The look is applied through
         * the outer fragment's helpers, so the colours loaded in onCreate must already be set.
         */
        public final View getView(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8c9b6a7f6c327b3662f138a9780fe435", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8c9b6a7f6c327b3662f138a9780fe435", new Class[]{Integer.TYPE}, View.class);
            }
            TextView createFilterButton = TrainNumberListFilterDialog.createFilterButton(LayoutInflater.from(context));
            createFilterButton.setText(this.items.get(i));
            // Membership is checked with getItem(i) while the text comes from items.get(i), so a
            // label counts as selected only when that value is in the selected set.
            if (this.selectedItems.contains(getItem(i))) {
                TrainInfoFilterFragment.this.setSelected(createFilterButton);
            } else {
                TrainInfoFilterFragment.this.setUnselected(createFilterButton);
            }
            return createFilterButton;
        }
    }

    /**
     * Holds the fragment and reads its presenter at click time, so it always reaches the current
     * presenter, or null after onDestroy.
     */
    public static final class ResetClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainInfoFilterFragment fragment;

        public ResetClickListener(TrainInfoFilterFragment trainInfoFilterFragment) {
            this.fragment = trainInfoFilterFragment;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5c3d112aa4b3ffbc28cda85590dcec14", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5c3d112aa4b3ffbc28cda85590dcec14", new Class[]{View.class}, Void.TYPE);
            } else {
                // A reset tap goes to the presenter's onAttach; how it restores the options is
                // decided there.
                this.fragment.presenter.onAttach();
            }
        }
    }

    /**
     * Built like ResetClickListener: it reads fragment.presenter only when the confirm button is
     * tapped.
     */
    public static final class ConfirmClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainInfoFilterFragment fragment;

        public ConfirmClickListener(TrainInfoFilterFragment trainInfoFilterFragment) {
            this.fragment = trainInfoFilterFragment;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "eb8f8c96d41a99172d76d75cd97e75db", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "eb8f8c96d41a99172d76d75cd97e75db", new Class[]{View.class}, Void.TYPE);
            } else {
                // A confirm tap goes to the presenter's onStart, which decides what to do with the
                // current choices.
                this.fragment.presenter.onStart();
            }
        }
    }
}
