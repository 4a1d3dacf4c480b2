/*
 * A Runnable reposts itself every INTERVAL_MILLIS while the autoScrolling flag is true, moving one
 * page forward and wrapping to the first page after the last. startAutoScroll and stopAutoScroll
 * set the flag and add or drop the pending post, and leaving the window stops it.
 */
package com.meituan.android.train.views.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

/**
 * ViewPager of the banner that turns to the next page every few seconds while auto scroll runs.
 * Its page turns are slowed by a ScaledScroller.
 */
public class AutoScrollViewPager extends ViewPager {
    private static final long INTERVAL_MILLIS = 3000L;
    private boolean autoScrolling;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages it does not repost, and the loop stays off until
            // startAutoScroll runs again. Example: with 4 pages, item 3 goes to (3 + 1) % 4 = 0.
            if (autoScrolling && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
                postDelayed(this, INTERVAL_MILLIS);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces ViewPager's private mScroller by reflection with a ScaledScroller at scale 2.0,
        // so each page turn lasts longer.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            ScaledScroller scaledScroller = new ScaledScroller(context, new DecelerateInterpolator());
            scaledScroller.setDurationScale(2.0d);
            scroller.set(this, scaledScroller);
        } catch (Exception e) {
            // The pager keeps its own scroller.
        }
    }

    public void startAutoScroll() {
        // Clearing first keeps a second start from queueing a second runnable, which would turn
        // the pages twice per interval.
        stopAutoScroll();
        autoScrolling = true;
        postDelayed(nextPage, INTERVAL_MILLIS);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
