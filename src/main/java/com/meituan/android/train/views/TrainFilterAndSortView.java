/*
 * Runs a bar of three controls over a list of transfer trips: a filter panel, a transfer-only
 * switch and a sort chooser. A tap opens the filter or sort dialog as a fragment, or flips
 * transferOnly directly. The dialogs call back into onFiltersConfirmed and onSortSelected, which
 * write into the shared filterCriteria, redraw the checkboxes through updateViews, rerun
 * TransferTripFilter.filter over the untouched originalData and hand the result to the listener.
 * setOriginalData has to come first, because taps are ignored while that list is empty. show2 and
 * hide slide the bar along translationY with animators that onLayout builds.
 */
package com.meituan.android.train.views;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.dialog.TrainNumberListTransferFilterDialog;
import com.meituan.android.train.dialog.TrainNumberListTransferSortDialog;
import com.meituan.android.train.filter.TimeSlot;
import com.meituan.android.train.filter.TransferTimeRange;
import com.meituan.android.train.filter.TransferTripFilter;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.utils.ThemeBackgroundUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TrainFilterAndSortView extends LinearLayout implements View.OnClickListener,
        TrainNumberListTransferFilterDialog.FilterConfirmListener, TrainNumberListTransferSortDialog.OnSortSelectedListener {
    /**
     * When PatchProxy.isSupport reports a redirect for a call, PatchProxy.accessDispatch handles
     * it and the rest of the body is skipped. Most methods here start with that check, and some
     * repeat it partway through.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The mutable state that every control shares: it is passed to the filter dialog, the toggle
     * and both callbacks write into it, and every filter run reads it.
     */
    public TransferTripFilter.FilterCriteria filterCriteria;
    private LinearLayout filterLayout;
    private CheckBox filterCheckBox;
    private LinearLayout notChangeStationLayout;
    private CheckBox notChangeStationCheckBox;
    private LinearLayout sortLayout;
    private CheckBox sortCheckBox;
    private TextView sortLabel;
    /**
     * Inflating with attachToRoot true returns the root, so this is the view itself and the
     * animators move the whole bar.
     */
    private View container;
    private FragmentActivity activity;
    /**
     * Read on each layout pass; the hide animation shifts the bar down by exactly this many
     * pixels.
     */
    private int collapsedHeight;

    /**
     * show2 and hide keep these two flags as opposites, and both start out in the visible state.
     */
    private boolean isHidden;
    private boolean isShown;

    /**
     * Null until the first layout pass, so show2 and hide do nothing before then.
     */
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    private OnFilterResultListener listener = null;
    /**
     * The unfiltered source list. Every filter run starts from it, so a change to one criterion
     * never builds on an earlier result.
     */
    private List<TransferTripShowBean> originalData;
    /**
     * 0 and 1 choose the page id sent with click tracking. Other values skip tracking but are
     * still passed to the dialogs.
     */
    private int pageId;

    /**
     * Receives the filtered and sorted list after each change to the criteria.
     */
    public interface OnFilterResultListener {
        void onResultChanged(List<TransferTripShowBean> schemes);
    }

    /**
     * Delegates to the two-argument constructor, then puts in a fresh filterCriteria and resets
     * the flags; the checkboxes were already drawn from the criteria the delegate built.
     */
    public TrainFilterAndSortView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "14881c19651029c4ee73006cdb3a4097", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "14881c19651029c4ee73006cdb3a4097", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.filterCriteria = new TransferTripFilter.FilterCriteria();
        this.isHidden = false;
        this.isShown = true;
    }

    public TrainFilterAndSortView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "be9e308a2aa789845e3367bc981d4c3e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "be9e308a2aa789845e3367bc981d4c3e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.filterCriteria = new TransferTripFilter.FilterCriteria();
        this.isHidden = false;
        this.isShown = true;
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "7c44e729bae7be367a5558d1eaebf3ce", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "7c44e729bae7be367a5558d1eaebf3ce", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The host context has to be a FragmentActivity, or this cast throws; its fragment manager
        // hosts both dialogs.
        this.activity = (FragmentActivity) context;
        this.container = LayoutInflater.from(context).inflate(R.layout.trip_train_list_transfer_bottom_icons, this, true);
        this.filterLayout = (LinearLayout) container.findViewById(R.id.ll_filter);
        this.filterCheckBox = (CheckBox) container.findViewById(R.id.cb_filter);
        this.notChangeStationLayout = (LinearLayout) container.findViewById(R.id.ll_not_change_station);
        this.notChangeStationCheckBox = (CheckBox) container.findViewById(R.id.cb_not_change_station);
        this.sortLayout = (LinearLayout) container.findViewById(R.id.ll_sort);
        this.sortCheckBox = (CheckBox) container.findViewById(R.id.cb_sort);
        this.sortLabel = (TextView) container.findViewById(R.id.tv_sort);
        this.filterLayout.setOnClickListener(this);
        this.notChangeStationLayout.setOnClickListener(this);
        this.sortLayout.setOnClickListener(this);
        // Draws the starting state from a new FilterCriteria before any callback has changed it.
        updateViews(filterCriteria);
        ThemeBackgroundUtils.applyThemeBottomColor(context, this);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, quickRedirect, false, "b18a9f5c673daca284f289141a769b5e", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, quickRedirect, false, "b18a9f5c673daca284f289141a769b5e", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Read after super.onLayout so the height is final for this pass.
        this.collapsedHeight = container.getHeight();
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a8df8c650b7402de9f19b1a4728bdb63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a8df8c650b7402de9f19b1a4728bdb63", new Class[0], Void.TYPE);
            return;
        }
        // Rebuilt on every layout pass so the hide distance follows the current height. For a bar
        // 120 px tall, hiding moves it from its current offset to 120 px below its laid-out place.
        this.hideAnimator = ObjectAnimator.ofFloat(container, "translationY", collapsedHeight);
        hideAnimator.setInterpolator(new AccelerateInterpolator());
        // Both directions run for 100 ms with an accelerating curve.
        hideAnimator.setDuration(100);
        this.showAnimator = ObjectAnimator.ofFloat(container, "translationY", 0f);
        showAnimator.setInterpolator(new AccelerateInterpolator());
        showAnimator.setDuration(100);
    }

    public void setOriginalData(List<TransferTripShowBean> originalData) {
        this.originalData = originalData;
    }

    public void setListener(OnFilterResultListener listener) {
        this.listener = listener;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "1ccdfb537c83985be2508808d94f8376", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "1ccdfb537c83985be2508808d94f8376", new Class[]{View.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(originalData)) {
        } else {
            // Reached only when originalData has entries; while it is empty every tap is dropped,
            // so nothing opens or toggles.
            int id = v.getId();
            if (id == R.id.ll_filter) {
                // Tracking fires only for pageId 0 or 1; the dialog still opens for any other
                // value.
                if (pageId == 0) {
                    TrackingUtils.trackClick((Activity) getContext(), "b_zfcd9gcw", "40000226", null);
                } else if (pageId == 1) {
                    TrackingUtils.trackClick((Activity) getContext(), "b_zfcd9gcw", "c_8lxn1tjk", null);
                }
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "90065166892878bddc7bd54ba3d45e13", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "90065166892878bddc7bd54ba3d45e13", new Class[0], Void.TYPE);
                    return;
                }
                // The dialog is looked up by tag so that a second tap while it is showing does not
                // stack another copy.
                Fragment f = activity.getSupportFragmentManager().findFragmentByTag("train_list_transfer_filter");
                // A new dialog is built when the tag is free, when it holds another type, or when
                // that fragment is no longer added.
                if (f == null || !(f instanceof TrainNumberListTransferFilterDialog) || !f.isAdded()) {
                    // The HashSets drop repeats: two trips through the same transfer city give one
                    // city entry. Stations are merged only as far as Station's own equality
                    // allows.
                    Set<String> cities = new HashSet<>();
                    Set<TrainListResult.Station> transferStations = new HashSet<>();
                    Set<TrainListResult.Station> arriveStations = new HashSet<>();
                    List<TrainListResult.Station> stations = new ArrayList<>();
                    // Departure-side station fields go into one set and arrival-side fields into
                    // the other.
                    for (TransferTripShowBean orig : originalData) {
                        cities.add(orig.transferCityName);
                        transferStations.add(new TrainListResult.Station(orig.fromStationName, orig.fromStationTelecode));
                        arriveStations.add(new TrainListResult.Station(orig.toStationName, orig.toStationTelecode));
                    }
                    // Departure stations come first, then arrival ones. A station found in both
                    // sets is listed twice, and order within each set follows HashSet iteration,
                    // not trip order.
                    stations.addAll(transferStations);
                    stations.addAll(arriveStations);
                    TrainNumberListTransferFilterDialog dialog = TrainNumberListTransferFilterDialog.newInstance(new ArrayList<>(cities), new ArrayList<>(stations), this.filterCriteria, pageId);
                    // Routes the confirmed choices back to onFiltersConfirmed.
                    dialog.listener = this;
                    FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
                    transaction.add(dialog, "train_list_transfer_filter");
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state; the added dialog may then be lost if the activity is
                    // restored.
                    transaction.commitAllowingStateLoss();
                    return;
                }
                return;
            } else if (id == R.id.ll_not_change_station) {
                // Flipped before the redraw and the filter run so both see the new value; a second
                // tap undoes it.
                filterCriteria.transferOnly = !filterCriteria.transferOnly;
                if (pageId == 0) {
                    TrackingUtils.trackClick((Activity) getContext(), "b_mj2qjgmg", "40000226", null);
                } else if (pageId == 1) {
                    TrackingUtils.trackClick((Activity) getContext(), "b_mj2qjgmg", "c_8lxn1tjk", null);
                }
                updateViews(filterCriteria);
                // Runs synchronously inside the click, so the listener has the new list before
                // onClick returns.
                List<TransferTripShowBean> result = TransferTripFilter.filter(originalData, filterCriteria);
                if (listener != null) {
                    listener.onResultChanged(result);
                    return;
                }
                return;
            } else if (id == R.id.ll_sort) {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f55817bff78af43c01e5f97a113f6d09", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f55817bff78af43c01e5f97a113f6d09", new Class[0], Void.TYPE);
                    return;
                }
                // Hands the dialog the current sortType and pageId. Unlike the filter branch, no
                // existing dialog is looked up first.
                TrainNumberListTransferSortDialog dialog = TrainNumberListTransferSortDialog.newInstance(filterCriteria.sortType, pageId);
                // Routes the chosen sort back to onSortSelected.
                dialog.sortListener = this;
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.add(dialog, "train_list_transfer_sort");
                transaction.commitAllowingStateLoss();
                return;
            }
        }
    }

    /**
     * Replaces the five filter lists with the dialog's lists, keeps transferOnly and sortType,
     * then redraws and refilters from originalData. Only references are stored, so resetFilter
     * later empties these same list objects in place.
     */
    @Override
    public final void onFiltersConfirmed(List<TimeSlot> departureSlots, List<TimeSlot> arrivalSlots,
                                         List<TransferTimeRange> ruleFilters, List<String> transferCities, List<TrainListResult.Station> stations) {
        if (PatchProxy.isSupport(new Object[]{departureSlots, arrivalSlots, ruleFilters, transferCities, stations}, this, quickRedirect, false, "c17a4b3a39fcc3bb300120c831431ada", 4611686018427387904L, new Class[]{List.class, List.class, List.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{departureSlots, arrivalSlots, ruleFilters, transferCities, stations}, this, quickRedirect, false, "c17a4b3a39fcc3bb300120c831431ada", new Class[]{List.class, List.class, List.class, List.class, List.class}, Void.TYPE);
            return;
        }
        this.filterCriteria.departureSlots = departureSlots;
        this.filterCriteria.arrivalSlots = arrivalSlots;
        this.filterCriteria.ruleFilters = ruleFilters;
        this.filterCriteria.transferCities = transferCities;
        this.filterCriteria.stations = stations;
        updateViews(filterCriteria);
        List<TransferTripShowBean> result = TransferTripFilter.filter(originalData, filterCriteria);
        if (listener != null) {
            listener.onResultChanged(result);
        }
    }

    /**
     * Changes only sortType and keeps the filters. The full filter runs again so the listener gets
     * one list that is both filtered and sorted.
     */
    @Override
    public final void onSortSelected(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, quickRedirect, false, "65d597964368cdd4a0387a560236f0c2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, quickRedirect, false, "65d597964368cdd4a0387a560236f0c2", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.filterCriteria.sortType = type;
        updateViews(this.filterCriteria);
        List<TransferTripShowBean> result = TransferTripFilter.filter(originalData, filterCriteria);
        if (this.listener != null) {
            this.listener.onResultChanged(result);
        }
    }

    /**
     * Redraws from the given criteria alone; the only fields of this view it touches are the
     * widgets.
     */
    public void updateViews(TransferTripFilter.FilterCriteria filterCriteria) {
        if (PatchProxy.isSupport(new Object[]{filterCriteria}, this, quickRedirect, false, "e8fc35f47ef20ca1bcfb276439f78b3b", 4611686018427387904L, new Class[]{TransferTripFilter.FilterCriteria.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterCriteria}, this, quickRedirect, false, "e8fc35f47ef20ca1bcfb276439f78b3b", new Class[]{TransferTripFilter.FilterCriteria.class}, Void.TYPE);
            return;
        }
        // The filter box is checked when any of the five lists has entries, whatever transferOnly
        // and the sort are.
        filterCheckBox.setChecked(hasFilter(filterCriteria));
        notChangeStationCheckBox.setChecked(filterCriteria.transferOnly);
        // -1 means no sort: the box is unchecked and the default label stays. For sortType 2 the
        // box is checked and the label becomes 短-长. A value outside -1..3 checks the box but keeps
        // the default label.
        sortCheckBox.setChecked(filterCriteria.sortType != -1);
        String text = "排序";
        if (filterCriteria.sortType == 0) {
            text = "早-晚";
        } else if (filterCriteria.sortType == 1) {
            text = "晚-早";
        } else if (filterCriteria.sortType == 2) {
            text = "短-长";
        } else if (filterCriteria.sortType == 3) {
            text = "低-高";
        }
        sortLabel.setText(text);
    }

    /**
     * Slides the bar back only when it is hidden, after the first layout, and while neither
     * animator is running. A call made during an animation is dropped, not queued.
     */
    public final void show2() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "551901cfc51a3880c4432f96a2b0da80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "551901cfc51a3880c4432f96a2b0da80", new Class[0], Void.TYPE);
        } else if (isHidden && showAnimator != null && hideAnimator != null) {
            if (showAnimator.isRunning() || hideAnimator.isRunning()) {
            } else {
                // The flags flip before start, so a hide right after this already sees the bar as
                // shown, though it stays blocked until the animation ends.
                isHidden = false;
                isShown = true;
                showAnimator.start();
            }
        }
    }

    /**
     * The mirror of show2: slides the bar down by collapsedHeight under the same guards.
     */
    public final void hide() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d987a8dbda8982bc2c5c915de5899a39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d987a8dbda8982bc2c5c915de5899a39", new Class[0], Void.TYPE);
        } else if (isShown && showAnimator != null && hideAnimator != null) {
            if (showAnimator.isRunning() || hideAnimator.isRunning()) {
            } else {
                isShown = false;
                isHidden = true;
                hideAnimator.start();
            }
        }
    }

    /**
     * Recomputes from originalData and the current criteria on every call; nothing is cached.
     */
    public List<TransferTripShowBean> getFilterAndSortResult() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e422be20a1095f727642b9c28a05b009", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e422be20a1095f727642b9c28a05b009", new Class[0], List.class);
        }
        return TransferTripFilter.filter(originalData, filterCriteria);
    }

    /**
     * Only redraws. Unlike the other changes it neither refilters nor calls the listener, so the
     * new list has to be fetched through getFilterAndSortResult.
     */
    public final void resetFilter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "48bac5ad4d54069dde827755d6868a6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "48bac5ad4d54069dde827755d6868a6d", new Class[0], Void.TYPE);
            return;
        }
        // clears all filter lists and the transfer-only flag; the sort type is kept
        clearFilters(filterCriteria);
        updateViews(filterCriteria);
    }

    /** True when any filter list of the criteria holds a choice (the sort does not count). */
    private static boolean hasFilter(TransferTripFilter.FilterCriteria criteria) {
        // Stops at the first list that has entries.
        return !CollectionUtils2.isEmpty(criteria.departureSlots) || !CollectionUtils2.isEmpty(criteria.arrivalSlots)
                || !CollectionUtils2.isEmpty(criteria.ruleFilters) || !CollectionUtils2.isEmpty(criteria.transferCities)
                || !CollectionUtils2.isEmpty(criteria.stations);
    }

    /**
     * Empties the lists in place instead of replacing them, so any list stored from the filter
     * dialog is emptied too. Each of the five has to be non-null, or clear throws.
     */
    private static void clearFilters(TransferTripFilter.FilterCriteria criteria) {
        criteria.departureSlots.clear();
        criteria.arrivalSlots.clear();
        criteria.ruleFilters.clear();
        criteria.transferCities.clear();
        criteria.stations.clear();
        criteria.transferOnly = false;
    }
}
