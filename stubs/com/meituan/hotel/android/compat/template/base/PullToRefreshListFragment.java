// Stand-in for the host app's pull-to-refresh list fragment (com.meituan.hotel.android.compat.template),
// which no registry serves. Built on the pull-to-refresh library's PullToRefreshListView: the page
// holds the list, a loading view, an empty view and an error view (made by the subclass), loads
// from its PageDataSource when it resumes or reloads, and shows what onLoadFinished is given.
package com.meituan.hotel.android.compat.template.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.meituan.hotel.android.compat.util.ErrorViewHelper;
import com.meituan.hotel.android.compat.util.PageHelper;
import com.meituan.hotel.android.compat.util.PageUtil;

import java.util.List;

public abstract class PullToRefreshListFragment extends Fragment implements PageCallback {
    /** Ids of the empty and error containers in the page's root. */
    public static final int INTERNAL_EMPTY_ID = 0x00ff0004;
    public static final int INTERNAL_ERROR_ID = 0x00ff0005;

    protected PageUtil pageUtil;
    private PullToRefreshListView refreshListView;
    private View loadingView;
    private FrameLayout emptyContainer;
    private FrameLayout errorContainer;
    private View emptyView;
    private View errorView;
    private ListAdapter adapter;
    private PageDataSource dataSource;

    public void setPageUtil(PageUtil pageUtil) {
        this.pageUtil = pageUtil;
    }

    public PageDataSource createPageDataSource() {
        return null;
    }

    /** Turns the loaded data into its list of items, or null. */
    public List asList(Object data) {
        return data instanceof List ? (List) data : null;
    }

    public PageListAdapter getEmptyAdapter() {
        return null;
    }

