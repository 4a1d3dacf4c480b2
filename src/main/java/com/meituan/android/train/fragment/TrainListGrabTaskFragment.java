/*
 * Shows a pull-to-refresh list of grab-ticket tasks and acts as the view half of a grab-task
 * presenter. The presenter is created in onCreate, asked to load from the data source, refresh and
 * error-view retry, and to poll in onResume; it answers through showState, showGrabTasks,
 * showDeleteResult and setGrabEnabled. On view creation a banner request runs, and a non-empty
 * result inserts an auto-scrolling banner as a list header, after which the scroll listener feeds
 * headerCallback. Taps open a detail screen, and long presses offer deletion through the
 * presenter. A SpeedMeterTask records load steps from onCreate until onStop reports them.
 */
package com.meituan.android.train.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.activity.RxBaseActivity;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.adapter.TrainGrabTaskListAdapter;
import com.meituan.android.train.presenter.grabtask.GrabTaskContract;
import com.meituan.android.train.presenter.grabtask.GrabTaskListPresenter;
import com.meituan.android.train.request.bean.GrabTicketTaskListBannerBean;
import com.meituan.android.train.request.bean.grabticket.GrabTicketBannerInfo;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskDeleteResult;
import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskInfo;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.views.banner.TrainAutoScrollBanner;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.hotel.android.compat.template.base.DataCallback;
import com.meituan.hotel.android.compat.template.base.DataSource;
import com.meituan.hotel.android.compat.template.base.HeaderRefreshView;
import com.meituan.hotel.android.compat.template.base.PullToRefreshListFragment;
import com.meituan.hotel.android.compat.util.PageHelper;
import com.meituan.metrics.speedmeter.SpeedMeterTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Because the presenter is nulled in onDetach, every presenter call here is null-checked, so
 * presenter callbacks or user actions that arrive after detach start no new requests.
 */
public class TrainListGrabTaskFragment extends PullToRefreshListFragment implements GrabTaskContract.GrabTaskView {

    /**
     * When PatchProxy reports that it supports a method call, each method in this class hands the
     * call to PatchProxy.accessDispatch and skips its own body; otherwise the body below the check
     * runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The canonical class name, which onCreate also uses as the name of the SpeedMeterTask.
     */
    public static final String fragmentTag = TrainListGrabTaskFragment.class.getCanonicalName();
    /**
     * Starts true in the constructor and is cleared by showState for statuses 2, 3 and 4.
     */
    private boolean firstLoad;
    /**
     * Created in onCreate; onResume, showState and onStop each record a named step on it, and
     * onStop also reports it.
     */
    private SpeedMeterTask speedMeter;
    /**
     * Guards the "FlagTotalLoadTime done" step so that showState records it on the first call
     * only, however many status updates follow.
     */
    private boolean totalLoadReported;

