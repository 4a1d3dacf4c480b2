/*
 * Shows a dialog that lists the customized seat options passed in through the fragment arguments,
 * with one row marked as selected. onCreate reads the seat list and a default seat name, and sets
 * selectedPosition to the first row whose name matches. onViewCreated then binds SeatPickerAdapter
 * to the list view, and each bound row asks updateCheckState whether it sits at selectedPosition.
 * A tap on a row goes through itemClickListener to confirmSeatSelection, which stores the new
 * position, refreshes the rows and dismisses the dialog. Most methods first ask PatchProxy whether
 * a replacement is registered; if one is, they dispatch to it and skip their own body.
 */
package com.meituan.android.train.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.common.performance.ListViewOnScrollerListener;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.TrainPaperInfo;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.SystemServiceAspect;
import com.sankuai.model.CollectionUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TrainCustomSeatDialogFragment extends TrafficAbsoluteDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows of the dialog, read from the arguments in onCreate. It stays null when no arguments
     * were given, and getCount treats that as zero rows.
     */
    List<TrainPaperInfo.SeatCustomizedInfoEntity> seatList;
    private SeatSelectionListener listener;
    private SeatPickerAdapter adapter;
    /**
     * Seat name from the arguments, used only in onCreate to choose the starting row.
     */
    private String defaultSeatName;
    /**
     * Index of the checked row. It starts at 0, so the first row is checked when no default name
     * matches, and each tap overwrites it.
     */
    private int selectedPosition;
    /**
     * Built in the constructor and attached to the list in onViewCreated, so taps are only handled
     * once the view exists.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    public TrainCustomSeatDialogFragment() {
        // When PatchProxy takes this constructor over, the body below is skipped, so
        // itemClickListener stays null and selectedPosition keeps the int default of 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f034da8b1da129b69b328bc19c033465", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f034da8b1da129b69b328bc19c033465", new Class[0], Void.TYPE);
        } else {
            this.selectedPosition = 0;
            this.itemClickListener = new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.widget.AdapterView.OnItemClickListener
                public final void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{parent, clickedView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "cc4f41bece496986c194e2ab6f2b2629", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{parent, clickedView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "cc4f41bece496986c194e2ab6f2b2629", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // clickedView is a row produced by getView, which always stores a
                    // SeatViewHolder as its tag, so this cast matches.
                    SeatViewHolder holder = (SeatViewHolder) clickedView.getTag();
                    TrainCustomSeatDialogFragment.getSeatList(TrainCustomSeatDialogFragment.this).get(position);
                    // Goes through the static helper because the anonymous listener works on the
                    // enclosing fragment instance.
                    TrainCustomSeatDialogFragment.confirmSeatSelection(TrainCustomSeatDialogFragment.this, holder, position);
                }
            };
        }
    }

    /**
     * Static accessor that hands the raw field to the anonymous listener; the result is null when
     * onCreate found no arguments.
     */
    public static List getSeatList(TrainCustomSeatDialogFragment trainCustomSeatDialogFragment) {
        return trainCustomSeatDialogFragment.seatList;
    }

    /**
     * Order matters here. The position is stored before updateCheckState, so the tapped row's
     * holder turns checked at once. notifyDataSetChanged then rebinds the other visible rows,
     * which clears the previously checked one. Finally dismissAllowingStateLoss closes the dialog,
     * and unlike dismiss it does not throw if the host state was already saved.
     */
    public static void confirmSeatSelection(TrainCustomSeatDialogFragment trainCustomSeatDialogFragment, SeatViewHolder seatViewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{seatViewHolder, new Integer(i)}, trainCustomSeatDialogFragment, changeQuickRedirect, false, "c46606966a645af2eae7898b83f47928", 4611686018427387904L, new Class[]{SeatViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seatViewHolder, new Integer(i)}, trainCustomSeatDialogFragment, changeQuickRedirect, false, "c46606966a645af2eae7898b83f47928", new Class[]{SeatViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        trainCustomSeatDialogFragment.selectedPosition = i;
        trainCustomSeatDialogFragment.updateCheckState(seatViewHolder, i);
        if (trainCustomSeatDialogFragment.listener != null) {
            trainCustomSeatDialogFragment.seatList.get(i);
        }
        trainCustomSeatDialogFragment.adapter.notifyDataSetChanged();
        trainCustomSeatDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Looks for a host implementing SeatSelectionListener in a fixed order: parent fragment, then
     * target fragment, then activity. The first match wins. If none matches, the field keeps its
     * earlier value, which is null on a fresh instance.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "02f9eb87bd1fbfc97e027f6348370ad5", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "02f9eb87bd1fbfc97e027f6348370ad5", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        if (getParentFragment() instanceof SeatSelectionListener) {
            this.listener = (SeatSelectionListener) getParentFragment();
        } else if (getTargetFragment() instanceof SeatSelectionListener) {
            this.listener = (SeatSelectionListener) getTargetFragment();
        } else if (activity instanceof SeatSelectionListener) {
            this.listener = (SeatSelectionListener) activity;
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a92b4f6da604ba27b63fb4889db4f7c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a92b4f6da604ba27b63fb4889db4f7c", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Drops the host reference so the detached dialog no longer holds its host; the next
        // attach resolves it again.
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, because the fragment machinery adds the returned view
        // to the container itself.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "37954247abc06f398cb8121049269829", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "37954247abc06f398cb8121049269829", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.trip_train_fragment_seat_picker, container, false);
    }

    /**
     * Example: with seat names [A, B, C] and default B the loop sets selectedPosition to 1; with
     * default D it stays 0. A null or empty list, or an empty name, skips the search entirely.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "db06079718be3943fafbf9884f1300dd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "db06079718be3943fafbf9884f1300dd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The value under this key must be a serializable List of SeatCustomizedInfoEntity;
            // any other type fails on this cast.
            this.seatList = (List) arguments.getSerializable("arg_train_paper_seat_content");
            this.defaultSeatName = arguments.getString("arg_train_default_select_seat_name");
            // A separate PatchProxy guard covers only the default-seat search; when it dispatches,
            // the search below is skipped and selectedPosition stays 0.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8d614b74fd0208519fef9d553f4fd10", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8d614b74fd0208519fef9d553f4fd10", new Class[0], Void.TYPE);
            } else if (!CollectionUtils.isEmpty(this.seatList) && !TextUtils.isEmpty(this.defaultSeatName)) {
                for (int index = 0; index < this.seatList.size(); index++) {
                    if (TextUtils.equals(this.seatList.get(index).getName(), this.defaultSeatName)) {
                        this.selectedPosition = index;
                        // Returning at the first match means that when names are duplicated, the
                        // earliest row wins.
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "f8bd8c6e736eed57f40a3a1ba3def582", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "f8bd8c6e736eed57f40a3a1ba3def582", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout must contain a ListView with this id; otherwise the calls below
        // throw.
        ListView listView = (ListView) view.findViewById(R.id.seat_list);
        listView.setFooterDividersEnabled(false);
        // Kept in a field because confirmSeatSelection calls notifyDataSetChanged on it. Taps
        // cannot arrive before this point, since the click listener is attached only here.
        this.adapter = new SeatPickerAdapter(getActivity());
        SeatPickerAdapter adapter = this.adapter;
        ListViewOnScrollerListener listViewOnScrollerListener = new ListViewOnScrollerListener();
        listViewOnScrollerListener.setOnScrollerListener(listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this.itemClickListener);
    }

    /**
     * The text selection state and the checkbox follow one shared boolean. Rows are recycled, so
     * this must set both true and false rather than only marking the selected row. It is called
     * from getView for every bound row and from confirmSeatSelection for the tapped one.
     */
    public final void updateCheckState(SeatViewHolder holder, int index) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(index)}, this, changeQuickRedirect, false, "fdde82389c4c96c73a8eefb6df761c0a", 4611686018427387904L, new Class[]{SeatViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(index)}, this, changeQuickRedirect, false, "fdde82389c4c96c73a8eefb6df761c0a", new Class[]{SeatViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        boolean checked = this.selectedPosition == index;
        holder.seatTypeText.setSelected(checked);
        holder.checkBox.setChecked(checked);
    }

    public interface SeatSelectionListener {
    }

    /**
     * Reads seatList and binds rows straight from the enclosing fragment, so it has no data of its
     * own. As an inner class it can only exist alongside a fragment instance.
     */
    public class SeatPickerAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static JoinPoint.StaticPart ajc$tjp_0;
        private Context context;
        private LayoutInflater inflater;

        static {
            // Builds the static join point that describes the getSystemService call made in the
            // constructor, so that call can be routed through SystemServiceAspect advice.
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5c9c0d91796a2c3e9282114b3594cd96", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5c9c0d91796a2c3e9282114b3594cd96", new Class[0], Void.TYPE);
            } else {
                Factory factory = new Factory("TrainCustomSeatDialogFragment.java", SeatPickerAdapter.class);
                ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 160);
            }
        }

        /**
         * Fetches the LayoutInflater through the aspect advice instead of calling getSystemService
         * directly. The name "layout_inflater" is not connectivity or wifi, so the advice falls
         * through to a plain lookup on the given context.
         */
        public SeatPickerAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{TrainCustomSeatDialogFragment.this, context}, this, changeQuickRedirect, false, "00a6e2b51fb147001572507115cdbaa2", 6917529027641081856L, new Class[]{TrainCustomSeatDialogFragment.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainCustomSeatDialogFragment.this, context}, this, changeQuickRedirect, false, "00a6e2b51fb147001572507115cdbaa2", new Class[]{TrainCustomSeatDialogFragment.class, Context.class}, Void.TYPE);
                return;
            }
            this.context = context;
            Context serviceContext = this.context;
            // The join point records this adapter, serviceContext as the call target, and the
            // service name as the only argument; the advice later reads the target and that
            // argument back.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, serviceContext, "layout_inflater");
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService_aroundBody1$advice(this, serviceContext, "layout_inflater", joinPoint, SystemServiceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
            Transformer.collectInflater("com.meituan.android.train.dialog.TrainCustomSeatDialogFragment$TrainCustomSeatPickerAdapter", layoutInflater);
            this.inflater = layoutInflater;
        }

        @Override // android.widget.Adapter
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f3e0aecb94e29be268cc91e28d7aec1", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                // A null or empty seatList yields 0 rows rather than throwing. Otherwise the count
                // is the list size, so positions passed to getView stay in range.
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f3e0aecb94e29be268cc91e28d7aec1", new Class[0], Integer.TYPE)).intValue();
            } else if (CollectionUtils.isEmpty(TrainCustomSeatDialogFragment.this.seatList)) {
                return 0;
            } else {
                return TrainCustomSeatDialogFragment.this.seatList.size();
            }
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            return null;
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return 0;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            SeatViewHolder holder;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, viewGroup}, this, changeQuickRedirect, false, "f63e6c571b3f333afd526ac1d8ab4bb5", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, viewGroup}, this, changeQuickRedirect, false, "f63e6c571b3f333afd526ac1d8ab4bb5", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // A new row is inflated and tagged with its holder, while a recycled row reuses the
            // tag it already carries. The click listener relies on that tag too.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.trip_train_layout_custome_seat_picker_item, viewGroup, false);
                holder = new SeatViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SeatViewHolder) convertView.getTag();
            }
            TrainCustomSeatDialogFragment trainCustomSeatDialogFragment = TrainCustomSeatDialogFragment.this;
            // Binds the row inline under its own PatchProxy guard. updateCheckState is what clears
            // a stale check left on a recycled row.
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, trainCustomSeatDialogFragment, TrainCustomSeatDialogFragment.changeQuickRedirect, false, "2e95ef043122bd7071fc6d05c6b688db", 4611686018427387904L, new Class[]{SeatViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, trainCustomSeatDialogFragment, TrainCustomSeatDialogFragment.changeQuickRedirect, false, "2e95ef043122bd7071fc6d05c6b688db", new Class[]{SeatViewHolder.class, Integer.TYPE}, Void.TYPE);
            } else {
                TrainPaperInfo.SeatCustomizedInfoEntity seatCustomizedInfoEntity = trainCustomSeatDialogFragment.seatList.get(position);
                holder.seatTypeText.setText(seatCustomizedInfoEntity.getName());
                holder.seatContentText.setText(seatCustomizedInfoEntity.getMessage());
                trainCustomSeatDialogFragment.updateCheckState(holder, position);
            }
            return convertView;
        }

        /**
         * Makes the plain service lookup on the given context, which is what the advice calls when
         * it proceeds.
         */
        private static final Object getSystemService_aroundBody0(SeatPickerAdapter seatPickerAdapter, Context context, String str, JoinPoint joinPoint) {
            return context.getSystemService(str);
        }

        // Connectivity and wifi services are taken from the application context; other lookups proceed normally.
        private static final Object getSystemService_aroundBody1$advice(SeatPickerAdapter seatPickerAdapter, Context context, String str, JoinPoint joinPoint, SystemServiceAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            Object obj = null;
            // With no join point, or when the call target is the Application itself, the lookup is
            // made directly on the given context. Any Throwable becomes a null result instead of
            // propagating.
            if (proceedingJoinPoint == null || (proceedingJoinPoint.getTarget() instanceof Application)) {
                try {
                    return getSystemService_aroundBody0(seatPickerAdapter, context, str, proceedingJoinPoint);
                } catch (Throwable th) {
                    return obj;
                }
            } else {
                // The service name is taken from the join point arguments rather than from str.
                // Here both come from the same constructor call and therefore agree.
                Object[] args = proceedingJoinPoint.getArgs();
                if (args != null && args.length > 0 && (args[0] instanceof String)) {
                    String str2 = (String) args[0];
                    if (TextUtils.equals(str2, "connectivity") || TextUtils.equals(str2, "wifi")) {
                        try {
                            Context context2 = (Context) proceedingJoinPoint.getTarget();
                            // If the target or its application context is null, control leaves
                            // this block and reaches the plain lookup below.
                            if (context2 != null && context2.getApplicationContext() != null) {
                                return context2.getApplicationContext().getSystemService(str2);
                            }
                        } catch (Exception e) {
                            return obj;
                        }
                    }
                }
                // Used for every other service name, including the layout inflater requested by
                // this adapter; a failure again yields null.
                try {
                    return getSystemService_aroundBody0(seatPickerAdapter, context, str, proceedingJoinPoint);
                } catch (Throwable th2) {
                    return obj;
                }
            }
        }
    }

    /**
     * Caches the three child views of a row so getView and the click listener do not repeat
     * findViewById. If an id is missing from the item layout, findViewById returns null and the
     * later setText or setChecked call throws.
     */
    public class SeatViewHolder {
        public CheckBox checkBox;
        public TextView seatTypeText;
        public TextView seatContentText;

        public SeatViewHolder(View convertView) {
            this.checkBox = (CheckBox) convertView.findViewById(R.id.picker_check);
            this.seatTypeText = (TextView) convertView.findViewById(R.id.seat_type_text);
            this.seatContentText = (TextView) convertView.findViewById(R.id.seat_content_text);
        }
    }
}