    public View createLoadingView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return frame;
    }

    public View createEmptyView() {
        return new View(getActivity());
    }

    public View createErrorView() {
        return new View(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        FrameLayout root = new FrameLayout(context);
        refreshListView = new PullToRefreshListView(context);
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                reload();
            }
        });
        refreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListView list = (ListView) parent;
                onListItemClick(list, view, position - list.getHeaderViewsCount(), id);
            }
        });
        refreshListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ListView list = (ListView) parent;
                return onListItemLongClick(list, view, position - list.getHeaderViewsCount(), id);
            }
        });
        root.addView(refreshListView, new FrameLayout.LayoutParams(-1, -1));
        loadingView = createLoadingView(context);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView, new FrameLayout.LayoutParams(-1, -1));
        emptyContainer = new FrameLayout(context);
        emptyView = createEmptyView();
        emptyView.setId(INTERNAL_EMPTY_ID);
        emptyContainer.addView(emptyView);
        emptyContainer.setVisibility(View.GONE);
        root.addView(emptyContainer, new FrameLayout.LayoutParams(-1, -1));
        errorContainer = new FrameLayout(context);
        errorView = createErrorView();
        errorView.setId(INTERNAL_ERROR_ID);
        errorContainer.addView(errorView);
        errorContainer.setVisibility(View.GONE);
        root.addView(errorContainer, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataSource = createPageDataSource();
        if (dataSource != null) {
            dataSource.setCallback(this);
        }
        legacySource = createDataSource();
        if (legacySource != null) {
            legacySource.setCallback(new DataCallback() {
                @Override
                public void onDataLoaded(Object data, Throwable error) {
                    PullToRefreshListFragment.this.onDataLoaded(data, error);
                }
            });
        }
        dataLoader = getDataSource();
        if (dataLoader != null) {
            dataLoader.setCallback(new DataLoaderCallback() {
                @Override
                public void onLoadResult(Object data, Throwable error) {
                    onDataLoaded(data, error);
                }
            });
            dataLoader.requestData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (legacySource != null) {
            legacySource.load();
        }
        if (dataSource instanceof PageLifecycle) {
            ((PageLifecycle) dataSource).onResume();
        }
    }

    @Override
    public void onPause() {
        if (dataSource instanceof PageLifecycle) {
            ((PageLifecycle) dataSource).onPause();
        }
        super.onPause();
    }

    /** Loads the page again from its data source. */
    public void reload() {
        if (dataSource instanceof PageLifecycle) {
            ((PageLifecycle) dataSource).onResume();
        }
        if (legacySource != null) {
            legacySource.reload();
        }
        if (dataLoader != null) {
            dataLoader.reload();
        }
    }

    /** A tap on a row; position counts the adapter's rows (list headers left out). */
    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    public ListView getListView() {
        return refreshListView == null ? null : refreshListView.getRefreshableView();
    }

    public PullToRefreshListView getPullToRefreshListView() {
        return refreshListView;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        if (getListView() != null) {
            getListView().setAdapter(adapter);
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    /** Shows the list, or the loading view in its place. */
    public void setListShown(boolean shown) {
        if (refreshListView == null) {
            return;
        }
        refreshListView.setVisibility(shown ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(shown ? View.GONE : View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /** Shows the empty view in place of the list. */
    public void setEmptyShown(boolean animate) {
        if (refreshListView == null) {
            return;
        }
        refreshListView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /** Shows the error view in place of the list. */
    public void setErrorShown() {
        if (refreshListView == null) {
            return;
        }
        refreshListView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinished(Object data, Throwable error) {
        if (refreshListView == null) {
            return;
        }
        refreshListView.onRefreshComplete();
        if (error != null) {
            setErrorShown();
            return;
        }
        List items = asList(data);
        if (data != null && (items == null || items.isEmpty())) {
            setEmptyShown(false);
            if (getEmptyAdapter() != null) {
                setAdapter(getEmptyAdapter());
            }
        } else {
            setListShown(true);
        }
    }

    // The template's other list API, which the grab-ticket pages use: a DataSource or DataLoader
    // that hands its data to onDataLoaded, shown through the adapter of createAdapter().
    protected PageHelper pageHelper;
    protected ErrorViewHelper errorViewHelper;
    public DataLoader dataLoader;
    private DataSource legacySource;
    private ProgressDialog progressDialog;
    /** The pull-to-refresh header; its background is the list's. */
    protected HeaderRefreshView refreshView = new HeaderRefreshView() {
        @Override
        public void setHeaderBackground(android.graphics.drawable.Drawable background) {
            if (refreshListView != null) {
                refreshListView.setBackground(background);
            }
        }
    };

    public void setPageHelper(PageHelper pageHelper) {
        this.pageHelper = pageHelper;
    }

    public void setErrorViewHelper(ErrorViewHelper errorViewHelper) {
        this.errorViewHelper = errorViewHelper;
    }

    /** The page's DataSource, loaded each time the page resumes; null for none. */
    public DataSource createDataSource() {
        return null;
    }

    /** The page's DataLoader, loaded when the page's view is made; null for none. */
    public DataLoader getDataSource() {
        return null;
    }

    /** The adapter that shows the loaded items; null for none. */
    public BaseListAdapter createAdapter() {
        return null;
    }

    public void setListAdapter(BaseListAdapter adapter) {
        setAdapter(adapter);
    }

    public ListAdapter getListAdapter() {
        return getAdapter();
    }

    /**
     * Shows loaded items: an error shows the error view, an empty list the empty view. Null data
     * only clears the items and leaves the views to the page.
     */
    public void onDataLoaded(Object data, Throwable error) {
        onRefreshComplete();
        if (refreshListView == null) {
            return;
        }
        if (error != null) {
            setErrorShown();
            return;
        }
        List items = asList(data);
        if (!(getAdapter() instanceof BaseListAdapter) && data != null) {
            BaseListAdapter created = createAdapter();
            if (created != null) {
                setAdapter(created);
            }
        }
        if (getAdapter() instanceof BaseListAdapter) {
            ((BaseListAdapter) getAdapter()).setData(items);
        }
        if (data == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            setEmptyShown(false);
        } else {
            setListShown(true);
        }
    }

    /** Shows the error view (after a failed load), or else the empty view, in place of the list. */
    public void setEmptyState(boolean error) {
        showStateView(error);
    }

    /** Shows the error view, or the empty view, in place of the list. */
    public void showStateView(boolean error) {
        if (error) {
            setErrorShown();
        } else {
            setEmptyShown(false);
        }
    }

    /** Shows the list, or the loading view in its place. */
    public void setContentShown(boolean shown) {
        setListShown(shown);
    }

    /** The page's own refresh; the template has nothing more to load. */
    public void refresh() {
    }

    /** Loads the page again after an error. */
    public void onRetry() {
        reload();
    }

    /** Ends the pull-to-refresh and closes the progress dialog. */
    public void onRefreshComplete() {
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showProgressDialog(int messageId) {
        if (getActivity() != null) {
            progressDialog = ProgressDialog.show(getActivity(), "", getString(messageId));
        }
    }

    /** A long press on the item at this position (headers not counted). */
    public boolean onListItemLongClick(ListView l, View v, int position, long id) {
        return false;
    }
}
