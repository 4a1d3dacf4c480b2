/*
 * Builds a bottom sheet that filters transfer train results by departure time, arrival time,
 * transfer duration, transfer city and departure/arrival station. newInstance packs the offered
 * cities and stations, the current FilterCriteria and a page id into the fragment arguments.
 * onCreate copies the criteria into five mutable selection lists, and onViewCreated builds one
 * grid section per filter, leaving out the city and station sections when those option lists are
 * empty. Each grid's adapter draws an item as checked when it is in the matching selection list,
 * and each tap toggles that membership, sets the checkbox and recolors the reset button. Confirm
 * hands the five lists to a FilterConfirmListener and dismisses the sheet, while reset clears them
 * and unchecks every grid.
 */
package com.meituan.android.train.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.contacts.base.DisplayUtil;
import com.meituan.android.trafficayers.base.adapter.GridItemAdapter;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.trafficayers.views.GridItemLayout;
import com.meituan.android.train.R;
import com.meituan.android.train.filter.TimeSlot;
import com.meituan.android.train.filter.TransferTimeRange;
import com.meituan.android.train.filter.TransferTripFilter;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each filter section pairs an option list with a selection list. The option list is fixed for
 * times and durations and comes from the arguments for cities and stations, and its positions
 * become view tags. The selection list starts from the incoming criteria. Adapters read the
 * selection lists and click handlers write them, so both must hold the same list instance or the
 * checkboxes and the confirmed result drift apart.
 */
