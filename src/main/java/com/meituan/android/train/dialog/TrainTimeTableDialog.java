/*
 * Shows a train's stop-by-stop timetable in a centered pop-up dialog. newInstance packs six
 * strings into the fragment arguments, and onViewCreated reads them back through initArguments,
 * sets the title and starts requestTimetableInfo. That request runs on the io scheduler and
 * delivers on the main thread to TimetableResultAction or TimetableErrorAction. The result handler
 * marks each station's StationType with applyStationTypes and then calls showTimetable, which
 * builds the header, installs ModelTableAdapter and scrolls to the depart station. Each method
 * first asks PatchProxy.isSupport and, when it returns true, runs PatchProxy.accessDispatch in
 * place of the body that follows.
 */
package com.meituan.android.train.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.contacts.utils.CollectionUtils;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.TrainTimetableBean;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TrainTimeTableDialog extends TrafficRxBaseDialogFragment {

    /**
     * Static redirect handle passed to every PatchProxy.isSupport and accessDispatch call in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument keys written by newInstance; initArguments reads them back with string literals of
     * the same text, so renaming a key here also needs the literals changed.
     */
    private static final String KEY_INTENT_ARRIVE_STATION = "KEY_INTENT_ARRIVE_STATION";
    private static final String KEY_INTENT_ARRIVE_STATION_CODE = "KEY_INTENT_ARRIVE_STATION_CODE";
    private static final String KEY_INTENT_DEPART_DATE = "KEY_INTENT_DEPART_DATE";
    private static final String KEY_INTENT_DEPART_STATION = "KEY_INTENT_DEPART_STATION";
    private static final String KEY_INTENT_DEPART_STATION_CODE = "KEY_INTENT_DEPART_STATION_CODE";
    private static final String KEY_INTENT_TRAIN_CODE = "KEY_INTENT_TRAIN_CODE";
    /**
     * Filled only by initArguments and null until then; requestTimetableInfo sends all six, and
     * applyStationTypes and scrollToStation match on departStation and arriveStation.
     */
    private String arriveStation;
    private String arriveStationCode;
    private String departDate;
    private String departStation;
    private String departStationCode;
    private String trainCode;

    public TrainTimeTableDialog() {
        // Outside the dispatch branch the constructor does nothing, so all setup happens in the
        // lifecycle callbacks.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5731e43766d8e946598f3cbdc4a2ea0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5731e43766d8e946598f3cbdc4a2ea0", new Class[0], Void.TYPE);
        }
    }

    /**
     * Sizes and styles the dialog window; onCreateDialog calls it before returning the dialog, so
     * these attributes are in place when it first shows.
     */
    public final void configureWindow(Dialog dialog) {
        if (!PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "35311b7b97e037943e11fd0f275e0929", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.trip_traffic_push_top);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is the screen width minus 48 pixels, e.g. 1080 - 48 = 1032, leaving a 24-pixel
            // margin on each side once centered; the height is fixed by a dimension resource
            // rather than fitted to content.
            params.width = ScreenUtils.getScreenWidth(getContext()) - 48;
            params.gravity = Gravity.CENTER;
            params.height = getResources().getDimensionPixelOffset(R.dimen.trip_train_station_height);
            // Without this flag the dimAmount set below has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Dims the screen behind the dialog to 60 percent.
            params.dimAmount = 0.6f;
            window.setAttributes(params);
        } else {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "35311b7b97e037943e11fd0f275e0929", new Class[]{Dialog.class}, Void.TYPE);
        }
    }

    // Stations between the depart and arrive stations are marked INSIDE, the rest OUTSIDE.
    public static void applyStationTypes(TrainTimeTableDialog dialog, TrainTimetableBean data) {
        // Static with an explicit dialog so the static TimetableResultAction can call it; it
        // changes the beans in data.stations directly, and showTimetable later reads those beans.
        if (!PatchProxy.isSupport(new Object[]{data}, dialog, changeQuickRedirect, false, "9542c947e10bb5d1b69645b2bb682c10", 4611686018427387904L, new Class[]{TrainTimetableBean.class}, Void.TYPE)) {
            // Walks the stations in list order with a running type that starts OUTSIDE. For
            // A,B,C,D,E with depart B and arrive D, the result is A OUTSIDE, B DEPART, C INSIDE, D
            // ARRIVE, E OUTSIDE. If the depart name never matches, every other station stays
            // OUTSIDE. Matching is by stationName, not by station code.
            TrainTimetableBean.StationType type = TrainTimetableBean.StationType.OUTSIDE;
            for (TrainTimetableBean.StationInfo stationInfo : data.stations) {
                if (TextUtils.equals(dialog.departStation, stationInfo.stationName)) {
                    stationInfo.stationType = TrainTimetableBean.StationType.DEPART;
                    type = TrainTimetableBean.StationType.INSIDE;
                } else if (TextUtils.equals(dialog.arriveStation, stationInfo.stationName)) {
                    stationInfo.stationType = TrainTimetableBean.StationType.ARRIVE;
                    type = TrainTimetableBean.StationType.OUTSIDE;
                } else {
                    stationInfo.stationType = type;
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, dialog, changeQuickRedirect, false, "9542c947e10bb5d1b69645b2bb682c10", new Class[]{TrainTimetableBean.class}, Void.TYPE);
        }
    }

    /**
     * Static with an explicit dialog so the nested actions can call it. After the view is gone it
     * does nothing; otherwise it shows the error toast and swaps the progress bar for the content
     * area, which then holds no rows.
     */
    public static void showLoadError(TrainTimeTableDialog dialog) {
        if (PatchProxy.isSupport(new Object[0], dialog, changeQuickRedirect, false, "1c4653a9d0a19f2dd7d2e63ec5a7d673", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], dialog, changeQuickRedirect, false, "1c4653a9d0a19f2dd7d2e63ec5a7d673", new Class[0], Void.TYPE);
        } else if (dialog.getView() != null) {
            ToastUtils.showToast(dialog.getView(), Integer.valueOf(R.string.trip_train_request_error_text));
            dialog.getView().findViewById(R.id.progress_bar).setVisibility(View.GONE);
            dialog.getView().findViewById(R.id.timetable_content).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only while the dialog still has a view, since results arrive asynchronously and may
     * land after the view is destroyed.
     */
    public static void showTimetable(TrainTimeTableDialog dialog, List<TrainTimetableBean.StationInfo> stations) {
        if (PatchProxy.isSupport(new Object[]{stations}, dialog, changeQuickRedirect, false, "c02188fb6b37701d219fb3e683e3854a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stations}, dialog, changeQuickRedirect, false, "c02188fb6b37701d219fb3e683e3854a", new Class[]{List.class}, Void.TYPE);
        } else if (dialog.getView() != null) {
            dialog.getView().findViewById(R.id.progress_bar).setVisibility(View.GONE);
            dialog.getView().findViewById(R.id.timetable_content).setVisibility(View.VISIBLE);
            String[] headerTitles = dialog.getResources().getStringArray(R.array.trip_train_timetable_head);
            View view = dialog.getView();
            // Builds the header row inside layout_header: first a blank, fixed-width cell that
            // lines up with the station-number column, then one cell for each title from index 1
            // on. headerTitles[0] is therefore never shown, and its slot is the blank cell.
            if (!PatchProxy.isSupport(new Object[]{headerTitles, view}, dialog, changeQuickRedirect, false, "2ce3c96c30b7e669e72001262a51666b", 4611686018427387904L, new Class[]{String[].class, View.class}, Void.TYPE)) {
                if (view != null) {
                    LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_header);
                    // Width 0 with weight 1 and MATCH_PARENT height. Every title cell shares this
                    // one params object, so the titled columns split the remaining width equally;
                    // five titles give one fixed cell plus four equal cells.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0f);
                    TextView number = new TextView(dialog.getActivity());
                    layout.addView(number, new LinearLayout.LayoutParams(dialog.getResources().getDimensionPixelOffset(R.dimen.trip_train_modal_number), -1));
                    for (int i = 1; i < headerTitles.length; i++) {
                        TextView tv = new TextView(dialog.getActivity());
                        tv.setText(headerTitles[i]);
                        tv.setTextColor(Color.parseColor("#666666"));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                        tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        tv.setPadding(dialog.getResources().getDimensionPixelOffset(R.dimen.trip_train_station_padding_left), 0, 0, 0);
                        layout.addView(tv, params);
                    }
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{headerTitles, view}, dialog, changeQuickRedirect, false, "2ce3c96c30b7e669e72001262a51666b", new Class[]{String[].class, View.class}, Void.TYPE);
            }
            ((ListView) dialog.getView().findViewById(R.id.list_view)).setAdapter(dialog.new ModelTableAdapter(dialog.getActivity(), stations));
            // Scrolls to the depart station, the first row that applyStationTypes highlights.
            dialog.scrollToStation(stations, dialog.departStation);
        }
    }

    /**
     * Arguments set here survive fragment recreation, unlike constructor parameters; callers
     * should use this instead of the empty constructor.
     */
    public static TrainTimeTableDialog newInstance(String trainCode, String departDate, String departStationCode, String arriveStationCode, String departStation, String arriveStation) {
        if (PatchProxy.isSupport(new Object[]{trainCode, departDate, departStationCode, arriveStationCode, departStation, arriveStation}, null, changeQuickRedirect, true, "90dbee9e1a45ec61808684e903b36b67", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, TrainTimeTableDialog.class)) {
            return (TrainTimeTableDialog) PatchProxy.accessDispatch(new Object[]{trainCode, departDate, departStationCode, arriveStationCode, departStation, arriveStation}, null, changeQuickRedirect, true, "90dbee9e1a45ec61808684e903b36b67", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, TrainTimeTableDialog.class);
        }
        TrainTimeTableDialog dialog = new TrainTimeTableDialog();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_INTENT_TRAIN_CODE, trainCode);
        arguments.putString(KEY_INTENT_DEPART_DATE, departDate);
        arguments.putString(KEY_INTENT_DEPART_STATION_CODE, departStationCode);
        arguments.putString(KEY_INTENT_ARRIVE_STATION_CODE, arriveStationCode);
        arguments.putString(KEY_INTENT_DEPART_STATION, departStation);
        arguments.putString(KEY_INTENT_ARRIVE_STATION, arriveStation);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "29b061c84ce97bbcf1d1dcc6dc691bb4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "29b061c84ce97bbcf1d1dcc6dc691bb4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Removes the dialog title area; the title text comes from textview_title in the inflated
        // layout.
        setStyle(STYLE_NO_TITLE, R.style.TripTrafficNoTitleBar);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "7e487d78eeb81be708db232ed58e5d86", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "7e487d78eeb81be708db232ed58e5d86", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.trip_train_activity_model_table, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "ffcd2396a8c948676518c14159de58fc", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "ffcd2396a8c948676518c14159de58fc", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Must run before the title is formatted and before the request, since both read fields
        // that stay null until initArguments fills them.
        initArguments();
        // The title format gets trainCode as its argument; a null trainCode is printed by
        // String.format as the text "null".
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.textview_title)).setText(String.format(getResources().getString(R.string.trip_train_timetable_title), new Object[]{this.trainCode}));
        }
        requestTimetableInfo();
    }

    /**
     * Reads the six route fields from one of two argument sources. A serializable "train_info"
     * TrainInfoBean takes precedence, and then the string keys are ignored. Without it the six
     * strings from newInstance are used. With no arguments at all, every field stays null.
     */
    private void initArguments() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51a5c8022535ebd64e9cc424854f1dc7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            Bundle args = getArguments();
            if (args != null) {
                if (args.getSerializable("train_info") != null) {
                    TrainSubmitOrderEntryInfo.TrainInfoBean trainInfoBean = (TrainSubmitOrderEntryInfo.TrainInfoBean) args.getSerializable("train_info");
                    this.trainCode = trainInfoBean.trainCode;
                    this.departDate = trainInfoBean.departDate;
                    this.departStationCode = trainInfoBean.departStationCode;
                    this.arriveStationCode = trainInfoBean.arriveStationCode;
                    this.departStation = trainInfoBean.departStation;
                    this.arriveStation = trainInfoBean.arriveStation;
                    return;
                }
                this.trainCode = args.getString("KEY_INTENT_TRAIN_CODE");
                this.departDate = args.getString("KEY_INTENT_DEPART_DATE");
                this.departStationCode = args.getString("KEY_INTENT_DEPART_STATION_CODE");
                this.arriveStationCode = args.getString("KEY_INTENT_ARRIVE_STATION_CODE");
                this.departStation = args.getString("KEY_INTENT_DEPART_STATION");
                this.arriveStation = args.getString("KEY_INTENT_ARRIVE_STATION");
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51a5c8022535ebd64e9cc424854f1dc7", new Class[0], Void.TYPE);
    }

    private void requestTimetableInfo() {
        // Sends the six fields exactly as initArguments left them; nothing here checks them for
        // null.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95c34be2c90f1329cce90db1e34175fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Results arrive on the main thread because both handlers touch views.
            // TimetableResultAction handles a response and TimetableErrorAction handles any
            // error.
            TrainRestAdapter.getInstance(getContext()).getTrainTimetableInfo(this.trainCode, this.departDate, this.departStationCode, this.arriveStationCode, this.departStation, this.arriveStation).subscribeOn(rx.schedulers.Schedulers.io()).compose(this.<TrainTimetableBean>avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimetableResultAction(this), new TimetableErrorAction(this));
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95c34be2c90f1329cce90db1e34175fe", new Class[0], Void.TYPE);
        }
    }

    // Scrolls the list so that the row of the given station comes into view.
    private void scrollToStation(List<TrainTimetableBean.StationInfo> stations, String stationName) {
        // Does nothing for a null or empty list or after the view is gone.
        if (!PatchProxy.isSupport(new Object[]{stations, stationName}, this, changeQuickRedirect, false, "3e58b212d76decd6fddce33d31ee3ef5", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
            if (!CollectionUtils.isEmpty(stations) && getView() != null) {
                int position = 0;
                int size = stations.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(stations.get(i).stationName, stationName)) {
                        position = i;
                    }
                }
                final ListView listView = (ListView) getView().findViewById(R.id.list_view);
                final int targetPosition = position;
                // Posted to the list view so it runs after the new adapter's rows have been laid
                // out, when the first and last visible positions reflect the real screen.
                listView.post(new Runnable() {
                    // Redirect handle for this anonymous Runnable, used by its own PatchProxy
                    // check.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12e71455a47cd9d5cbfbca704e969817", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            // Aims one screen-height below the station so the station row ends up
                            // near the top. With 20 stations, the station at 5 and rows 0 to 7
                            // visible, the offset is 7 - 1 = 6 and the target is min(11, 19) = 11.
                            // A station at 18 gives min(24, 19) = 19, the last row.
                            listView.smoothScrollToPosition(Math.min(targetPosition + Math.max((listView.getLastVisiblePosition() - listView.getFirstVisiblePosition()) - 1, 0), stations.size() - 1));
                            return;
                        }
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12e71455a47cd9d5cbfbca704e969817", new Class[0], Void.TYPE);
                    }
                });
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{stations, stationName}, this, changeQuickRedirect, false, "3e58b212d76decd6fddce33d31ee3ef5", new Class[]{List.class, String.class}, Void.TYPE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "305c6232c8f5b20ef751184bc39846c2", 4611686018427387904L, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "305c6232c8f5b20ef751184bc39846c2", new Class[]{Bundle.class}, Dialog.class);
        }
        // Window setup happens on the dialog made by the superclass, and the dialog closes on the
        // back key or a touch outside.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        configureWindow(dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Caches the five row TextViews so recycled rows skip findViewById; for a null view every
     * field stays null.
     */
    public static class ViewHolder {
        public TextView stationNo;
        public TextView stationName;
        public TextView arriveTime;
        public TextView departTime;
        public TextView stayTime;

        public ViewHolder(View view) {
            if (view != null) {
                stationNo = (TextView) view.findViewById(R.id.train_timetable_item_id);
                stationName = (TextView) view.findViewById(R.id.train_timetable_item_station);
                arriveTime = (TextView) view.findViewById(R.id.train_timetable_item_arrive);
                departTime = (TextView) view.findViewById(R.id.train_timetable_item_depart);
                stayTime = (TextView) view.findViewById(R.id.train_timetable_item_stay);
            }
        }
    }

    /**
     * One row per StationInfo, styled by its StationType. It reads the list passed in and keeps no
     * copy, so showTimetable must pass the same beans that applyStationTypes marked.
     */
    final class ModelTableAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private LayoutInflater inflater;
        private List<TrainTimetableBean.StationInfo> stations;

        public ModelTableAdapter(Context context, List<TrainTimetableBean.StationInfo> stations) {
            if (PatchProxy.isSupport(new Object[]{TrainTimeTableDialog.this, context, stations}, this, changeQuickRedirect, false, "eb204c4a0aef0d5e455742e2b396f7da", 6917529027641081856L, new Class[]{TrainTimeTableDialog.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainTimeTableDialog.this, context, stations}, this, changeQuickRedirect, false, "eb204c4a0aef0d5e455742e2b396f7da", new Class[]{TrainTimeTableDialog.class, Context.class, List.class}, Void.TYPE);
            } else {
                this.context = context;
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // The inflater is handed to Transformer.collectInflater under this adapter's class
                // name before being kept.
                Transformer.collectInflater("com.meituan.android.train.dialog.TrainTimeTableDialog$ModelTableAdapter", layoutInflater);
                this.inflater = layoutInflater;
                this.stations = stations;
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a4f208b0161fd4c942129cbbcc50e8f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a4f208b0161fd4c942129cbbcc50e8f", new Class[0], Integer.TYPE)).intValue();
            }
            // A null list gives zero rows instead of failing.
            if (stations != null) {
                return stations.size();
            }
            return 0;
        }

        @Override
        public final Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c53f944697ab727952139bc12536258f", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c53f944697ab727952139bc12536258f", new Class[]{Integer.TYPE}, Object.class);
            }
            return stations.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Every row reports id 0, so row ids carry no identity.
            return 0L;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "c0568f73c859dd76dd00082869eb427d", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "c0568f73c859dd76dd00082869eb427d", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            TrainTimetableBean.StationInfo stationInfo = stations.get(position);
            ViewHolder holder;
            // New rows are inflated and get their ViewHolder as a tag; recycled rows reuse that
            // tag, so every field below must be set on each call, or old values would show.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.trip_train_timetable_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.stationNo.setText(stationInfo.stationNo);
            holder.stationName.setText(stationInfo.stationName);
            holder.arriveTime.setText(stationInfo.arriveTime);
            holder.departTime.setText(stationInfo.startTime);
            // An all-digit stopTime is formatted into the stay-time string resource, which needs
            // the fragment's context, so it is done only while the fragment is added and has one.
            // Any other stopTime is shown as it is.
            if (TextUtils.isDigitsOnly(stationInfo.stopTime)) {
                if (TrainTimeTableDialog.this.isAdded() && TrainTimeTableDialog.this.getContext() != null) {
                    holder.stayTime.setText(TrainTimeTableDialog.this.getContext().getResources().getString(R.string.trip_train_timetable_stay, stationInfo.stopTime));
                }
            } else {
                holder.stayTime.setText(stationInfo.stopTime);
            }
            // OUTSIDE rows get #cccccc and INSIDE rows #333333; anything else, including DEPART,
            // ARRIVE and a null type, gets #ff9900.
            if (TrainTimetableBean.StationType.OUTSIDE.equals(stationInfo.stationType)) {
                setItemTextColor(holder, "#cccccc");
            } else if (TrainTimetableBean.StationType.INSIDE.equals(stationInfo.stationType)) {
                setItemTextColor(holder, "#333333");
            } else {
                setItemTextColor(holder, "#ff9900");
            }
            return convertView;
        }

        /**
         * All five fields get the same color. A string that Color.parseColor rejects throws
         * IllegalArgumentException on the first call, so no field is recolored and the stack trace
         * is printed.
         */
        private void setItemTextColor(ViewHolder holder, String color) {
            if (PatchProxy.isSupport(new Object[]{holder, color}, this, changeQuickRedirect, false, "54117c73b3f64b25e8cb2dee689f2cfb", 4611686018427387904L, new Class[]{ViewHolder.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, color}, this, changeQuickRedirect, false, "54117c73b3f64b25e8cb2dee689f2cfb", new Class[]{ViewHolder.class, String.class}, Void.TYPE);
                return;
            }
            try {
                holder.stationNo.setTextColor(Color.parseColor(color));
                holder.arriveTime.setTextColor(Color.parseColor(color));
                holder.stayTime.setTextColor(Color.parseColor(color));
                holder.departTime.setTextColor(Color.parseColor(color));
                holder.stationName.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static with an explicit dialog reference, so it works only through the dialog's static
     * helpers.
     */
    public static final class TimetableResultAction implements Action1<TrainTimetableBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainTimeTableDialog dialog;

        public TimetableResultAction(TrainTimeTableDialog trainTimeTableDialog) {
            this.dialog = trainTimeTableDialog;
        }

        public final void call(TrainTimetableBean trainTimetableBean) {
            if (!PatchProxy.isSupport(new Object[]{trainTimetableBean}, this, changeQuickRedirect, false, "d5803c1cc4f5955b869085548d5f802b", 4611686018427387904L, new Class[]{TrainTimetableBean.class}, Void.TYPE)) {
                // A null bean, null stations or an empty list counts as a failed load and shows
                // the error toast. Otherwise the stations are marked first and rendered second,
                // because the adapter colors rows by the types that applyStationTypes sets.
                if (trainTimetableBean == null || trainTimetableBean.stations == null || trainTimetableBean.stations.size() == 0) {
                    TrainTimeTableDialog.showLoadError(this.dialog);
                    return;
                } else {
                    TrainTimeTableDialog.applyStationTypes(this.dialog, trainTimetableBean);
                    TrainTimeTableDialog.showTimetable(this.dialog, trainTimetableBean.stations);
                    return;
                }
            }
            PatchProxy.accessDispatch(new Object[]{trainTimetableBean}, this, changeQuickRedirect, false, "d5803c1cc4f5955b869085548d5f802b", new Class[]{TrainTimetableBean.class}, Void.TYPE);
        }
    }

    /**
     * Handles any error from the timetable request the same way as an empty result; the Throwable
     * itself is not looked at.
     */
    public static final class TimetableErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainTimeTableDialog dialog;

        public TimetableErrorAction(TrainTimeTableDialog trainTimeTableDialog) {
            this.dialog = trainTimeTableDialog;
        }

        public final void call(Throwable th) {
            if (!PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "ab7dc98565399293d26355cde488b4e0", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                TrainTimeTableDialog.showLoadError(this.dialog);
            } else {
                PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "ab7dc98565399293d26355cde488b4e0", new Class[]{Throwable.class}, Void.TYPE);
            }
        }
    }
}
