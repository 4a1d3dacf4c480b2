// Stand-in for the host app's traffic detail-page fragment (com.meituan.android.trafficayers), which
// no registry serves: a reactive fragment that shows its content, a progress view, an empty view or
// an error view, one at a time.
package com.meituan.android.trafficayers.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.hotel.android.compat.template.base.PageStateViews;
import com.meituan.hotel.android.compat.template.rx.RxBaseFragment;

/**
 * The views come from createContentView, createProgressView, createEmptyView or createTitleView (the empty view) and
 * createErrorView; setViewState shows one: 0 progress, 1 content, 2 empty, 3 error. A tap on the
 * default error view calls reload().
 */
public class TrafficRxBaseDetailFragment extends RxBaseFragment implements StateLossAvoider {
    private PageStateViews states;

    public View createContentView() {
        return new FrameLayout(getContext());
    }

    public View createProgressView(Context context) {
        return new ProgressBar(context);
    }

    public View createTitleView() {
        return PageStateViews.text(getContext(), getTitleText());
    }

    /** The empty view under its other name; createTitleView() unless overridden. */
    public View createEmptyView() {
        return createTitleView();
    }

    public View createErrorView() {
        return PageStateViews.errorView(getContext(), () -> {
            setViewState(0);
            reload();
        });
    }

    public CharSequence getTitleText() {
        return "Nothing here";
    }

    /** Loads the page again, after an error. */
    public void reload() {
    }

    private FrameLayout topContainer;

    /** A view pinned above the page's views (shown once enabled). */
    public void setTopView(View view) {
        if (topContainer != null) {
            topContainer.removeAllViews();
            topContainer.addView(view, new FrameLayout.LayoutParams(-1, -2));
        }
    }

    public void setTopViewEnabled(boolean enabled) {
        if (topContainer != null) {
            topContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.widget.LinearLayout root = new android.widget.LinearLayout(getContext());
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        topContainer = new FrameLayout(getContext());
        topContainer.setVisibility(View.GONE);
        root.addView(topContainer, new android.widget.LinearLayout.LayoutParams(-1, -2));
        states = new PageStateViews(getContext(), createContentView(), createProgressView(getContext()), createEmptyView(), createErrorView());
        root.addView(states.frame, new android.widget.LinearLayout.LayoutParams(-1, 0, 1f));
        setViewState(0);
        return root;
    }

    public void setViewState(int state) {
        if (states != null) {
            states.show(state);
        }
    }
}