public class TrainNumberListTransferFilterDialog extends TrafficAbsoluteDialogFragment implements View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.isSupport guard in this class. When a guard reports
     * support, accessDispatch runs in its place and the rest of that method or block is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Grid of the arrival-time section. It stays null if that section's patch guard takes over,
     * and uncheckAllItems skips nulls.
     */
    private GridItemLayout arriveTimeGrid;
    private TextView ensureView;
    /**
     * Grid of the departure-time section. It is assigned only when the default section-building
     * block runs in onViewCreated.
     */
    private GridItemLayout departTimeGrid;
    /**
     * Receives the five selection lists when confirm is tapped. It is not stored in the arguments
     * bundle, so callers assign it on the instance. While it is null, tapping confirm does nothing
     * and the sheet stays open.
     */
    public FilterConfirmListener listener;
    /**
     * Criteria handed in through the arguments. onCreate only reads its lists into the selection
     * lists, so toggles in the sheet never edit it.
     */
    private TransferTripFilter.FilterCriteria originalFilterParams;
    /**
     * Read only by the nested click-listener classes at the end of the class. A value of 0 or 1
     * picks the page id sent with their tracking events, and any other value sends no event.
     */
    private int pageId;
    private TextView resetView;
    /**
     * Stations offered in the last section, taken from the arguments. An empty list hides that
     * section. Tap positions are looked up in this list, so it must stay in the order the adapter
     * drew.
     */
    private List<TrainListResult.Station> selectableRouteStations;
    /**
     * Transfer cities offered as plain strings, taken from the arguments. An empty list hides the
     * city section, and tag positions index into this list.
     */
    private List<String> selectableTransferCities;
    /**
     * Arrival slots chosen so far. It starts as a copy of the criteria's arrivalSlots and is
     * shared with the arrival grid's adapter.
     */
    private List<TimeSlot> selectedArriveTimeSlots;
    /**
     * Departure slots chosen so far. It starts as a copy of the criteria's departureSlots and is
     * shared with the departure grid's adapter.
     */
    private List<TimeSlot> selectedDepartureTimeSlots;
    /**
     * Transfer duration ranges chosen so far. It starts as a copy of the criteria's ruleFilters.
     */
    private List<TransferTimeRange> selectedTransferTimes;
    /**
     * Grid of the station section. It stays null when no stations are offered.
     */
    private GridItemLayout stationsGrid;
    /**
     * Grid of the transfer-duration section.
     */
    private GridItemLayout transferTimesGrid;
    /**
     * Grid of the transfer-city section. It stays null when no cities are offered.
     */
    private GridItemLayout transitCitiesGrid;
    /**
     * Stations chosen so far. Membership is decided by Station.equals through contains and remove.
     */
    private List<TrainListResult.Station> selectedTransferRouteStations;
    /**
     * Cities chosen so far, matched by String equality.
     */
    private List<String> selectedTransferCities;
    /**
     * The four fixed time slots in display order. Both the departure and arrival grids draw from
     * this list and resolve their tap tags against it.
     */
    private List<TimeSlot> departTimeOptions;
    /**
     * The six fixed duration ranges in display order. Tag positions from the duration grid index
     * into it.
     */
    private List<TransferTimeRange> transferPeriodOptions;

    /**
     * Draws one checkable button per TransferTimeRange. The items are the ranges in display order,
     * and periods is the selection list the checked state is read from.
     */
    public static final class TransferPeriodAdapter extends GridItemAdapter<TransferTimeRange> {
        public static ChangeQuickRedirect patchRedirect;
        public Context context;
        public List<TransferTimeRange> periods;

        /**
         * list becomes items, which are drawn in order and indexed by position, and list2 becomes
         * the selection list. The dialog passes the same selection list that its click handler
         * edits.
         */
        public TransferPeriodAdapter(Context context, List<TransferTimeRange> list, List<TransferTimeRange> list2) {
            super(context);
            // If a patch supports this constructor, the patched body runs and none of the three
            // fields below is set.
            if (PatchProxy.isSupport(new Object[]{context, list, list2}, this, patchRedirect, false, "3929a2bb29faf549eeca87ae33b18b6f", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, list, list2}, this, patchRedirect, false, "3929a2bb29faf549eeca87ae33b18b6f", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
                return;
            }
            this.context = context;
            this.items = list;
            this.periods = list2;
        }

        @Override
        public final View createItemView(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "9aa43dd49a8815ac2cafe7f90b2981e4", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "9aa43dd49a8815ac2cafe7f90b2981e4", new Class[]{Integer.TYPE}, View.class);
            }
            // The position is also stored as the view's tag, and the dialog's click handler looks
            // the option back up by that index in the same list. Reordering items on only one side
            // would make taps toggle the wrong range.
            TransferTimeRange transferTimeRange = this.items.get(position);
            RelativeLayout relativeLayoutInflateButtonItem = TrainNumberListTransferFilterDialog.inflateButtonItem(LayoutInflater.from(this.context));
            TextView textView = (TextView) relativeLayoutInflateButtonItem.findViewById(R.id.tv_anme);
            relativeLayoutInflateButtonItem.setTag(Integer.valueOf(position));
            // The description is shown on a single line, capped at ten ems, and ellipsized at the
            // end.
            textView.setText(transferTimeRange.description);
            textView.setSingleLine();
            textView.setMaxEms(10);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The checked state comes from contains, so TransferTimeRange equality decides whether
            // a range from the incoming criteria shows as ticked.
            TrainNumberListTransferFilterDialog.setItemChecked(relativeLayoutInflateButtonItem, this.periods.contains(transferTimeRange));
            return relativeLayoutInflateButtonItem;
        }
    }

    /**
     * Draws one checkable button per Station, with the same tag-by-position and
     * checked-from-selection scheme as the other adapters.
     */
    public static final class StationAdapter extends GridItemAdapter<TrainListResult.Station> {
        public static ChangeQuickRedirect patchRedirect;
        public Context context;
        public List<TrainListResult.Station> stations;

        /**
         * list is the offered stations in display order, and list2 is the live selection list the
         * dialog's station handler edits.
         */
        public StationAdapter(Context context, List<TrainListResult.Station> list, List<TrainListResult.Station> list2) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, list, list2}, this, patchRedirect, false, "83b8969d4534b8011649b73b3c1db75e", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, list, list2}, this, patchRedirect, false, "83b8969d4534b8011649b73b3c1db75e", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
                return;
            }
            this.context = context;
            this.items = list;
            this.stations = list2;
        }

        @Override
        public final View createItemView(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "fd8f4241c1c7a5ef478ed31c4ea627e0", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "fd8f4241c1c7a5ef478ed31c4ea627e0", new Class[]{Integer.TYPE}, View.class);
            }
            // The position stored as the tag below is what the dialog uses to fetch this station
            // from selectableRouteStations.
            TrainListResult.Station station = this.items.get(position);
            RelativeLayout relativeLayoutInflateButtonItem = TrainNumberListTransferFilterDialog.inflateButtonItem(LayoutInflater.from(this.context));
            TextView textView = (TextView) relativeLayoutInflateButtonItem.findViewById(R.id.tv_anme);
            relativeLayoutInflateButtonItem.setTag(Integer.valueOf(position));
            // A fixed suffix is appended to the station name for display only. Selection still
            // compares Station objects, not this text.
            textView.setText(station.getStationName() + "站");
            textView.setSingleLine();
            textView.setMaxEms(10);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Station.equals decides whether a station from the incoming criteria appears checked
            // against the offered station objects.
            TrainNumberListTransferFilterDialog.setItemChecked(relativeLayoutInflateButtonItem, this.stations.contains(station));
            return relativeLayoutInflateButtonItem;
        }
    }

    /**
     * Draws one checkable button per transfer city string. The checked state comes from String
     * equality against the selection list.
     */
    public static final class TransferCityAdapter extends GridItemAdapter<String> {
        public static ChangeQuickRedirect patchRedirect;
        public Context context;
        public List<String> transferCities;

        /**
         * list is the offered cities in display order, and list2 is the dialog's live city
         * selection list.
         */
        public TransferCityAdapter(Context context, List<String> list, List<String> list2) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, list, list2}, this, patchRedirect, false, "8fd7c4508c9a17fffb264a9e49078209", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, list, list2}, this, patchRedirect, false, "8fd7c4508c9a17fffb264a9e49078209", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
                return;
            }
            this.context = context;
            this.items = list;
            this.transferCities = list2;
        }

        @Override
        public final View createItemView(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "c03a1883df1996daa74f977e04b55980", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "c03a1883df1996daa74f977e04b55980", new Class[]{Integer.TYPE}, View.class);
            }
            // Cities are shown verbatim, with no suffix, unlike stations.
            String str = this.items.get(position);
            RelativeLayout relativeLayoutInflateButtonItem = TrainNumberListTransferFilterDialog.inflateButtonItem(LayoutInflater.from(this.context));
            TextView textView = (TextView) relativeLayoutInflateButtonItem.findViewById(R.id.tv_anme);
            relativeLayoutInflateButtonItem.setTag(Integer.valueOf(position));
            textView.setText(str);
            textView.setSingleLine();
            textView.setMaxEms(10);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            TrainNumberListTransferFilterDialog.setItemChecked(relativeLayoutInflateButtonItem, this.transferCities.contains(str));
            return relativeLayoutInflateButtonItem;
        }
    }

    /**
     * Inflates the item layout shared by all four adapters. The parent is null, so the root's XML
     * layout params are dropped, which is why WRAP_CONTENT (-2) is set in both directions right
     * after. The RelativeLayout root type matters because setItemChecked acts only on
     * RelativeLayout views.
     */
    public static RelativeLayout inflateButtonItem(LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, patchRedirect, true, "9609cf434f7a4123a2c00087e52d022f", 4611686018427387904L, new Class[]{LayoutInflater.class}, RelativeLayout.class)) {
            return (RelativeLayout) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, patchRedirect, true, "9609cf434f7a4123a2c00087e52d022f", new Class[]{LayoutInflater.class}, RelativeLayout.class);
        }
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.trip_train_layout_transfer_filter_dialog_button, (ViewGroup) null);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        // Keeps the label and checkbox left-aligned inside the item.
        relativeLayout.setGravity(Gravity.LEFT);
        return relativeLayout;
    }

    /**
     * The framework re-creates fragments through this public no-argument constructor. The fixed
     * option lists are rebuilt here on every instance instead of being stored in the arguments.
     */
    public TrainNumberListTransferFilterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "df13210ca346d80b52413a4e5cf170f9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "df13210ca346d80b52413a4e5cf170f9", new Class[0], Void.TYPE);
            return;
        }
        // The anonymous ArrayList subclass only adds the four slots in display order. That order
        // is also the tag order the departure and arrival handlers index by.
        this.departTimeOptions = new ArrayList<TimeSlot>() {
            {
                add(TimeSlot.NIGHT);
                add(TimeSlot.MORNING);
                add(TimeSlot.AFTERNOON);
                add(TimeSlot.EVENING);
            }
        };
        // The six duration ranges in display order. With three columns in the duration grid they
        // form two rows of three.
        this.transferPeriodOptions = new ArrayList<TransferTimeRange>() {
            {
                add(TransferTimeRange.zeroToTwoHours);
                add(TransferTimeRange.twoToFourHours);
                add(TransferTimeRange.fourToSixHours);
                add(TransferTimeRange.sixToEightHours);
                add(TransferTimeRange.eightToTenHours);
                add(TransferTimeRange.tenToTwelveHours);
            }
        };
    }

    /**
     * list is the offered transfer cities and list2 the offered stations. Both are cast to
     * Serializable, so a list type that does not implement it throws ClassCastException here. The
     * returned dialog has no listener yet.
     */
    public static TrainNumberListTransferFilterDialog newInstance(List<String> list, List<TrainListResult.Station> list2, TransferTripFilter.FilterCriteria filterCriteria, int pageId) {
        TrainNumberListTransferFilterDialog trainNumberListTransferFilterDialog;
        if (PatchProxy.isSupport(new Object[]{list, list2, filterCriteria, new Integer(pageId)}, null, patchRedirect, true, "812c70cced99269df9183db8fd06477e", 4611686018427387904L, new Class[]{List.class, List.class, TransferTripFilter.FilterCriteria.class, Integer.TYPE}, TrainNumberListTransferFilterDialog.class)) {
            return (TrainNumberListTransferFilterDialog) PatchProxy.accessDispatch(new Object[]{list, list2, filterCriteria, new Integer(pageId)}, null, patchRedirect, true, "812c70cced99269df9183db8fd06477e", new Class[]{List.class, List.class, TransferTripFilter.FilterCriteria.class, Integer.TYPE}, TrainNumberListTransferFilterDialog.class);
        }
        Bundle bundle = new Bundle();
        trainNumberListTransferFilterDialog = new TrainNumberListTransferFilterDialog();
        // The animation, gravity and height entries share one bundle with the data keys, and
        // onCreate here reads only the data keys and the page id.
        bundle.putInt("animation", R.style.trip_train_transition_push_bottom);
        // A bottom-anchored sheet pairs with the push-from-bottom
        // animation.
        bundle.putInt("gravity", Gravity.BOTTOM);
        // The sheet height is 13/20 of the screen height, multiplied before dividing so integer
        // division loses at most one pixel. For example, a 1920-pixel screen gives 1920 × 13 =
        // 24960, and 24960 / 20 = 1248.
        bundle.putInt("height", (DisplayUtil.getScreenHeight() * 13) / 20);
        // Stored under "pageid" and read back into pageId by onCreate.
        bundle.putInt("pageid", pageId);
        bundle.putSerializable("allTransferCity", (Serializable) list);
        bundle.putSerializable("allDepartAndArriveStation", (Serializable) list2);
        bundle.putSerializable("filterParams", filterCriteria);
        trainNumberListTransferFilterDialog.setArguments(bundle);
        return trainNumberListTransferFilterDialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, str}, this, patchRedirect, false, "9f7b14772a7adaff53ba27295d09af15", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, str}, this, patchRedirect, false, "9f7b14772a7adaff53ba27295d09af15", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        try {
            super.show(fragmentManager, str);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "a195957d1685508f9bada48e5bd74b14", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "a195957d1685508f9bada48e5bd74b14", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : layoutInflater.inflate(R.layout.trip_train_layout_transfer_filter_dialog, (ViewGroup) null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "5c2f61fe2e8ce9b6a9c2019aef071219", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "5c2f61fe2e8ce9b6a9c2019aef071219", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.selectableTransferCities = (List) arguments.getSerializable("allTransferCity");
        this.selectableRouteStations = (List) arguments.getSerializable("allDepartAndArriveStation");
        this.originalFilterParams = (TransferTripFilter.FilterCriteria) arguments.getSerializable("filterParams");
        this.pageId = arguments.getInt("pageid");
        // Fresh lists are created so that toggling in the sheet never edits the criteria's own
        // lists. The copies share their element objects with the criteria.
        this.selectedDepartureTimeSlots = new ArrayList();
        this.selectedArriveTimeSlots = new ArrayList();
        this.selectedTransferTimes = new ArrayList();
        this.selectedTransferRouteStations = new ArrayList();
        this.selectedTransferCities = new ArrayList();
        // Seeding from the criteria makes previously applied filters show as checked when the
        // grids are built.
        this.selectedDepartureTimeSlots.addAll(this.originalFilterParams.departureSlots);
        this.selectedArriveTimeSlots.addAll(this.originalFilterParams.arrivalSlots);
        this.selectedTransferTimes.addAll(this.originalFilterParams.ruleFilters);
        this.selectedTransferCities.addAll(this.originalFilterParams.transferCities);
        this.selectedTransferRouteStations.addAll(this.originalFilterParams.stations);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "b61ecc3606974db1aa4357442fc04b86", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "b61ecc3606974db1aa4357442fc04b86", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // tv_ensure and tv_reset both route to this dialog's onClick, which tells them apart by
        // id.
        this.ensureView = (TextView) view.findViewById(R.id.tv_ensure);
        this.resetView = (TextView) view.findViewById(R.id.tv_reset);
        this.ensureView.setOnClickListener(this);
        this.resetView.setOnClickListener(this);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_train_type);
        // When a patch supports this section, it runs instead and the default block is skipped, so
        // departTimeGrid is not assigned here.
        if (PatchProxy.isSupport(new Object[]{linearLayout}, this, patchRedirect, false, "532f2b8ea4af44f591f06c4325f19181", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout}, this, patchRedirect, false, "532f2b8ea4af44f591f06c4325f19181", new Class[]{LinearLayout.class}, Void.TYPE);
        } else {
            // Each section begins with a hairline, a title and a second inset hairline added by
            // addSectionTitle.
            addDivider(linearLayout);
            addSectionTitle(linearLayout, "出发时间");
            // The handler maps the tapped view's tag back to departTimeOptions and toggles
            // membership. It then recolors reset and sets the checkbox from the list's new state.
            // For example, tapping position 1 with nothing selected adds TimeSlot.MORNING and
            // ticks the box, and a second tap removes it and clears the tick.
            this.departTimeGrid = createItemGrid(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    TimeSlot timeSlot = TrainNumberListTransferFilterDialog.this.departTimeOptions.get(((Integer) view2.getTag()).intValue());
                    if (TrainNumberListTransferFilterDialog.this.selectedDepartureTimeSlots.contains(timeSlot)) {
                        TrainNumberListTransferFilterDialog.this.selectedDepartureTimeSlots.remove(timeSlot);
                    } else {
                        TrainNumberListTransferFilterDialog.this.selectedDepartureTimeSlots.add(timeSlot);
                    }
                    TrainNumberListTransferFilterDialog.this.refreshResetButton();
                    // The checkbox is set from contains after the toggle, so the view always shows
                    // the list's actual state.
                    TrainNumberListTransferFilterDialog.setItemChecked(view2, TrainNumberListTransferFilterDialog.this.selectedDepartureTimeSlots.contains(timeSlot));
                }
            }, new TimeRangeAdapter(getActivity(), this.departTimeOptions, this.selectedDepartureTimeSlots), 2);
            // This uses full width (-1), wrapped height (-2) and a 10dp gap above the grid.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, DisplayUtil.dp2px(10), 0, 0);
            linearLayout.addView(this.departTimeGrid, layoutParams);
            addDivider(linearLayout);
            // A 10dp filled band separates this section from the next one. The station section,
            // placed last, ends with a hairline only.
            View view2 = new View(getContext());
            view2.setBackgroundColor(Color.parseColor("#F5F5F5"));
            linearLayout.addView(view2, new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(10)));
        }
        // This patch guard, like the others, covers only this section's block, so the remaining
        // sections still build normally.
        if (PatchProxy.isSupport(new Object[]{linearLayout}, this, patchRedirect, false, "2c748ce48e667012e3c895457dbdfbae", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout}, this, patchRedirect, false, "2c748ce48e667012e3c895457dbdfbae", new Class[]{LinearLayout.class}, Void.TYPE);
        } else {
            addDivider(linearLayout);
            addSectionTitle(linearLayout, "到达时间");
            // The arrival handler resolves the tag against departTimeOptions because arrival
            // offers the same four slots. Only the selection list differs from the departure
            // handler.
            this.arriveTimeGrid = createItemGrid(new View.OnClickListener() {
                @Override
                public void onClick(View view3) {
                    TimeSlot timeSlot = TrainNumberListTransferFilterDialog.this.departTimeOptions.get(((Integer) view3.getTag()).intValue());
                    if (TrainNumberListTransferFilterDialog.this.selectedArriveTimeSlots.contains(timeSlot)) {
                        TrainNumberListTransferFilterDialog.this.selectedArriveTimeSlots.remove(timeSlot);
                    } else {
                        TrainNumberListTransferFilterDialog.this.selectedArriveTimeSlots.add(timeSlot);
                    }
                    TrainNumberListTransferFilterDialog.this.refreshResetButton();
                    TrainNumberListTransferFilterDialog.setItemChecked(view3, TrainNumberListTransferFilterDialog.this.selectedArriveTimeSlots.contains(timeSlot));
                }
            }, new TimeRangeAdapter(getActivity(), this.departTimeOptions, this.selectedArriveTimeSlots), 2);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.setMargins(0, DisplayUtil.dp2px(10), 0, 0);
            linearLayout.addView(this.arriveTimeGrid, layoutParams2);
            addDivider(linearLayout);
            View view3 = new View(getContext());
            view3.setBackgroundColor(Color.parseColor("#F5F5F5"));
            linearLayout.addView(view3, new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(10)));
        }
        if (PatchProxy.isSupport(new Object[]{linearLayout}, this, patchRedirect, false, "0e79fd3eb1fa8519205ba84507421420", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout}, this, patchRedirect, false, "0e79fd3eb1fa8519205ba84507421420", new Class[]{LinearLayout.class}, Void.TYPE);
        } else {
            addDivider(linearLayout);
            addSectionTitle(linearLayout, "换乘时段");
            // The duration handler indexes transferPeriodOptions, the same list given to its
            // adapter, so tag positions line up.
            this.transferTimesGrid = createItemGrid(new View.OnClickListener() {
                @Override
                public void onClick(View view4) {
                    TransferTimeRange transferTimeRange = TrainNumberListTransferFilterDialog.this.transferPeriodOptions.get(((Integer) view4.getTag()).intValue());
                    if (TrainNumberListTransferFilterDialog.this.selectedTransferTimes.contains(transferTimeRange)) {
                        TrainNumberListTransferFilterDialog.this.selectedTransferTimes.remove(transferTimeRange);
                    } else {
                        TrainNumberListTransferFilterDialog.this.selectedTransferTimes.add(transferTimeRange);
                    }
                    TrainNumberListTransferFilterDialog.this.refreshResetButton();
                    TrainNumberListTransferFilterDialog.setItemChecked(view4, TrainNumberListTransferFilterDialog.this.selectedTransferTimes.contains(transferTimeRange));
                }
            }, new TransferPeriodAdapter(getActivity(), this.transferPeriodOptions, this.selectedTransferTimes), 3);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams3.setMargins(0, DisplayUtil.dp2px(10), 0, 0);
            linearLayout.addView(this.transferTimesGrid, layoutParams3);
            addDivider(linearLayout);
            View view4 = new View(getContext());
            view4.setBackgroundColor(Color.parseColor("#F5F5F5"));
            linearLayout.addView(view4, new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(10)));
        }
        // The city section is built only when cities are offered. Otherwise transitCitiesGrid
        // stays null and reset skips it.
        if (!CollectionUtils2.isEmpty(this.selectableTransferCities)) {
            if (PatchProxy.isSupport(new Object[]{linearLayout}, this, patchRedirect, false, "721668e7eb6d3eb28c5aad92ed60e821", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{linearLayout}, this, patchRedirect, false, "721668e7eb6d3eb28c5aad92ed60e821", new Class[]{LinearLayout.class}, Void.TYPE);
            } else {
                addDivider(linearLayout);
                addSectionTitle(linearLayout, "中转城市");
                this.transitCitiesGrid = createItemGrid(new View.OnClickListener() {
                    @Override
                    public void onClick(View view5) {
                        // The tag indexes selectableTransferCities, the list handed to
                        // TransferCityAdapter as items.
                        String str = TrainNumberListTransferFilterDialog.this.selectableTransferCities.get(((Integer) view5.getTag()).intValue());
                        if (TrainNumberListTransferFilterDialog.this.selectedTransferCities.contains(str)) {
                            TrainNumberListTransferFilterDialog.this.selectedTransferCities.remove(str);
                        } else {
                            TrainNumberListTransferFilterDialog.this.selectedTransferCities.add(str);
                        }
                        TrainNumberListTransferFilterDialog.this.refreshResetButton();
                        TrainNumberListTransferFilterDialog.setItemChecked(view5, TrainNumberListTransferFilterDialog.this.selectedTransferCities.contains(str));
                    }
                }, new TransferCityAdapter(getActivity(), this.selectableTransferCities, this.selectedTransferCities), 3);
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams4.setMargins(0, DisplayUtil.dp2px(10), 0, 0);
                linearLayout.addView(this.transitCitiesGrid, layoutParams4);
                addDivider(linearLayout);
                View view5 = new View(getContext());
                view5.setBackgroundColor(Color.parseColor("#F5F5F5"));
                linearLayout.addView(view5, new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(10)));
            }
        }
        // The station section is built only when stations are offered. Otherwise stationsGrid
        // stays null.
        if (!CollectionUtils2.isEmpty(this.selectableRouteStations)) {
            if (PatchProxy.isSupport(new Object[]{linearLayout}, this, patchRedirect, false, "283b1e8141d118ded25ccfe1b3c649c5", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{linearLayout}, this, patchRedirect, false, "283b1e8141d118ded25ccfe1b3c649c5", new Class[]{LinearLayout.class}, Void.TYPE);
            } else {
                addDivider(linearLayout);
                addSectionTitle(linearLayout, "出发/到达车站");
                this.stationsGrid = createItemGrid(new View.OnClickListener() {
                    @Override
                    public void onClick(View view6) {
                        // The tag indexes selectableRouteStations, the list handed to
                        // StationAdapter as items.
                        TrainListResult.Station station = TrainNumberListTransferFilterDialog.this.selectableRouteStations.get(((Integer) view6.getTag()).intValue());
                        if (TrainNumberListTransferFilterDialog.this.selectedTransferRouteStations.contains(station)) {
                            TrainNumberListTransferFilterDialog.this.selectedTransferRouteStations.remove(station);
                        } else {
                            TrainNumberListTransferFilterDialog.this.selectedTransferRouteStations.add(station);
                        }
                        TrainNumberListTransferFilterDialog.this.refreshResetButton();
                        TrainNumberListTransferFilterDialog.setItemChecked(view6, TrainNumberListTransferFilterDialog.this.selectedTransferRouteStations.contains(station));
                    }
                }, new StationAdapter(getActivity(), this.selectableRouteStations, this.selectedTransferRouteStations), 3);
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams5.setMargins(0, DisplayUtil.dp2px(10), 0, 0);
                // No filled band follows, since this is the final section.
                linearLayout.addView(this.stationsGrid, layoutParams5);
                addDivider(linearLayout);
            }
        }
        // The reset button's starting color reflects the incoming criteria. For example, criteria
        // holding one departure slot start with the highlighted color.
        refreshResetButton();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "cd1fedacd7c358ecb6afac5bb3dd2040", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "cd1fedacd7c358ecb6afac5bb3dd2040", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.tv_ensure) {
            if (this.listener != null) {
                // The dialog's own selection lists are handed over as they are, not as copies, in
                // the order departure slots, arrival slots, durations, cities, stations.
                this.listener.onFiltersConfirmed(this.selectedDepartureTimeSlots, this.selectedArriveTimeSlots, this.selectedTransferTimes, this.selectedTransferCities, this.selectedTransferRouteStations);
                // Dismissing while allowing state loss avoids the IllegalStateException a normal
                // dismiss raises after the host saved its state.
                dismissAllowingStateLoss();
                return;
            }
            return;
        }
        if (view.getId() == R.id.tv_reset) {
            // If a patch handles the clearing, the lists below are not cleared here, yet the grids
            // are still unchecked and reset recolored afterwards.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "19b6f73f6e63bebfa3adf824b24887bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "19b6f73f6e63bebfa3adf824b24887bc", new Class[0], Void.TYPE);
            } else {
                this.selectedDepartureTimeSlots.clear();
                this.selectedArriveTimeSlots.clear();
                this.selectedTransferTimes.clear();
                this.selectedTransferCities.clear();
                this.selectedTransferRouteStations.clear();
            }
            // Every grid is passed, including ones never built. uncheckAllItems ignores nulls, so
            // hidden city or station sections are fine.
            uncheckAllItems(this.departTimeGrid);
            uncheckAllItems(this.arriveTimeGrid);
            uncheckAllItems(this.transferTimesGrid);
            uncheckAllItems(this.transitCitiesGrid);
            uncheckAllItems(this.stationsGrid);
            // Recolored last, after the lists are empty, so the button ends in its muted color
            // when the default clearing ran.
            refreshResetButton();
        }
    }

    /**
     * Walks two levels: the grid's direct LinearLayout children as rows, and each row's children
     * as items. Only checkbox views change, and the selection lists are left to the caller. Items
     * placed directly under the grid, or nested deeper than one row, would be missed.
     */
    private void uncheckAllItems(GridItemLayout grid) {
        if (PatchProxy.isSupport(new Object[]{grid}, this, patchRedirect, false, "b4730acfad9dceb34b9a49a420283679", 4611686018427387904L, new Class[]{GridItemLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{grid}, this, patchRedirect, false, "b4730acfad9dceb34b9a49a420283679", new Class[]{GridItemLayout.class}, Void.TYPE);
            return;
        }
        // A null grid, meaning a section that was never built, is skipped.
        if (grid != null) {
            int childCount = grid.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = grid.getChildAt(i);
                if (childAt instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout) childAt;
                    int childCount2 = linearLayout.getChildCount();
                    for (int i2 = 0; i2 < childCount2; i2++) {
                        // setItemChecked itself skips anything that is not a RelativeLayout, so
                        // spacer children in a row pass through harmlessly.
                        setItemChecked(linearLayout.getChildAt(i2), false);
                    }
                }
            }
        }
    }

    // Highlights the reset button while any filter is selected.
    private void refreshResetButton() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c378b4891e925c39611fadecc944efd3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c378b4891e925c39611fadecc944efd3", new Class[0], Void.TYPE);
            return;
        }
        // hasSelection is false only when all five lists are empty. For example, with a single
        // station chosen, the first four isEmpty checks are true and the fifth is false, so the
        // conjunction is false and hasSelection becomes true.
        boolean hasSelection = (CollectionUtils2.isEmpty(this.selectedDepartureTimeSlots) && CollectionUtils2.isEmpty(this.selectedArriveTimeSlots) && CollectionUtils2.isEmpty(this.selectedTransferTimes) && CollectionUtils2.isEmpty(this.selectedTransferCities) && CollectionUtils2.isEmpty(this.selectedTransferRouteStations)) ? false : true;
        if (hasSelection) {
            // The first color marks that there is something to reset, and the second shows that
            // nothing is selected.
            this.resetView.setTextColor(Color.parseColor("#FF7710"));
        } else {
            this.resetView.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }

    /**
     * Appends the section title, then a 0.5dp full-width hairline inset 13dp from the left.
     */
    private void addSectionTitle(LinearLayout linearLayout, String str) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, str}, this, patchRedirect, false, "64ed3aaa5e5ee7b2426d88a5b476e9df", 4611686018427387904L, new Class[]{LinearLayout.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, str}, this, patchRedirect, false, "64ed3aaa5e5ee7b2426d88a5b476e9df", new Class[]{LinearLayout.class, String.class}, Void.TYPE);
            return;
        }
        linearLayout.addView(createSectionTitle(str));
        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#E6E6E6"));
        // The half-dp height goes through ScreenUtils.dp2px, which takes a float.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, ScreenUtils.dp2px(getContext(), 0.5f));
        layoutParams.setMargins(DisplayUtil.dp2px(13), 0, 0, 0);
        linearLayout.addView(view, layoutParams);
    }

    /**
     * Builds a wrapping title with 12dp padding on every side and 14sp text. It needs an attached
     * fragment, since it reads resources and the context.
     */
    private TextView createSectionTitle(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "6338001b6f00b2259de29aea6f381548", 4611686018427387904L, new Class[]{String.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "6338001b6f00b2259de29aea6f381548", new Class[]{String.class}, TextView.class);
        }
        TextView textView = new TextView(getContext());
        int padding = DisplayUtil.dp2px(12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(getResources().getColor(R.color.trip_train_black3));
        // setTextSize with a single float argument uses sp units.
        textView.setTextSize(14.0f);
        textView.setText(str);
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        return textView;
    }

    /**
     * Draws time-slot buttons with a two-tone label. The checked state is read from slots, which
     * is the departure or arrival selection list depending on the grid.
     */
    public static final class TimeRangeAdapter extends GridItemAdapter<TimeSlot> {
        public static ChangeQuickRedirect patchRedirect;
        public Context context;
        public List<TimeSlot> slots;

        /**
         * list is departTimeOptions for both time grids. list2 is whichever selection list that
         * grid edits.
         */
        public TimeRangeAdapter(Context context, List<TimeSlot> list, List<TimeSlot> list2) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, list, list2}, this, patchRedirect, false, "29ee748603bde19bb3ff90f69656e7da", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, list, list2}, this, patchRedirect, false, "29ee748603bde19bb3ff90f69656e7da", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
                return;
            }
            this.context = context;
            this.items = list;
            this.slots = list2;
        }

        @Override
        public final View createItemView(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "659a69bc6b1fd08a17276cfb0bfe2e88", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "659a69bc6b1fd08a17276cfb0bfe2e88", new Class[]{Integer.TYPE}, View.class);
            }
            TimeSlot timeSlot = this.items.get(position);
            RelativeLayout relativeLayoutInflateButtonItem = TrainNumberListTransferFilterDialog.inflateButtonItem(LayoutInflater.from(this.context));
            TextView textView = (TextView) relativeLayoutInflateButtonItem.findViewById(R.id.tv_anme);
            relativeLayoutInflateButtonItem.setTag(Integer.valueOf(position));
            // The label is split into two color spans: the first four characters and the rest.
            SpannableString spannableString = new SpannableString(timeSlot.label);
            // The first four characters use the darker color. 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Labels must have at least four characters, because
            // setSpan throws IndexOutOfBoundsException when an end offset passes the text length.
            spannableString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.trip_train_black1)), 0, 4, 33);
            // Characters from index 4 to the end use the lighter color. For a ten-character label
            // that is indices 4 to 10.
            spannableString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.trip_train_black3)), 4, timeSlot.label.length(), 33);
            textView.setText(spannableString);
            textView.setSingleLine();
            textView.setMaxEms(10);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // TimeSlot equality via contains decides the initial tick.
            TrainNumberListTransferFilterDialog.setItemChecked(relativeLayoutInflateButtonItem, this.slots.contains(timeSlot));
            return relativeLayoutInflateButtonItem;
        }
    }

    /**
     * Static so the adapters and nested listeners can call it. Views that are not a
     * RelativeLayout, and RelativeLayouts without a cb child, are ignored, which lets
     * uncheckAllItems pass every row child.
     */
    public static void setItemChecked(View view, boolean checked) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch argument array.
        if (PatchProxy.isSupport(new Object[]{view, new Byte(checked ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "a11f82480f8b4d5361d8b3602dee4267", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(checked ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "a11f82480f8b4d5361d8b3602dee4267", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (view instanceof RelativeLayout) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb);
            if (checkBox != null) {
                checkBox.setChecked(checked);
            }
        }
    }

    /**
     * Builds a vertical, clickable GridItemLayout with 15dp side margins and 6dp bottom padding.
     * It lays out the adapter's views in columnCount columns and sends item taps to
     * onClickListener. The tap handler reads each item's Integer tag, so the adapter must set tags
     * by position as all four adapters here do.
     */
    private GridItemLayout createItemGrid(View.OnClickListener onClickListener, GridItemAdapter adapter, int columnCount) {
        if (PatchProxy.isSupport(new Object[]{onClickListener, adapter, new Integer(columnCount)}, this, patchRedirect, false, "37d7843379ed16a959fdbc421f2a7a8a", 4611686018427387904L, new Class[]{View.OnClickListener.class, GridItemAdapter.class, Integer.TYPE}, GridItemLayout.class)) {
            return (GridItemLayout) PatchProxy.accessDispatch(new Object[]{onClickListener, adapter, new Integer(columnCount)}, this, patchRedirect, false, "37d7843379ed16a959fdbc421f2a7a8a", new Class[]{View.OnClickListener.class, GridItemAdapter.class, Integer.TYPE}, GridItemLayout.class);
        }
        GridItemLayout grid = new GridItemLayout(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(ScreenUtils.dp2px(getContext(), 15.0f), 0, ScreenUtils.dp2px(getContext(), 15.0f), 0);
        grid.setLayoutParams(layoutParams);
        grid.setPadding(0, 0, 0, ScreenUtils.dp2px(getContext(), 6.0f));
        // Rows stack top to bottom.
        grid.setOrientation(LinearLayout.VERTICAL);
        // Times use 2 columns and the other sections use 3.
        grid.setColumnCount(columnCount);
        grid.setColumnSpace(7);
        grid.setRowSpace(8);
        grid.setOnItemClickListener(onClickListener);
        // The adapter is set after the click listener is registered.
        grid.setAdapter(adapter);
        grid.setClickable(true);
        return grid;
    }

    /**
     * Appends a full-width 0.5dp hairline. It uses LinearLayout params, so the container must be a
     * LinearLayout, as at every call here.
     */
    private void addDivider(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, patchRedirect, false, "48729ad77b1558a2450f81f8211cfb5d", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup}, this, patchRedirect, false, "48729ad77b1558a2450f81f8211cfb5d", new Class[]{ViewGroup.class}, Void.TYPE);
            return;
        }
        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#E6E6E6"));
        viewGroup.addView(view, new LinearLayout.LayoutParams(-1, ScreenUtils.dp2px(getContext(), 0.5f)));
    }

    /**
     * Receives the confirmed selection. The arguments arrive in the order departure slots, arrival
     * slots, duration ranges, transfer cities, stations, as live lists owned by the dialog.
     */
    public interface FilterConfirmListener {
        void onFiltersConfirmed(List<TimeSlot> list, List<TimeSlot> list2, List<TransferTimeRange> list3, List<String> list4, List<TrainListResult.Station> list5);
    }

    // Accessors for the listener classes DepartTimeClickListener … StationClickListener, which live
    // at the end of this class.
    public static List<TimeSlot> getDepartTimeOptions(TrainNumberListTransferFilterDialog dialog) {
        // Returns the live list, not a copy.
        return dialog.departTimeOptions;
    }

    public static List<TransferTimeRange> getTransferPeriodOptions(TrainNumberListTransferFilterDialog dialog) {
        return dialog.transferPeriodOptions;
    }

    public static List<String> getTransferCities(TrainNumberListTransferFilterDialog dialog) {
        // These are the offered cities, not the selected ones. Tag positions index into this list.
        return dialog.selectableTransferCities;
    }

    public static List<TrainListResult.Station> getStations(TrainNumberListTransferFilterDialog dialog) {
        // These are the offered stations. Tag positions index into this list.
        return dialog.selectableRouteStations;
    }

    public static List<TimeSlot> getSelectedDepartTimes(TrainNumberListTransferFilterDialog dialog) {
        // The selection getters return the dialog's live lists, so the nested listeners edit the
        // same lists the adapters read and confirm hands over.
        return dialog.selectedDepartureTimeSlots;
    }

    public static List<TimeSlot> getSelectedArriveTimes(TrainNumberListTransferFilterDialog dialog) {
        return dialog.selectedArriveTimeSlots;
    }

    public static List<TransferTimeRange> getSelectedTransferPeriods(TrainNumberListTransferFilterDialog dialog) {
        return dialog.selectedTransferTimes;
    }

    public static List<String> getSelectedTransferCities(TrainNumberListTransferFilterDialog dialog) {
        return dialog.selectedTransferCities;
    }

    public static List<TrainListResult.Station> getSelectedStations(TrainNumberListTransferFilterDialog dialog) {
        return dialog.selectedTransferRouteStations;
    }

    public static int getPageId(TrainNumberListTransferFilterDialog dialog) {
        // Lets the nested listeners choose which tracking page id to send.
        return dialog.pageId;
    }

    public static void refreshResetButton(TrainNumberListTransferFilterDialog dialog) {
        // Static bridge so the nested listeners can reach the private recolor method.
        dialog.refreshResetButton();
    }

    /**
     * Departure-slot click handler held in a static class with an explicit owner. It toggles the
     * slot, sends a tracking event, and updates the checkbox and reset color.
     */
    public static final class DepartTimeClickListener
            implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainNumberListTransferFilterDialog owner;

        /**
         * owner is the dialog whose lists this handler edits.
         */
        public DepartTimeClickListener(TrainNumberListTransferFilterDialog paramTrainNumberListTransferFilterDialog) {owner = paramTrainNumberListTransferFilterDialog;}

        @Override
        public final void onClick(View paramView) {
            // Robust hotfix: run the installed patch instead, if there is one
            if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "e4abffbe4540550aa187c701497c76b1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "e4abffbe4540550aa187c701497c76b1", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Views without an Integer tag are ignored, so a tap on anything not drawn by an
            // adapter does nothing.
            if ((paramView.getTag() instanceof Integer)) {
                Integer localInteger = (Integer) paramView.getTag();
                // The Integer tag is unboxed to the index into departTimeOptions.
                TimeSlot localTimeSlot = TrainNumberListTransferFilterDialog.getDepartTimeOptions(owner).get(localInteger);
                // Membership is captured before the toggle. It decides both the toggle and the new
                // checkbox state.
                boolean bool = TrainNumberListTransferFilterDialog.getSelectedDepartTimes(owner).contains(localTimeSlot);
                if (bool) {
                    TrainNumberListTransferFilterDialog.getSelectedDepartTimes(owner).remove(localTimeSlot);
                } else {
                    TrainNumberListTransferFilterDialog.getSelectedDepartTimes(owner).add(localTimeSlot);
                }
                // Page id 0 and 1 send the same event id with different page identifiers, and any
                // other page id sends nothing.
                if (TrainNumberListTransferFilterDialog.getPageId(owner) == 0) {
                    TrackingUtils.trackEvent(owner.getActivity(), "b_l1whkuro", "40000226", null);
                } else if (TrainNumberListTransferFilterDialog.getPageId(owner) == 1) {
                    TrackingUtils.trackEvent(owner.getActivity(), "b_l1whkuro", "c_8lxn1tjk", null);
                }
                // The new tick is the inverse of the prior membership. For example, if the slot
                // was selected, it is removed and the box is unchecked.
                TrainNumberListTransferFilterDialog.setItemChecked(paramView, bool ? false : true);
                TrainNumberListTransferFilterDialog.refreshResetButton(owner);
            }
        }
    }

    /**
     * Arrival-slot counterpart of the departure handler. It edits the arrival selection but
     * resolves tags against departTimeOptions, since both grids offer the same four slots.
     */
    public static final class ArriveTimeClickListener
            implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainNumberListTransferFilterDialog owner;

        public ArriveTimeClickListener(TrainNumberListTransferFilterDialog paramTrainNumberListTransferFilterDialog) {owner = paramTrainNumberListTransferFilterDialog;}

        @Override
        public final void onClick(View paramView) {
            // Robust hotfix: run the installed patch instead, if there is one
            if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "af6733fa20630a496ed9546e01888061", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "af6733fa20630a496ed9546e01888061", new Class[]{View.class}, Void.TYPE);
                return;
            }
            if ((paramView.getTag() instanceof Integer)) {
                Integer localInteger = (Integer) paramView.getTag();
                // Arrival uses the same option list as departure, as the arrival grid's adapter
                // does.
                TimeSlot localTimeSlot = TrainNumberListTransferFilterDialog.getDepartTimeOptions(owner).get(localInteger);
                boolean bool = TrainNumberListTransferFilterDialog.getSelectedArriveTimes(owner).contains(localTimeSlot);
                if (bool) {
                    TrainNumberListTransferFilterDialog.getSelectedArriveTimes(owner).remove(localTimeSlot);
                } else {
                    TrainNumberListTransferFilterDialog.getSelectedArriveTimes(owner).add(localTimeSlot);
                }
                // The same page-id rule as the departure handler applies, with this section's own
                // event id.
                if (TrainNumberListTransferFilterDialog.getPageId(owner) == 0) {
                    TrackingUtils.trackEvent(owner.getActivity(), "b_sp0ezk6a", "40000226", null);
                } else if (TrainNumberListTransferFilterDialog.getPageId(owner) == 1) {
                    TrackingUtils.trackEvent(owner.getActivity(), "b_sp0ezk6a", "c_8lxn1tjk", null);
                }
                // The checkbox is set before the reset color is refreshed. Both depend only on the
                // list, so the order does not change the result.
                TrainNumberListTransferFilterDialog.setItemChecked(paramView, bool ? false : true);
                TrainNumberListTransferFilterDialog.refreshResetButton(owner);
            }
        }
    }

    /**
     * Duration-range click handler that indexes transferPeriodOptions, toggles the range in the
     * selected durations, and tracks the tap.
     */
    public static final class TransferPeriodClickListener
            implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainNumberListTransferFilterDialog owner;

        public TransferPeriodClickListener(TrainNumberListTransferFilterDialog paramTrainNumberListTransferFilterDialog) {owner = paramTrainNumberListTransferFilterDialog;}

        @Override
        public final void onClick(View paramView) {
            // Robust hotfix: run the installed patch instead, if there is one
            if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "c844165ec8a267795dd2f75d58eebb8a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "c844165ec8a267795dd2f75d58eebb8a", new Class[]{View.class}, Void.TYPE);
                return;
            }
            if ((paramView.getTag() instanceof Integer)) {
                Integer localInteger = (Integer) paramView.getTag();
                // The index comes from the adapter's position tag in transferPeriodOptions.
                TransferTimeRange localTransferTimeRange = TrainNumberListTransferFilterDialog.getTransferPeriodOptions(owner).get(localInteger);
                boolean bool = TrainNumberListTransferFilterDialog.getSelectedTransferPeriods(owner).contains(localTransferTimeRange);
                if (bool) {
                    TrainNumberListTransferFilterDialog.getSelectedTransferPeriods(owner).remove(localTransferTimeRange);
                } else {
                    TrainNumberListTransferFilterDialog.getSelectedTransferPeriods(owner).add(localTransferTimeRange);
                }
                // Page id 0 or 1 picks the page identifier, and any other value skips tracking.
                if (TrainNumberListTransferFilterDialog.getPageId(owner) == 0) {
                    TrackingUtils.trackEvent(owner.getActivity(), "b_ddnulkxk", "40000226", null);
                } else if (TrainNumberListTransferFilterDialog.getPageId(owner) == 1) {
                    TrackingUtils.trackEvent(owner.getActivity(), "b_ddnulkxk", "c_8lxn1tjk", null);
                }
                TrainNumberListTransferFilterDialog.setItemChecked(paramView, bool ? false : true);
                TrainNumberListTransferFilterDialog.refreshResetButton(owner);
            }
        }
    }

    /**
     * Transfer-city click handler that indexes the offered cities, toggles the string in the
     * selected cities, and tracks the tap.
     */
    public static final class TransferCityClickListener
            implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainNumberListTransferFilterDialog owner;

        public TransferCityClickListener(TrainNumberListTransferFilterDialog paramTrainNumberListTransferFilterDialog) {owner = paramTrainNumberListTransferFilterDialog;}

        @Override
        public final void onClick(View paramView) {
            // Robust hotfix: run the installed patch instead, if there is one
            if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "a206ee308336a564441285867d2702a9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "a206ee308336a564441285867d2702a9", new Class[]{View.class}, Void.TYPE);
                return;
            }
            if ((paramView.getTag() instanceof Integer)) {
                Integer localInteger = (Integer) paramView.getTag();
                // The cities are looked up in the offered list, not the selection. Membership uses
                // String equality.
                String str = TrainNumberListTransferFilterDialog.getTransferCities(owner).get(localInteger);
                boolean bool = TrainNumberListTransferFilterDialog.getSelectedTransferCities(owner).contains(str);
                if (bool) {
                    TrainNumberListTransferFilterDialog.getSelectedTransferCities(owner).remove(str);
                } else {
                    TrainNumberListTransferFilterDialog.getSelectedTransferCities(owner).add(str);
                }
                // The same page-id branching as the other handlers, with this section's own event
                // id.
                if (TrainNumberListTransferFilterDialog.getPageId(owner) == 0) {
                    TrackingUtils.trackEvent(owner.getActivity(), "b_2q4wwuej", "40000226", null);
                } else if (TrainNumberListTransferFilterDialog.getPageId(owner) == 1) {
                    TrackingUtils.trackEvent(owner.getActivity(), "b_2q4wwuej", "c_8lxn1tjk", null);
                }
                TrainNumberListTransferFilterDialog.setItemChecked(paramView, bool ? false : true);
                TrainNumberListTransferFilterDialog.refreshResetButton(owner);
            }
        }
    }

    /**
     * Station click handler that indexes the offered stations, toggles the Station in the selected
     * stations, and tracks the tap.
     */
    public static final class StationClickListener
            implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainNumberListTransferFilterDialog owner;

        public StationClickListener(TrainNumberListTransferFilterDialog paramTrainNumberListTransferFilterDialog) {owner = paramTrainNumberListTransferFilterDialog;}

        @Override
        public final void onClick(View paramView) {
            // Robust hotfix: run the installed patch instead, if there is one
            if (PatchProxy.isSupport(new Object[]{paramView}, this, patchRedirect, false, "8e880f7b3697f2fde2abfee8e212bd44", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{paramView}, this, patchRedirect, false, "8e880f7b3697f2fde2abfee8e212bd44", new Class[]{View.class}, Void.TYPE);
                return;
            }
            if ((paramView.getTag() instanceof Integer)) {
                Integer localInteger = (Integer) paramView.getTag();
                // The offered-station list supplies the object, and Station.equals decides
                // membership below.
                TrainListResult.Station localStation = TrainNumberListTransferFilterDialog.getStations(owner).get(localInteger);
                boolean bool = TrainNumberListTransferFilterDialog.getSelectedStations(owner).contains(localStation);
                if (bool) {
                    TrainNumberListTransferFilterDialog.getSelectedStations(owner).remove(localStation);
                } else {
                    TrainNumberListTransferFilterDialog.getSelectedStations(owner).add(localStation);
                }
                // Page id 0 or 1 selects the page identifier, and other values send nothing.
                if (TrainNumberListTransferFilterDialog.getPageId(owner) == 0) {
                    TrackingUtils.trackEvent(owner.getActivity(), "b_xhelq5l6", "40000226", null);
                } else if (TrainNumberListTransferFilterDialog.getPageId(owner) == 1) {
                    TrackingUtils.trackEvent(owner.getActivity(), "b_xhelq5l6", "c_8lxn1tjk", null);
                }
                // The new checkbox state is the inverse of the membership captured before the
                // toggle, and the reset color follows the updated lists.
                TrainNumberListTransferFilterDialog.setItemChecked(paramView, bool ? false : true);
                TrainNumberListTransferFilterDialog.refreshResetButton(owner);
            }
        }
    }
}
