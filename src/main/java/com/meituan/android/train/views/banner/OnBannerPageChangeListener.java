/*
 * Marker interface adding nothing to ViewPager's page-change callbacks.
 */
package com.meituan.android.train.views.banner;

import android.support.v4.view.ViewPager;

public interface OnBannerPageChangeListener extends ViewPager.OnPageChangeListener {
}
