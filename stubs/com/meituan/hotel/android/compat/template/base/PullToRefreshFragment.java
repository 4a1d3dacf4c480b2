// Stand-in for the host app's pull-to-refresh page fragment (com.meituan.hotel.android.compat.template),
// which no registry serves: a fragment whose content (type D) is loaded and refreshed by pulling.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.meituan.hotel.android.compat.util.PageInfo;

/**
 * The page is a column: the containers added by addContainer, then a frame holding the main view
 * (createMainView), the progress view (createView), the empty view (createTitleView) and the error
 * view (createErrorView), one shown at a time by showState: 0 loading, 1 content, 2 empty, 3 error.
 * Once the activity is created the loader (createLoader) loads; onLoadResult gets the result
 * after the content (or the error) is shown.
 */
public abstract class PullToRefreshFragment<D> extends Fragment implements DataLoaderCallback<D> {
    protected PageInfo pageHelper;
    private DataLoader<D> loader;
    private boolean pullToRefreshEnabled;
    private LinearLayout column;
    private PageStateViews states;

    public void setPageInfo(PageInfo pageInfo) {
        this.pageHelper = pageInfo;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        this.pullToRefreshEnabled = enabled;
    }

    public boolean isPullToRefreshEnabled() {
        return pullToRefreshEnabled;
    }

    public DataLoader<D> createLoader() {
        return null;
    }

    /** The page's content under its other name; createMainView uses it when a page gives one. */
    public View createContentView() {
        return null;
    }

    public View createMainView() {
        View content = createContentView();
        return content != null ? content : new FrameLayout(getContext());
    }

    public View createView(Context context) {
        return new ProgressBar(context);
    }

    public View createTitleView() {
        return PageStateViews.text(getContext(), getTitleText());
    }

    public View createErrorView() {
        return PageStateViews.errorView(getContext(), () -> {
            showState(0);
            refreshData();
        });
    }

    public CharSequence getTitleText() {
        return "Nothing here";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        states = new PageStateViews(getContext(), createMainView(), createView(getContext()), createTitleView(), createErrorView());
        column.addView(states.frame, new LinearLayout.LayoutParams(-1, 0, 1));
        showState(0);
        return column;
    }

    /** Puts a view above the page's content (in the order of the calls). */
    public void addContainer(View view) {
        column.addView(view, column.getChildCount() - 1, new LinearLayout.LayoutParams(-1, -2));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loader = createLoader();
        if (loader != null) {
            loader.setCallback((data, error) -> {
                showState(data != null ? 1 : 3);
                onLoadResult(data, error);
            });
            loader.requestData();
        }
    }

    /** Loads the data again (the pull, or a retry). */
    public void refreshData() {
        if (loader != null) {
            loader.refresh();
        }
    }

    /** After the state (1 with data, 3 without) is shown. */
    @Override
    public void onLoadResult(D data, Throwable error) {
    }

    public void showState(int state) {
        if (states != null) {
            states.show(state);
        }
    }
}
