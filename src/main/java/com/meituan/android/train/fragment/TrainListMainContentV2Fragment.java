/*
 * Shows train search results in a pull-to-refresh list and draws the loading, empty and error
 * states around that list. In onAttach the host activity supplies both the presenter
 * (TrainListContract.TrainListView) and the scroll callback. The presenter then pushes data in
 * through the TrainListResultView methods, such as showTrainResults, showTripResults,
 * showErrorCode, showTips and showFlightPrice. Each full result call builds a new
 * TrainNumberListAdapter and binds a fresh scroll listener to it. The voucher and flight headers
 * are tracked by flags so each is added at most once, and footers are limited by the list's footer
 * count. A countdown on the empty page leads back to the previous screen; the countdown and a
 * loading timer started in onViewCreated are cancelled in onDetach and onDestroy.
 */
package com.meituan.android.train.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.adapter.TrainNumberListAdapter;
import com.meituan.android.train.block.FlightSuggestBlock;
import com.meituan.android.train.filter.TrainFilter;
import com.meituan.android.train.presenter.trainlist.TrainListContract;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.utils.RequestCache;
import com.meituan.android.train.utils.TrainFlags;
import com.meituan.android.train.utils.TrainLoadingTimer;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.views.VoucherTipView;
import com.meituan.hotel.android.compat.template.base.PageDataSource;
import com.meituan.hotel.android.compat.template.base.PageListAdapter;
import com.meituan.hotel.android.compat.template.base.PullToRefreshListFragment;
import com.meituan.hotel.android.compat.util.PageUtil;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.metrics.speedmeter.SpeedMeterTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lifecycle order matters here. onCreate must run before onResume and onStop, because both use
 * speedMeter. onAttach must run before any result arrives, because showTrainResults calls the
 * presenter without a null check.
 */
public class TrainListMainContentV2Fragment extends PullToRefreshListFragment implements TrainListContract.TrainListResultView {
    /**
     * Most methods here first call PatchProxy.isSupport with this field and a per-method key; when
     * it answers yes, accessDispatch handles the call and the method body is skipped. Each
     * anonymous class carries its own field of the same name. Keep the argument arrays and Class
     * arrays matching each method's signature.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Also used as the name of the speed meter task created in onCreate.
     */
    public static final String TAG = TrainListMainContentV2Fragment.class.getCanonicalName();
    /**
     * Set in onAttach only when the activity implements the interface, and nulled again in
     * onDetach, so it is null outside attachment.
     */
    private TrainListContract.TrainListView presenter;
    /**
     * Created lazily by showFlightPrice the first time flight data arrives, then reused for later
     * data instead of being rebuilt.
     */
    private FlightSuggestBlock suggestBlock;
    /**
     * Mirrors whether suggestBlock is currently a list header, so addHeaderView and
     * removeHeaderView are only called in matching pairs.
     */
    private boolean suggestHeaderAdded = false;
    /**
     * Holds the most recent footer added by showLoadError or showTrainResults; showNoResult
     * removes it and clears this field.
     */
    private View footerView;
    /**
     * Reset to false in onCreate and set true by the first showErrorCode call.
     */
    private boolean requested;
    /**
     * The host activity's listener for scroll direction changes, set in onAttach only when the
     * activity implements FragmentActionListener.
     */
    private FragmentActionListener scrollCallback;
    /**
     * Created once by showTips and kept for reuse even while it is detached from the list.
     */
    private VoucherTipView voucherTipView;
    /**
     * Starts true and is cleared by error codes 2, 3 and 4; no code here sets it back, so later
     * empty pages hide the countdown instead of starting a timer.
     */
    private boolean countDownEnabled = true;
    /**
     * Tracks whether voucherTipView is currently a list header, so showTips adds it at most once
     * and removes it only when it is present.
     */
    private boolean voucherHeaderAdded = false;
    /**
     * Read from the fragment arguments in onCreate and overwritten by setLoading. It selects the
     * transfer empty layout and the transfer footer text, and it stops showEmptyState before the
     * countdown and flight sections.
     */
    private boolean isTransfer = false;
    /**
     * Only one countdown runs at a time: showEmptyState cancels the old one before it starts a new
     * one, and refreshTrainList and onDetach cancel it as well.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by showErrorMessage and put into the %s slot of the transfer footer text in
     * showTrainResults.
     */
    private String segmentIndex;
    /**
     * Set by setRefreshing; while it is false, showTrainResults leaves the footer untouched.
     */
    private boolean footerEnabled = true;
    /**
     * Created in onCreate, then given a step in onResume and a final step plus report in onStop.
     */
    private SpeedMeterTask speedMeter;

