/*
 * Feeds a ViewPager with banner pages that wrap around: with two or more banners it adds one extra
 * page at each end, so getCount is the banner count plus two, and instantiateItem maps each page
 * position back to a banner. The constructor builds every page view up front, either from a
 * supplied ViewFactory or by inflating one banner layout per page. instantiateItem then only binds
 * an image and a click handler to the stored view and attaches it. notifyDataSetChanged and
 * getItemPosition share refreshCount so that, after a refresh, the pager discards its pages and
 * instantiates them again instead of keeping stale ones.
 */
package com.meituan.android.train.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ImageLoadUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.grabticket.GrabTicketBannerInfo;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class TrainGrabTaskBannerPagerAdapter extends PagerAdapter {

    /**
     * Checked at the start of most methods: when PatchProxy.isSupport reports a redirect for the
     * call, accessDispatch runs in its place, and in most methods the body below is then skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of upcoming getItemPosition calls that must still answer POSITION_NONE;
     * notifyDataSetChanged sets it and getItemPosition counts it down to zero.
     */
    private int refreshCount;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives page clicks; it may be set or replaced after the pages are built, because each
     * click handler looks it up only when the click happens.
     */
    public OnBannerClickListener clickListener;
    /**
     * One view per page position, built in the constructor and kept for the adapter's lifetime;
     * destroyItem only detaches a view, and the view stays in this list.
     */
    private List<View> pageViews;
    /**
     * Banner data indexed from 0; after construction it holds at least one entry, because an empty
     * input is replaced by one blank banner.
     */
    public List<GrabTicketBannerInfo> banners;

    public interface OnBannerClickListener {
        /**
         * index is the pager position that was clicked, which on the two wrap pages differs from
         * the banner's index in banners.
         */
        void onBannerClick(int index, GrabTicketBannerInfo bannerInfo);
    }

    public interface ViewFactory {
        /**
         * Must return at least size views, one per page position, because instantiateItem fetches
         * pageViews.get(position) for every position up to size minus one.
         */
        List<View> createPageViews(List<GrabTicketBannerInfo> banners, int size);
    }

    public TrainGrabTaskBannerPagerAdapter(Context context) {
        // Chains through the two-argument constructor with no banners, so the pager starts with
        // the single blank banner and one placeholder page.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c44ebdfcb575906bcc11fd2689cc8a0b", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c44ebdfcb575906bcc11fd2689cc8a0b", new Class[]{Context.class}, void.class);
        }
    }

    public TrainGrabTaskBannerPagerAdapter(Context context, List<GrabTicketBannerInfo> banners) {
        // Passes no ViewFactory, so the pages are inflated from the default banner layout.
        this(context, banners, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "48dd6871e208e24513f994d00bbf644e", 6917529027641081856L, new Class[]{Context.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "48dd6871e208e24513f994d00bbf644e", new Class[]{Context.class, List.class}, void.class);
        }
    }

    public TrainGrabTaskBannerPagerAdapter(Context context, List<GrabTicketBannerInfo> banners, ViewFactory viewFactory) {
        if (PatchProxy.isSupport(new Object[]{context, banners, viewFactory}, this, changeQuickRedirect, false, "712d44cb5b506eaea6af9a9e5854d3e4", 6917529027641081856L, new Class[]{Context.class, List.class, ViewFactory.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, banners, viewFactory}, this, changeQuickRedirect, false, "712d44cb5b506eaea6af9a9e5854d3e4", new Class[]{Context.class, List.class, ViewFactory.class}, void.class);
            return;
        }
        refreshCount = 0;
        this.context = context;
        this.banners = banners;
        // An empty list is replaced by one default GrabTicketBannerInfo, which makes getCount
        // return 1 and yields a single page.
        if (CollectionUtils2.isEmpty(this.banners)) {
            this.banners = new ArrayList<>();
            this.banners.add(new GrabTicketBannerInfo());
        }
        if (viewFactory != null) {
            // The factory receives the list as passed in and the page count from getCount, which
            // already reflects the substitution above; for 3 banners it is asked for 5 views.
            this.pageViews = viewFactory.createPageViews(banners, getCount());
        } else {
            this.pageViews = new ArrayList<>();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The inflater is handed to Transformer.collectInflater before it is kept; it is
            // stored only on this branch, so inflater stays null when a factory is used.
            Transformer.collectInflater("com.meituan.android.train.adapter.TrainGrabTaskBannerPagerAdapter", layoutInflater);
            this.inflater = layoutInflater;
            // Inflates without a parent; instantiateItem attaches each view to the pager container
            // later.
            for (int i = 0; i < getCount(); i++) {
                this.pageViews.add(inflater.inflate(R.layout.trip_train_layout_banner, null, false));
            }
        }
    }

    /** The banner of the given index (0-based), or null outside the banners. */
    public GrabTicketBannerInfo getBannerInfo(int index) {
        // Takes a banner index, not a pager position: in a wrapped pager, page p from 1 to
        // getCount() minus 2 shows banner p minus 1.
        return banners == null || index < 0 || index >= banners.size() ? null : banners.get(index);
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abad02d31025301411f80de52073461b", 4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abad02d31025301411f80de52073461b", new Class[0], int.class);
        }
        // banners is public and may be set to null from outside; the pager then shows no pages.
        if (banners == null) {
            return 0;
        }

        // 只有一张图时候，不扩充
        return banners.size() == 1 ? 1 : banners.size() + 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "79dcb936d8da335d9b08b05a3ef79dec", 4611686018427387904L, new Class[]{ViewGroup.class, int.class, Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "79dcb936d8da335d9b08b05a3ef79dec", new Class[]{ViewGroup.class, int.class, Object.class}, void.class);
            return;
        }
        // Only detaches the view; it stays in pageViews and is attached again by instantiateItem
        // when the page comes back.
        container.removeView((View) object);
    }

    public static OnBannerClickListener getClickListener(TrainGrabTaskBannerPagerAdapter panther) {
        // Static accessor that the click handler created in instantiateItem uses to read the
        // current listener.
        return panther.clickListener;
    }

    @Override
    public void notifyDataSetChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ab32001194e76aeb2cbc1fd920d5300", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ab32001194e76aeb2cbc1fd920d5300", new Class[0], void.class);
            return;
        }
        // Arms getItemPosition before the pager is told to refresh, because
        // super.notifyDataSetChanged is what makes the pager query each attached page. Example:
        // with 3 banners, the next 5 queries return POSITION_NONE.
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "1cdb44bfb1b3b8d2b5a93ac6d685499b", 4611686018427387904L, new Class[]{Object.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "1cdb44bfb1b3b8d2b5a93ac6d685499b", new Class[]{Object.class}, int.class);
        }
        // While the counter is positive, each query reports the page as gone, so the pager
        // destroys it and calls instantiateItem again, which rebinds the image and click data.
        // Once the counter reaches zero, PagerAdapter's default answer, POSITION_UNCHANGED,
        // applies.
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    // 首尾各多一页：position 0 显示最后一张，最后一个 position 显示第一张，其余 position i 显示 item[i-1]
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "191722b5552dda865b69fb308130c4bc", 4611686018427387904L, new Class[]{ViewGroup.class, int.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "191722b5552dda865b69fb308130c4bc", new Class[]{ViewGroup.class, int.class}, Object.class);
        }
        // Example with 3 banners, so 5 positions: position 0 shows banner 2, positions 1 to 3 show
        // banners 0 to 2, and position 4 shows banner 0. With one banner, the only position, 0,
        // shows banner 0.
        GrabTicketBannerInfo targetItem;
        if (banners.size() == 1) {
            targetItem = banners.get(0);
        } else if (position == 0) {
            targetItem = banners.get(banners.size() - 1);
        } else if (position == getCount() - 1) {
            targetItem = banners.get(0);
        } else {
            targetItem = banners.get(position - 1);
        }

        // The view is looked up by position, so pageViews must have an entry for every position
        // the pager asks for.
        View view = pageViews.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        Drawable drawable = getDrawableByResId();
        // With no image URL, the default drawable is shown directly; otherwise the URL is loaded
        // with that same drawable passed along as the placeholder.
        if (TextUtils.isEmpty(targetItem.getImageUrl())) {
            imageView.setImageDrawable(drawable);
        } else {
            ImageLoadUtils.loadImage(context, targetItem.getImageUrl(), drawable, imageView);
        }

        final GrabTicketBannerInfo clickedItem = targetItem;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ec4e0db106ede2f31f3252936ff81289", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ec4e0db106ede2f31f3252936ff81289", new Class[]{View.class}, void.class);
                    return;
                }{
                    // The listener is fetched at click time, so clicks do nothing while it is
                    // null. It receives the pager position and the banner shown, for example
                    // position 4 and banner 0 for the trailing wrap page of 3 banners.
                    if (TrainGrabTaskBannerPagerAdapter.getClickListener(TrainGrabTaskBannerPagerAdapter.this) != null) {
                        TrainGrabTaskBannerPagerAdapter.getClickListener(TrainGrabTaskBannerPagerAdapter.this).onBannerClick(position, clickedItem);
                    }
                }
            }
        });
        // The same view is attached and returned, matching isViewFromObject's identity check and
        // the removal in destroyItem.
        container.addView(view);
        return pageViews.get(position);
    }

    private Drawable getDrawableByResId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74f52e7e62ba9400358efaf0af5b8cdd", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74f52e7e62ba9400358efaf0af5b8cdd", new Class[0], Drawable.class);
        }
        // Uses the resource-ID form of getDrawable, so a drawable is fetched on every
        // instantiateItem call.
        return context.getResources().getDrawable(R.drawable.trip_train_grab_info_write_banner_default);
    }
}
