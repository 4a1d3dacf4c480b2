/*
 * Counts banners from the pager's adapter, maps the pager's current item to a banner index, and
 * draws that many dots centred across the view, redrawing when a page is selected. Nothing is
 * drawn before setViewPager is called, or while there are fewer than two banners.
 */
package com.meituan.android.train.views.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under the banner, one per banner, the current one filled. The pager's extra page
 * at each end (see TrainGrabTaskBannerPagerAdapter) is not counted.
 */
public class CirclePageIndicator extends View implements OnBannerPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private float radius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default radius is 3 dp in pixels.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    private int bannerCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        int count = viewPager.getAdapter().getCount();
        // More than one page counts as the banners plus the two end pages: 5 pages are 3 banners,
        // and 2 pages are 0 banners, so no dots. A count of 0 or 1 is used as it is.
        return count > 1 ? count - 2 : count;
    }

    /** The banner shown: pager page i shows banner i - 1, the end pages the other end's banner. */
    private int currentBanner() {
        int count = bannerCount();
        if (count <= 1) {
            return 0;
        }
        // Example with 3 banners: item 0 gives (0 - 1 + 3) % 3 = 2, the last banner; item 4 gives
        // 3 % 3 = 0, the first; items 1 to 3 give 0 to 2. Adding count keeps the left side from
        // going negative.
        return (viewPager.getCurrentItem() - 1 + count) % count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = bannerCount();
        if (count <= 1) {
            return;
        }
        // Dot centres are 4 radii apart, which leaves 2 radii between dots. Example: width 100,
        // radius 3 and 3 dots give a gap of 12 and a start of (100 - 24) / 2 = 38.
        float gap = radius * 4;
        float start = (getWidth() - gap * (count - 1)) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The current dot is opaque white, the others white at alpha 0x80, about half.
            paint.setColor(i == currentBanner() ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            canvas.drawCircle(start + gap * i, y, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selection redraws; scroll progress is ignored, so the filled dot jumps to its
        // place instead of sliding.
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