    /**
     * Builds the fragment with its transfer flag stored in the arguments. The key string must
     * match the one read back in onCreate exactly, or the flag silently falls back to false.
     */
    public static TrainListMainContentV2Fragment newInstance(boolean isTransfer) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isTransfer ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "58677bd2bca211030edc9998c7cdca71", 4611686018427387904L, new Class[]{Boolean.TYPE}, TrainListMainContentV2Fragment.class)) {
            return (TrainListMainContentV2Fragment) PatchProxy.accessDispatch(new Object[]{new Byte(isTransfer ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "58677bd2bca211030edc9998c7cdca71", new Class[]{Boolean.TYPE}, TrainListMainContentV2Fragment.class);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_TRAINSFER_PARAM", isTransfer);
        TrainListMainContentV2Fragment fragment = new TrainListMainContentV2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b7797300f9c57a08d303520602efaa3a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b7797300f9c57a08d303520602efaa3a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Must exist before onResume, which records a step on it without a null check.
        speedMeter = SpeedMeterTask.create(TAG);
        requested = false;
        setPageUtil(new PageUtil("train", "train_list"));
        // getArguments is null when the fragment was created without newInstance; isTransfer then
        // keeps its field default of false.
        if (getArguments() != null) {
            isTransfer = getArguments().getBoolean("KEY_TRAINSFER_PARAM", false);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "a1bbfed95f555aff96a3236f7a7c5eb2", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "a1bbfed95f555aff96a3236f7a7c5eb2", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // The activity may implement either interface, both or neither; any reference it does not
        // supply stays null, and the later null checks then skip the matching work.
        if (activity instanceof FragmentActionListener) {
            this.scrollCallback = (FragmentActionListener) activity;
        }
        if (activity instanceof TrainListContract.TrainListView) {
            this.presenter = (TrainListContract.TrainListView) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "12b01bc98668a12db18551f65d353d22", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "12b01bc98668a12db18551f65d353d22", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may return no root view. When it does return one, the two views found by
        // these fixed ids are assumed present, and -1 (MATCH_PARENT in both directions) stretches
        // them to fill the frame.
        if (root != null) {
            View emptyBodyView = root.findViewById(16711684);
            View emptyFlightBodyView = root.findViewById(16711685);
            emptyBodyView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            emptyFlightBodyView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3b14577a9a3b9eac20c8fbf46a200d58", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3b14577a9a3b9eac20c8fbf46a200d58", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        ListView listView = getListView();
        // Hides the scrollbar and draws the dividers in a transparent colour. Each item is then
        // separated by a 6dp gap and inset by 6dp on the left and right; the sizing is skipped
        // when no context is available.
        listView.setScrollbarFadingEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setBackgroundResource(R.color.transparent);
        listView.setDivider(new ColorDrawable(0));
        Context context = getContext();
        if (context != null) {
            listView.setDividerHeight(ScreenUtils.dp2px(context, 6.0f));
            listView.setPadding(ScreenUtils.dp2px(context, 6.0f), 0, ScreenUtils.dp2px(context, 6.0f), 0);
        }
        // The loading timer starts only while the RequestCache changed flag is false. On timeout
        // it calls showErrorCode(0), which hides the list through setListShown(false). onDestroy
        // cancels it.
        if (!RequestCache.getInstance().changed) {
            TrainLoadingTimer.startTimer(new TrainLoadingTimer.TimeoutCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTimeout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a0534d83ef4c11e16bd674834ef8736", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a0534d83ef4c11e16bd674834ef8736", new Class[0], Void.TYPE);
                    } else {
                        TrainListMainContentV2Fragment.this.showErrorCode(0);
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier scroll listener on the list. Each result call installs a new listener
     * bound to its own new adapter, so scroll-driven animation changes always reach the adapter
     * that is showing.
     */
    private void setScrollListener(final TrainNumberListAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "7e9dbb56b2c65e0f3a0d5e4b1bbec519", 4611686018427387904L, new Class[]{TrainNumberListAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "7e9dbb56b2c65e0f3a0d5e4b1bbec519", new Class[]{TrainNumberListAdapter.class}, Void.TYPE);
        } else {
            getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                // Per-listener gesture state. scrolling is true between the start of a drag or
                // fling and the next idle state, and lastScrollTime is the gesture's start time in
                // milliseconds, or 0 once a direction callback has fired.
                public boolean scrolling = false;
                public int lastFirstVisibleItem;
                public long lastScrollTime;

                @Override
                public final void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, "42d051eef2764c9ddfafe5eb044ccb2b", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, "42d051eef2764c9ddfafe5eb044ccb2b", new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
                    } else if (scrollState == 0) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0662be6da24f8d3c4d6d3b7c9d4d20d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0662be6da24f8d3c4d6d3b7c9d4d20d0", new Class[0], Void.TYPE);
                        } else {
                            if (this.scrolling) {
                                this.scrolling = false;
                                this.lastScrollTime = 0L;
                            }
                        }
                    } else if (scrollState == 2 || scrollState == 1) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67672a5f8d11684c87528c2b32941ddc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67672a5f8d11684c87528c2b32941ddc", new Class[0], Void.TYPE);
                            return;
                        }
                        adapter.setAnimateEnabled(false);
                        if (!this.scrolling) {
                            this.scrolling = true;
                            this.lastScrollTime = System.currentTimeMillis();
                        }
                    }
                }

                @Override
                public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)}, this, changeQuickRedirect, false, "af8c5ba4333a1483133481a901e774d8", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)}, this, changeQuickRedirect, false, "af8c5ba4333a1483133481a901e774d8", new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Example of moving down the list: a drag starts at t=1000. At t=1150 the
                    // first visible item goes from 3 to 4; 150 ms is not over 200, so nothing
                    // fires. At t=1300 it goes from 4 to 5; 300 ms is over 200, so onRetry fires
                    // and lastScrollTime becomes 0. From then on now minus 0 is always over 200,
                    // so every further downward step in the same gesture calls onRetry again.
                    if (firstVisibleItem > this.lastFirstVisibleItem) {
                        adapter.setAnimateEnabled(false);
                        long now = System.currentTimeMillis();
                        if (this.scrolling && now - this.lastScrollTime > 200 && TrainListMainContentV2Fragment.this.scrollCallback != null) {
                            TrainListMainContentV2Fragment.this.scrollCallback.onRetry();
                            this.lastScrollTime = 0L;
                        }
                    }
                    // Moving up mirrors the downward case, except that it calls onCancel after the
                    // same 200 ms delay.
                    if (firstVisibleItem < this.lastFirstVisibleItem) {
                        adapter.setAnimateEnabled(false);
                        long now2 = System.currentTimeMillis();
                        if (this.scrolling && now2 - this.lastScrollTime > 200 && TrainListMainContentV2Fragment.this.scrollCallback != null) {
                            TrainListMainContentV2Fragment.this.scrollCallback.onCancel();
                            this.lastScrollTime = 0L;
                        }
                    }
                    // Stores this position for the next comparison. While the first item is
                    // visible, onCancel is called on every scroll callback, whether or not a
                    // gesture is active.
                    this.lastFirstVisibleItem = firstVisibleItem;
                    if (TrainListMainContentV2Fragment.this.scrollCallback != null && firstVisibleItem == 0) {
                        TrainListMainContentV2Fragment.this.scrollCallback.onCancel();
                    }
                }
            });
        }
    }

    @Override
    public final PageListAdapter getEmptyAdapter() {
        // Gives the base class no empty adapter; onLoadFinished creates the adapter it needs
        // instead.
        return null;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a3245a70ccca423cc83735c37dd2876", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a3245a70ccca423cc83735c37dd2876", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Marks the point at which the UI is visible for speed measurement.
        this.speedMeter.recordStep("GuiLoadTime done");
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d3b5de4b7ebe17729ffc6a540da562e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d3b5de4b7ebe17729ffc6a540da562e", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Records the final step and sends the collected timings each time the fragment stops.
        this.speedMeter.recordStep("End done").report();
    }

    @Override
    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c34cbc917f625e3c001adb60a5b3597", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c34cbc917f625e3c001adb60a5b3597", new Class[0], Void.TYPE);
            return;
        }
        // After the base class reloads, the presenter is told to hide its own loading indicator,
        // but only while it is attached.
        super.reload();
        if (this.presenter != null) {
            this.presenter.hideLoading();
        }
    }

    @Override
    public final void onLoadFinished(Object data, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{data, error}, this, changeQuickRedirect, false, "cc6277a0dd40f596cc0a520bf670888f", 4611686018427387904L, new Class[]{Object.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, error}, this, changeQuickRedirect, false, "cc6277a0dd40f596cc0a520bf670888f", new Class[]{Object.class, Throwable.class}, Void.TYPE);
            return;
        }
        // Makes sure the base class finds an adapter when it processes the data. A default
        // TrainNumberListAdapter is created only when none is set, and showTrainResults and
        // showTripResults replace it right after this call.
        if (getAdapter() == null) {
            setAdapter(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f90048a216b3d00dfbf732b4755ed2b", 4611686018427387904L, new Class[0], PageListAdapter.class)
                    ? (PageListAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f90048a216b3d00dfbf732b4755ed2b", new Class[0], PageListAdapter.class)
                    : new TrainNumberListAdapter(getContext()));
        }
        super.onLoadFinished(data, error);
    }

    @Override
    public final LinearLayout createLoadingView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7978fb92b76733e653ae874bc35ee7bd", 4611686018427387904L, new Class[]{Context.class}, LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7978fb92b76733e653ae874bc35ee7bd", new Class[]{Context.class}, LinearLayout.class);
        }
        LinearLayout loadingView = new LinearLayout(context);
        // The loading view starts hidden.
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setVisibility(View.GONE);
        loadingView.setGravity(Gravity.CENTER);
        // The progress layout is inflated without a parent, so its size comes from the params
        // passed to addView; -2 means WRAP_CONTENT in both directions. The loading text is
        // coloured white.
        View content = LayoutInflater.from(context).inflate(R.layout.trip_flavor_progress_layout, null);
        TextView tv_loading = (TextView) content.findViewById(R.id.trip_flavor_loading_text);
        tv_loading.setTextColor(ContextCompat.getColor(context, R.color.trip_train_white));
        loadingView.addView(content, new FrameLayout.LayoutParams(-2, -2));
        return loadingView;
    }

    @Override
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dbc1cde0bf98fc5930a92d749d27ebc", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dbc1cde0bf98fc5930a92d749d27ebc", new Class[0], View.class);
        }
        // The regular search empty page has a button that records a click event and then runs the
        // activity's back handling to leave the list. Transfer mode uses a separate layout with no
        // listener attached.
        if (!isTransfer) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.trip_train_layout_list_empty_body_v2, null);
            ((TextView) view.findViewById(R.id.tv_change_train)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6434bc86e55ce18685b39b343e53daf8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6434bc86e55ce18685b39b343e53daf8", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    TrackingUtils.trackClick("0102100713", "车次列表页-火车票", "点击更换查询条件");
                    TrainListMainContentV2Fragment.this.getActivity().onBackPressed();
                }
            });
            return view;
        }
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b3f74caab2270dda44fe97625c31856", 4611686018427387904L, new Class[0], View.class)
                ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b3f74caab2270dda44fe97625c31856", new Class[0], View.class)
                : LayoutInflater.from(getActivity()).inflate(R.layout.trip_train_layout_transfer_list_empty_body, null);
    }

    @Override
    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2c147e7d44aa24cf05290f952969f7f", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2c147e7d44aa24cf05290f952969f7f", new Class[0], View.class);
        }
        // The label and message are recoloured white, and the whole error view acts as one retry
        // target.
        View error = LayoutInflater.from(getActivity()).inflate(R.layout.trip_train_info_error, null);
        TextView label = (TextView) error.findViewById(R.id.label);
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_train_white));
        TextView message = (TextView) error.findViewById(R.id.message);
        message.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_train_white));
        error.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                boolean handled;
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a1059259b5f4f84e9f5307ae4bbaff42", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a1059259b5f4f84e9f5307ae4bbaff42", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // pageUtil gets the first chance to handle the retry. The fragment hides the list
                // and reloads only when pageUtil is null or reports that it did not handle it.
                if (TrainListMainContentV2Fragment.this.pageUtil != null && TrainListMainContentV2Fragment.this.pageUtil.handleRetry(TrainListMainContentV2Fragment.this.getView())) {
                    handled = true;
                } else {
                    handled = false;
                }
                if (!handled) {
                    TrainListMainContentV2Fragment.this.setListShown(false);
                    TrainListMainContentV2Fragment.this.reload();
                }
            }
        });
        return error;
    }

    @Override
    public final void showLoadError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21c4d1bf8ab058469937554b19f50bba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21c4d1bf8ab058469937554b19f50bba", new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a58c650a019e3d27c08681fa6c7b5a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a58c650a019e3d27c08681fa6c7b5a9", new Class[0], Void.TYPE);
        } else if (getAdapter() != null && (getAdapter() instanceof TrainNumberListAdapter) && !CollectionUtils2.isEmpty(((TrainNumberListAdapter) getAdapter()).getTrains()) && getListView().getFooterViewsCount() < 2) {
            this.footerView = ListView.inflate(getContext(), R.layout.trip_train_num_list_v2_footer, null);
            getListView().addFooterView(this.footerView);
        }
    }

    @Override
    public final void showTrainResults(List<TrainListResult.TrainInfo> trainInfos, boolean canGrabTicket, String displayText) {
        if (PatchProxy.isSupport(new Object[]{trainInfos, new Byte(canGrabTicket ? (byte) 1 : (byte) 0), displayText}, this, changeQuickRedirect, false, "34d94d6724d48bbab21bd750a584a185", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInfos, new Byte(canGrabTicket ? (byte) 1 : (byte) 0), displayText}, this, changeQuickRedirect, false, "34d94d6724d48bbab21bd750a584a185", new Class[]{List.class, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Runs the base load handling first, which may set a default adapter, and then replaces it
        // with a fully configured one. The filter mode is copied only when the presenter returns
        // non-null params with a non-null mode.
        onLoadFinished(trainInfos, null);
        TrainNumberListAdapter trainNumberListAdapter = new TrainNumberListAdapter(getContext());
        trainNumberListAdapter.transferEnabled = this.isTransfer;
        trainNumberListAdapter.setTrains(trainInfos);
        trainNumberListAdapter.canGrabTicket = canGrabTicket;
        trainNumberListAdapter.displayText = displayText;
        TrainFilter.FilterParams filterParams = presenter.getFilterSelection();
        if (filterParams != null && filterParams.filterMode != null) {
            trainNumberListAdapter.selectedFilter = filterParams.filterMode;
        }
        setAdapter(trainNumberListAdapter);
        // Bound after setAdapter so the listener toggles animation on the adapter that is now in
        // the list.
        setScrollListener(trainNumberListAdapter);
        if (PatchProxy.isSupport(new Object[]{trainInfos}, this, changeQuickRedirect, false, "8a5bb0b4a4459ec0571745cdd64e632b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInfos}, this, changeQuickRedirect, false, "8a5bb0b4a4459ec0571745cdd64e632b", new Class[]{List.class}, Void.TYPE);
        } else {
            ListView listView = getListView();
            // The footer changes only for a non-empty list while footerEnabled is true; otherwise
            // any older footer stays as it was. Below two footers a new one is inflated and
            // remembered; otherwise the remembered one is reused. Example: in transfer mode with 7
            // trains and segmentIndex "2", %d becomes 7 and %s becomes "2".
            if (!CollectionUtils2.isEmpty(trainInfos) && this.footerEnabled) {
                if (listView.getFooterViewsCount() < 2) {
                    View footerView2 = ListView.inflate(getContext(), R.layout.trip_train_num_list_v2_footer, null);
                    if (this.isTransfer) {
                        ((TextView) footerView2.findViewById(R.id.tv_tips)).setText(String.format("已为您找到%d趟与第%s程乘车时间匹配车次", Integer.valueOf(trainInfos.size()), this.segmentIndex));
                    }
                    this.footerView = footerView2;
                    listView.addFooterView(footerView2);
                } else {
                    View footerView3 = this.footerView;
                    if (this.isTransfer) {
                        ((TextView) footerView3.findViewById(R.id.tv_tips)).setText(String.format("已为您找到%d趟与第%s程乘车时间匹配车次", Integer.valueOf(trainInfos.size()), this.segmentIndex));
                    }
                }
            }
        }
        // Reports exposure of the filter, date and list cells, then tells the presenter the data
        // has changed.
        TrainPageReporter.getInstance().reportView(getListView(), "TrainListPage", "FilterSortCell");
        TrainPageReporter.getInstance().reportView(getListView(), "TrainListPage", "DateCell");
        TrainPageReporter.getInstance().reportView(getListView(), "TrainListPage", "ListCell");
        presenter.notifyDataChanged();
    }

    @Override
    public final void showTripResults(List<TransferTripShowBean> transferTripShowBeans, boolean hasBalanceAccount) {
        if (PatchProxy.isSupport(new Object[]{transferTripShowBeans, new Byte(hasBalanceAccount ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3339ff75f918172e4e02880b516e73a0", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferTripShowBeans, new Byte(hasBalanceAccount ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3339ff75f918172e4e02880b516e73a0", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Any exception while building the transfer list is printed and swallowed. Because
        // onLoadFinished has already run by then, the list may be left with the default adapter it
        // set.
        try {
            onLoadFinished(transferTripShowBeans, null);
            TrainNumberListAdapter trainNumberListAdapter = new TrainNumberListAdapter(getContext());
            trainNumberListAdapter.setTransferTrips(transferTripShowBeans, hasBalanceAccount);
            setAdapter(trainNumberListAdapter);
            TrainPageReporter.getInstance().reportView(getListView(), "TrainTransferListPage", "DateCell");
            TrainPageReporter.getInstance().reportView(getListView(), "TrainTransferListPage", "ListCell");
            TrainPageReporter.getInstance().reportView(getListView(), "TrainTransferListPage", "FilterSortCell");
            setScrollListener(trainNumberListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void appendTransferTrips(List<TransferTripShowBean> list, boolean hasBalanceAccount) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(hasBalanceAccount ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df95053728d04dc67c7861814e4af4e7", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(hasBalanceAccount ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df95053728d04dc67c7861814e4af4e7", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        ((TrainNumberListAdapter) getAdapter()).setTransferTrips(list, hasBalanceAccount);
        TrainPageReporter.getInstance().reportView(getListView(), "TrainTransferListPage", "DateCell");
        TrainPageReporter.getInstance().reportView(getListView(), "TrainTransferListPage", "ListCell");
        TrainPageReporter.getInstance().reportView(getListView(), "TrainTransferListPage", "FilterSortCell");
    }

    @Override
    public final void refreshTrainList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5972bd5e2ddf5116738bd290dfa4eb78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5972bd5e2ddf5116738bd290dfa4eb78", new Class[0], Void.TYPE);
        } else if (this.countDownTimer != null) {
            View errorView = getEmptyView();
            errorView.findViewById(R.id.count_down_layout).setVisibility(View.GONE);
            this.countDownTimer.cancel();
        }
    }

    @Override
    public final void showTips(TrainListResult.TipsInfo tipsInfo) {
        if (PatchProxy.isSupport(new Object[]{tipsInfo}, this, changeQuickRedirect, false, "db6ca703f8301d0868d6fbde26154f6e", 4611686018427387904L, new Class[]{TrainListResult.TipsInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipsInfo}, this, changeQuickRedirect, false, "db6ca703f8301d0868d6fbde26154f6e", new Class[]{TrainListResult.TipsInfo.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{tipsInfo}, this, changeQuickRedirect, false, "929273f0c95a8f9e0b75e33cc3b6c8d6", 4611686018427387904L, new Class[]{TrainListResult.TipsInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipsInfo}, this, changeQuickRedirect, false, "929273f0c95a8f9e0b75e33cc3b6c8d6", new Class[]{TrainListResult.TipsInfo.class}, Void.TYPE);
            return;
        }
        // While TrainFlags.enableFlag is set, the tip header is neither shown nor removed,
        // whatever the tipsInfo holds.
        if (TrainFlags.enableFlag) {
            return;
        }
        // A tip with a non-empty description creates the view once, adds it as a header once and
        // fills in the icon and text. A null tip or an empty description hides the view and
        // detaches the header if it is attached.
        if (tipsInfo != null && !TextUtils.isEmpty(tipsInfo.desc)) {
            if (this.voucherTipView == null) {
                this.voucherTipView = new VoucherTipView(getActivity());
            }
            if (!this.voucherHeaderAdded) {
                getListView().addHeaderView(this.voucherTipView);
                this.voucherHeaderAdded = true;
            }
            this.voucherTipView.showTip(tipsInfo.icon, tipsInfo.desc);
        } else if (this.voucherTipView != null) {
            this.voucherTipView.setVisibility(View.GONE);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "712bfd11c4744543710fbe1e4b9a46b4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "712bfd11c4744543710fbe1e4b9a46b4", new Class[0], Void.TYPE);
            } else if (this.voucherHeaderAdded) {
                getListView().removeHeaderView(this.voucherTipView);
                this.voucherHeaderAdded = false;
            }
        }
    }

    @Override
    public final void showErrorCode(int errorCode) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(errorCode)}, this, changeQuickRedirect, false, "e6b0114237d997b3b25a0c0a2aaf433d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(errorCode)}, this, changeQuickRedirect, false, "e6b0114237d997b3b25a0c0a2aaf433d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Notes that at least one result state has been reported since onCreate.
        if (!this.requested) {
            this.requested = true;
        }
        // Code 0 hides the list, codes 1 and any unknown value do nothing, 2 hides the empty view,
        // 3 shows the empty page without flight data, 4 clears the adapter and shows the empty
        // view, and 5 clears the adapter and hides both the error and empty views.
        switch (errorCode) {
            case 0:
                setListShown(false);
                return;
            case 1:
            default:
                return;
            case 2:
                setEmptyShown(false);
                this.countDownEnabled = false;
                return;
            case 3:
                showEmptyState((FlightSpecialPrice.FlightDataBean) null);
                // The flag is cleared only after showEmptyState has run, so this call's countdown
                // still starts if it was enabled; only later empty pages skip it.
                this.countDownEnabled = false;
                return;
            case 4:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4849add27bea2db4b538aae18fe982fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4849add27bea2db4b538aae18fe982fa", new Class[0], Void.TYPE);
                } else {
                    onLoadFinished(null, null);
                    setAdapter(null);
                    setEmptyShown(true);
                }
                this.countDownEnabled = false;
                return;
            case 5:
                // Leaves neither an error view nor an empty view visible, only an empty list area.
                onLoadFinished(null, null);
                setAdapter(null);
                getErrorView().setVisibility(View.GONE);
                getEmptyView().setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void showFlightDataPrice(FlightSpecialPrice.FlightDataBean flightDataBean) {
        if (PatchProxy.isSupport(new Object[]{flightDataBean}, this, changeQuickRedirect, false, "08eee09317d0d5f21eea0e0418c881c5", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightDataBean}, this, changeQuickRedirect, false, "08eee09317d0d5f21eea0e0418c881c5", new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE);
        } else {
            showEmptyState(flightDataBean);
        }
    }

    @Override
    public final void showFlightPrice(FlightSpecialPrice flightSpecialPrice) {
        if (PatchProxy.isSupport(new Object[]{flightSpecialPrice}, this, changeQuickRedirect, false, "a241302355d99747382b167f78e2758b", 4611686018427387904L, new Class[]{FlightSpecialPrice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightSpecialPrice}, this, changeQuickRedirect, false, "a241302355d99747382b167f78e2758b", new Class[]{FlightSpecialPrice.class}, Void.TYPE);
        } else if (flightSpecialPrice != null) {
            FlightSpecialPrice.FlightDataBean flightDataBean = flightSpecialPrice.getFlightData();
            if (PatchProxy.isSupport(new Object[]{flightDataBean}, this, changeQuickRedirect, false, "ea52dbeec07f2a8216cdffb1180786fb", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{flightDataBean}, this, changeQuickRedirect, false, "ea52dbeec07f2a8216cdffb1180786fb", new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE);
            } else if (flightDataBean == null) {
                removeSuggestBlock();
            } else {
                if (this.suggestBlock == null) {
                    this.suggestBlock = new FlightSuggestBlock(getActivity());
                }
                if (!this.suggestHeaderAdded) {
                    getListView().addHeaderView(this.suggestBlock);
                    this.suggestHeaderAdded = true;
                }
                flightDataBean.setTagKey("G");
                flightDataBean.setTagValue("flight_trainlist");
                this.suggestBlock.setData(flightDataBean);
            }
        } else {
            removeSuggestBlock();
        }
    }

    private void removeSuggestBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "caca7059ce8a6a7cf7a12771f7eb9f46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "caca7059ce8a6a7cf7a12771f7eb9f46", new Class[0], Void.TYPE);
        } else if (this.suggestBlock != null && this.suggestHeaderAdded) {
            getListView().removeHeaderView(this.suggestBlock);
            this.suggestHeaderAdded = false;
        }
    }

    public final void showEmptyState(FlightSpecialPrice.FlightDataBean flightDataBean) {
        if (PatchProxy.isSupport(new Object[]{flightDataBean}, this, changeQuickRedirect, false, "786c4f49012682641f87d138da238ba2", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightDataBean}, this, changeQuickRedirect, false, "786c4f49012682641f87d138da238ba2", new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE);
            return;
        }
        // Does nothing at all without a presenter. Otherwise it notifies the scroll callback,
        // empties the list and then fills in the view returned by getEmptyView. In transfer mode
        // it stops after emptying the list.
        if (this.presenter != null) {
            if (this.scrollCallback != null) {
                this.scrollCallback.onRetry();
            }
            onLoadFinished(null, null);
            setAdapter(null);
            setEmptyShown(false);
            View errorView = getEmptyView();
            if (!this.isTransfer) {
                // Without flight data the plain empty body is shown. Its message is formatted from
                // the presenter's transfer station and arrival city, and the flight variant is
                // hidden.
                if (flightDataBean == null) {
                    if (PatchProxy.isSupport(new Object[]{errorView}, this, changeQuickRedirect, false, "24fc9e5b34652347f2b02563b8fd57eb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorView}, this, changeQuickRedirect, false, "24fc9e5b34652347f2b02563b8fd57eb", new Class[]{View.class}, Void.TYPE);
                    } else {
                        errorView.findViewById(R.id.ll_list_empty_body).setVisibility(View.VISIBLE);
                        errorView.findViewById(R.id.ll_list_empty_body_with_flight).setVisibility(View.GONE);
                        TextView tv_cannot_find_train_number = (TextView) errorView.findViewById(R.id.tv_cannot_find_train_number);
                        tv_cannot_find_train_number.setText(getString(R.string.trip_train_cannot_find_train_number, presenter.getTransferStation(), presenter.getArrivalCity()));
                        final TextView tv_count_down_to_front_page = (TextView) errorView.findViewById(R.id.tv_count_down_to_front_page);
                        // Shows "3" right away so the label is filled before the timer's first
                        // tick.
                        tv_count_down_to_front_page.setText(getString(R.string.trip_train_left_secs, "3"));
                        // Any running countdown is cancelled before a new 3000 ms timer with 1000
                        // ms ticks starts. Each tick shows millisUntilFinished divided by 1000
                        // with truncation, so 2950 ms left shows "2". When it finishes, the
                        // activity's back handling runs. With the countdown disabled, the
                        // countdown row is hidden instead.
                        if (this.countDownEnabled) {
                            if (this.countDownTimer != null) {
                                this.countDownTimer.cancel();
                            }
                            this.countDownTimer = new CountDownTimer(3000L, 1000L) {
                                @Override
                                public final void onTick(long millisUntilFinished) {
                                    tv_count_down_to_front_page.setText(TrainListMainContentV2Fragment.this.getString(R.string.trip_train_left_secs, String.valueOf(millisUntilFinished / 1000)));
                                }

                                @Override
                                public final void onFinish() {
                                    TrainListMainContentV2Fragment.this.getActivity().onBackPressed();
                                }
                            };
                            this.countDownTimer.start();
                        } else {
                            errorView.findViewById(R.id.count_down_layout).setVisibility(View.GONE);
                        }
                    }
                } else if (PatchProxy.isSupport(new Object[]{flightDataBean, errorView}, this, changeQuickRedirect, false, "3d4f6afbd1e4f58c006410a9364a678c", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightDataBean, errorView}, this, changeQuickRedirect, false, "3d4f6afbd1e4f58c006410a9364a678c", new Class[]{FlightSpecialPrice.FlightDataBean.class, View.class}, Void.TYPE);
                } else {
                    // With flight data the flight variant replaces the plain body. It shows the
                    // same message, white suggestion text and the embedded flight block filled
                    // with the tagged bean.
                    errorView.findViewById(R.id.ll_list_empty_body).setVisibility(View.GONE);
                    errorView.findViewById(R.id.ll_list_empty_body_with_flight).setVisibility(View.VISIBLE);
                    TextView tv_cannot_find_train_number2 = (TextView) errorView.findViewById(R.id.tv_cannot_find_train_number_with_flight);
                    tv_cannot_find_train_number2.setText(getString(R.string.trip_train_cannot_find_train_number, presenter.getTransferStation(), presenter.getArrivalCity()));
                    TextView tv_train_suggest_way_des = (TextView) errorView.findViewById(R.id.tv_train_suggest_way_des);
                    // -1 as a colour int is opaque white.
                    tv_train_suggest_way_des.setTextColor(-1);
                    FlightSuggestBlock fsb_empty_suggest = (FlightSuggestBlock) errorView.findViewById(R.id.fsb_empty_suggest);
                    flightDataBean.setTagKey("G");
                    flightDataBean.setTagValue("flight_trainlist");
                    fsb_empty_suggest.setData(flightDataBean);
                    fsb_empty_suggest.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void showErrorMessage(String segmentIndex) {
        // Only stores the value; nothing is shown until the next showTrainResults call in transfer
        // mode writes it into the footer text.
        this.segmentIndex = segmentIndex;
    }

    @Override
    public final void setLoading(boolean isLoadingMore) {
        // Stores the flag in isTransfer, which switches the footer text and the behaviour of
        // showEmptyState and createEmptyView.
        this.isTransfer = isLoadingMore;
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // Stores the flag in footerEnabled, which decides whether showTrainResults touches the
        // footer.
        this.footerEnabled = refreshing;
    }

    @Override
    public final void showNoResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc47a66369ca654f66e94f883852b250", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc47a66369ca654f66e94f883852b250", new Class[0], Void.TYPE);
        } else if (this.footerView != null) {
            ListView listView = getListView();
            if (listView != null) {
                listView.removeFooterView(this.footerView);
                this.footerView = null;
            }
        }
    }

    @Override
    public final void setLoadMoreEnabled(boolean enable) {
        // Turns item animation on or off; without a TrainNumberListAdapter it does nothing.
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e83542e2bb1056e48b516f688afc344b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e83542e2bb1056e48b516f688afc344b", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (getAdapter() != null && (getAdapter() instanceof TrainNumberListAdapter)) {
            ((TrainNumberListAdapter) getAdapter()).setAnimateEnabled(enable);
        }
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "b895e5030ecc709e53ea5ee608f8e1ff", 4611686018427387904L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "b895e5030ecc709e53ea5ee608f8e1ff", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        super.onListItemClick(l, v, position, id);
        // Negative positions, other adapter types and a detached presenter skip tracking, and so
        // does an empty status label. The reported position is one-based, so a click at position 0
        // is sent as "1".
        if (position >= 0 && (getAdapter() instanceof TrainNumberListAdapter) && this.presenter != null) {
            Object trainInfo = ((TrainNumberListAdapter) getAdapter()).getItemForPosition(position);
            String status = presenter.formatLabel(trainInfo);
            if (!TextUtils.isEmpty(status)) {
                Map<String, String> valLab = new HashMap<>();
                valLab.put("status", status);
                valLab.put("position", String.valueOf(position + 1));
                TrackingUtils.trackClickWithParams("0102100712", "车次列表页-火车票", "点击车次", valLab);
            }
        }
    }

    @Override
    public final List asList(Object adapter) {
        // Returns the given object itself when it is a List, and null for anything else, including
        // null.
        if (adapter instanceof List) {
            return (List) adapter;
        }
        return null;
    }

    @Override
    public final PageDataSource createPageDataSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc17a9a2cffc2a0ebdf10c098af5ff07", 4611686018427387904L, new Class[0], PageDataSource.class)) {
            return (PageDataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc17a9a2cffc2a0ebdf10c098af5ff07", new Class[0], PageDataSource.class);
        }
        // Wraps whatever presenter is set at call time, which is null if the activity never
        // supplied one or the fragment is detached.
        return new TrainListPresenterWrapper(this.presenter);
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09909d76349dafd1afa9ef3aaf52b9ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09909d76349dafd1afa9ef3aaf52b9ca", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Stops the countdown so it cannot run the back handling after detach. Both references are
        // dropped so the later null checks skip presenter and callback work.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.scrollCallback = null;
        this.presenter = null;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e28b1cee7ef0bbf9899d7fdbb42c7446", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e28b1cee7ef0bbf9899d7fdbb42c7446", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Stops the loading timer started in onViewCreated so its timeout cannot reach this
        // fragment after destruction.
        TrainLoadingTimer.cancelTimer();
    }

    /**
     * Static countdown that holds the fragment and the label explicitly. It updates the label once
     * a second and runs the back handling when it finishes.
     */
    public static final class AutoBackCountDownTimer extends CountDownTimer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainListMainContentV2Fragment fragment;
        public final TextView textView;

        // the timer always runs for 3 seconds with a 1 second tick, whatever is passed in
        public AutoBackCountDownTimer(TrainListMainContentV2Fragment trainListMainContentV2Fragment, long millisInFuture, long countDownInterval, TextView textView) {
            super(3000, 1000);
            this.fragment = trainListMainContentV2Fragment;
            this.textView = textView;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "d10bfda8e1faa2a334a585150ca57e0d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "d10bfda8e1faa2a334a585150ca57e0d", new Class[]{Long.TYPE}, Void.TYPE);
                return;
            }
            // Integer division truncates, so 1999 ms left shows "1".
            this.textView.setText(this.fragment.getString(R.string.trip_train_left_secs, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public final void onFinish() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7445ae3eca6801c79b9e1096248767e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7445ae3eca6801c79b9e1096248767e9", new Class[0], Void.TYPE);
                return;
            }
            // Shows "0" before leaving. The back handling runs only while the fragment still has
            // an activity, and an IllegalStateException it throws is sent to ExceptionReporter
            // instead of crashing.
            this.textView.setText(this.fragment.getString(R.string.trip_train_left_secs, "0"));
            if (this.fragment.getActivity() != null) {
                try {
                    this.fragment.getActivity().onBackPressed();
                } catch (IllegalStateException e) {
                    ExceptionReporter.report(e);
                }
            }
        }
    }
}
