// Stand-in for the host app's page templates (com.meituan.hotel.android.compat.template), which no
// registry serves: the frame of a page's content, progress, empty and error views, one shown at a
// time, as PullToRefreshFragment and the traffic library's detail fragment show them.
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PageStateViews {
    public final FrameLayout frame;
    /** By state: 0 progress, 1 content, 2 empty, 3 error. */
    private final View[] views;

    /** Puts the views that are not null into one frame, each filling it. */
    public PageStateViews(Context context, View content, View progress, View empty, View error) {
        frame = new FrameLayout(context);
        for (View view : new View[]{content, progress, empty, error}) {
            if (view != null) {
                frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
            }
        }
        views = new View[]{progress, content, empty, error};
    }

    /** Shows the view of the state (0 progress, 1 content, 2 empty, 3 error) and hides the others. */
    public void show(int state) {
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setVisibility(i == state ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** The default empty view: the page's title text. */
    public static View text(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    /** The default error view: a tap runs retry. */
    public static View errorView(Context context, Runnable retry) {
        View view = text(context, "Loading failed, tap to retry");
        view.setOnClickListener(v -> retry.run());
        return view;
    }
}
