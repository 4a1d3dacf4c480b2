/*
 * A dialog fragment anchored to the bottom of the screen that lets the user filter a train list by
 * train type, departure and arrival time period, seat type and station, then reports the choices
 * to the host activity. newInstance packs the earlier choices and the station list into the
 * arguments, along with gravity, an animation style and a height. onCreate turns those domain
 * values back into item indices in five selection lists. onViewCreated builds a labelled grid for
 * each group, and each grid's adapter shares the matching index list, so clicks toggle an index
 * and restyle the button in place, while reset clears every list and grid. Every change to a
 * selection list goes through addSelected, removeAt or clearSelected, which recolour the reset
 * text, and the confirm listener maps the indices back to values, calls
 * FilterResultListener.onFilterChanged, sends tracking and dismisses.
 */
package com.meituan.android.train.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.contacts.base.DisplayUtils;
import com.meituan.android.trafficayers.base.adapter.GridLayoutAdapter;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.trafficayers.views.GridLayoutView;
import com.meituan.android.train.R;
import com.meituan.android.train.filter.SeatType;
import com.meituan.android.train.filter.TrainType;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult.Station;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class TrainNumberListFilterDialog extends TrafficAbsoluteDialogFragment {
    /**
     * Static redirect passed to every PatchProxy.isSupport guard in this class. When a guard
     * reports support, the call is forwarded to PatchProxy.accessDispatch and the body below it
     * does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four train-type groups in display order. A group's position in this list is the value
     * stored in selectedTrainTypes and the index used by the train-type grid.
     */
    public List<TrainTypeItem> trainTypes;
    public List<SeatTypeItem> seatTypes;
    /**
     * Starts empty and is replaced in onCreate by the argument list, which holds the departure
     * stations followed by the arrival stations.
     */
    public List<Station> stations;
    /**
     * Each period carries a value from 1 to 4, while its position runs from 0 to 3. Selection
     * lists store the position, and the listener receives the value.
     */
    public List<TimePeriodItem> timePeriods;
    /**
     * Stays null until onViewCreated looks it up, which is why updateResetColor checks it before
     * use.
     */
    public TextView resetButton;
    public TextView sureButton;
    private GridLayoutView arriveTimeView;
    private TimePeriodGridAdapter arriveTimeAdapter;
    private GridLayoutView departTimeView;
    private TimePeriodGridAdapter departTimeAdapter;
    private GridLayoutView seatTypeView;
    private SeatTypeGridAdapter seatTypeAdapter;
    private GridLayoutView stationView;
    private StationGridAdapter stationAdapter;
    private GridLayoutView trainTypeView;
    private TrainTypeGridAdapter trainTypeAdapter;
    /**
     * The five selection lists hold positions into trainTypes, seatTypes, stations or timePeriods,
     * not the domain values themselves. Each list is handed by reference to its grid adapter, so
     * the adapter's getView sees every later change.
     */
    private CopyOnWriteArrayList<Integer> selectedTrainTypes;
    private CopyOnWriteArrayList<Integer> selectedSeatTypes;
    private CopyOnWriteArrayList<Integer> selectedStations;
    private CopyOnWriteArrayList<Integer> selectedDepartTimes;
    private CopyOnWriteArrayList<Integer> selectedArriveTimes;
    /**
     * Set only in onAttach, and only when the host activity implements FilterResultListener;
     * otherwise it stays null and confirming reports nothing.
     */
    private FilterResultListener listener;
    /**
     * The vertical layout that receives, in order, a label and a grid for each filter group.
     */
    private LinearLayout filterContainer;

    public interface FilterResultListener {
        void onFilterChanged(List<TrainType> list, List<SeatType> list2, List<Station> list3, List<Integer> list4, List<Integer> list5);
    }

    /**
     * Builds the fixed option lists and five empty selection lists. The fragment framework can
     * call this no-argument constructor again on recreation, and the arguments then restore the
     * state.
     */
    public TrainNumberListFilterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7c49f92227a0fae84ac7b0afe57fea6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7c49f92227a0fae84ac7b0afe57fea6", new Class[0], Void.TYPE);
            return;
        }
        // The list is filled by an instance initializer in an anonymous ArrayList subclass. The
        // order of the add calls fixes each group's index.
        trainTypes = new ArrayList<TrainTypeItem>() {
            {
                // One group can stand for several TrainType values: both highSpeed and Intercity
                // map to index 0, and confirming index 0 yields both.
                add(new TrainTypeItem("高铁", "(G/C)", new TrainType[]{TrainType.highSpeed, TrainType.Intercity}));
                add(new TrainTypeItem("动车", "(D)", new TrainType[]{TrainType.bullet}));
                // Three train types share index 2, so a saved selection containing fast and
                // express still selects only one button.
                add(new TrainTypeItem("普通", "(K/Z/T)", new TrainType[]{TrainType.fast, TrainType.direct, TrainType.express}));
                add(new TrainTypeItem("其他", "(L/Y等)", new TrainType[]{TrainType.otherTrain}));
            }
        };
        seatTypes = new ArrayList<SeatTypeItem>() {
            {
                // Seat indices follow this order, from 0 for the first entry to 5 for the last.
                // The last entry, labelled "其他", carries reservedSeat.
                add(new SeatTypeItem("二等座", SeatType.secondClassSeat));
                add(new SeatTypeItem("一等座", SeatType.firstClassSeat));
                add(new SeatTypeItem("硬座", SeatType.hardSeat));
                add(new SeatTypeItem("硬卧", SeatType.hardSleeper));
                add(new SeatTypeItem("软卧", SeatType.softSleeper));
                add(new SeatTypeItem("其他", SeatType.reservedSeat));
            }
        };
        timePeriods = new ArrayList<TimePeriodItem>() {
            {
                // The labels shown on the buttons match the strings that joinTimePeriods produces
                // for values 1 to 4.
                add(new TimePeriodItem("00:00 - 06:00", 1));
                add(new TimePeriodItem("06:00 - 12:00", 2));
                add(new TimePeriodItem("12:00 - 18:00", 3));
                add(new TimePeriodItem("18:00 - 24:00", 4));
            }
        };
        // The five selection lists are created here rather than at the field, so they exist before
        // onCreate fills them through clearSelected and addSelected.
        stations = new ArrayList<>();
        selectedTrainTypes = new CopyOnWriteArrayList<>();
        selectedSeatTypes = new CopyOnWriteArrayList<>();
        selectedStations = new CopyOnWriteArrayList<>();
        selectedDepartTimes = new CopyOnWriteArrayList<>();
        selectedArriveTimes = new CopyOnWriteArrayList<>();
    }

    /**
     * Argument order: list is the selected train types, list2 the seat types and list3 the
     * selected stations. list4 and list5 are the two station lists shown as buttons, and list6 and
     * list7 are the selected departure and arrival period values from 1 to 4. Note that this order
     * differs from the order that FilterResultListener.onFilterChanged receives.
     */
    public static TrainNumberListFilterDialog newInstance(List<TrainType> list, List<SeatType> list2, List<Station> list3, List<Station> list4, List<Station> list5, List<Integer> list6, List<Integer> list7) {
        if (PatchProxy.isSupport(new Object[]{list, list2, list3, list4, list5, list6, list7}, null, changeQuickRedirect, true, "3446c1aae9ba89f9523da6ac20be0e04", 4611686018427387904L, new Class[]{List.class, List.class, List.class, List.class, List.class, List.class, List.class}, TrainNumberListFilterDialog.class)) {
            return (TrainNumberListFilterDialog) PatchProxy.accessDispatch(new Object[]{list, list2, list3, list4, list5, list6, list7}, null, changeQuickRedirect, true, "3446c1aae9ba89f9523da6ac20be0e04", new Class[]{List.class, List.class, List.class, List.class, List.class, List.class, List.class}, TrainNumberListFilterDialog.class);
        }
        TrainNumberListFilterDialog trainNumberListFilterDialog = new TrainNumberListFilterDialog();
        Bundle bundle = new Bundle();
        // The two station lists are concatenated, so with two entries in list4 and one in list5,
        // positions 0 and 1 are from list4 and position 2 is from list5.
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(list4)) {
            arrayList.addAll(list4);
        }
        if (!CollectionUtils2.isEmpty(list5)) {
            arrayList.addAll(list5);
        }
        // The stations key is always written, even as an empty ArrayList, so onCreate always reads
        // a list for it.
        bundle.putSerializable("stations", arrayList);
        // A selection key is written only when its input list is not empty, so a missing key makes
        // getSerializable return null in onCreate.
        if (!CollectionUtils2.isEmpty(list)) {
            // The input list is copied into an ArrayList because putSerializable needs a
            // Serializable value, and an arbitrary List implementation is not guaranteed to be
            // one.
            ArrayList arrayList2 = new ArrayList();
            arrayList2.addAll(list);
            bundle.putSerializable("selected_train_type", arrayList2);
        }
        if (!CollectionUtils2.isEmpty(list2)) {
            ArrayList arrayList3 = new ArrayList();
            arrayList3.addAll(list2);
            bundle.putSerializable("selected_seat_type", arrayList3);
        }
        if (!CollectionUtils2.isEmpty(list3)) {
            ArrayList arrayList4 = new ArrayList();
            arrayList4.addAll(list3);
            bundle.putSerializable("selected_stations", arrayList4);
        }
        if (!CollectionUtils2.isEmpty(list6)) {
            ArrayList arrayList5 = new ArrayList();
            arrayList5.addAll(list6);
            bundle.putSerializable("selected_depart_time", arrayList5);
        }
        if (!CollectionUtils2.isEmpty(list7)) {
            ArrayList arrayList6 = new ArrayList();
            arrayList6.addAll(list7);
            bundle.putSerializable("selected_arrive_time", arrayList6);
        }
        // The height is four fifths of the screen, e.g. 1920 px
        // gives 1536 px.
        bundle.putInt("animation", R.style.trip_train_transition_push_bottom);
        // The height, gravity and animation keys are read by TrafficAbsoluteDialogFragment, not by
        // this class.
        bundle.putInt("gravity", Gravity.BOTTOM);
        bundle.putInt("height", (DisplayUtils.getScreenHeight() * 4) / 5);
        // Arguments must be set before the fragment is added, because onCreate reads them through
        // getArguments.
        trainNumberListFilterDialog.setArguments(bundle);
        return trainNumberListFilterDialog;
    }

    /**
     * Joins each seat type's name from SeatType.getSeatTypeName with commas, then drops the
     * trailing comma. An empty list yields "", and the dialog parameter is used only by the guard.
     * The result is used only in the tracking JSON.
     */
    public static String joinSeatTypes(TrainNumberListFilterDialog dialog, List<SeatType> list) {
        if (PatchProxy.isSupport(new Object[]{list}, dialog, changeQuickRedirect, false, "0c4bcb5a4a033bfe46b295d11047317e", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, dialog, changeQuickRedirect, false, "0c4bcb5a4a033bfe46b295d11047317e", new Class[]{List.class}, String.class);
        }
        StringBuilder builder = new StringBuilder();
        for (SeatType seatType : list) {
            builder.append(SeatType.getSeatTypeName(seatType));
            builder.append(",");
        }
        // The length check keeps deleteCharAt from failing on an empty builder.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Joins display names looked up by each type's code. A list expanded from the "高铁" group
     * contributes two names, one for highSpeed and one for Intercity.
     */
    public static String joinTrainTypes(TrainNumberListFilterDialog dialog, List<TrainType> list) {
        if (PatchProxy.isSupport(new Object[]{list}, dialog, changeQuickRedirect, false, "629a7deb040e2a904dc3de0e80c8af02", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, dialog, changeQuickRedirect, false, "629a7deb040e2a904dc3de0e80c8af02", new Class[]{List.class}, String.class);
        }
        StringBuilder builder = new StringBuilder();
        for (TrainType trainType : list) {
            builder.append(TrainType.displayName(trainType.code));
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Maps period values to their range labels and joins them, so the values 1 and 3 give "00:00 -
     * 06:00,12:00 - 18:00". The lists passed in hold values from 1 to 4, not grid positions.
     */
    public static String joinTimePeriods(TrainNumberListFilterDialog dialog, List<Integer> list) {
        if (PatchProxy.isSupport(new Object[]{list}, dialog, changeQuickRedirect, false, "32aa7845741acc712ddb470dec8a2b67", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, dialog, changeQuickRedirect, false, "32aa7845741acc712ddb470dec8a2b67", new Class[]{List.class}, String.class);
        }
        StringBuilder builder = new StringBuilder();
        for (Integer num : list) {
            int value = num;
            String label;
            // This guard uses TimePeriodItem's redirect rather than the dialog's, so label lookup
            // can be redirected on its own.
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(value)}, null, TimePeriodItem.changeQuickRedirect, true, "1150771a6aefb7e3ab70ff64eae7ee60", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
                label = (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(value)}, null, TimePeriodItem.changeQuickRedirect, true, "1150771a6aefb7e3ab70ff64eae7ee60", new Class[]{Integer.TYPE}, String.class);
            } else if (value == 1) {
                label = "00:00 - 06:00";
            } else if (value == 2) {
                label = "06:00 - 12:00";
            } else if (value == 3) {
                label = "12:00 - 18:00";
            } else if (value == 4) {
                label = "18:00 - 24:00";
            } else {
                // Any value outside 1 to 4 is written as "0" instead of a range label.
                label = "0";
            }
            builder.append(label);
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Joins station names with commas for tracking. The "站" suffix that the grid buttons show is
     * not added here.
     */
    public static String joinStationNames(TrainNumberListFilterDialog dialog, List<Station> list) {
        if (PatchProxy.isSupport(new Object[]{list}, dialog, changeQuickRedirect, false, "72149b443b402d6becdacf54850b7146", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, dialog, changeQuickRedirect, false, "72149b443b402d6becdacf54850b7146", new Class[]{List.class}, String.class);
        }
        StringBuilder builder = new StringBuilder();
        for (Station station : list) {
            builder.append(station.getStationName());
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Puts every button of the grid back into the unselected look.
     */
    public static void setGroupSelected(TrainNumberListFilterDialog dialog, GridLayoutView gridView, boolean isTrainTypeGroup) {
        // Walks the grid's row layouts and counts buttons across rows, so with three columns the
        // first button of the second row has position 3. Train-type buttons need that position
        // because their label is rebuilt from trainTypes; other buttons keep their text and change
        // only colour and background. Children that are not LinearLayout rows are skipped and not
        // counted.
        if (PatchProxy.isSupport(new Object[]{gridView, Byte.valueOf(isTrainTypeGroup ? (byte) 1 : (byte) 0)}, dialog, changeQuickRedirect, false, "08e628a8af0c562da5c334b586cd6321", 4611686018427387904L, new Class[]{GridLayoutView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gridView, Byte.valueOf(isTrainTypeGroup ? (byte) 1 : (byte) 0)}, dialog, changeQuickRedirect, false, "08e628a8af0c562da5c334b586cd6321", new Class[]{GridLayoutView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // stationView is never created when there are no stations, and the reset handler still
        // passes it in, so null must simply return.
        if (gridView == null) {
            return;
        }
        int childCount = gridView.getChildCount();
        int position = 0;
        for (int i = 0; i < childCount; i++) {
            View child = gridView.getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout row = (LinearLayout) child;
                int rowChildCount = row.getChildCount();
                for (int j = 0; j < rowChildCount; j++, position++) {
                    View button = row.getChildAt(j);
                    if (isTrainTypeGroup) {
                        styleTrainTypeButton(button, false, position, dialog.trainTypes);
                    } else {
                        styleButton(button, false);
                    }
                }
            }
        }
    }

    /**
     * Checks membership by Integer equality on the group index. The dialog parameter lets the
     * click listener reach the private list and also feeds the guard.
     */
    public static boolean isTrainTypeSelected(TrainNumberListFilterDialog dialog, Integer index) {
        if (PatchProxy.isSupport(new Object[]{index}, dialog, changeQuickRedirect, false, "ed28ea13e8ffa8b29dc45b2515da254a", 4611686018427387904L, new Class[]{Integer.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{index}, dialog, changeQuickRedirect, false, "ed28ea13e8ffa8b29dc45b2515da254a", new Class[]{Integer.class}, Boolean.TYPE)).booleanValue();
        }
        return dialog.selectedTrainTypes.contains(index);
    }

    /**
     * index must be a valid position in items, because both branches call items.get(index). Views
     * that are not TextViews are ignored.
     */
    public static void styleTrainTypeButton(View view, boolean selected, int index, List<TrainTypeItem> items) {
        if (PatchProxy.isSupport(new Object[]{view, Byte.valueOf(selected ? (byte) 1 : (byte) 0), Integer.valueOf(index), items}, null, changeQuickRedirect, true, "494512152022938d7374b9a11c2f5a5d", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Byte.valueOf(selected ? (byte) 1 : (byte) 0), Integer.valueOf(index), items}, null, changeQuickRedirect, true, "494512152022938d7374b9a11c2f5a5d", new Class[]{View.class, Boolean.TYPE, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        if (selected) {
            TrainTypeItem item = items.get(index);
            // The selected style shows the name and symbol as plain white text on the selected
            // background. A null symbol is left out instead of printing "null".
            textView.setText(item.name + (item.symbol == null ? "" : item.symbol));
            textView.setTextColor(view.getResources().getColor(android.R.color.white));
            textView.setBackgroundResource(R.drawable.trip_train_list_filter_dialog_button_selected);
        } else {
            TrainTypeItem item = items.get(index);
            Context context = view.getContext();
            SpannableString text;
            // The unselected label is built as a SpannableString so that the symbol part can take
            // its own colour.
            if (PatchProxy.isSupport(new Object[]{context, item}, null, changeQuickRedirect, true, "5df461838607d82aa0b4663f95b4d7f2", 4611686018427387904L, new Class[]{Context.class, TrainTypeItem.class}, SpannableString.class)) {
                text = (SpannableString) PatchProxy.accessDispatch(new Object[]{context, item}, null, changeQuickRedirect, true, "5df461838607d82aa0b4663f95b4d7f2", new Class[]{Context.class, TrainTypeItem.class}, SpannableString.class);
            } else {
                String label = item.name + (item.symbol == null ? "" : item.symbol);
                text = new SpannableString(label);
                // The span runs from the end of the name to the end of the label. For "高铁(G/C)"
                // that is from 2 to 7, covering "(G/C)". Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                if (!TextUtils.isEmpty(item.symbol)) {
                    // the symbol part is drawn in the lighter color
                    text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trip_train_black3)), item.name.length(), label.length(), 33);
                }
            }
            // The text colour is set before the spanned text, so the span's colour still overrides
            // it for the symbol part.
            textView.setTextColor(view.getResources().getColor(R.color.trip_train_black1));
            textView.setText(text);
            textView.setBackgroundResource(R.drawable.trip_train_list_filter_dailog_button_normal);
        }
    }

    /**
     * Changes only text colour and background and leaves the text unchanged. This is why time,
     * seat and station buttons can be restyled without knowing their item.
     */
    public static void styleButton(View view, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{view, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4d24bac3dde7c55203950c90396fa18c", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4d24bac3dde7c55203950c90396fa18c", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        if (selected) {
            textView.setTextColor(view.getResources().getColor(android.R.color.white));
            textView.setBackgroundResource(R.drawable.trip_train_list_filter_dialog_button_selected);
        } else {
            textView.setTextColor(view.getResources().getColor(R.color.trip_train_black1));
            textView.setBackgroundResource(R.drawable.trip_train_list_filter_dailog_button_normal);
        }
    }

    @NonNull
    public static TextView createFilterButton(LayoutInflater inflater) {
        // Each button is 90 dp wide with wrapped height, 5 dp vertical padding and centered text.
        // It is inflated without a parent, so its layout params
        // are set here.
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "eaca3250a13d2438f7a6e05f0b3e58c2", 4611686018427387904L, new Class[]{LayoutInflater.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "eaca3250a13d2438f7a6e05f0b3e58c2", new Class[]{LayoutInflater.class}, TextView.class);
        }
        // The button is inflated with a null root, so the layout's own root layout params are not
        // applied and must be set below.
        TextView textView = (TextView) inflater.inflate(R.layout.trip_train_layout_filter_dailog_button, null);
        int width = DisplayUtils.dp2px(90);
        DisplayUtils.dp2px(30);
        DisplayUtils.dp2px(7);
        DisplayUtils.dp2px(16);
        // -2 is LayoutParams.WRAP_CONTENT for the height.
        textView.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
        int padding = DisplayUtils.dp2px(5);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, str}, this, changeQuickRedirect, false, "c47f3615ae4d1650928e337b102c3a69", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, str}, this, changeQuickRedirect, false, "c47f3615ae4d1650928e337b102c3a69", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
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
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "da99b5aa823264d3f21e6cc2138fae28", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "da99b5aa823264d3f21e6cc2138fae28", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return layoutInflater.inflate(R.layout.trip_train_layout_filter_dailog, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b145afe75831357d4550ffcfdf8d442e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b145afe75831357d4550ffcfdf8d442e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // This assignment must come before the station lookup below, which searches this.stations.
        this.stations = (List) arguments.getSerializable("stations");
        List list = (List) arguments.getSerializable("selected_train_type");
        List list2 = (List) arguments.getSerializable("selected_seat_type");
        List list3 = (List) arguments.getSerializable("selected_stations");
        List list4 = (List) arguments.getSerializable("selected_depart_time");
        List list5 = (List) arguments.getSerializable("selected_arrive_time");
        // Train types: each saved TrainType is matched with TrainType.sameType against the members
        // of each group, and the index of the first group that holds it is taken.
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ed39e4188dc97a7c00a68c7b42bd475c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ed39e4188dc97a7c00a68c7b42bd475c", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list)) {
            // Clearing first means the restored list holds only the indices derived from the
            // arguments.
            clearSelected(this.selectedTrainTypes);
            for (TrainType trainType : (List<TrainType>) list) {
                int indexOf;
                if (PatchProxy.isSupport(new Object[]{trainType}, this, changeQuickRedirect, false, "5fdd258929987a94e757018c0c61a9c8", 4611686018427387904L, new Class[]{TrainType.class}, Integer.TYPE)) {
                    indexOf = (Integer) PatchProxy.accessDispatch(new Object[]{trainType}, this, changeQuickRedirect, false, "5fdd258929987a94e757018c0c61a9c8", new Class[]{TrainType.class}, Integer.TYPE);
                } else {
                    indexOf = -1;
                    int size = this.trainTypes.size();
                    // The labelled break leaves both loops on the first match, so a type listed in
                    // two groups would resolve to the earlier one.
                    search:
                    for (int i = 0; i < size; i++) {
                        List<TrainType> trains = this.trainTypes.get(i).trains;
                        if (!CollectionUtils2.isEmpty(trains)) {
                            for (TrainType candidate : trains) {
                                if (TrainType.sameType(candidate, trainType)) {
                                    indexOf = i;
                                    break search;
                                }
                            }
                        }
                    }
                }
                // The contains check removes duplicates. For example, saved types highSpeed and
                // Intercity both resolve to 0, and only one 0 is added.
                if (indexOf != -1 && !this.selectedTrainTypes.contains(Integer.valueOf(indexOf))) {
                    addSelected(this.selectedTrainTypes, Integer.valueOf(indexOf));
                }
            }
        }
        if (PatchProxy.isSupport(new Object[]{list2}, this, changeQuickRedirect, false, "5ea08ff73690795f8554e1b495a4c182", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list2}, this, changeQuickRedirect, false, "5ea08ff73690795f8554e1b495a4c182", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list2)) {
            clearSelected(this.selectedSeatTypes);
            for (SeatType seatType : (List<SeatType>) list2) {
                int indexOf2;
                if (PatchProxy.isSupport(new Object[]{seatType}, this, changeQuickRedirect, false, "7ca723083f8f3e6e009a3d38e530c136", 4611686018427387904L, new Class[]{SeatType.class}, Integer.TYPE)) {
                    indexOf2 = (Integer) PatchProxy.accessDispatch(new Object[]{seatType}, this, changeQuickRedirect, false, "7ca723083f8f3e6e009a3d38e530c136", new Class[]{SeatType.class}, Integer.TYPE);
                } else {
                    // Seat types are matched with SeatType.isSameSeatType against the single seat
                    // type of each entry. The first matching position wins.
                    indexOf2 = -1;
                    int size = this.seatTypes.size();
                    for (int i = 0; i < size; i++) {
                        if (SeatType.isSameSeatType(this.seatTypes.get(i).seatType, seatType)) {
                            indexOf2 = i;
                            break;
                        }
                    }
                }
                if (indexOf2 != -1 && !this.selectedSeatTypes.contains(Integer.valueOf(indexOf2))) {
                    addSelected(this.selectedSeatTypes, Integer.valueOf(indexOf2));
                }
            }
        }
        if (PatchProxy.isSupport(new Object[]{list3}, this, changeQuickRedirect, false, "c7e191146b14097519f265aada138efe", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list3}, this, changeQuickRedirect, false, "c7e191146b14097519f265aada138efe", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list3)) {
            clearSelected(this.selectedStations);
            for (Station station : (List<Station>) list3) {
                int indexOf3;
                if (PatchProxy.isSupport(new Object[]{station}, this, changeQuickRedirect, false, "c062a2bca02dce97f3ae3ea7d7a8a7b7", 4611686018427387904L, new Class[]{Station.class}, Integer.TYPE)) {
                    indexOf3 = (Integer) PatchProxy.accessDispatch(new Object[]{station}, this, changeQuickRedirect, false, "c062a2bca02dce97f3ae3ea7d7a8a7b7", new Class[]{Station.class}, Integer.TYPE);
                } else {
                    // Stations are matched by station code with TextUtils.equals, which also
                    // treats two null codes as equal. A code present in both the departure and
                    // arrival lists resolves to its first position, which lies in the departure
                    // part.
                    indexOf3 = -1;
                    int size = this.stations.size();
                    for (int i = 0; i < size; i++) {
                        if (TextUtils.equals(this.stations.get(i).getStationCode(), station.getStationCode())) {
                            indexOf3 = i;
                            break;
                        }
                    }
                }
                if (indexOf3 != -1 && !this.selectedStations.contains(Integer.valueOf(indexOf3))) {
                    addSelected(this.selectedStations, Integer.valueOf(indexOf3));
                }
            }
        }
        // The time periods use the same value-to-index conversion for both directions, each
        // writing into its own list.
        collectTimePeriodIndices(list4, this.selectedDepartTimes);
        collectTimePeriodIndices(list5, this.selectedArriveTimes);
    }

    /**
     * Converts period values into positions in timePeriods and stores them in list2. For example,
     * the values [3, 3, 1] give [2, 0]: the repeated 3 is skipped and any value with no period is
     * ignored. An empty input leaves list2 untouched.
     */
    private void collectTimePeriodIndices(List<Integer> list, List<Integer> list2) {
        if (PatchProxy.isSupport(new Object[]{list, list2}, this, changeQuickRedirect, false, "0c2a2525732559c1a84c649747f50392", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, list2}, this, changeQuickRedirect, false, "0c2a2525732559c1a84c649747f50392", new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        // The target is cleared only after the emptiness check, so a missing argument keeps
        // whatever list2 already holds.
        clearSelected(list2);
        for (Integer num : list) {
            Integer value = num.intValue();
            int indexOf;
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "3506578281b1b8bc57a466c66297922d", 4611686018427387904L, new Class[]{Integer.class}, Integer.TYPE)) {
                indexOf = (Integer) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "3506578281b1b8bc57a466c66297922d", new Class[]{Integer.class}, Integer.TYPE);
            } else {
                indexOf = -1;
                int size = this.timePeriods.size();
                for (int i = 0; i < size; i++) {
                    if (this.timePeriods.get(i).value == value.intValue()) {
                        indexOf = i;
                        break;
                    }
                }
            }
            if (indexOf != -1 && !list2.contains(Integer.valueOf(indexOf))) {
                addSelected(list2, Integer.valueOf(indexOf));
            }
        }
    }

    /**
     * Creates one filter grid with three columns, 18 dp side margins and full width. The given
     * listener handles clicks on its buttons, and the adapter supplies them.
     */
    public final GridLayoutView createGridView(View.OnClickListener onClickListener, GridLayoutAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{onClickListener, adapter}, this, changeQuickRedirect, false, "c7cd80406fc9299cf1bdccf285a4c8c7", 4611686018427387904L, new Class[]{View.OnClickListener.class, GridLayoutAdapter.class}, GridLayoutView.class)) {
            return (GridLayoutView) PatchProxy.accessDispatch(new Object[]{onClickListener, adapter}, this, changeQuickRedirect, false, "c7cd80406fc9299cf1bdccf285a4c8c7", new Class[]{View.OnClickListener.class, GridLayoutAdapter.class}, GridLayoutView.class);
        }
        GridLayoutView gridView = new GridLayoutView(getActivity());
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(ScreenUtils.dp2px(getContext(), 18.0f), 0, ScreenUtils.dp2px(getContext(), 18.0f), 0);
        gridView.setLayoutParams(layoutParams);
        gridView.setOrientation(LinearLayout.VERTICAL);
        // With three columns, the four train types fill one full row plus one button, and the six
        // seat types fill two rows.
        gridView.setColumnCount(3);
        gridView.setColumnSpace(7);
        gridView.setRowSpace(8);
        gridView.setOnItemClickListener(onClickListener);
        gridView.setAdapter(adapter);
        gridView.setClickable(true);
        return gridView;
    }

    /**
     * i is a position within list, not the selected index value. Callers first find it with
     * indexOf, because List<Integer>.remove(int) removes by position, so passing the item index
     * directly would remove the wrong entry.
     */
    public final void removeAt(List<Integer> list, int i) {
        if (PatchProxy.isSupport(new Object[]{list, Integer.valueOf(i)}, this, changeQuickRedirect, false, "8769a8adbe58afd4c040a5d83265b073", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, Integer.valueOf(i)}, this, changeQuickRedirect, false, "8769a8adbe58afd4c040a5d83265b073", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        list.remove(i);
        updateResetColor();
    }

    /**
     * Colours the reset text orange when any of the five lists holds a selection and grey when all
     * are empty. It is called after every list change so that the colour follows the state.
     */
    public final void updateResetColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35856c461345724c886a28180eb0549d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35856c461345724c886a28180eb0549d", new Class[0], Void.TYPE);
            return;
        }
        // onCreate changes the lists through clearSelected and addSelected before any view exists,
        // so the missing button must be skipped here.
        if (this.resetButton == null) {
            return;
        }
        if (!CollectionUtils2.isEmpty(this.selectedStations) || !CollectionUtils2.isEmpty(this.selectedSeatTypes) || !CollectionUtils2.isEmpty(this.selectedTrainTypes) || !CollectionUtils2.isEmpty(this.selectedDepartTimes) || !CollectionUtils2.isEmpty(this.selectedArriveTimes)) {
            this.resetButton.setTextColor(getResources().getColor(R.color.trip_train_orange_text_color));
        } else {
            this.resetButton.setTextColor(getResources().getColor(R.color.trip_train_black3));
        }
    }

    /**
     * No duplicate check is made here. Every caller checks contains first, which keeps each list
     * free of repeats.
     */
    public final void addSelected(List<Integer> list, Integer num) {
        if (PatchProxy.isSupport(new Object[]{list, num}, this, changeQuickRedirect, false, "81e3f0e3ffa7ee8f0e38a9f8416a8d1a", 4611686018427387904L, new Class[]{List.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, num}, this, changeQuickRedirect, false, "81e3f0e3ffa7ee8f0e38a9f8416a8d1a", new Class[]{List.class, Integer.class}, Void.TYPE);
            return;
        }
        list.add(num);
        updateResetColor();
    }

    /**
     * Also used by the reset button, whose five calls each recolour the text; the last call leaves
     * it grey.
     */
    public final void clearSelected(List<Integer> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "2172bfa45008744f845eaf4a404d8688", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "2172bfa45008744f845eaf4a404d8688", new Class[]{List.class}, Void.TYPE);
            return;
        }
        list.clear();
        updateResetColor();
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "dfc99abda0d02fb3e75c60adc09fa770", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "dfc99abda0d02fb3e75c60adc09fa770", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        if (activity instanceof FilterResultListener) {
            this.listener = (FilterResultListener) activity;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "be289827fd46fd382efe83408ac30059", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "be289827fd46fd382efe83408ac30059", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.resetButton = (TextView) view.findViewById(R.id.tv_reset_list_filter);
        // Reset clears all five selection lists and then restyles every grid as unselected. The
        // adapters are not rebuilt, so the existing buttons are restyled in place.
        this.resetButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "44d5af16517913bdeea26f315f809da0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "44d5af16517913bdeea26f315f809da0", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TrainNumberListFilterDialog.this.clearSelected(TrainNumberListFilterDialog.this.selectedTrainTypes);
                TrainNumberListFilterDialog.this.clearSelected(TrainNumberListFilterDialog.this.selectedStations);
                TrainNumberListFilterDialog.this.clearSelected(TrainNumberListFilterDialog.this.selectedSeatTypes);
                TrainNumberListFilterDialog.this.clearSelected(TrainNumberListFilterDialog.this.selectedDepartTimes);
                TrainNumberListFilterDialog.this.clearSelected(TrainNumberListFilterDialog.this.selectedArriveTimes);
                // Only the train-type grid passes true, because its unselected look has to rebuild
                // the two-colour label from trainTypes.
                TrainNumberListFilterDialog.setGroupSelected(TrainNumberListFilterDialog.this, TrainNumberListFilterDialog.this.trainTypeView, true);
                TrainNumberListFilterDialog.setGroupSelected(TrainNumberListFilterDialog.this, TrainNumberListFilterDialog.this.seatTypeView, false);
                TrainNumberListFilterDialog.setGroupSelected(TrainNumberListFilterDialog.this, TrainNumberListFilterDialog.this.stationView, false);
                TrainNumberListFilterDialog.setGroupSelected(TrainNumberListFilterDialog.this, TrainNumberListFilterDialog.this.departTimeView, false);
                TrainNumberListFilterDialog.setGroupSelected(TrainNumberListFilterDialog.this, TrainNumberListFilterDialog.this.arriveTimeView, false);
            }
        });
        this.sureButton = (TextView) view.findViewById(R.id.tv_sure_list_filter);
        this.sureButton.setOnClickListener(new SureClickListener());
        // Every label and grid built below goes into this container, in the order in which the
        // views are added.
        this.filterContainer = (LinearLayout) view.findViewById(R.id.ll_train_type);
        TextView createLabel = createLabel(getResources().getString(R.string.trip_train_types));
        this.filterContainer.addView(createLabel);
        // The adapter receives selectedTrainTypes itself, so getView draws a button as selected
        // when its index is in the list.
        this.trainTypeAdapter = new TrainTypeGridAdapter(getActivity(), this.trainTypes, this.selectedTrainTypes);
        this.trainTypeView = createGridView(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "d3a94314b7b1fbb97bf5bb27f9e35e15", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "d3a94314b7b1fbb97bf5bb27f9e35e15", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The button's tag is read as its index in trainTypes. Clicks on a view without an
                // Integer tag are ignored.
                if (view2.getTag() instanceof Integer) {
                    Integer num = (Integer) view2.getTag();
                    TrainTypeItem trainTypeItem = TrainNumberListFilterDialog.this.trainTypes.get(num.intValue());
                    if (trainTypeItem != null) {
                        if (TrainNumberListFilterDialog.isTrainTypeSelected(TrainNumberListFilterDialog.this, num)) {
                            // Deselecting turns the stored value into its position in the list,
                            // because removeAt removes by position.
                            int indexOf = TrainNumberListFilterDialog.this.selectedTrainTypes.indexOf(num);
                            TrainNumberListFilterDialog.this.removeAt(TrainNumberListFilterDialog.this.selectedTrainTypes, indexOf);
                            TrainNumberListFilterDialog.styleTrainTypeButton(view2, false, num.intValue(), TrainNumberListFilterDialog.this.trainTypes);
                        } else {
                            TrainNumberListFilterDialog.this.addSelected(TrainNumberListFilterDialog.this.selectedTrainTypes, num);
                            TrainNumberListFilterDialog.styleTrainTypeButton(view2, true, num.intValue(), TrainNumberListFilterDialog.this.trainTypes);
                        }
                        // Each click is tracked with the group name under the "type" key, whether
                        // it selected or deselected the group.
                        HashMap hashMap = new HashMap();
                        hashMap.put("type", trainTypeItem.name);
                        TrackingUtils.trackClick(TrainNumberListFilterDialog.this.getString(R.string.trip_train_bid_click_train_list_page_filter_train_type), null, TrainNumberListFilterDialog.this.getString(R.string.trip_train_act_click_train_list_page_filter_train_type), hashMap);
                    }
                }
            }
        }, this.trainTypeAdapter);
        this.filterContainer.addView(this.trainTypeView);
        // The departure-time section is built inside its own guard, so it can be redirected as a
        // unit without affecting the other sections.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48cd1678e735578f9301661113f9e378", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48cd1678e735578f9301661113f9e378", new Class[0], Void.TYPE);
        } else {
            TextView createLabel2 = createLabel(getResources().getString(R.string.trip_train_depart_types));
            this.filterContainer.addView(createLabel2);
            // Departure and arrival grids share the timePeriods items but keep separate selection
            // lists, so picking a period in one grid leaves the other unchanged.
            this.departTimeAdapter = new TimePeriodGridAdapter(getActivity(), this.timePeriods, this.selectedDepartTimes);
            this.departTimeView = createGridView(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "e7a82e1c9eb7cf3d3976f98fed687825", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "e7a82e1c9eb7cf3d3976f98fed687825", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (view2.getTag() instanceof Integer) {
                        Integer num = (Integer) view2.getTag();
                        TimePeriodItem timePeriodItem = TrainNumberListFilterDialog.this.timePeriods.get(num.intValue());
                        if (timePeriodItem != null) {
                            // The toggle here works like the train-type toggle, but uses
                            // styleButton, because period labels never change.
                            if (TrainNumberListFilterDialog.this.selectedDepartTimes.contains(num)) {
                                int indexOf = TrainNumberListFilterDialog.this.selectedDepartTimes.indexOf(num);
                                TrainNumberListFilterDialog.this.removeAt(TrainNumberListFilterDialog.this.selectedDepartTimes, indexOf);
                                TrainNumberListFilterDialog.styleButton(view2, false);
                            } else {
                                TrainNumberListFilterDialog.this.addSelected(TrainNumberListFilterDialog.this.selectedDepartTimes, num);
                                TrainNumberListFilterDialog.styleButton(view2, true);
                            }
                            TrackingUtils.trackClick(TrainNumberListFilterDialog.this.getString(R.string.trip_train_bid_click_train_list_page_filter_depart_time), null, TrainNumberListFilterDialog.this.getString(R.string.trip_train_act_click_train_list_page_filter_depart_time));
                        }
                    }
                }
            }, this.departTimeAdapter);
            this.filterContainer.addView(this.departTimeView);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d09dc97f9dfe32b2cab45917b10a920a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d09dc97f9dfe32b2cab45917b10a920a", new Class[0], Void.TYPE);
        } else {
            TextView createLabel3 = createLabel(getResources().getString(R.string.trip_train_arrive_types));
            this.filterContainer.addView(createLabel3);
            // The arrival grid is the same as the departure grid except that it reads and writes
            // selectedArriveTimes.
            this.arriveTimeAdapter = new TimePeriodGridAdapter(getActivity(), this.timePeriods, this.selectedArriveTimes);
            this.arriveTimeView = createGridView(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "721a04820fa5dc489fe8b6d73d9b7bcc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "721a04820fa5dc489fe8b6d73d9b7bcc", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (view2.getTag() instanceof Integer) {
                        Integer num = (Integer) view2.getTag();
                        TimePeriodItem timePeriodItem = TrainNumberListFilterDialog.this.timePeriods.get(num.intValue());
                        if (timePeriodItem != null) {
                            if (TrainNumberListFilterDialog.this.selectedArriveTimes.contains(num)) {
                                int indexOf = TrainNumberListFilterDialog.this.selectedArriveTimes.indexOf(num);
                                TrainNumberListFilterDialog.this.removeAt(TrainNumberListFilterDialog.this.selectedArriveTimes, indexOf);
                                TrainNumberListFilterDialog.styleButton(view2, false);
                            } else {
                                TrainNumberListFilterDialog.this.addSelected(TrainNumberListFilterDialog.this.selectedArriveTimes, num);
                                TrainNumberListFilterDialog.styleButton(view2, true);
                            }
                            TrackingUtils.trackClick(TrainNumberListFilterDialog.this.getString(R.string.trip_train_bid_click_train_list_page_filter_arrive_time), null, TrainNumberListFilterDialog.this.getString(R.string.trip_train_act_click_train_list_page_filter_arrive_time));
                        }
                    }
                }
            }, this.arriveTimeAdapter);
            this.filterContainer.addView(this.arriveTimeView);
        }
        // The seat-type label and grid come after the two time sections.
        TextView createLabel4 = createLabel(getResources().getString(R.string.trip_train_seat_types));
        this.filterContainer.addView(createLabel4);
        this.seatTypeAdapter = new SeatTypeGridAdapter(getActivity(), this.seatTypes, this.selectedSeatTypes);
        this.seatTypeView = createGridView(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "76427d273c94a7951e356ed589071567", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "76427d273c94a7951e356ed589071567", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (view2.getTag() instanceof Integer) {
                    Integer num = (Integer) view2.getTag();
                    SeatTypeItem seatTypeItem = TrainNumberListFilterDialog.this.seatTypes.get(num.intValue());
                    if (seatTypeItem != null) {
                        if (TrainNumberListFilterDialog.this.selectedSeatTypes.contains(num)) {
                            int indexOf = TrainNumberListFilterDialog.this.selectedSeatTypes.indexOf(num);
                            TrainNumberListFilterDialog.this.removeAt(TrainNumberListFilterDialog.this.selectedSeatTypes, indexOf);
                            TrainNumberListFilterDialog.styleButton(view2, false);
                        } else {
                            TrainNumberListFilterDialog.this.addSelected(TrainNumberListFilterDialog.this.selectedSeatTypes, num);
                            TrainNumberListFilterDialog.styleButton(view2, true);
                        }
                        // Seat-type clicks are tracked with the seat name under "type", like
                        // train-type clicks.
                        HashMap hashMap = new HashMap();
                        hashMap.put("type", seatTypeItem.name);
                        TrackingUtils.trackClick(TrainNumberListFilterDialog.this.getString(R.string.trip_train_bid_click_train_list_page_filter_seat_type), null, TrainNumberListFilterDialog.this.getString(R.string.trip_train_act_click_train_list_page_filter_seat_type), hashMap);
                    }
                }
            }
        }, this.seatTypeAdapter);
        this.filterContainer.addView(this.seatTypeView);
        // The station label is added even when there are no stations to show beneath it.
        TextView createLabel5 = createLabel(getResources().getString(R.string.trip_train_depart_and_arrive_cities));
        this.filterContainer.addView(createLabel5);
        // With no stations, no station grid or adapter is built and stationView stays null.
        // updateResetColor still runs here, because the reset text must reflect selections
        // restored in onCreate.
        if (CollectionUtils2.isEmpty(this.stations)) {
            updateResetColor();
            return;
        }
        this.stationAdapter = new StationGridAdapter(getActivity(), this.stations, this.selectedStations);
        this.stationView = createGridView(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "69a1e3342321f7db58eb8d37226b77c6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "69a1e3342321f7db58eb8d37226b77c6", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (view2.getTag() instanceof Integer) {
                    Integer num = (Integer) view2.getTag();
                    Station station = TrainNumberListFilterDialog.this.stations.get(num.intValue());
                    if (station != null) {
                        // The toggle works the same way for stations, with stations as the item
                        // list.
                        if (TrainNumberListFilterDialog.this.selectedStations.contains(num)) {
                            int indexOf = TrainNumberListFilterDialog.this.selectedStations.indexOf(num);
                            TrainNumberListFilterDialog.this.removeAt(TrainNumberListFilterDialog.this.selectedStations, indexOf);
                            TrainNumberListFilterDialog.styleButton(view2, false);
                        } else {
                            TrainNumberListFilterDialog.this.addSelected(TrainNumberListFilterDialog.this.selectedStations, num);
                            TrainNumberListFilterDialog.styleButton(view2, true);
                        }
                        TrackingUtils.trackClick(TrainNumberListFilterDialog.this.getString(R.string.trip_train_bid_click_train_list_page_filter_station), null, TrainNumberListFilterDialog.this.getString(R.string.trip_train_act_click_train_list_page_filter_station));
                    }
                }
            }
        }, this.stationAdapter);
        this.filterContainer.addView(this.stationView);
        // This call sets the reset text colour once the button exists, because calls made during
        // onCreate returned early.
        updateResetColor();
    }

    /**
     * Creates a section title that wraps its content, with 12 dp padding on every side, 14 sp grey
     * text and the given string.
     */
    private TextView createLabel(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "385b4bd90caab36caf610643e89570ff", 4611686018427387904L, new Class[]{String.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "385b4bd90caab36caf610643e89570ff", new Class[]{String.class}, TextView.class);
        }
        TextView textView = new TextView(getContext());
        int padding = DisplayUtils.dp2px(12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(getResources().getColor(R.color.trip_train_black3));
        textView.setTextSize(14.0f);
        textView.setText(str);
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        return textView;
    }

    /**
     * Turns the five index lists back into domain values, delivers them to the listener, sends a
     * tracking event with a JSON summary, and dismisses the dialog.
     */
    final class SureClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SureClickListener() {
            if (PatchProxy.isSupport(new Object[]{TrainNumberListFilterDialog.this}, this, changeQuickRedirect, false, "f7c1380423f10730bf322877a1958a0a", 6917529027641081856L, new Class[]{TrainNumberListFilterDialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainNumberListFilterDialog.this}, this, changeQuickRedirect, false, "f7c1380423f10730bf322877a1958a0a", new Class[]{TrainNumberListFilterDialog.class}, Void.TYPE);
            }
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "56974c63ca8cc714623a0b6ce6356efd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "56974c63ca8cc714623a0b6ce6356efd", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Each result list stays null, rather than empty, when its group has no selection.
            // That is how the listener and the tracking code tell "no filter" apart.
            List<TrainType> list = null;
            if (!CollectionUtils2.isEmpty(TrainNumberListFilterDialog.this.selectedTrainTypes)) {
                list = new ArrayList<>();
                Iterator it = TrainNumberListFilterDialog.this.selectedTrainTypes.iterator();
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    // Out-of-range indices are skipped rather than failing. The station list is
                    // the only one whose size depends on the arguments.
                    if (num.intValue() >= 0 && num.intValue() < TrainNumberListFilterDialog.this.trainTypes.size()) {
                        TrainTypeItem trainTypeItem = TrainNumberListFilterDialog.this.trainTypes.get(num.intValue());
                        if (trainTypeItem != null) {
                            // A group expands into all of its train types, so selecting "高铁" adds
                            // both highSpeed and Intercity.
                            list.addAll(trainTypeItem.trains);
                        }
                    }
                }
            }
            // Positions are mapped back to period values, so position 0 reports 1 and position 3
            // reports 4.
            List<Integer> list2 = null;
            if (!CollectionUtils2.isEmpty(TrainNumberListFilterDialog.this.selectedDepartTimes)) {
                list2 = new ArrayList<>();
                Iterator it2 = TrainNumberListFilterDialog.this.selectedDepartTimes.iterator();
                while (it2.hasNext()) {
                    Integer num2 = (Integer) it2.next();
                    if (num2.intValue() >= 0 && num2.intValue() < TrainNumberListFilterDialog.this.timePeriods.size()) {
                        TimePeriodItem timePeriodItem = TrainNumberListFilterDialog.this.timePeriods.get(num2.intValue());
                        if (timePeriodItem != null) {
                            list2.add(Integer.valueOf(timePeriodItem.value));
                        }
                    }
                }
            }
            List<Integer> list3 = null;
            if (!CollectionUtils2.isEmpty(TrainNumberListFilterDialog.this.selectedArriveTimes)) {
                list3 = new ArrayList<>();
                Iterator it3 = TrainNumberListFilterDialog.this.selectedArriveTimes.iterator();
                while (it3.hasNext()) {
                    Integer num3 = (Integer) it3.next();
                    if (num3.intValue() >= 0 && num3.intValue() < TrainNumberListFilterDialog.this.timePeriods.size()) {
                        TimePeriodItem timePeriodItem2 = TrainNumberListFilterDialog.this.timePeriods.get(num3.intValue());
                        if (timePeriodItem2 != null) {
                            list3.add(Integer.valueOf(timePeriodItem2.value));
                        }
                    }
                }
            }
            List<SeatType> list4 = null;
            if (!CollectionUtils2.isEmpty(TrainNumberListFilterDialog.this.selectedSeatTypes)) {
                list4 = new ArrayList<>();
                Iterator it4 = TrainNumberListFilterDialog.this.selectedSeatTypes.iterator();
                while (it4.hasNext()) {
                    Integer num4 = (Integer) it4.next();
                    if (num4.intValue() >= 0 && num4.intValue() < TrainNumberListFilterDialog.this.seatTypes.size()) {
                        SeatTypeItem seatTypeItem = TrainNumberListFilterDialog.this.seatTypes.get(num4.intValue());
                        if (seatTypeItem != null) {
                            list4.add(seatTypeItem.seatType);
                        }
                    }
                }
            }
            // Stations are reported as the Station objects from the combined list, in the order in
            // which they were selected.
            List<Station> list5 = null;
            if (!CollectionUtils2.isEmpty(TrainNumberListFilterDialog.this.selectedStations)) {
                list5 = new ArrayList<>();
                Iterator it5 = TrainNumberListFilterDialog.this.selectedStations.iterator();
                while (it5.hasNext()) {
                    Integer num5 = (Integer) it5.next();
                    if (num5.intValue() >= 0 && num5.intValue() < TrainNumberListFilterDialog.this.stations.size()) {
                        Station station = TrainNumberListFilterDialog.this.stations.get(num5.intValue());
                        if (station != null) {
                            list5.add(station);
                        }
                    }
                }
            }
            // The listener receives the arguments in the order train types, seat types, stations,
            // departure values, arrival values, which is not the order that newInstance takes.
            if (TrainNumberListFilterDialog.this.listener != null) {
                TrainNumberListFilterDialog.this.listener.onFilterChanged(list, list4, list5, list2, list3);
            }
            // The tracking payload is a JSON object under "custom". Each key holds a comma-joined
            // summary, or "" when its list is null.
            HashMap hashMap = new HashMap();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("seattype", list4 == null ? "" : TrainNumberListFilterDialog.joinSeatTypes(TrainNumberListFilterDialog.this, list4));
                jSONObject.put("traintype", list == null ? "" : TrainNumberListFilterDialog.joinTrainTypes(TrainNumberListFilterDialog.this, list));
                jSONObject.put("starttime", list2 == null ? "" : TrainNumberListFilterDialog.joinTimePeriods(TrainNumberListFilterDialog.this, list2));
                jSONObject.put("arrivetime", list3 == null ? "" : TrainNumberListFilterDialog.joinTimePeriods(TrainNumberListFilterDialog.this, list3));
                jSONObject.put("station", list5 == null ? "" : TrainNumberListFilterDialog.joinStationNames(TrainNumberListFilterDialog.this, list5));
            } catch (Exception e) {
                e.printStackTrace();
            }
            hashMap.put("custom", jSONObject);
            TrackingUtils.trackPageClick(TrainNumberListFilterDialog.this.getActivity(), TrainNumberListFilterDialog.this.getString(R.string.trip_train_bid_click_train_list_page_filter_train_sure), TrainNumberListFilterDialog.this.getString(R.string.trip_train_cid_train_list_page_filter), hashMap);
            // dismissAllowingStateLoss does not throw when the host's state has already been
            // saved, so confirming after that point still closes the dialog.
            TrainNumberListFilterDialog.this.dismissAllowingStateLoss();
        }
    }

    /**
     * One train-type button: a name, an optional symbol shown in a lighter colour when unselected,
     * and the train types the button stands for.
     */
    static class TrainTypeItem {
        public String name;
        public String symbol;
        public List<TrainType> trains;

        public TrainTypeItem(String str, String str2, TrainType... trainTypeArr) {
            this.name = str;
            this.symbol = str2;
            // Arrays.asList returns a fixed-size list backed by the array, so trains cannot be
            // added to or removed from afterwards.
            this.trains = Arrays.asList(trainTypeArr);
        }
    }

    /**
     * One seat-type button: the text shown and the single SeatType it reports.
     */
    static final class SeatTypeItem {
        public String name;
        public SeatType seatType;

        public SeatTypeItem(String str, SeatType seatType) {
            this.name = str;
            this.seatType = seatType;
        }
    }

    /**
     * One time-period button: the label shown and the value from 1 to 4 that is reported and
     * stored in the arguments.
     */
    static final class TimePeriodItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String label;
        public int value;

        public TimePeriodItem(String str, int i) {
            if (PatchProxy.isSupport(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, "77ccbcfc96ca9e0965f7fbbb6bfb760a", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, "77ccbcfc96ca9e0965f7fbbb6bfb760a", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.label = str;
            this.value = i;
        }
    }

    /**
     * Builds one station button per entry. The selection state is read from the dialog's shared
     * selectedStations list each time a view is requested.
     */
    private static final class StationGridAdapter extends GridLayoutAdapter<Station> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;
        public List<Integer> selectedIndices;

        public StationGridAdapter(Context context, List<Station> items, List<Integer> selected) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, items, selected}, this, changeQuickRedirect, false, "1d145a21a77851ae861503dac63d3d2e", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, items, selected}, this, changeQuickRedirect, false, "1d145a21a77851ae861503dac63d3d2e", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
                return;
            }
            // items is the list inherited from GridLayoutAdapter. It is the dialog's stations list
            // itself, so grid positions match the indices stored in selectedStations.
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            Transformer.collectInflater("com.meituan.android.train.dialog.TrainNumberListFilterDialog$TrianDAGridLayoutAdapter", this.inflater);
            this.selectedIndices = selected;
        }

        @Override
        public final View getView(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "94da9a26a527fbe60bc92f5aaf06702c", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "94da9a26a527fbe60bc92f5aaf06702c", new Class[]{Integer.TYPE}, View.class);
            }
            TextView createFilterButton = TrainNumberListFilterDialog.createFilterButton(this.inflater);
            // The button text is the station name followed by "站".
            createFilterButton.setText(this.items.get(i).getStationName() + "站");
            // A button is drawn as selected only when the shared list is non-empty and contains
            // this position.
            if (CollectionUtils2.isEmpty(this.selectedIndices) || !this.selectedIndices.contains(Integer.valueOf(i))) {
                TrainNumberListFilterDialog.styleButton(createFilterButton, false);
            } else {
                TrainNumberListFilterDialog.styleButton(createFilterButton, true);
            }
            return createFilterButton;
        }
    }

    /**
     * Builds one seat-type button per entry, with the plain styling and the selection state read
     * from selectedSeatTypes.
     */
    private static final class SeatTypeGridAdapter extends GridLayoutAdapter<SeatTypeItem> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;
        public List<Integer> selectedIndices;

        public SeatTypeGridAdapter(Context context, List<SeatTypeItem> items, List<Integer> selected) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, items, selected}, this, changeQuickRedirect, false, "a730756ee66d2c0d14185569759bd862", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, items, selected}, this, changeQuickRedirect, false, "a730756ee66d2c0d14185569759bd862", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
                return;
            }
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            Transformer.collectInflater("com.meituan.android.train.dialog.TrainNumberListFilterDialog$TrianSeatTypeGridLayoutAdapter", this.inflater);
            this.selectedIndices = selected;
        }

        @Override
        public final View getView(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e9941e63e3ea92947464510667316860", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e9941e63e3ea92947464510667316860", new Class[]{Integer.TYPE}, View.class);
            }
            TextView createFilterButton = TrainNumberListFilterDialog.createFilterButton(this.inflater);
            // Seat buttons show only the name field, without any symbol.
            createFilterButton.setText(this.items.get(i).name);
            if (CollectionUtils2.isEmpty(this.selectedIndices) || !this.selectedIndices.contains(Integer.valueOf(i))) {
                TrainNumberListFilterDialog.styleButton(createFilterButton, false);
            } else {
                TrainNumberListFilterDialog.styleButton(createFilterButton, true);
            }
            return createFilterButton;
        }
    }

    /**
     * Builds one train-type button per group. No text is set directly, because
     * styleTrainTypeButton writes the label in both states.
     */
    private static final class TrainTypeGridAdapter extends GridLayoutAdapter<TrainTypeItem> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;
        public List<Integer> selectedIndices;

        public TrainTypeGridAdapter(Context context, List<TrainTypeItem> items, List<Integer> selected) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, items, selected}, this, changeQuickRedirect, false, "caf2c10672acfc5877ab7a9c09f06468", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, items, selected}, this, changeQuickRedirect, false, "caf2c10672acfc5877ab7a9c09f06468", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
                return;
            }
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            Transformer.collectInflater("com.meituan.android.train.dialog.TrainNumberListFilterDialog$TrianTypeGridLayoutAdapter", this.inflater);
            this.selectedIndices = selected;
        }

        @Override
        public final View getView(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "9c2a84ff807fec1b663434ccfbc5bb02", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "9c2a84ff807fec1b663434ccfbc5bb02", new Class[]{Integer.TYPE}, View.class);
            }
            TextView createFilterButton = TrainNumberListFilterDialog.createFilterButton(this.inflater);
            if (CollectionUtils2.isEmpty(this.selectedIndices) || !this.selectedIndices.contains(Integer.valueOf(i))) {
                TrainNumberListFilterDialog.styleTrainTypeButton(createFilterButton, false, i, this.items);
            } else {
                TrainNumberListFilterDialog.styleTrainTypeButton(createFilterButton, true, i, this.items);
            }
            return createFilterButton;
        }
    }

    /**
     * Used for both the departure and the arrival grid. The selection list passed in decides which
     * of the two states it shows.
     */
    private static final class TimePeriodGridAdapter extends GridLayoutAdapter<TimePeriodItem> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;
        public List<Integer> selectedIndices;

        public TimePeriodGridAdapter(Context context, List<TimePeriodItem> items, List<Integer> selected) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, items, selected}, this, changeQuickRedirect, false, "16d23e05782e947767af5aefecc5757d", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, items, selected}, this, changeQuickRedirect, false, "16d23e05782e947767af5aefecc5757d", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
                return;
            }
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            Transformer.collectInflater("com.meituan.android.train.dialog.TrainNumberListFilterDialog$TimePeroidsGridLayoutAdapter", this.inflater);
            this.selectedIndices = selected;
        }

        @Override
        public final View getView(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "f2140135bb7398bfb3283f8dbed21528", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "f2140135bb7398bfb3283f8dbed21528", new Class[]{Integer.TYPE}, View.class);
            }
            TextView createFilterButton = TrainNumberListFilterDialog.createFilterButton(this.inflater);
            // Period buttons show the range label, such as "06:00 - 12:00".
            createFilterButton.setText(this.items.get(i).label);
            if (CollectionUtils2.isEmpty(this.selectedIndices) || !this.selectedIndices.contains(Integer.valueOf(i))) {
                TrainNumberListFilterDialog.styleButton(createFilterButton, false);
            } else {
                TrainNumberListFilterDialog.styleButton(createFilterButton, true);
            }
            return createFilterButton;
        }
    }

    // Accessors for the listener classes TrainNumberListFilterDialog$N, which live in their own files.
    public static List<Integer> getSelectedDepartTimes(TrainNumberListFilterDialog dialog) {
        // Returns the dialog's own list, not a copy, so changes made through it alter the
        // selection and bypass the reset-colour update.
        return dialog.selectedDepartTimes;
    }

    public static List<Integer> getSelectedArriveTimes(TrainNumberListFilterDialog dialog) {
        // Like getSelectedDepartTimes, this returns the live selectedArriveTimes list.
        return dialog.selectedArriveTimes;
    }
}
