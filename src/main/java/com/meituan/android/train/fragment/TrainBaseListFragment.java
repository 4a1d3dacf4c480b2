/*
 * Builds a list screen with a search box at the top, a side bar of letters that jumps to list
 * sections, a floating letter overlay that names the current section, and overlaid progress, empty
 * and error views. onCreateView assembles the view tree, and onViewCreated shows the progress view
 * and calls the abstract loadData. The subclass then either hands over results through setAdapter,
 * which hides the progress view, or calls showStateView to show the empty or error state. The
 * letter bar and the scroll listener share the sectionPositions and sectionLetters lists and the
 * isSearching, isLetterSelected and isScrolling flags to decide when the overlay shows and hides.
 * Each non-trivial method first asks PatchProxy whether a replacement is registered on
 * patchRedirect; if so, the call is dispatched there and the body below it is skipped.
 */
package com.meituan.android.train.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.trafficayers.views.ConfigurableLettersBar;
import com.meituan.android.train.R;
import com.meituan.hotel.android.compat.template.rx.RxBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply loadData and may override createEmptyView, getEmptyText, createErrorView,
 * onListItemClick and onSearchTextChanged. setAdapter, showStateView and setLoading touch views
 * that are only created in onCreateView, so they must not be called before it runs.
 */
public abstract class TrainBaseListFragment extends RxBaseFragment {
    /**
     * Static, so one redirect is shared by every instance; each guarded method passes it to
     * PatchProxy.isSupport before running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Large letter shown over the list while the user drags the letter bar or scrolls;
     * hideOverlayRunnable hides it again.
     */
    TextView overlayText;
    private EditText searchInput;
    private TextView noCityView;
    ConfigurableLettersBar lettersBar;
    private View emptyView;
    private View errorView;
    private View progressView;
    private View stateView;
    /**
     * True while the search box holds text; it makes the scroll listener and updateSectionHeader
     * leave the overlay alone.
     */
    boolean isSearching;
    /**
     * True from the moment a finger touches a letter until it lifts; while set, scrolling does not
     * overwrite the overlay text or schedule a hide.
     */
    boolean isLetterSelected = false;
    /**
     * Mirrors the last scroll state: false only when the list reported SCROLL_STATE_IDLE.
     */
    boolean isScrolling = false;
    /**
     * List positions where each section starts, in ascending order, indexed the same way as
     * sectionLetters, so entry i of both lists describes one section.
     */
    List<Integer> sectionPositions = new ArrayList<Integer>();
    private List<Object> pendingItems = new ArrayList<Object>();
    ListView listView;
    ListAdapter adapter;
    View headerView;
    /**
     * Text for each section, used both for the overlay and as the index the letter bar reports.
     */
    String[] sectionLetters;
    // 隐藏alpha提示栏
    Runnable hideOverlayRunnable = new Runnable() {

        // Posted with a 500 ms delay by both the letter bar and the scroll listener, so the
        // overlay lingers briefly after the user stops.
        @Override
        public void run() {
            TrainBaseListFragment.this.overlayText.setVisibility(View.GONE);
        }
    };
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds the fragment, and the delayed hide runs on that thread.
     */
    Handler handler = new Handler();

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // ListView positions count header views first, so they are subtracted to get an
            // adapter index. For example, with one header, a tap at position 3 becomes index 2.
            position -= TrainBaseListFragment.this.listView.getHeaderViewsCount();
            // Drops taps that map past the adapter's last item, and every tap while no adapter is
            // set.
            if (TrainBaseListFragment.this.adapter == null || position >= TrainBaseListFragment.this.adapter.getCount()) {
                return;
            }
            // Subclasses receive the header-adjusted index, not the raw ListView position.
            TrainBaseListFragment.this.onListItemClick((ListView) parent, view, position, id);
        }
    };

    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Applies the same header shift and bounds check as the click listener; both paths
            // return false, so the long press is never consumed.
            position -= TrainBaseListFragment.this.listView.getHeaderViewsCount();
            if (TrainBaseListFragment.this.adapter == null || position >= TrainBaseListFragment.this.adapter.getCount()) {
                return false;
            }
            return false;
        }
    };

    private ConfigurableLettersBar.OnTouchingLetterChangedListener letterChangeListener = new ConfigurableLettersBar.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(int i) {
            if (PatchProxy.isSupport(new Object[] { new Integer(i) }, this, patchRedirect, false,
                    "63f6d02bf9edbd6f49549ba806200955", 4611686018427387904L, new Class[] { int.class },
                    void.class)) {
                PatchProxy.accessDispatch(new Object[] { new Integer(i) }, this, patchRedirect, false,
                        "63f6d02bf9edbd6f49549ba806200955", new Class[] { int.class }, void.class);
                return;
            }
            // Dismisses the soft keyboard before jumping, so the keyboard does not cover the list
            // the user is navigating.
            hideKeyboard();
            // Set before the jump so the scroll events caused by setSelection do not replace the
            // overlay letter or start a hide timer.
            TrainBaseListFragment.this.isLetterSelected = true;
            TrainBaseListFragment.this.overlayText.setText(TrainBaseListFragment.this.sectionLetters[i]);
            if (TrainBaseListFragment.this.overlayText.getVisibility() == View.GONE) {
                TrainBaseListFragment.this.overlayText.setVisibility(View.VISIBLE);
            }

            // The letter index i also indexes sectionPositions, so both lists must have at least
            // i+1 entries. For example, with sectionPositions [0, 5, 12], touching letter 1 moves
            // the list so row 5 is at the top.
            int position = TrainBaseListFragment.this.sectionPositions.get(i);
            TrainBaseListFragment.this.listView.setSelection(position);
        }

        @Override
        public void onTouchingLetterEnd() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a789a75fc536cd42a1179ec8a71bf9a6",
                    4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a789a75fc536cd42a1179ec8a71bf9a6",
                        new Class[0], void.class);
                return;
            }
            // Clearing the flag lets ordinary scrolling update the overlay again.
            TrainBaseListFragment.this.isLetterSelected = false;
            // Removing any pending hide before posting a new one keeps at most one hide queued and
            // restarts the 500 ms timer from the moment the finger lifts.
            TrainBaseListFragment.this.handler.removeCallbacks(TrainBaseListFragment.this.hideOverlayRunnable);
            TrainBaseListFragment.this.handler.postDelayed(TrainBaseListFragment.this.hideOverlayRunnable, 500);
        }
    };

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (PatchProxy.isSupport(new Object[] { view, new Integer(scrollState) }, this, patchRedirect, false,
                    "1ca086cc98ba415a2a8cb274e7712ad6", 4611686018427387904L, new Class[] { AbsListView.class,
                            int.class }, void.class)) {
                PatchProxy.accessDispatch(new Object[] { view, new Integer(scrollState) }, this, patchRedirect, false,
                        "1ca086cc98ba415a2a8cb274e7712ad6", new Class[] { AbsListView.class, int.class }, void.class);
                return;
            }
            // The flag is updated before the search check so that updateSectionHeader can still
            // hide the keyboard while the user scrolls search results.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                TrainBaseListFragment.this.isScrolling = false;
            } else {
                TrainBaseListFragment.this.isScrolling = true;
            }

            // During a search the overlay is not managed at all, so no hide is scheduled here.
            if (TrainBaseListFragment.this.isSearching) {
                return;
            }

            // 如果没有选中字母，并且滚动条停止滚动时 hideOverlay.
            if (!TrainBaseListFragment.this.isLetterSelected
                    && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Same remove-then-post pattern as the letter bar: each time the list settles, the
                // 500 ms countdown restarts.
                TrainBaseListFragment.this.handler
                        .removeCallbacks(TrainBaseListFragment.this.hideOverlayRunnable);
                TrainBaseListFragment.this.handler.postDelayed(
                        TrainBaseListFragment.this.hideOverlayRunnable, 500);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
            // 实现滑动悬浮效果
            if (PatchProxy.isSupport(new Object[] { view, new Integer(firstVisibleItem),
                    new Integer(visibleItemCount), new Integer(totalItemCount) }, this, patchRedirect, false,
                    "2d544a296361763f59ee79a3a9a538c9", 4611686018427387904L, new Class[] { AbsListView.class,
                            int.class, int.class, int.class }, void.class)) {
                PatchProxy.accessDispatch(new Object[] { view, new Integer(firstVisibleItem),
                        new Integer(visibleItemCount), new Integer(totalItemCount) }, this, patchRedirect, false,
                        "2d544a296361763f59ee79a3a9a538c9", new Class[] { AbsListView.class, int.class, int.class,
                                int.class }, void.class);
                return;
            }
            // Runs on every scroll frame; the flags checked inside updateSectionHeader decide
            // whether the overlay text actually changes.
            updateSectionHeader(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the final text matters, so the other two callbacks are left empty and all
            // search handling goes through the overridable onSearchTextChanged.
            onSearchTextChanged(editable);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[] { inflater, container, savedInstanceState }, this, patchRedirect, false,
                "1aad7252dc517b4f49f34e59bef44d97", 4611686018427387904L, new Class[] { LayoutInflater.class,
                        ViewGroup.class, Bundle.class }, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[] { inflater, container, savedInstanceState }, this,
                    patchRedirect, false, "1aad7252dc517b4f49f34e59bef44d97", new Class[] { LayoutInflater.class,
                            ViewGroup.class, Bundle.class }, View.class);
        } else {
            // The root is a vertical stack: the search header on top, and below it a FrameLayout
            // whose later children draw over earlier ones, so the overlay and letter bar sit above
            // the list and the status views.
            LinearLayout content = new LinearLayout(this.getActivity());
            // One MATCH_PARENT params object is shared by the root and by the list container.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            content.setLayoutParams(params);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundResource(R.color.trip_train_background_color);

            // Inflated with attachToRoot false and added explicitly below, so it keeps the layout
            // params from its XML but is ordered by the addView calls.
            this.headerView = inflater.inflate(R.layout.trip_train_citylist_search_head, content, false);
            this.searchInput = (EditText) this.headerView.findViewById(R.id.citylist_search);
            this.searchInput.setHint(this.getString(R.string.trip_train_city_list_search_text_train));
            // Cleared so the search box does not start focused, which keeps the keyboard down when
            // the screen first appears.
            this.searchInput.clearFocus();
            this.searchInput.addTextChangedListener(this.searchWatcher);
            this.noCityView = (TextView) this.headerView.findViewById(R.id.nocity);

            FrameLayout listViewContainer = new FrameLayout(this.getActivity());
            listViewContainer.setLayoutParams(params);

            this.listView = new ListView(this.getActivity());
            this.listView.setFastScrollEnabled(false);
            // The adapter field is usually still null here; setAdapter later installs the real one
            // on this same ListView.
            this.listView.setAdapter(this.adapter);
            this.listView.setOnScrollListener(this.scrollListener);
            this.listView.setOnItemClickListener(this.itemClickListener);
            this.listView.setOnItemLongClickListener(this.itemLongClickListener);

            this.lettersBar = (ConfigurableLettersBar) inflater.inflate(
                    R.layout.trip_train_list_configurable_lettersbar, listViewContainer, false);
            this.lettersBar.setOnTouchingLetterChangedListener(this.letterChangeListener);

            this.overlayText = (TextView) inflater.inflate(R.layout.trip_train_alpha_overlay, listViewContainer, false);

            // Both status views must exist before setEmptyView and before any call to setLoading
            // or showStateView, which read these fields directly.
            this.progressView = createProgressView(this.getActivity());
            this.stateView = createStateView();

            // As an AdapterView empty view, stateView is shown by the ListView itself whenever the
            // adapter is null or empty, and the list is hidden; setLoading and showStateView then
            // adjust its visibility explicitly.
            this.listView.setEmptyView(this.stateView);
            // Added in drawing order: progress and status views at the bottom, then the list, then
            // the letter bar, and the overlay last so it is drawn over everything.
            listViewContainer.addView(this.progressView);
            listViewContainer.addView(this.stateView);
            listViewContainer.addView(this.listView);
            listViewContainer.addView(this.lettersBar);
            listViewContainer.addView(this.overlayText);

            content.addView(this.headerView);
            content.addView(listViewContainer);

            return content;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[] { view, savedInstanceState }, this, patchRedirect, false,
                "631fd73ba7dcc0f0ec30c345989d4698", 4611686018427387904L, new Class[] { View.class,
                        Bundle.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { view, savedInstanceState }, this, patchRedirect, false,
                    "631fd73ba7dcc0f0ec30c345989d4698", new Class[] { View.class, Bundle.class }, void.class);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Passing false shows the progress view and hides the state view, so the spinner is
        // visible while loadData runs.
        this.setLoading(false); // 默认显示加载状态
        // Called after the views exist, so an implementation can call setAdapter or showStateView
        // even if it answers synchronously.
        this.loadData();
    }

    /**
     * Called on first display and again by the error view's click handler and ReloadClickListener.
     * It is expected to end with setAdapter on success or showStateView on failure.
     */
    public abstract void loadData();

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5669992e08d584348d6202fe226ede31",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5669992e08d584348d6202fe226ede31",
                    new Class[0], void.class);
            return;
        }
        super.onPause();
        // Hides the keyboard when the screen leaves the foreground.
        this.hideKeyboard();
    }

    protected LinearLayout createProgressView(Context context) {
        if (PatchProxy.isSupport(new Object[] { context }, this, patchRedirect, false,
                "ea1d3e549405980af4b8003ab2df8975", 4611686018427387904L, new Class[] { Context.class },
                LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[] { context }, this, patchRedirect, false,
                    "ea1d3e549405980af4b8003ab2df8975", new Class[] { Context.class }, LinearLayout.class);
        } else {
            // Starts GONE; only setLoading(false) makes it visible.
            LinearLayout contentView = new LinearLayout(context);
            contentView.setOrientation(LinearLayout.VERTICAL);
            contentView.setVisibility(View.GONE);
            contentView.setGravity(Gravity.CENTER);
            View view = LayoutInflater.from(context).inflate(R.layout.progress_layout, null);
            // The spinner is wrapped in a centred vertical LinearLayout so it sits in the middle
            // of the list area.
            contentView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            return contentView;
        }
    }

    protected View createStateView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "427156dc3879ba34d3af2fcf263c8355",
                4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "427156dc3879ba34d3af2fcf263c8355", new Class[0], View.class);
        }
        // Holds both the empty and the error view, stacked and centred; showStateView shows
        // exactly one of them by toggling their visibility.
        FrameLayout contentView = new FrameLayout(this.getActivity());

        // The overridable factories run during onCreateView, so overrides can rely on getActivity
        // being available but not on listView, which is also being built.
        this.emptyView = createEmptyView();

        contentView.addView(this.emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        this.errorView = createErrorView();
        // Hidden here whatever the factory returned, so the empty view is the default content of
        // the state view.
        this.errorView.setVisibility(View.GONE);

        contentView.addView(this.errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        return contentView;

    }

    /**
     * 子类可覆写此实现自定义空白状态
     * 
     * @return 初始化完成的空白状态View
     * @see #onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    protected View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "73b708f3ba66e6ae72419d2f63e6f163",
                4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "73b708f3ba66e6ae72419d2f63e6f163", new Class[0], View.class);
        } else {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.trip_train_layout_empty_view, null);
            TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
            // getEmptyText is resolved once, when the view is built; changing it later has no
            // effect on a view that already exists.
            emptyText.setText(getEmptyText());
            return emptyView;
        }
    }

    /**
     * @return 自定义空白状态提示
     * @see #createEmptyView()
     */
    protected CharSequence getEmptyText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4ea8242c0d1164588747983ed2f3ed8a",
                4611686018427387904L, new Class[0], CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "4ea8242c0d1164588747983ed2f3ed8a", new Class[0], CharSequence.class);
        } else {
            return this.getString(R.string.trip_train_empty_default);
        }
    }

    /**
     * 子类可通过覆写此方法实现自定义错误状态
     * 
     * @return 初始化完成的错误状态View，View的visibility将在state初始化后设为GONE
     * @see #onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    protected View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dc8a1a309c5172ae9d4098b868a1c874",
                4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "dc8a1a309c5172ae9d4098b868a1c874", new Class[0], View.class);
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.trip_train_error, null);
        // Tapping the error view retries: the progress view returns, the state view is hidden, and
        // loadData runs again.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TrainBaseListFragment.this.setLoading(false);
                TrainBaseListFragment.this.loadData();
            }
        });
        return view;
    }

    public final void showStateView(boolean error) {
        if (PatchProxy.isSupport(new Object[] { new Byte(error ? (byte) 1 : (byte) 0) }, this, patchRedirect, false,
                "7d05601f20ae40ad921a2bea0295492f", 4611686018427387904L, new Class[] { boolean.class },
                void.class)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(error ? (byte) 1 : (byte) 0) }, this, patchRedirect,
                    false, "7d05601f20ae40ad921a2bea0295492f", new Class[] { boolean.class }, void.class);
            return;
        }
        // Forces the state view visible and the progress view hidden. The boolean picks which
        // child shows: true shows the error view, false shows the empty view.
        this.stateView.setVisibility(View.VISIBLE);
        this.progressView.setVisibility(View.GONE);
        this.emptyView.setVisibility(error ? View.GONE : View.VISIBLE);
        this.errorView.setVisibility(error ? View.VISIBLE : View.GONE);
        // The letter bar is hidden because there are no sections to jump to; onSearchTextChanged
        // is the only code here that makes it visible again.
        this.lettersBar.setVisibility(View.GONE);
    }

    /**
     * 根据loaded参数判断是否显示加载状态，状态View总是隐藏。
     * 
     * @param loaded
     *            为true时隐藏加载状态, 为false时显示加载状态
     */
    public final void setLoading(boolean loaded) {
        if (PatchProxy.isSupport(new Object[] { new Byte(loaded ? (byte) 1 : (byte) 0) }, this, patchRedirect, false,
                "510f9d39689ecc6991dfdc3862e4a87b", 4611686018427387904L, new Class[] { boolean.class },
                void.class)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(loaded ? (byte) 1 : (byte) 0) }, this, patchRedirect,
                    false, "510f9d39689ecc6991dfdc3862e4a87b", new Class[] { boolean.class }, void.class);
            return;
        }
        // The state view is always hidden here. The flag only decides the progress view: false
        // shows it, true hides it.
        this.stateView.setVisibility(View.GONE);

        if (loaded) {
            this.progressView.setVisibility(View.GONE);
        } else {
            this.progressView.setVisibility(View.VISIBLE);
        }
    }

    public final void setNoCityVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[] { new Byte(visible ? (byte) 1 : (byte) 0) }, this, patchRedirect, false,
                "8aaadb0f336345f155228c97b72867db", 4611686018427387904L, new Class[] { boolean.class },
                void.class)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(visible ? (byte) 1 : (byte) 0) }, this, patchRedirect,
                    false, "8aaadb0f336345f155228c97b72867db", new Class[] { boolean.class }, void.class);
            return;
        }
        this.noCityView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setSearchHint(String hint) {
        if (PatchProxy.isSupport(new Object[] { hint }, this, patchRedirect, false,
                "f980246457b71eb3903f7334944a576a", 4611686018427387904L, new Class[] { String.class },
                void.class)) {
            PatchProxy.accessDispatch(new Object[] { hint }, this, patchRedirect, false,
                    "f980246457b71eb3903f7334944a576a", new Class[] { String.class }, void.class);
            return;
        }
        this.searchInput.setHint(hint);
    }

    public final void setAdapter(ListAdapter adapter) {
        if (PatchProxy.isSupport(new Object[] { adapter }, this, patchRedirect, false,
                "2517e89a1b420ab5b1997c4aebb499d4", 4611686018427387904L, new Class[] { ListAdapter.class },
                void.class)) {
            PatchProxy.accessDispatch(new Object[] { adapter }, this, patchRedirect, false,
                    "2517e89a1b420ab5b1997c4aebb499d4", new Class[] { ListAdapter.class }, void.class);
            return;
        }
        this.adapter = adapter;
        // A null adapter leaves the no-city label and the progress view as they were, while the
        // ListView still drops the old adapter below. A non-null one is taken as data having
        // arrived, so the no-city label and the spinner are cleared.
        if (adapter != null) {
            this.setNoCityVisible(false);
            // 接收到数据，直接清空界面
            this.setLoading(true);
        }

        // Requires onCreateView to have run, since listView is created there.
        this.listView.setAdapter(adapter);
    }

    /**
     * Called only with an index already shifted past header views and less than the adapter's
     * count; the default does nothing.
     */
    public void onListItemClick(ListView l, View v, int position, long id) {

    }

    public void onSearchTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[] { editable }, this, patchRedirect, false,
                "e059aae97f9e6f7a58d30b6989962fd8", 4611686018427387904L, new Class[] { Editable.class },
                void.class)) {
            PatchProxy.accessDispatch(new Object[] { editable }, this, patchRedirect, false,
                    "e059aae97f9e6f7a58d30b6989962fd8", new Class[] { Editable.class }, void.class);
            return;
        }
        // TextUtils.isEmpty treats null and zero-length text alike. Clearing the box ends search
        // mode and shows the letter bar again, while any text hides the bar, since section jumps
        // do not apply to search results.
        if (TextUtils.isEmpty(editable)) {
            isSearching = false;
            this.lettersBar.setVisibility(View.VISIBLE);
        } else {
            isSearching = true;
            this.lettersBar.setVisibility(View.GONE);
        }
    }

    public final void updateSectionHeader(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if (PatchProxy.isSupport(new Object[] { view, new Integer(firstVisibleItem), new Integer(visibleItemCount),
                new Integer(totalItemCount) }, this, patchRedirect, false, "15414e4328512defbf21652427843c5d",
                4611686018427387904L, new Class[] { AbsListView.class, int.class, int.class, int.class },
                void.class)) {
            PatchProxy.accessDispatch(new Object[] { view, new Integer(firstVisibleItem),
                    new Integer(visibleItemCount), new Integer(totalItemCount) }, this, patchRedirect, false,
                    "15414e4328512defbf21652427843c5d", new Class[] { AbsListView.class, int.class, int.class,
                            int.class }, void.class);
            return;
        }
        // Runs before the search check so the keyboard is dismissed on scroll even while
        // searching.
        if (this.isScrolling) {
            this.hideKeyboard();
        }
        if (this.isSearching) {
            return;
        }

        if (this.isLetterSelected) {
            return;
        }

        // The overlay follows only scrolling the user drives. Layout passes and setSelection calls
        // that fire while the list is idle are ignored.
        if (this.adapter == null || !this.isScrolling) {
            return;
        }

        int section;

        // 找到第一个位置在首个可见项之后的分组，显示它前一个分组的字母
        for (section = 0; section < this.sectionPositions.size(); section++) {
            // Finds the first section starting after the top visible row and shows the letter
            // before it. With sectionPositions [0, 5, 12] and firstVisibleItem 7, entries 0 and 5
            // are not past 7, 12 is, so section 2 matches and letter index 1 is shown. The section
            // > 0 test means a match at index 0 is skipped and the loop keeps going.
            if (this.sectionPositions.get(section) > firstVisibleItem && section > 0) {
                this.overlayText.setText(this.sectionLetters[section - 1]);
                break;
            }
        }

        // No section starts after the top row, so the list is inside the last section. With the
        // same positions and firstVisibleItem 15, the loop ends with section 3 and letter index 2
        // is shown.
        if (section == this.sectionPositions.size()) {
            this.overlayText.setText(this.sectionLetters[section - 1]);
        }

        // The overlay is only shown here; hiding is left to the delayed runnable posted when
        // scrolling stops.
        if (this.overlayText.getVisibility() == View.GONE) {
            this.overlayText.setVisibility(View.VISIBLE);
        }
    }

    public final void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "653a45eb966c4d900d72d0edf236f8d5",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "653a45eb966c4d900d72d0edf236f8d5",
                    new Class[0], void.class);
            return;
        }
        // isAdded guards getActivity, which is needed for the system service lookup. Before attach
        // or after detach the call does nothing.
        if (this.isAdded()) {
            InputMethodManager manager = (InputMethodManager) this.getActivity().getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                // Uses the search box's window token because the search box is the view that takes
                // keyboard input on this screen.
                manager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
            }
        }
    }

    /**
     * Static listener that holds the fragment it retries, for use outside this class; a click runs
     * the same retry sequence as the built-in error view.
     */
    public static final class ReloadClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final TrainBaseListFragment fragment;

        public ReloadClickListener(TrainBaseListFragment trainBaseListFragment) {
            this.fragment = trainBaseListFragment;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "129ea0088657909b6755cfbb0d495bb4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "129ea0088657909b6755cfbb0d495bb4", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Shows the progress view first so the user sees feedback before loadData starts.
            this.fragment.setLoading(false);
            this.fragment.loadData();
        }
    }
}
