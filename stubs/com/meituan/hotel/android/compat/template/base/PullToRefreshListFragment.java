// Stand-in for the host app's pull-to-refresh list fragment (com.meituan.hotel.android.compat.template),
// which no registry serves. Built on the pull-to-refresh library's PullToRefreshListView: the page
// holds the list, a loading view, an empty view and an error view (made by the subclass), loads
// from its PageDataSource when it resumes or reloads, and shows what onLoadFinished is given.
package com.meituan.hotel.android.compat.template.base;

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

    public abstract PageDataSource createPageDataSource();

    /** Turns the loaded data into its list of items, or null. */
    public abstract List asList(Object data);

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
                onListItemClick((ListView) parent, view, position, id);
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
    }

    @Override
    public void onResume() {
        super.onResume();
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
    }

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
}
