/*
 * A looping, auto-scrolling banner: the frame inflates a layout holding an AutoScrollViewPager and
 * a CirclePageIndicator, and onFinishInflate looks both up. setBannerList builds a
 * TrainGrabTaskBannerPagerAdapter that gets its page views from createPageViews and reports taps
 * to onBannerClick. It also registers this view as the page listener and, when there is more than
 * one page, starts on page 1 and auto-scrolls. onPageScrolled jumps off the first and last pages
 * so scrolling never reaches an end. onPageSelected turns pager positions into 0-based banner
 * indexes for BannerCallback. Most methods first let a PatchProxy patch replace them.
 */
package com.meituan.android.train.views.banner;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.train.R;
import com.meituan.android.train.adapter.TrainGrabTaskBannerPagerAdapter;
import com.meituan.android.train.request.bean.grabticket.GrabTicketBannerInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TrainAutoScrollBanner extends FrameLayout
        implements ViewPager.OnPageChangeListener, TrainGrabTaskBannerPagerAdapter.OnBannerClickListener, TrainGrabTaskBannerPagerAdapter.ViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in onFinishInflate, like viewPager; until then methods that check for null do
     * nothing.
     */
    public CirclePageIndicator indicator;
    /**
     * 0-based banner index last reported, computed in onPageSelected as pager position minus one;
     * it starts at 0.
     */
    public int currentPosition;
    public AutoScrollViewPager viewPager;
    /**
     * Gate read by startAutoScroll. The constructors set it true, and setCanAutoScroll changes it.
     */
    private boolean canAutoScroll;
    /**
     * Page views kept across createPageViews calls. The list only grows, so later, shorter banner
     * lists reuse the same views.
     */
    private List<View> itemViews;
    /**
     * Told of taps only, through onBannerClick.
     */
    private BannerCallBack callBack;
    /**
     * Told of both taps and page changes.
     */
    private BannerCallback bannerCallback;

    public TrainAutoScrollBanner(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e826960582bff13dc163b8bab2ec3bdd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e826960582bff13dc163b8bab2ec3bdd", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Auto scroll is on by default. If a patch takes over construction, this step and the
        // layout inflation are both skipped.
        this.canAutoScroll = true;
        initView();
    }

    public TrainAutoScrollBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "13444086b679103c33b3c4dd23adef40", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "13444086b679103c33b3c4dd23adef40", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.canAutoScroll = true;
        initView();
    }

    public TrainAutoScrollBanner(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "933c6b337c6f90e9c035648b67d28341", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "933c6b337c6f90e9c035648b67d28341", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.canAutoScroll = true;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7193799967be986bf6accb03390634cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7193799967be986bf6accb03390634cb", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            // Passing this as root with attach true makes the layout's views children of this
            // frame; the layout editor preview skips this and shows an empty frame.
            LayoutInflater.from(getContext()).inflate(R.layout.trip_train_grab_auto_banner_layout, this, true);
        }
    }

    @Override // com.meituan.android.train.adapter.TrainGrabTaskBannerPagerAdapter.OnBannerClickListener
    public final void onBannerClick(int pageIndex, GrabTicketBannerInfo info) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(pageIndex), info}, this, changeQuickRedirect, false, "47dae4b55159520e6d823be34b212ffd", 4611686018427387904L, new Class[]{Integer.TYPE, GrabTicketBannerInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pageIndex), info}, this, changeQuickRedirect, false, "47dae4b55159520e6d823be34b212ffd", new Class[]{Integer.TYPE, GrabTicketBannerInfo.class}, Void.TYPE);
            return;
        }
        if (this.callBack != null) {
            this.callBack.onBannerSelected(pageIndex, info);
        }
        if (this.bannerCallback != null) {
            this.bannerCallback.onClick(info, pageIndex);
        }
    }

    @Override // com.meituan.android.train.adapter.TrainGrabTaskBannerPagerAdapter.ViewFactory
    public final List<View> createPageViews(List<GrabTicketBannerInfo> grabTicketBannerInfoS, int bannerCount) {
        if (PatchProxy.isSupport(new Object[]{grabTicketBannerInfoS, Integer.valueOf(bannerCount)}, this, changeQuickRedirect, false, "d58bb830c126a2bab3c663c4fd3452f4", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{grabTicketBannerInfoS, Integer.valueOf(bannerCount)}, this, changeQuickRedirect, false, "d58bb830c126a2bab3c663c4fd3452f4", new Class[]{List.class, Integer.TYPE}, List.class);
        } else if (this.itemViews == null) {
            this.itemViews = new ArrayList();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // The list was just created, so this loop starts at 0.
            for (int i = this.itemViews.size(); i < bannerCount; i++) {
                // Inflated without a parent and not attached, so the pager can add the view
                // itself.
                View view = inflater.inflate(R.layout.trip_train_layout_banner, (ViewGroup) null, false);
                this.itemViews.add(view);
            }
            return this.itemViews;
        } else {
            int size = this.itemViews.size();
            if (size >= bannerCount) {
                return this.itemViews;
            }
            LayoutInflater inflater2 = LayoutInflater.from(getContext());
            for (int i2 = size; i2 < bannerCount; i2++) {
                View view2 = inflater2.inflate(R.layout.trip_train_layout_banner, (ViewGroup) null, false);
                this.itemViews.add(view2);
            }
            return this.itemViews;
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "159eb01efa08d25d61054a62c409b18a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "159eb01efa08d25d61054a62c409b18a", new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        // The pager and indicator are found only here. When this has not run, setBannerList,
        // startAutoScroll and setIndicatorHeight do nothing.
        this.viewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
        this.indicator = (CirclePageIndicator) findViewById(R.id.indicator);
    }

    /**
     * Overloaded by callback type. A bare null literal matches both overloads and does not
     * compile; it needs a cast.
     */
    public void setCallBack(BannerCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCallBack(BannerCallback callback) {
        this.bannerCallback = callback;
    }

    /** Shows the banners, each page a banner, starting at the first; null or none shows a blank one. */
    public void setBannerList(List<GrabTicketBannerInfo> banners) {
        // Before onFinishInflate has found the pager, the call is dropped, banners included.
        if (this.viewPager == null) {
            return;
        }
        // The banner passes itself in as the view factory, so the adapter's page views come from
        // createPageViews.
        TrainGrabTaskBannerPagerAdapter adapter = new TrainGrabTaskBannerPagerAdapter(getContext(), banners, this);
        // Set directly on the adapter so taps reach onBannerClick.
        adapter.clickListener = this;
        this.viewPager.setAdapter(adapter);
        // Removing before adding keeps a single registration of this listener even when banners
        // are set repeatedly. Without it, onPageScrolled and onPageSelected would run once per
        // extra registration.
        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);
        if (this.indicator != null) {
            // Rebinds the indicator to the pager holding the new adapter.
            this.indicator.setViewPager(this.viewPager);
        }
        // With one page or fewer there is nothing to loop, so the pager stays on page 0 without
        // auto scroll. Otherwise it jumps, unanimated, to page 1, which onPageSelected maps to
        // banner index 0.
        if (adapter.getCount() > 1) {
            this.viewPager.setCurrentItem(1, false);
            startAutoScroll();
        }
    }

    /** Shows the blank banner until the banners arrive. */
    public void showDefaultBanner() {
        setBannerList(null);
    }

    /** The indicator's dots are this many dp high. */
    public void setIndicatorHeight(float heightDp) {
        if (this.indicator != null) {
            // The radius is half the height in pixels: 8 dp at density 3.0 is 24 px high, giving a
            // radius of 12 px.
            this.indicator.setRadius(heightDp * getResources().getDisplayMetrics().density / 2);
        }
    }

    public final void startAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c990dcb68750b6a4cd5d1aead89ea27", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c990dcb68750b6a4cd5d1aead89ea27", new Class[0], Void.TYPE);
        } else if (this.viewPager != null && this.canAutoScroll) {
            this.viewPager.startAutoScroll();
        }
    }

    public void setCanAutoScroll(boolean canAutoScroll) {
        if (PatchProxy.isSupport(new Object[]{new Byte(canAutoScroll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cb26685827352f1034653ddf8985599", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(canAutoScroll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cb26685827352f1034653ddf8985599", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Stored first so that startAutoScroll, called next, sees the new value.
        this.canAutoScroll = canAutoScroll;
        if (canAutoScroll) {
            startAutoScroll();
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "481977166e51ad8f396c292591a466e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // patchable hook for stopping the auto scroll
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "481977166e51ad8f396c292591a466e2", new Class[0], Void.TYPE);
        } else if (this.viewPager != null) {
            // Stopping is skipped before onFinishInflate has found the pager.
            this.viewPager.stopAutoScroll();
        }
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int childCount;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)}, this, changeQuickRedirect, false, "0fb9dd7a0e0c018cf346e56349a74fcc", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)}, this, changeQuickRedirect, false, "0fb9dd7a0e0c018cf346e56349a74fcc", new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.viewPager != null && this.viewPager.getAdapter() != null && positionOffsetPixels == 0 && (childCount = this.viewPager.getAdapter().getCount()) > 1) {
            if (position == 0) {
                this.viewPager.setCurrentItem(childCount - 2, false);
            } else if (position == childCount - 1) {
                this.viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "8ada2cdb63b0e88494581b1ce4b94bac", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "8ada2cdb63b0e88494581b1ce4b94bac", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.currentPosition != position - 1) {
            this.currentPosition = position - 1;
            ((TrainGrabTaskBannerPagerAdapter) this.viewPager.getAdapter()).getBannerInfo(position - 1);
            if (this.bannerCallback != null) {
                // Reports the 0-based index just stored.
                this.bannerCallback.onPageSelected(this.currentPosition);
            }
        }
    }

    /**
     * Receives the page index first, then the banner; it is set through the setCallBack overload
     * taking this type.
     */
    public interface BannerCallBack {
        void onBannerSelected(int i, GrabTicketBannerInfo grabTicketBannerInfo);
    }

    /**
     * Told which banner page shows (0-based) and which banner is tapped, with its page.
     */
    public interface BannerCallback {
        void onPageSelected(int pagePosition);

        void onClick(GrabTicketBannerInfo grabTicketBannerInfo, int pagePosition);
    }
}
