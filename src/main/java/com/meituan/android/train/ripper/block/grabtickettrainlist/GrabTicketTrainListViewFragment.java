/*
 * Shows a pull-to-refresh list of train options that the user can tick, and keeps the ticked set
 * consistent with each newly loaded list. TrainListFilterPresenter must be assigned to the public
 * presenter field before onCreate runs. It is attached in onCreate, detached in onDestroy, and
 * supplies the data loader, the selected trains and the model that receives refresh events.
 * Successful loads go through onDataLoaded to presenter.refreshTrains, and showTrains renders a
 * given list into a fresh TrainListAdapter. Each row's check box reflects containsTrain, which
 * looks up the presenter's current selection.
 */
package com.meituan.android.train.ripper.block.grabtickettrainlist;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.hotel.android.compat.template.base.DataLoader;
import com.meituan.hotel.android.compat.template.base.PullToRefreshListFragment;
import com.meituan.hotel.android.compat.util.ErrorViewHelper;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every method below starts with the same guard: when PatchProxy.isSupport reports a redirect for
 * that method, the arguments go to PatchProxy.accessDispatch and the normal body is skipped,
 * returning the dispatched result where there is one.
 */
public class GrabTicketTrainListViewFragment extends PullToRefreshListFragment {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Nearly every path dereferences this field, so it has to be set before the fragment is
     * created. It is not created here.
     */
    public TrainListFilterPresenter presenter;

    public GrabTicketTrainListViewFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "10f41b218aa664fe1100a784181a8da5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "10f41b218aa664fe1100a784181a8da5", new Class[0], Void.TYPE);
        }
    }

    /**
     * Casts the loaded object to a List without checking it, so any other type throws
     * ClassCastException.
     */
    public final List convertToList(Object obj) {
        return (List) obj;
    }

    /**
     * Receives the loader result. On success it first prunes the selection to trains still
     * offered, then hands the whole list to the presenter. On failure it clears the list and shows
     * the state view.
     */
    @Override
    public final void onDataLoaded(Object obj, Throwable th) {
        List list = (List) obj;
        if (PatchProxy.isSupport(new Object[]{list, th}, this, quickRedirect, false, "984b4fc2ef348cff4a711d1985917a95", 4611686018427387904L, new Class[]{List.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, th}, this, quickRedirect, false, "984b4fc2ef348cff4a711d1985917a95", new Class[]{List.class, Throwable.class}, Void.TYPE);
        } else if (th == null) {
            // Posts REFRESH_DATA_EVENT with false after a successful load. The reload paths in
            // onRetry and the error-view click post it with true.
            RipperEventUtils.postEvent(this.presenter.model, "REFRESH_DATA_EVENT", false);
            List<GrabTicketTrainInfo> selectedTrains = this.presenter.getSelectedTrains();
            // Pruning is skipped when either the loaded list or the current selection is empty, so
            // the saved selection is left untouched in those cases.
            if (!CollectionUtils2.isEmpty(list) && !CollectionUtils2.isEmpty(selectedTrains)) {
                // Keep only the selected trains that are still in the loaded list
                List copyOnWriteArrayList = new CopyOnWriteArrayList();
                // Matches on train code only. For example, with loaded G1,G3 and selected G1,G2,
                // the saved list holds just the loaded G1 object, not the previously selected one.
                for (int i = 0; i < list.size(); i++) {
                    for (int i2 = 0; i2 < selectedTrains.size(); i2++) {
                        if (TextUtils.equals(selectedTrains.get(i2).getTrainCode(), ((GrabTicketTrainInfo) list.get(i)).getTrainCode())) {
                            copyOnWriteArrayList.add(list.get(i));
                        }
                    }
                }
                // Replaces the presenter's selection with a new list. It is empty when no selected
                // train code appears in the load.
                this.presenter.saveSelectedTrains(copyOnWriteArrayList);
            }
            if (this.presenter != null) {
                // Rendering is left to the presenter, which receives the unfiltered loaded list.
                this.presenter.refreshTrains(list);
            }
        } else if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3eb44574bed4bc715bad8d3d38bcdc73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3eb44574bed4bc715bad8d3d38bcdc73", new Class[0], Void.TYPE);
        } else {
            // Error path: the base class is told about a load with no data, the adapter is
            // removed, and showStateView is called with true. The empty-list path in showTrains
            // passes false instead.
            super.onDataLoaded(null, null);
            setListAdapter((BaseListAdapter) null);
            showStateView(true);
        }
    }

    /**
     * Supplies the adapter that onViewCreated installs before the first load. showTrains later
     * replaces it with a fresh one.
     */
    public final BaseListAdapter<GrabTicketTrainInfo> createAdapter() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "bb91bf968f4bb75440be1256e11a42e7", 4611686018427387904L, new Class[0], BaseListAdapter.class) ? (BaseListAdapter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bb91bf968f4bb75440be1256e11a42e7", new Class[0], BaseListAdapter.class) : new TrainListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, "4b66a7b7d0d25d6bbdafa3855b574f00", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, "4b66a7b7d0d25d6bbdafa3855b574f00", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "8b643467fb7b3ea8592cd5a1b92531d6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "8b643467fb7b3ea8592cd5a1b92531d6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The error helper is registered with two fixed keys. The error view's click handler
        // consults it first.
        super.onCreate(bundle);
        setErrorViewHelper(new ErrorViewHelper("train", "grab_list_select"));
        // The presenter only learns about this fragment if it was assigned before onCreate. If it
        // is assigned later, setFragment is never called from here.
        if (this.presenter != null) {
            this.presenter.setFragment(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, quickRedirect, false, "2e01a3fa5112e57f47997f2e19d24e2c", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, quickRedirect, false, "2e01a3fa5112e57f47997f2e19d24e2c", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "de7a83e67282808f4717558efbe346ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "de7a83e67282808f4717558efbe346ad", new Class[0], Void.TYPE);
        } else {
            // Restyles the list built by the base class: hidden scrollbars, a transparent
            // background and a thin coloured divider.
            ListView listView = getListView();
            listView.setScrollbarFadingEnabled(false);
            listView.setVerticalScrollBarEnabled(false);
            listView.setBackgroundResource(R.color.transparent);
            listView.setDivider(new ColorDrawable(getContext().getResources().getColor(R.color.trip_train_divider)));
            Context context = getContext();
            if (context != null) {
                // The divider height of 0.5dp and the 15dp side padding are converted to pixels
                // through ScreenUtils, and are applied only while a context is available.
                listView.setDividerHeight(ScreenUtils.dp2px(context, 0.5f));
                listView.setPadding(ScreenUtils.dp2px(context, 15.0f), 0, ScreenUtils.dp2px(context, 15.0f), 0);
            }
        }
        // Installs the adapter and then calls reloadData, which hides the content until data
        // arrives.
        setListAdapter(createAdapter());
        reloadData();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cffddadf9689b20fdf07476363930450", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cffddadf9689b20fdf07476363930450", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Detaches after the base class's own teardown, so the presenter keeps the fragment
        // reference until super.onDestroy returns.
        if (this.presenter != null) {
            this.presenter.detachFragment(this);
        }
    }

    /**
     * Builds a vertical, centred container holding the shared progress layout, with its loading
     * text recoloured white.
     */
    public final LinearLayout createLoadingView(Context context) {
        LinearLayout linearLayout;
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "690e1b9eb4137e696ab35f0591217694", 4611686018427387904L, new Class[]{Context.class}, LinearLayout.class)) {
            linearLayout = (LinearLayout) PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "690e1b9eb4137e696ab35f0591217694", new Class[]{Context.class}, LinearLayout.class);
        } else {
            linearLayout = new LinearLayout(context);
            // The loading view starts hidden.
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setVisibility(View.GONE);
            linearLayout.setGravity(Gravity.CENTER);
            View inflate = LayoutInflater.from(context).inflate(R.layout.trip_flavor_progress_layout, null);
            ((TextView) inflate.findViewById(R.id.trip_flavor_loading_text)).setTextColor(ContextCompat.getColor(context, R.color.trip_train_white));
            // The -2, -2 values are the Android WRAP_CONTENT constant for both width and height.
            linearLayout.addView(inflate, new FrameLayout.LayoutParams(-2, -2));
        }
        return linearLayout;
    }

    /**
     * Inflates the error layout and recolours its label and message white. Tapping anywhere on it
     * either lets the error helper handle the tap or restarts loading.
     */
    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "dc587998ab75a8bd2d2c913714d849c0", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "dc587998ab75a8bd2d2c913714d849c0", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.trip_train_info_error, null);
        ((TextView) inflate.findViewById(R.id.label)).setTextColor(ContextCompat.getColor(getContext(), R.color.trip_train_white));
        ((TextView) inflate.findViewById(R.id.message)).setTextColor(ContextCompat.getColor(getContext(), R.color.trip_train_white));
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "02ea875c24b6859c97e4913a9ff80384", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "02ea875c24b6859c97e4913a9ff80384", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The tap counts as handled (obj is 1) only when the error helper exists and its
                // handleClick returns true. Otherwise obj stays null and the reload below runs.
                Object obj = GrabTicketTrainListViewFragment.getUtil(GrabTicketTrainListViewFragment.this) != null && GrabTicketTrainListViewFragment.getSupportUtil(GrabTicketTrainListViewFragment.this).handleClick(GrabTicketTrainListViewFragment.this.getView()) ? 1 : null;
                if (obj == null) {
                    // Reload order: hide the content, post REFRESH_DATA_EVENT with true, then ask
                    // the base data loader to load again.
                    GrabTicketTrainListViewFragment.this.reloadData();
                    RipperEventUtils.postEvent(GrabTicketTrainListViewFragment.getPresenter(GrabTicketTrainListViewFragment.this).model, "REFRESH_DATA_EVENT", true);
                    GrabTicketTrainListViewFragment.getRefresher(GrabTicketTrainListViewFragment.this).reload();
                }
            }
        });
        return inflate;
    }

    /**
     * Inflates a fixed layout for the empty state, with no click handling of its own.
     */
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "bda87e3d5ba08fccfba249b83ef9d8bd", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bda87e3d5ba08fccfba249b83ef9d8bd", new Class[0], View.class);
        }
        return LayoutInflater.from(getActivity()).inflate(R.layout.trip_train_grab_ticket_train_list_empty_view, null);
    }

    /**
     * The base class loads through this loader. It is null when no presenter is set.
     */
    public final DataLoader<List<GrabTicketTrainInfo>> getDataSource() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5b04bb023fcb0abb872fe8469d3ff893", 4611686018427387904L, new Class[0], DataLoader.class)) {
            return (DataLoader) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5b04bb023fcb0abb872fe8469d3ff893", new Class[0], DataLoader.class);
        }
        // Returns the presenter's own loader, so loads started by the base class and by the
        // presenter share one loader.
        return this.presenter != null ? this.presenter.dataLoader : null;
    }

    /**
     * Retry posts the same refresh event as the error-view click, then reloads through the
     * inherited dataLoader field. Unlike that click, it does not call reloadData.
     */
    @Override
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "04362b4ad2bb0c246530ac5638d7caf8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "04362b4ad2bb0c246530ac5638d7caf8", new Class[0], Void.TYPE);
            return;
        }
        RipperEventUtils.postEvent(this.presenter.model, "REFRESH_DATA_EVENT", true);
        super.dataLoader.reload();
    }

    /**
     * Renders a list supplied from outside and records view exposure for two cell names on the
     * list before drawing. A null or empty list clears the adapter. Any other list gets a
     * brand-new adapter.
     */
    public final void showTrains(List<GrabTicketTrainInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "38b7a9bdd46fd4e3c09347917b09d270", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "38b7a9bdd46fd4e3c09347917b09d270", new Class[]{List.class}, Void.TYPE);
            return;
        }
        TrainPageReporter.getInstance().reportView(getListView(), "GrabTicketListPage", "GrabTrainListCell");
        TrainPageReporter.getInstance().reportView(getListView(), "GrabTicketListPage", "GrabTrainShowCell");
        // The null or empty case ends here, after the base class is told about a load with no data
        // and showStateView is called with false.
        if (CollectionUtils2.isEmpty(list)) {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5eae1652075c56e07a86cdd09c4418e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5eae1652075c56e07a86cdd09c4418e9", new Class[0], Void.TYPE);
            } else {
                super.onDataLoaded(null, null);
                setListAdapter((BaseListAdapter) null);
                showStateView(false);
            }
            return;
        }
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "409baaa0c81dcbb87da5df1da676e1fb", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "409baaa0c81dcbb87da5df1da676e1fb", new Class[]{List.class}, Void.TYPE);
        } else {
            // Tells the base class that data arrived before swapping in the adapter, so its state
            // reflects the non-empty list.
            super.onDataLoaded((List) list, null);
            // A new adapter per call means rows are rebuilt from scratch, and each row's check
            // state is recomputed from the presenter's selection.
            TrainListAdapter trainListAdapter = new TrainListAdapter();
            trainListAdapter.setData((List) list);
            setListAdapter((BaseListAdapter) trainListAdapter);
        }
    }

    /**
     * Only hides the content area. Loading itself is started elsewhere, by the base class or by
     * the data loader's reload.
     */
    public final void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5ae32f796e6661c291626692a1157036", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5ae32f796e6661c291626692a1157036", new Class[0], Void.TYPE);
        } else {
            setContentShown(false);
        }
    }

    // A train matches when departure station, arrival station and train code are all equal
    public static boolean containsTrain(GrabTicketTrainListViewFragment fragment, GrabTicketTrainInfo grabTicketTrainInfo) {
        if (PatchProxy.isSupport(new Object[]{grabTicketTrainInfo}, fragment, quickRedirect, false, "81ba466fc7538a985ae04449deb72a57", 4611686018427387904L, new Class[]{GrabTicketTrainInfo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{grabTicketTrainInfo}, fragment, quickRedirect, false, "81ba466fc7538a985ae04449deb72a57", new Class[]{GrabTicketTrainInfo.class}, Boolean.TYPE)).booleanValue();
        }
        // A linear scan over the presenter's current selection, returning on the first full match.
        // An empty selection yields false.
        for (GrabTicketTrainInfo grabTicketTrainInfo2 : fragment.presenter.getSelectedTrains()) {
            if (TextUtils.equals(grabTicketTrainInfo.getFromStationCode(), grabTicketTrainInfo2.getFromStationCode()) && TextUtils.equals(grabTicketTrainInfo.getToStationCode(), grabTicketTrainInfo2.getToStationCode()) && TextUtils.equals(grabTicketTrainInfo.getTrainCode(), grabTicketTrainInfo2.getTrainCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * getUtil and getSupportUtil both return the same errorViewHelper field. The error-view click
     * null-checks through one and calls handleClick through the other.
     */
    public static ErrorViewHelper getUtil(GrabTicketTrainListViewFragment grabTicketTrainListViewFragment) {
        return grabTicketTrainListViewFragment.errorViewHelper;
    }

    public static ErrorViewHelper getSupportUtil(GrabTicketTrainListViewFragment grabTicketTrainListViewFragment) {
        return grabTicketTrainListViewFragment.errorViewHelper;
    }

    /** The presenter that keeps the checked trains. */
    public static TrainListFilterPresenter getTrainSelection(GrabTicketTrainListViewFragment grabTicketTrainListViewFragment) {
        return grabTicketTrainListViewFragment.presenter;
    }

    /**
     * Same field as getTrainSelection. Used by the error-view click to reach the presenter's
     * model.
     */
    public static TrainListFilterPresenter getPresenter(GrabTicketTrainListViewFragment grabTicketTrainListViewFragment) {
        return grabTicketTrainListViewFragment.presenter;
    }

    /**
     * Returns the loader field inherited from PullToRefreshListFragment, not the presenter's
     * loader returned by getDataSource.
     */
    public static DataLoader getRefresher(GrabTicketTrainListViewFragment grabTicketTrainListViewFragment) {
        return ((PullToRefreshListFragment) grabTicketTrainListViewFragment).dataLoader;
    }

    /**
     * Caches the row's sub-views so a recycled row can be rebound without new findViewById
     * lookups. It extends RecyclerView.ViewHolder only to hold itemView, and is used from a
     * ListView adapter.
     */
    static class TrainViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect quickRedirect;
        private TextView departStationView;
        private TextView departTimeView;
        private TextView trainNoView;
        private TextView durationView;
        private TextView arriveStationView;
        private TextView arriveTimeView;
        private TextView daysView;
        private CheckBox checkBox;
        private TextView priceView;

        /**
         * Static accessors give the adapter read access to the private view fields.
         */
        public static TextView getDepartStation(TrainViewHolder holder) {
            return holder.departStationView;
        }

        public static TextView getArriveStation(TrainViewHolder holder) {
            return holder.arriveStationView;
        }

        public static TextView getDepartTime(TrainViewHolder holder) {
            return holder.departTimeView;
        }

        public static TextView getArriveTime(TrainViewHolder holder) {
            return holder.arriveTimeView;
        }

        public static TextView getTrainNo(TrainViewHolder holder) {
            return holder.trainNoView;
        }

        public static TextView getPrice(TrainViewHolder holder) {
            return holder.priceView;
        }

        public static TextView getDuration(TrainViewHolder holder) {
            return holder.durationView;
        }

        public static TextView getDays(TrainViewHolder holder) {
            return holder.daysView;
        }

        public static CheckBox getCheckBox(TrainViewHolder holder) {
            return holder.checkBox;
        }

        public TrainViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "f318a3908fadcc02dc3c88d37e6031ff", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "f318a3908fadcc02dc3c88d37e6031ff", new Class[]{View.class}, Void.TYPE);
            } else {
                // Looks up every view once, when the row is inflated. getView later finds this
                // holder again through the row's tag.
                departStationView = (TextView) view.findViewById(R.id.tv_depart_train_station);
                departTimeView = (TextView) view.findViewById(R.id.tv_train_depart_time);
                trainNoView = (TextView) view.findViewById(R.id.tv_train_no);
                durationView = (TextView) view.findViewById(R.id.tv_train_during_time);
                arriveStationView = (TextView) view.findViewById(R.id.tv_arrive_train_station);
                arriveTimeView = (TextView) view.findViewById(R.id.tv_train_arrive_time);
                daysView = (TextView) view.findViewById(R.id.tv_train_days);
                checkBox = (CheckBox) view.findViewById(R.id.cb_train_is_check);
                priceView = (TextView) view.findViewById(R.id.tv_price);
            }
        }
    }

    /**
     * Binds GrabTicketTrainInfo items to rows, reusing a recycled row's holder when there is one.
     * It also syncs each row's check box with the presenter's selection.
     */
    final class TrainListAdapter extends BaseListAdapter<GrabTicketTrainInfo> {
        final GrabTicketTrainListViewFragment fragment = GrabTicketTrainListViewFragment.this;
        public static ChangeQuickRedirect quickRedirect;

        public TrainListAdapter() {
            if (PatchProxy.isSupport(new Object[]{GrabTicketTrainListViewFragment.this}, this, quickRedirect, false, "04b232417995bba499b1096d6941cdeb", 6917529027641081856L, new Class[]{GrabTicketTrainListViewFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GrabTicketTrainListViewFragment.this}, this, quickRedirect, false, "04b232417995bba499b1096d6941cdeb", new Class[]{GrabTicketTrainListViewFragment.class}, Void.TYPE);
            }
        }

        /**
         * Returns the row for position. A null convertView inflates a new row and holder;
         * otherwise the holder comes from the tag set at the end of this method.
         */
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View itemView;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, "dce428f972a82ec37bdc34c258d1c6f8", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                itemView = (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, "dce428f972a82ec37bdc34c258d1c6f8", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                TrainViewHolder holder;
                if (convertView == null) {
                    // The view type is computed only to feed the PatchProxy guard. The inflate
                    // below always uses the same layout.
                    int itemViewType = getItemViewType(position);
                    if (PatchProxy.isSupport(new Object[]{parent, new Integer(itemViewType)}, this, quickRedirect, false, "2b5f94904b9779f98e8cba52f5b1a93d", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, TrainViewHolder.class)) {
                        holder = (TrainViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(itemViewType)}, this, quickRedirect, false, "2b5f94904b9779f98e8cba52f5b1a93d", new Class[]{ViewGroup.class, Integer.TYPE}, TrainViewHolder.class);
                    } else {
                        // Inflated without a parent, so the row is not attached here. The ListView
                        // attaches it once it is returned.
                        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_train_grap_ticket_train_list_item, null);
                        holder = new TrainViewHolder(inflate);
                    }
                } else {
                    // Relies on every returned row having its holder stored as its tag, which the
                    // setTag call at the end guarantees for rows built here.
                    holder = (TrainViewHolder) convertView.getTag();
                }
                itemView = holder.itemView;
                if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, "7e76d41b8b0e1139acb1c1cd3840246e", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, "7e76d41b8b0e1139acb1c1cd3840246e", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                } else if (!CollectionUtils2.isEmpty(getData())) {
                    GrabTicketTrainInfo info = getData().get(position);
                    TrainViewHolder.getDepartStation(holder).setText(info.getFromStationName());
                    TrainViewHolder.getArriveStation(holder).setText(info.getToStationName());
                    TrainViewHolder.getDepartTime(holder).setText(info.getStartTime());
                    TrainViewHolder.getArriveTime(holder).setText(info.getArriveTime());
                    TrainViewHolder.getTrainNo(holder).setText(info.getTrainCode());
                    // Prices within 1e-06 of zero count as missing and hide the price view. For
                    // example, 0.0 hides it, while 128.5 shows it.
                    if (Math.abs(info.minTicketPrice) > 1e-06) {
                        TextView priceView = TrainViewHolder.getPrice(holder);
                        double minTicketPrice = info.minTicketPrice;
                        SpannableString priceText;
                        if (PatchProxy.isSupport(new Object[]{new Double(minTicketPrice)}, holder, TrainViewHolder.quickRedirect, false, "88060dbf07ff38f88f168cef0e61b3e5", 4611686018427387904L, new Class[]{Double.TYPE}, SpannableString.class)) {
                            priceText = (SpannableString) PatchProxy.accessDispatch(new Object[]{new Double(minTicketPrice)}, holder, TrainViewHolder.quickRedirect, false, "88060dbf07ff38f88f168cef0e61b3e5", new Class[]{Double.TYPE}, SpannableString.class);
                        } else {
                            // The formatted amount is inserted into a string resource, and one
                            // fixed character is appended after it to build the displayed text.
                            String price = holder.itemView.getContext().getResources().getString(R.string.trip_train_price_zero, PriceUtils.formatPrice(String.valueOf(minTicketPrice)));
                            int textSize = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.trip_train_text_size_h18);
                            priceText = new SpannableString(String.format("%s\u8d77", price));
                            // The enlarged span runs from index 1 up to the end of the resource
                            // string, so the first character and the appended final character keep
                            // the normal size. Flag 33 is Android's SPAN_EXCLUSIVE_INCLUSIVE.
                            int length = price.length();
                            // Enlarges the amount, leaving the leading currency sign unchanged
                            priceText.setSpan(new AbsoluteSizeSpan(textSize), 1, length, 33);
                        }
                        // The visibility is set explicitly on both branches because a recycled row
                        // may carry the previous item's state.
                        priceView.setVisibility(View.VISIBLE);
                        priceView.setText(priceText);
                    } else {
                        TrainViewHolder.getPrice(holder).setVisibility(View.GONE);
                    }
                    // The run time is formatted through DateUtils.formatRunTime.
                    TrainViewHolder.getDuration(holder).setText(DateUtils.formatRunTime(info.getRunTime()));
                    // A day difference of 0 hides the badge. Any other value is shown with a plus
                    // sign, so 1 becomes "+1". Both branches reset visibility for recycled rows.
                    if (info.getDayDiff() == 0) {
                        TrainViewHolder.getDays(holder).setVisibility(View.GONE);
                    } else {
                        TrainViewHolder.getDays(holder).setVisibility(View.VISIBLE);
                        TrainViewHolder.getDays(holder).setText("+" + info.getDayDiff());
                    }
                    // A new listener per bind ties the row click to this holder and this item,
                    // replacing the one from the row's previous item.
                    holder.itemView.setOnClickListener(new GrabTicketTrainListCheckClickListener(this, holder, info));
                    // Check state is derived from the presenter's selection using station codes
                    // and train code, not stored per row.
                    boolean selected = GrabTicketTrainListViewFragment.containsTrain(GrabTicketTrainListViewFragment.this, info);
                    // Writes the check box only when its state differs, so an unchanged row is not
                    // toggled again.
                    if (TrainViewHolder.getCheckBox(holder).isChecked() != selected) {
                        TrainViewHolder.getCheckBox(holder).setChecked(selected);
                    }
                }
                // Storing the holder in the tag is what lets the recycled-row branch above
                // retrieve it.
                itemView.setTag(holder);
            }
            return itemView;
        }
    }
}
