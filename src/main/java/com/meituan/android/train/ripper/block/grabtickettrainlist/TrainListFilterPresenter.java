/*
 * Filters and sorts the train list for a ticket-grab page and keeps the filter dialog's state in
 * the shared RipperModel. Construction builds two FilterSorters: a main one over start-time range,
 * train-code prefix and exact from/to station names, and a second one that keeps only the first
 * two train types. It then publishes the option arrays, labels and per-group checked BitSets to
 * the model. Three model events (filter settings, sort order, high-speed toggle) set flags or
 * comparators, reread the train list from the model, run filterTrains and push the result to the
 * attached fragment.
 */
package com.meituan.android.train.ripper.block.grabtickettrainlist;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.StringUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.dialog.TrainFilterPresenter;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainListResult;
import com.meituan.android.train.utils.superfilter.Comparators;
import com.meituan.android.train.utils.superfilter.ExactMatchFilter;
import com.meituan.android.train.utils.superfilter.FilterSorter;
import com.meituan.android.train.utils.superfilter.PrefixFilter;
import com.meituan.android.train.utils.superfilter.RangeFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action1;

public final class TrainListFilterPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Statistics keys, one per filter group
    private static String[] filterKeys;
    /**
     * Set by setFragment and cleared by detachFragment; the refresh and event paths call it
     * without a null check, so events that arrive while no fragment is attached would reach a null
     * reference.
     */
    GrabTicketTrainListViewFragment fragment;
    /**
     * Built lazily as four option arrays in the fixed order time ranges, train types, from
     * stations, to stations; slots 2 and 3 are rewritten on every getFilterOptions call so they
     * follow the current station arrays.
     */
    private List<String[]> filterOptions;
    /**
     * One BitSet per option group, index-aligned with filterOptions; bit i set means option i of
     * that group is checked. The same array object is read from and written back to the model
     * under the status key.
     */
    private BitSet[] filterStatuses;
    /**
     * Stays false until one of the three filter events fires; filterTrains then switches from
     * sortPreferred to sortList.
     */
    private boolean filterReady;
    /**
     * When true, filterTrains passes its result through highSpeedFilter as a last step; a settings
     * event with true clears it.
     */
    private boolean highSpeedOnly;
    /**
     * Both station arrays start empty so loadStations can compare their lengths with the model's
     * lists before anything is loaded.
     */
    private String[] fromStationNames;
    private String[] toStationNames;
    RipperModel model;
    GrabTicketTrainListLoader dataLoader;
    /** Set while the page waits for a load; a loaded list clears it. */
    public boolean loading;
    /**
     * Main filter: start-time range, train-code prefix and exact station names, sorted by start
     * time.
     */
    private FilterSorter<GrabTicketTrainInfo> trainFilter;
    /**
     * Narrow filter applied after the main one, holding only the first two train types as its
     * rules.
     */
    private FilterSorter<GrabTicketTrainInfo> highSpeedFilter;

    static {
        // Each method starts with this PatchProxy guard: when it reports a redirect, the call goes
        // to accessDispatch and the rest of the body is skipped, so the else branch or the code
        // after the return is the normal path.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dda217adeec00ebce3a91e5ede4259d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dda217adeec00ebce3a91e5ede4259d2", new Class[0], Void.TYPE);
        } else {
            filterKeys = new String[]{"stardate", "traintype", "fromname", "toname"};
        }
    }

    public TrainListFilterPresenter(RipperModel ripperModel, GrabTicketTrainListLoader grabTicketTrainListLoader) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, grabTicketTrainListLoader}, this, changeQuickRedirect, false, "655671ebe477b499104537d31cd2cd76", 6917529027641081856L, new Class[]{RipperModel.class, GrabTicketTrainListLoader.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, grabTicketTrainListLoader}, this, changeQuickRedirect, false, "655671ebe477b499104537d31cd2cd76", new Class[]{RipperModel.class, GrabTicketTrainListLoader.class}, Void.TYPE);
            return;
        }
        // Order matters: initFilter must create trainFilter before refreshFilters sets rules on
        // it, and refreshFilters must fill filterStatuses before saveFilterState writes them to
        // the model.
        this.filterReady = false;
        this.highSpeedOnly = false;
        this.fromStationNames = new String[0];
        this.toStationNames = new String[0];
        this.model = ripperModel;
        this.dataLoader = grabTicketTrainListLoader;
        initFilter();
        refreshFilters();
        saveFilterState();
        // Events are registered last, so no handler can run against a half-built presenter.
        registerFilterEvent();
    }

    public final void setFragment(GrabTicketTrainListViewFragment fragment) {
        this.fragment = fragment;
    }

    public final void detachFragment(GrabTicketTrainListViewFragment fragment) {
        // Clears the reference only if it is the same instance, so a stale fragment detaching late
        // cannot unhook a newer one.
        if (this.fragment == fragment) {
            this.fragment = null;
        }
    }

    public final void saveSelectedTrains(List<GrabTicketTrainInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "56d0c7498fb30f600572af370b76917d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "56d0c7498fb30f600572af370b76917d", new Class[]{List.class}, Void.TYPE);
        } else {
            this.model.setData("GrabTicketTrainListKey.KEY_SELECTED_TRAINS", list);
        }
    }

    public final void refreshTrains(List<GrabTicketTrainInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "c4761a3fa417cb45510ad8f5ab8d57ee", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "c4761a3fa417cb45510ad8f5ab8d57ee", new Class[]{List.class}, Void.TYPE);
        } else {
            // Uses filterReady as the sort switch: before any filter event, selected trains are
            // ordered first; afterwards, the plain sort is used.
            this.fragment.showTrains(filterTrains(list, this.filterReady));
        }
    }

    public final List<GrabTicketTrainInfo> getSelectedTrains() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b83047e78e7bfe37a137ed9d03eed4f0", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b83047e78e7bfe37a137ed9d03eed4f0", new Class[0], List.class);
        }
        List<GrabTicketTrainInfo> list = this.model.getData("GrabTicketTrainListKey.KEY_SELECTED_TRAINS", List.class);
        // Absent data gives a fresh empty CopyOnWriteArrayList that is not stored in the model, so
        // callers adding to it do not change the saved selection.
        return list == null ? new CopyOnWriteArrayList() : list;
    }

    public final List<GrabTicketTrainInfo> filterTrains(List<GrabTicketTrainInfo> list, boolean z) {
        if (PatchProxy.isSupport(new Object[]{list, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f6d4c67a5ce1d321f13d6a7ec52bca03", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f6d4c67a5ce1d321f13d6a7ec52bca03", new Class[]{List.class, Boolean.TYPE}, List.class);
        }
        // Rules are rebuilt from the model's current checked bits and then written back, so any
        // dialog change since the last call is applied before filtering.
        refreshFilters();
        saveFilterState();
        List list2 = this.model.getData("GrabTicketTrainListKey.KEY_SELECTED_TRAINS", List.class);
        // Previously selected trains are passed to the filter along with the list, so the filter
        // can take them into account when deciding what to keep.
        list = this.trainFilter.filterList(list, list2);
        // z false → sortPreferred with the selected trains; z true → sortList using the start-time
        // comparator set in buildFilter or by the sort event.
        list = !z ? this.trainFilter.sortPreferred(list, list2) : this.trainFilter.sortList(list);
        // The high-speed pass takes no selected list, so it applies only the train-code prefix
        // rules.
        return this.highSpeedOnly ? this.highSpeedFilter.filterList(list, null) : list;
    }

    private void initFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7062a4844a943b46de9f73896609bdee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7062a4844a943b46de9f73896609bdee", new Class[0], Void.TYPE);
        } else if (this.trainFilter == null) {
            // Stations are loaded before buildFilter so the ExactMatchFilters are created with the
            // station names already in the model.
            loadStations();
            this.trainFilter = buildFilter();
            FilterSorter highSpeedSorter;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddb17e2f98dfb223decf26fa7ee1b08e", 4611686018427387904L, new Class[0], FilterSorter.class)) {
                highSpeedSorter = (FilterSorter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddb17e2f98dfb223decf26fa7ee1b08e", new Class[0], FilterSorter.class);
            } else {
                FilterSorter.Builder builder = new FilterSorter.Builder(GrabTicketTrainInfo.class);
                builder.addFilter("trainCode", new PrefixFilter(TrainFilterPresenter.trainTypes));
                highSpeedSorter = builder.build();
                // Rules are set once here to the first two train types and never changed, unlike
                // the main filter whose rules follow the dialog.
                highSpeedSorter.setFilterRules("trainCode", new String[]{TrainFilterPresenter.trainTypes[0], TrainFilterPresenter.trainTypes[1]});
            }
            this.highSpeedFilter = highSpeedSorter;
        }
    }

    private FilterSorter<GrabTicketTrainInfo> buildFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73b7b10af444b880fa2dcf0d952f1c8f", 4611686018427387904L, new Class[0], FilterSorter.class)) {
            return (FilterSorter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73b7b10af444b880fa2dcf0d952f1c8f", new Class[0], FilterSorter.class);
        }
        FilterSorter.Builder builder = new FilterSorter.Builder(GrabTicketTrainInfo.class);
        builder.addFilter("startTime", new RangeFilter(TrainFilterPresenter.timeRanges));
        builder.addFilter("trainCode", new PrefixFilter(TrainFilterPresenter.trainTypes));
        builder.addFilter("fromStationName", new ExactMatchFilter(this.fromStationNames));
        builder.addFilter("toStationName", new ExactMatchFilter(this.toStationNames));
        // Null entries in trainKeys are skipped, so only non-null keys become sort keys.
        for (String str : TrainFilterPresenter.trainKeys) {
            if (PatchProxy.isSupport(new Object[]{str}, builder, FilterSorter.Builder.changeQuickRedirect, false, "c1d2df5ca430896b6dac3b0762aa0e9f", 4611686018427387904L, new Class[]{String.class}, FilterSorter.Builder.class)) {
                PatchProxy.accessDispatch(new Object[]{str}, builder, FilterSorter.Builder.changeQuickRedirect, false, "c1d2df5ca430896b6dac3b0762aa0e9f", new Class[]{String.class}, FilterSorter.Builder.class);
            } else if (str != null) {
                builder.sortKeys.add(str);
            }
        }
        // Default order is ascending start time; the sort event later replaces this comparator
        // with ascending or descending.
        Comparator comparator = Comparators.ascending();
        if (PatchProxy.isSupport(new Object[]{"startTime", comparator}, builder, FilterSorter.Builder.changeQuickRedirect, false, "f6a80024e112c0d4a2d6f6b8a4e7b500", 4611686018427387904L, new Class[]{String.class, Comparator.class}, FilterSorter.Builder.class)) {
            PatchProxy.accessDispatch(new Object[]{"startTime", comparator}, builder, FilterSorter.Builder.changeQuickRedirect, false, "f6a80024e112c0d4a2d6f6b8a4e7b500", new Class[]{String.class, Comparator.class}, FilterSorter.Builder.class);
        } else if (comparator != null) {
            builder.comparators.put("startTime", comparator);
        }
        return builder.build();
    }

    private List<String[]> getFilterOptions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d52a4d9c0980578603afa4ba19ee706b", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d52a4d9c0980578603afa4ba19ee706b", new Class[0], List.class);
        }
        if (this.filterOptions == null) {
            this.filterOptions = new ArrayList();
            this.filterOptions.add(TrainFilterPresenter.timeRanges);
            this.filterOptions.add(TrainFilterPresenter.trainTypes);
            // Placeholders for the station groups; they are replaced just below, before the list
            // is returned.
            this.filterOptions.add(null);
            this.filterOptions.add(null);
        }
        this.filterOptions.set(2, this.fromStationNames);
        this.filterOptions.set(3, this.toStationNames);
        return this.filterOptions;
    }

    private void saveFilterState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7096b11f8778ed52b83de53cfff2d08", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7096b11f8778ed52b83de53cfff2d08", new Class[0], Void.TYPE);
            return;
        }
        List filterOptions = getFilterOptions();
        // Writes nothing unless fieldKeys has exactly one entry per option group (four), so a
        // mismatched key table leaves the model untouched.
        if (TrainFilterPresenter.fieldKeys.length == filterOptions.size()) {
            int size = filterOptions.size();
            for (int i = 0; i < size; i++) {
                // Each option array goes under its own field key, so the dialog can list group i's
                // choices by reading fieldKeys[i].
                this.model.setData(TrainFilterPresenter.fieldKeys[i], filterOptions.get(i));
            }
            this.model.setData("TrainInfoFilterModel.FILTER_KEY", TrainFilterPresenter.fieldKeys);
            this.model.setData("TrainInfoFilterModel.FILTER_KEY_TITLE", TrainFilterPresenter.fieldLabels);
            // Publishes the very BitSet array that refreshFilters fills, so the dialog and this
            // presenter edit the same bits.
            this.model.setData("TrainInfoFilterModel.FILTER_KEY_STATUS", this.filterStatuses);
        }
    }

    private void loadStations() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c170897f812ec7d743f90dd6fb72e23b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c170897f812ec7d743f90dd6fb72e23b", new Class[0], Void.TYPE);
            return;
        }
        GrabTicketTrainListResult.StationListBean stationListBean = this.model.getData("GrabTicketTrainListKey.KEY_FROM_TO_STATION_LIST", GrabTicketTrainListResult.StationListBean.class);
        if (stationListBean != null) {
            // Arrays are reallocated only on a size change; with equal sizes the names are written
            // into the existing arrays in place.
            if (stationListBean.fromStationList.size() != this.fromStationNames.length) {
                this.fromStationNames = new String[stationListBean.fromStationList.size()];
            }
            if (stationListBean.toStationList.size() != this.toStationNames.length) {
                this.toStationNames = new String[stationListBean.toStationList.size()];
            }
            // Names are filled only when both lists are non-empty; if either list is empty,
            // neither array is filled, so any newly sized arrays keep null entries.
            if (stationListBean.fromStationList.size() != 0 && stationListBean.toStationList.size() != 0) {
                fillStationNames(stationListBean.fromStationList, this.fromStationNames);
                fillStationNames(stationListBean.toStationList, this.toStationNames);
            }
        }
    }

    private void fillStationNames(List<GrabTicketTrainListResult.StationBean> list, String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{list, strArr}, this, changeQuickRedirect, false, "b83b063d4a9c6c61f4d698ece3f8d885", 4611686018427387904L, new Class[]{List.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, strArr}, this, changeQuickRedirect, false, "b83b063d4a9c6c61f4d698ece3f8d885", new Class[]{List.class, String[].class}, Void.TYPE);
            return;
        }
        // Copies stationName by position, so the array must be at least as long as the list;
        // loadStations sizes it to match first.
        for (int i = 0; i < list.size(); i++) {
            strArr[i] = list.get(i).stationName;
        }
    }

    private void refreshFilters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12fbd5fd184139d02e2de652b0347e21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12fbd5fd184139d02e2de652b0347e21", new Class[0], Void.TYPE);
            return;
        }
        List filterOptions = getFilterOptions();
        // Either the model's stored array, when its length matches the four groups, or a fresh
        // array of nulls that the loop below fills.
        this.filterStatuses = getFilterStatuses();
        int size = filterOptions.size();
        for (int i = 0; i < size; i++) {
            if (this.filterStatuses[i] == null) {
                // A missing status becomes an empty BitSet sized to the group's option count,
                // meaning nothing checked in that group.
                this.filterStatuses[i] = new BitSet(((String[]) filterOptions.get(i)).length);
            }
            // Indexes fieldKeys by the option position, so fieldKeys must list the groups in the
            // same order as getFilterOptions.
            this.trainFilter.setFilterRules(TrainFilterPresenter.fieldKeys[i], pickChecked((String[]) filterOptions.get(i), this.filterStatuses[i]));
        }
        // Runs after the rules are set, so new station names reach the options and rules only on
        // the next refresh.
        loadStations();
    }

    private BitSet[] getFilterStatuses() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ba7865f27cc8ba91c484c5f7872443f", 4611686018427387904L, new Class[0], BitSet[].class)) {
            return (BitSet[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ba7865f27cc8ba91c484c5f7872443f", new Class[0], BitSet[].class);
        }
        BitSet[] bitSetArr = this.model.getData("TrainInfoFilterModel.FILTER_KEY_STATUS", BitSet[].class);
        // getFilterOptions is called again here, which also rewrites the station slots as a side
        // effect.
        return (bitSetArr == null || bitSetArr.length != getFilterOptions().size()) ? new BitSet[getFilterOptions().size()] : bitSetArr;
    }

    /**
     * Returns the options whose bit is set, in their original order. Example: options
     * {"a","b","c"} with bits 0 and 2 set gives {"a","c"}; an empty BitSet gives an empty array.
     * Bits beyond strArr.length are ignored.
     */
    private String[] pickChecked(String[] strArr, BitSet bitSet) {
        if (PatchProxy.isSupport(new Object[]{strArr, bitSet}, this, changeQuickRedirect, false, "da786927f2a9c4365f4945c4b20f7b02", 4611686018427387904L, new Class[]{String[].class, BitSet.class}, String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{strArr, bitSet}, this, changeQuickRedirect, false, "da786927f2a9c4365f4945c4b20f7b02", new Class[]{String[].class, BitSet.class}, String[].class);
        }
        int i = 0;
        // First pass counts set bits to size the result exactly; the second pass copies the
        // matching options.
        for (int i2 = 0; i2 < strArr.length; i2++) {
            if (bitSet.get(i2)) {
                i++;
            }
        }
        String[] strArr2 = new String[i];
        int i3 = 0;
        for (int i4 = 0; i4 < strArr.length; i4++) {
            if (bitSet.get(i4)) {
                strArr2[i3] = strArr[i4];
                i3++;
            }
        }
        return strArr2;
    }

    private void registerFilterEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e460b544b2d6fe1f9c9302d6f9e46605", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e460b544b2d6fe1f9c9302d6f9e46605", new Class[0], Void.TYPE);
            return;
        }
        RipperEventUtils.registerEvent(this.model, "TrainInfoFilterModel.FILTER_SETTING_CHANGED_EVENT", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Boolean bool) {
                if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "ebdff1bd2f564abd3229f9a6d988d369", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "ebdff1bd2f564abd3229f9a6d988d369", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // A true payload turns off the high-speed-only mode, so the dialog's settings are
                // applied without the extra narrowing.
                if (bool.booleanValue()) {
                    TrainListFilterPresenter.this.highSpeedOnly = false;
                }
                TrainListFilterPresenter.this.filterReady = true;
                List list = TrainListFilterPresenter.this.model.getData("GrabTicketTrainListKey.KEY_TRAIN_LIST", List.class);
                TrainListFilterPresenter.this.refreshTrains(list);
                // Statistics are reported only for settings changes, not for the sort or
                // high-speed events.
                TrainListFilterPresenter.reportFilterStats(TrainListFilterPresenter.this);
            }
        });
        RipperEventUtils.registerEvent(this.model, "TrainInfoFilterModel.FILTER_SORT_CHANGE_EVENT", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Boolean bool) {
                if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "49bc2e45c7a0c2e322e7dc11aaced84a", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "49bc2e45c7a0c2e322e7dc11aaced84a", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                TrainListFilterPresenter.this.filterReady = true;
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(bool.booleanValue() ? (byte) 1 : (byte) 0)}, TrainListFilterPresenter.this, TrainListFilterPresenter.changeQuickRedirect, false, "3b0f5cc5f75796bb57daef0919046766", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(bool.booleanValue() ? (byte) 1 : (byte) 0)}, TrainListFilterPresenter.this, TrainListFilterPresenter.changeQuickRedirect, false, "3b0f5cc5f75796bb57daef0919046766", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else if (bool.booleanValue()) {
                    // true → ascending start time, false → descending; the comparator replaces the
                    // default set in buildFilter and holds for later filterTrains calls.
                    TrainListFilterPresenter.this.trainFilter.addComparator("startTime", Comparators.ascending());
                } else {
                    TrainListFilterPresenter.this.trainFilter.addComparator("startTime", Comparators.descending());
                }
                List list = TrainListFilterPresenter.this.model.getData("GrabTicketTrainListKey.KEY_TRAIN_LIST", List.class);
                // filterReady was just set to true, so this always takes the sortList branch and
                // the new comparator is used.
                TrainListFilterPresenter.this.fragment.showTrains(TrainListFilterPresenter.this.filterTrains(list, TrainListFilterPresenter.this.filterReady));
            }
        });
        RipperEventUtils.registerEvent(this.model, "TrainInfoFilterModel.FILTER_HIGH_SPEED_TRAIN_FILTER_EVENT", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Boolean bool) {
                if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "f10bd88f4d91bda50ed2f188a1a44db4", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "f10bd88f4d91bda50ed2f188a1a44db4", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                TrainListFilterPresenter.this.filterReady = true;
                // The payload sets the mode in both directions, unlike the settings event, which
                // can only clear it.
                TrainListFilterPresenter.this.highSpeedOnly = bool.booleanValue();
                List list = TrainListFilterPresenter.this.model.getData("GrabTicketTrainListKey.KEY_TRAIN_LIST", List.class);
                TrainListFilterPresenter.this.fragment.showTrains(TrainListFilterPresenter.this.filterTrains(list, TrainListFilterPresenter.this.filterReady));
            }
        });
    }

    /**
     * Builds a map from each statistics key to a comma-joined list of that group's checked options
     * and sends it as one tracking event with the fragment's activity. Example: with train-type
     * bits 0 and 1 set, the map holds "traintype" → the first two train types joined by ",".
     * Groups with nothing checked are left out, and nothing is sent when the stored statuses do
     * not match the option count.
     */
    public static void reportFilterStats(TrainListFilterPresenter trainListFilterPresenter) {
        if (PatchProxy.isSupport(new Object[0], trainListFilterPresenter, changeQuickRedirect, false, "3f576d6cffedfdd73b021e8ee2361ad1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], trainListFilterPresenter, changeQuickRedirect, false, "3f576d6cffedfdd73b021e8ee2361ad1", new Class[0], Void.TYPE);
            return;
        }
        Map hashMap = new HashMap();
        BitSet[] filterStatuses = trainListFilterPresenter.getFilterStatuses();
        List filterOptions = trainListFilterPresenter.getFilterOptions();
        if (filterStatuses != null && filterStatuses.length == filterOptions.size()) {
            // Loops over filterKeys and indexes the option and status lists by the same position,
            // so filterKeys must follow the order time, type, from, to.
            for (int i = 0; i < filterKeys.length; i++) {
                String[] pickChecked = trainListFilterPresenter.pickChecked((String[]) filterOptions.get(i), filterStatuses[i]);
                if (pickChecked != null && pickChecked.length != 0) {
                    hashMap.put(filterKeys[i], StringUtils.join(",", pickChecked));
                }
            }
            TrackingUtils.trackEvent(trainListFilterPresenter.fragment.getActivity(), "b_q9v06bg6", "c_gsphdop5", hashMap);
        }
    }
}