    /**
     * Both flags are set here rather than at their declarations, so they hold their start values
     * only when the constructor body is not dispatched through PatchProxy.
     */
    public TrainListGrabTaskFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb85a689cf72832da20b4c8e368278ef", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb85a689cf72832da20b4c8e368278ef", new Class[0], Void.TYPE);
            return;
        }
        firstLoad = true;
        bannerShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "17310994d6f0a2d2c0375f622d01a433", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "17310994d6f0a2d2c0375f622d01a433", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The page helper is also consulted by the error view's retry click and by the banner
        // callbacks, which skip reporting while it is null.
        setPageHelper(new PageHelper("train", "grab_list"));
        // Created before any lifecycle callback that records steps, because onResume, showState
        // and onStop all use it without a null check.
        speedMeter = SpeedMeterTask.create(fragmentTag);
        // Reset on every create so that a recreated fragment again records the total-load step on
        // its first showState.
        this.totalLoadReported = false;
        // The presenter is given this fragment as its view, so its results come back through the
        // GrabTaskView methods below.
        presenter = new GrabTaskListPresenter(this, this.getContext());
    }

    /**
     * Implemented by the host to mirror list scrolling in its own header; setScrollRatio and
     * setHeaderCollapsed are called only while a banner is shown, and refreshHeader runs once when
     * the banner is added.
     */
    public interface HeaderCallback {
        void setScrollRatio(float scrollRatio);

        void setHeaderCollapsed(boolean isCollapsed);

        void refreshHeader();
    }

    /**
     * Dereferenced without a null check in initBanner and in the scroll listener, so it needs to
     * be set before a non-empty banner response arrives.
     */
    public HeaderCallback headerCallback;
    private GrabTaskContract.GrabTaskPresenter presenter;
    private ListView mListView;

    /**
     * Optional; setGrabEnabled calls show or hide on it and does nothing while it is null.
     */
    public VisibilityListener visibilityListener;

    public interface VisibilityListener {

        void show();

        void hide();
    }

    /**
     * Becomes true only when the banner response carries a non-empty list; the scroll listener
     * ignores all scrolling while it is false.
     */
    private boolean bannerShown;
    private TrainAutoScrollBanner mBanner;
    /**
     * Held so onDestroyView can cancel a banner request still in flight, which keeps the result
     * from adding a header to a destroyed list.
     */
    private Subscription bannerSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "a863a6a1f9e4b8b65f1bf5656d69dd31", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "a863a6a1f9e4b8b65f1bf5656d69dd31", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "886b3ab0741c5e4b883466ad9e59ce0c", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "886b3ab0741c5e4b883466ad9e59ce0c", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The list is cached here because the scroll listener and initBanner both work on it after
        // this method returns.
        mListView = getListView();
        mListView.setScrollbarFadingEnabled(false);
        mListView.setVerticalScrollBarEnabled(false);

        mListView.setBackgroundResource(R.color.trip_train_default_background);

        Context context = this.getContext();
        if (context != null) {
            refreshView.setHeaderBackground(ContextCompat.getDrawable(context, R.color.trip_train_grab_task_list_bg));
        }

        // Turns the position of the banner header into a scroll ratio and a collapsed flag for
        // headerCallback.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public static ChangeQuickRedirect changeQuickRedirect;
            // Remembers the last collapsed state sent, so setHeaderCollapsed is called only when
            // the state changes and not on every scroll event.
            private boolean headerCollapsed = false;

            @Override
            public final void onScrollStateChanged(final AbsListView view, final int scrollState) {}

            @Override
            public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                if (PatchProxy
                    .isSupport(new Object[] { view, firstVisibleItem, visibleItemCount, totalItemCount }, this,
                               changeQuickRedirect, false, "e0016b043f6975a656958cef0ee0de0c", 4611686018427387904L,
                               new Class[] { AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE },
                               void.class)) {
                    PatchProxy
                        .accessDispatch(new Object[] { view, firstVisibleItem, visibleItemCount, totalItemCount },
                                        this,
                                        changeQuickRedirect, false, "e0016b043f6975a656958cef0ee0de0c",
                                        new Class[] { AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE },
                                        void.class);
                    return;
                }
                // With no banner there is no header to track, so scrolling is ignored.
                if (TrainListGrabTaskFragment.this.bannerShown) {
                    // True while firstVisibleItem is still one of the list's header views; with
                    // two headers, positions 0 and 1 count as the header region and 2 onward as
                    // collapsed.
                    if (firstVisibleItem <= TrainListGrabTaskFragment.this.mListView.getHeaderViewsCount() - 1) {
                        // At position 0 the second child is measured, and at any other header
                        // position the first child.
                        View childAt1 = TrainListGrabTaskFragment.this.mListView.getChildAt(firstVisibleItem == 0 ? 1 : 0);
                        if (null != childAt1) {
                            // The ratio is how far the child has scrolled off the top, as a share
                            // of its height: top -50 and height 200 give 50 / 200 = 0.25, while
                            // top 0 gives 0.
                            TrainListGrabTaskFragment.this.headerCallback.setScrollRatio((float) -childAt1.getTop() / (float) childAt1.getHeight());
                        }

                        if (this.headerCollapsed) {
                            TrainListGrabTaskFragment.this.headerCallback.setHeaderCollapsed(false);
                            this.headerCollapsed = false;
                        }
                    } else {
                        // Once the first visible item is past every header, the header is reported
                        // collapsed once until the list scrolls back.
                        if (!this.headerCollapsed) {
                            TrainListGrabTaskFragment.this.headerCallback.setHeaderCollapsed(true);
                            this.headerCollapsed = true;
                        }
                    }
                }
            }


        });

        // The request runs on an IO thread and its result is delivered on the main thread, where
        // initBanner can safely add a header to the list.
        bannerSubscription = TrainRestAdapter.getInstance(this.getContext()).getGrabTicketBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GrabTicketTaskListBannerBean>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(GrabTicketTaskListBannerBean panelBannerBean) {
                        if (PatchProxy
                            .isSupport(new Object[]{panelBannerBean}, this, changeQuickRedirect, false,
                                       "a4c65ce39ebf315a770e1edecdc0a617", 4611686018427387904L, new Class[]{GrabTicketTaskListBannerBean.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{panelBannerBean}, this, changeQuickRedirect, false,
                                                      "a4c65ce39ebf315a770e1edecdc0a617",
                                                      new Class[]{GrabTicketTaskListBannerBean.class}, void.class);
                            return;
                        }
                        // A null response leaves bannerShown unchanged, so no banner is added.
                        if (null != panelBannerBean) {
                            // An empty or null banner list counts as no banner.
                            bannerShown = CollectionUtils2.isEmpty(panelBannerBean.getBannerList()) ? false : true;
                            if (bannerShown) {
                                initBanner();
                                // The list is set after initBanner, because initBanner creates
                                // mBanner.
                                mBanner.setBannerList(panelBannerBean.getBannerList());
                            }
                        }
                    }
                }, new Action1<Throwable>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false,
                                                 "7399c0b99fb33f4e340e38723e40515e", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                            PatchProxy
                                .accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false,
                                                "7399c0b99fb33f4e340e38723e40515e",
                                                new Class[]{Throwable.class}, void.class);
                            return;
                        }
                        // A failed banner request only prints its stack trace; bannerShown stays
                        // false and the list works without a header.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a late banner response from reaching a list whose view is already
        // gone; the field is cleared so the cancel runs only once.
        if (bannerSubscription != null) {
            bannerSubscription.unsubscribe();
            bannerSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * Gives the list base a data source whose load and reload both ask the presenter for the task
     * status; the tasks come back through showGrabTasks or showState.
     */
    public final DataSource createDataSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bdc413d273e1d36b451d868563cef60",
                                 4611686018427387904L, new Class[0], DataSource.class)) {
            return (DataSource) PatchProxy.accessDispatch(new Object[0], this,
                                                          changeQuickRedirect, false,
                                                          "9bdc413d273e1d36b451d868563cef60",
                                                          new Class[0], DataSource.class);
        }

        return new DataSource() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Stored by setCallback; the load methods here do not use it, since results arrive
            // through the presenter.
            private DataCallback callback;

            // Does nothing once onDetach has nulled the presenter.
            public final void load() {
                if (PatchProxy
                    .isSupport(new Object[0], this, changeQuickRedirect, false, "f364fe1c287d61b43ca03458082d061c",
                               4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                              "f364fe1c287d61b43ca03458082d061c", new Class[0], void.class);
                    return;
                }
                if (TrainListGrabTaskFragment.this.presenter != null) {
                    TrainListGrabTaskFragment.this.presenter.loadGrabStatus();
                }
            }

            @Override
            public final void reload() {
                if (PatchProxy
                    .isSupport(new Object[0], this, changeQuickRedirect, false, "0a3abe64fbfac5b19c34824b63e6a234",
                               4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                              "0a3abe64fbfac5b19c34824b63e6a234", new Class[0], void.class);
                    return;
                }
                if (TrainListGrabTaskFragment.this.presenter != null) {
                    TrainListGrabTaskFragment.this.presenter.loadGrabStatus();
                }
            }

            public final void setCallback(final DataCallback callback) {
                this.callback = callback;
            }
        };
    }

    /**
     * Lifecycle binding is taken from the host activity, so this fragment has to be hosted by an
     * RxBaseActivity; any other activity makes the cast throw ClassCastException.
     */
    @Override
    public final <T> rx.Observable.Transformer<T, T> bindToLifecycle() {
        if (PatchProxy
            .isSupport(new Object[0], this, changeQuickRedirect, false, "5b45ff014b2bf48a43968dad21fb5010",
                       4611686018427387904L, new Class[0], rx.Observable.Transformer.class)) {
            return (rx.Observable.Transformer<T, T>) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b45ff014b2bf48a43968dad21fb5010",
                                new Class[0], rx.Observable.Transformer.class);
        }

        return ((RxBaseActivity) getActivity()).bindToLifecycle();
    }

    /**
     * The adapter created here is the type that onListItemClick and onListItemLongClick check for
     * before reading items.
     */
    public final BaseListAdapter createAdapter() {
        if (PatchProxy
            .isSupport(new Object[0], this, changeQuickRedirect, false, "2ad1a8a3e963a16a33a4ae800944dceb",
                       4611686018427387904L, new Class[0], BaseListAdapter.class)) {
            return (BaseListAdapter) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ad1a8a3e963a16a33a4ae800944dceb",
                                new Class[0], BaseListAdapter.class);
        }

        return new TrainGrabTaskListAdapter(this.getContext());
    }

    @Override
    public void onResume() {
        if (PatchProxy
            .isSupport(new Object[0], this, changeQuickRedirect, false, "01e03bb9b84c319126bb6438688f40da",
                       4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                      "01e03bb9b84c319126bb6438688f40da", new Class[0], void.class);
            return;
        }
        // Each resume records this step again; the steps are reported together in onStop.
        speedMeter.recordStep("GuiLoadTime done");
        if (presenter != null) {
            // Polling starts before super.onResume runs.
            presenter.pollGrabTasks();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (PatchProxy
            .isSupport(new Object[0], this, changeQuickRedirect, false, "852d0c0f4026441f732ab614d24c7dfe",
                       4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                      "852d0c0f4026441f732ab614d24c7dfe", new Class[0], void.class);
            return;
        }
        super.onStop();
        // The step is recorded after super.onStop, and report sends every step recorded since
        // onCreate.
        speedMeter.recordStep("End done").report();
    }

    /**
     * Runs the base refresh first, then asks the presenter for the task status; the error view's
     * retry click ends up here too.
     */
    @Override
    public final void refresh() {
        if (PatchProxy
            .isSupport(new Object[0], this, changeQuickRedirect, false, "09f44a5c8ba5e6bca3e9658f03a181e5",
                       4611686018427387904L, new Class[0], void.class)) {
            PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false, "09f44a5c8ba5e6bca3e9658f03a181e5",
                                new Class[0], void.class);
            return;
        }
        super.refresh();
        if (this.presenter != null) {
            this.presenter.loadGrabStatus();
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy
            .isSupport(new Object[0], this, changeQuickRedirect, false, "0a86ff17d90388ed44de8a869a8ce181",
                       4611686018427387904L, new Class[0], void.class)) {
            PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a86ff17d90388ed44de8a869a8ce181",
                                new Class[0], void.class);
            return;
        }
        super.onDetach();
        // Cleared after super.onDetach; from then on every null-checked presenter call in this
        // class is skipped.
        presenter = null;
    }

    /**
     * Builds the error view with white label and message text; tapping it retries the load unless
     * the page helper intercepts the reload.
     */
    public final View createErrorView() {
        if (PatchProxy
            .isSupport(new Object[0], this, changeQuickRedirect, false, "682a30cbd1049c4e08989e35c4076356",
                       4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false, "682a30cbd1049c4e08989e35c4076356",
                                new Class[0], View.class);
        }

        final View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.trip_train_info_error, null);
        ((TextView) view.findViewById(R.id.label)).setTextColor(ContextCompat.getColor(this.getContext(), R.color.trip_train_white));
        ((TextView) view.findViewById(R.id.message)).setTextColor(ContextCompat.getColor(this.getContext(), R.color.trip_train_white));
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy
                    .isSupport(new Object[]{view}, this, changeQuickRedirect, false, "274e9d5482c74e95df546b245cd401fb",
                               4611686018427387906L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                                              "274e9d5482c74e95df546b245cd401fb", new Class[]{View.class}, void.class);
                    return;
                }
                // The condition below yields b only when pageHelper is non-null and
                // interceptReload returns true; in every other case it is false.
                final boolean b = true;
                // the page helper may take over the retry, otherwise reload the list
                if ((TrainListGrabTaskFragment.this.pageHelper == null ||
                    !TrainListGrabTaskFragment.this.pageHelper
                        .interceptReload(TrainListGrabTaskFragment.this.getView())) ? false : b) {
                    return;
                }
                // The list is hidden before refresh so the retry starts from the loading state.
                TrainListGrabTaskFragment.this.setListShown(false);
                TrainListGrabTaskFragment.this.refresh();
            }
        });

        return view;
    }

    /**
     * Maps the presenter's status codes onto list state; codes not listed here only record the
     * total-load step once.
     */
    @Override
    public final void showState(int status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "141b0d337d8ec5b27748968a51337ad5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "141b0d337d8ec5b27748968a51337ad5", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (!this.totalLoadReported) {
            this.totalLoadReported = true;
            speedMeter.recordStep("FlagTotalLoadTime done");
        }
        switch (status) {
            // Clears the data and the adapter, shows the empty state, clears firstLoad and ends
            // the pull-to-refresh, then returns.
            case 4: {
                this.onDataLoaded((List)null, (Throwable)null);
                this.setListAdapter((BaseListAdapter)null);
                this.setEmptyState(true);
                this.firstLoad = false;
                this.onRefreshComplete();
                return;

            }

            // Clears the data and the adapter with the empty state off, then runs on into the code
            // 2 branch with no break, so it also clears firstLoad.
            case 3: {
                this.onDataLoaded((List)null, (Throwable)null);
                this.setListAdapter((BaseListAdapter)null);
                this.setEmptyState(false);
            }

            // Only clears firstLoad; the refresh indicator is not completed here.
            case 2: {
                this.firstLoad = false;
                return;
            }

            // Hides the list and leaves firstLoad unchanged.
            case 0: {
                this.setListShown(false);
                return;
            }

        }
    }

    /**
     * Called by the presenter with the loaded tasks; reports two view events, hands the list to
     * the base list and ends the pull-to-refresh.
     */
    @Override
    public final void showGrabTasks(List<TrainGrabTaskInfo> orders) {
        if (PatchProxy
            .isSupport(new Object[]{orders}, this, changeQuickRedirect, false, "97b921a5133c70b60196df44628909c8",
                       4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orders}, this, changeQuickRedirect, false,
                                      "97b921a5133c70b60196df44628909c8", new Class[]{List.class}, void.class);
            return;
        }

        TrainPageReporter.getInstance().reportView(getListView(), "GrabTaskListPage", "GrabTaskShowCell");
        TrainPageReporter.getInstance().reportView(getListView(), "GrabTaskListPage", "GrabTaskListCell");
        // The list goes to the base class, which shows it through the adapter from createAdapter.
        onDataLoaded(orders, null);
        onRefreshComplete();
    }

    /**
     * Handles the presenter's answer to deleteGrabTask, which the long-press dialog starts.
     */
    @Override
    public final void showDeleteResult(TrainGrabTaskDeleteResult result) {
        if (PatchProxy
            .isSupport(new Object[]{result}, this, changeQuickRedirect, false, "9c1a247705d054e2193fddd33fa64686",
                       4611686018427387904L, new Class[]{TrainGrabTaskDeleteResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false,
                                      "9c1a247705d054e2193fddd33fa64686", new Class[]{TrainGrabTaskDeleteResult.class},
                                      void.class);
            return;
        }
        // A null result gets the same "delete prohibited" message that the dialog shows for a task
        // that cannot be deleted.
        if (result == null) {
            ToastUtils.showToast(this.getActivity(), this.getString(R.string.trip_train_grab_task_delete_prohibit));
        } else if (result.isOk()) {
            // After a successful delete the list is reloaded and the method returns early, so the
            // refresh is ended by the reload's own result.
            if (presenter != null) {
                presenter.loadGrabStatus();
                return;
            }
        } else {
            // On a failed delete the message from the result is shown as it is.
            ToastUtils.showToast(this.getActivity(), result.getMessage());
        }

        // Reached on every path except a successful delete with a presenter present.
        onRefreshComplete();
    }

    /**
     * Shows or hides through visibilityListener according to isMDP.
     */
    @Override
    public final void setGrabEnabled(boolean isMDP) {
        if (PatchProxy
            .isSupport(new Object[]{new Byte(isMDP ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                       "ee9b337fe757d97911b244f767ad859b", 4611686018427387904L, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isMDP ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                                      false, "ee9b337fe757d97911b244f767ad859b", new Class[]{Boolean.TYPE}, void.class);
            return;
        }

        if (visibilityListener != null) {
            if (isMDP) {
                visibilityListener.show();
            } else {
                visibilityListener.hide();
            }
        }
    }

    /**
     * Opens one of two detail screens for the tapped task, chosen by its status code.
     */
    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        if (PatchProxy
            .isSupport(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false,
                       "e4a42a5d266fff43de373fee317870ad", 4611686018427387904L,
                       new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, void.class)) {
            PatchProxy
                .accessDispatch(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect,
                                false, "e4a42a5d266fff43de373fee317870ad", new Class[]{
                                    ListView.class, View.class, Integer.TYPE, Long.TYPE
                                }, void.class);
            return;
        }
        super.onListItemClick(l, v, position, id);
        // A negative position has no task to open.
        if (position < 0) {
            return;
        }

        TrackingUtils.trackClick(getActivity(), "b_lfwdva41", "40001295", null);
        // The click is tracked before the adapter check, so it is counted even when no screen
        // opens.
        if (!(getListAdapter() instanceof TrainGrabTaskListAdapter)) {
            return;
        }

        // A null item at this position opens nothing.
        final TrainGrabTaskInfo trainGrabTaskInfo = (TrainGrabTaskInfo) getListAdapter().getItem(position);
        if (trainGrabTaskInfo == null) {
            return;
        }

        // An orderId of 0 becomes an empty string, so 0 gives "" and 12345 gives "12345"; qorderId
        // below is converted the same way.
        final String orderId = (0 == trainGrabTaskInfo.orderId ? "" : String.valueOf(trainGrabTaskInfo.orderId));
        Intent intent;
        // Tasks with status code 130 open the order detail screen with the current login state;
        // every other code opens the grab-ticket detail screen with the order number and order id.
        if (130 == trainGrabTaskInfo.qorderStatusCode) {
            boolean isLogin = PassportManager.getInstance(this.getContext()).isLogin(this.getContext());
            intent = TrainIntents.orderDetailIntent(orderId, false, isLogin);
        } else {
            String orderNo = (0 == trainGrabTaskInfo.qorderId ? "" : String.valueOf(trainGrabTaskInfo.qorderId));
            intent = TrainIntents.grabTicketDetailIntent(orderNo, orderId, "snapUpList", 0);
        }

        // Starts the activity only when the intent builder returned a non-null intent.
        if (null != intent) {
            startActivity(intent);
        }
    }

    /**
     * Long-pressing a task opens a confirm dialog for deleting it; returns false for a negative
     * position and true otherwise, even when the adapter check fails and no dialog opens.
     */
    public final boolean onListItemLongClick(ListView l, View v, final int position, long id) {
        if (PatchProxy
            .isSupport(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false,
                       "9e8ebb7222c456a237915783c3bb0f2b", 4611686018427387904L,
                       new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, boolean.class)) {
            return (boolean) PatchProxy
                .accessDispatch(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect,
                                false, "9e8ebb7222c456a237915783c3bb0f2b", new Class[]{
                                    ListView.class, View.class, Integer.TYPE, Long.TYPE
                                }, boolean.class);
        }

        super.onListItemClick(l, v, position, id);
        if (position < 0) {
            return false;
        }

        // The item is read at the time of the long press and captured for the dialog's delete
        // button.
        if (getListAdapter() instanceof TrainGrabTaskListAdapter) {
            final TrainGrabTaskInfo trainGrabTaskInfo = (TrainGrabTaskInfo) getListAdapter().getItem(position);
            ToastUtils.showDialog(this.getActivity(), "", this.getContext().getString(R.string.trip_train_grab_task_delete), 0,
                         this.getContext().getString(R.string.trip_train_cancel),
                         this.getContext().getString(R.string.trip_train_delete), new DialogInterface.OnClickListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy
                                .isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                                           "456efb0eb3bfb9eeb1dce3a14173a0d9", 4611686018427387904L,
                                           new Class[]{DialogInterface.class, Integer.TYPE}, void.class)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this,
                                                          changeQuickRedirect, false,
                                                          "456efb0eb3bfb9eeb1dce3a14173a0d9", new Class[]{
                                                              DialogInterface.class, Integer.TYPE
                                                          }, void.class);
                                return;
                            }
                            dialog.cancel();
                        }
                    }, new DialogInterface.OnClickListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy
                                .isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                                           "99519b124bb7e59feade09a89217db5a", 4611686018427387904L,
                                           new Class[]{DialogInterface.class, Integer.TYPE}, void.class)) {
                                PatchProxy.accessDispatch(
                                    new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                                    "99519b124bb7e59feade09a89217db5a", new Class[]{DialogInterface.class, Integer.TYPE}, void.class);
                                return;
                            }
                            // The dialog is dismissed before deciding, so it closes both when
                            // deleting and when refusing.
                            dialog.dismiss();
                            // Only tasks marked canDel are sent for deletion, by qorderId; any
                            // other task gets the "delete prohibited" toast, and the result
                            // returns through showDeleteResult.
                            if (trainGrabTaskInfo != null && trainGrabTaskInfo.canDel) {
                                TrainListGrabTaskFragment.this.showProgressDialog(R.string.trip_train_grab_task_deleting);
                                if (presenter != null && trainGrabTaskInfo != null) {
                                    presenter.deleteGrabTask(trainGrabTaskInfo.qorderId);
                                }
                            } else {
                                ToastUtils.showToast(TrainListGrabTaskFragment.this.getActivity(),
                                             getString(R.string.trip_train_grab_task_delete_prohibit));
                            }
                            // The delete-button click is tracked whether or not the task could be
                            // deleted.
                            TrackingUtils.trackClick(TrainListGrabTaskFragment.this.getActivity(), "b_qipwz8eg",
                                            "40001295", null);
                        }
                    });
        }

        return true;
    }

    /**
     * Treats the loaded data as the list itself; data that is not a List makes the cast throw
     * ClassCastException.
     */
    public final List getList(Object data) {
        return (List) data;
    }

    /**
     * Called only from the banner response when the banner list is non-empty; it builds the
     * banner, adds it as a list header and asks headerCallback to refresh.
     */
    private void initBanner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d703ea64f5ce136d4d242f911ea68e4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d703ea64f5ce136d4d242f911ea68e4d", new Class[0], Void.TYPE);
        } else {
            // Inflated with the list as parent but not attached, so it gets list layout params
            // before addHeaderView adds it.
            this.mBanner = (TrainAutoScrollBanner) LayoutInflater.from(this.getContext())
                    .inflate(R.layout.trip_train_layout_header_banner, mListView, false);
            mBanner.setIndicatorHeight(10f);
            mBanner.setCallBack(new TrainAutoScrollBanner.BannerCallback() {
                @Override
                public void onPageSelected(int pagePosition) {
                    // Banner events are reported only while a page helper is set.
                    if (null == TrainListGrabTaskFragment.this.pageHelper) {
                        return;
                    }
                    // pagePosition is zero-based, so reporting adds one: the first page is
                    // reported as "1".
                    TrainPageReporter.getInstance().reportBusiness(TrainListGrabTaskFragment.this.getListView(), "GrabTaskListPage", "GrabTaskListBannerShow", "pagePosition", String.valueOf(pagePosition + 1));
                }

                @Override
                public void onClick(GrabTicketBannerInfo grabTicketBannerInfo, int pagePosition) {
                    if (null == TrainListGrabTaskFragment.this.pageHelper || null == grabTicketBannerInfo) {
                        return;
                    }
                    // Click report fields go into a LinkedHashMap, which keeps them in insertion
                    // order; both pagePosition and id_index use the one-based position, so page 2
                    // gives "3" for each.
                    LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                    linkedHashMap.put(TrainPageReporter.LAB_TYPE_INDEX_ID, grabTicketBannerInfo.getId());
                    linkedHashMap.put("pagePosition", String.valueOf(pagePosition + 1));
                    linkedHashMap.put("id_index", String.valueOf(pagePosition + 1));
                    linkedHashMap.put("bid", grabTicketBannerInfo.getBid());
                    TrainPageReporter.getInstance().reportBusiness(TrainListGrabTaskFragment.this.getListView(), "GrabTaskListPage", "b_hIBFK", linkedHashMap);

                    String hrefUrl = grabTicketBannerInfo.getHrefUrl();
                    // A banner with no link is still reported but opens nothing.
                    if (TextUtils.isEmpty(hrefUrl)) {
                        return;
                    }
                    TrainListGrabTaskFragment.this.getActivity().startActivity(TrainIntents.webIntentForUrl(hrefUrl));
                }
            });
            mBanner.showDefaultBanner();
            // Adding the header raises getHeaderViewsCount, which widens the header region that
            // the scroll listener checks.
            this.mListView.addHeaderView(mBanner);
            // Lets the host update its header now that a banner exists.
            this.headerCallback.refreshHeader();
        }
    }

    /**
     * Opens a banner's redirect URL in a web screen, using the context of the fragment it was
     * built with.
     */
    public static final class BannerClickCallBack implements TrainAutoScrollBanner.BannerCallBack {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainListGrabTaskFragment fragment;

        public BannerClickCallBack(TrainListGrabTaskFragment trainListGrabTaskFragment) {
            this.fragment = trainListGrabTaskFragment;
        }

        @Override
        public final void onBannerSelected(int position, GrabTicketBannerInfo grabTicketBannerInfo) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), grabTicketBannerInfo}, this, changeQuickRedirect, false, "110998187be6fb313528a9b528053305", 4611686018427387904L, new Class[]{Integer.TYPE, GrabTicketBannerInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position), grabTicketBannerInfo}, this, changeQuickRedirect, false, "110998187be6fb313528a9b528053305", new Class[]{Integer.TYPE, GrabTicketBannerInfo.class}, Void.TYPE);
                return;
            }
            // Uses getRedirectUrl, unlike the banner callback in initBanner, which opens
            // getHrefUrl and skips an empty one.
            this.fragment.getContext().startActivity(TrainIntents.webIntentForUrl(grabTicketBannerInfo.getRedirectUrl()));
        }
    }
}
