/*
 * Shows one route as a card: a route image under a frame overlay, with price, title and
 * description text stacked at fixed fractions of the container height. The constructor stores the
 * sizes and route type and then builds the layout in initView(), which picks the big or small
 * drawables and text offsets. bindRouteInfo() later fills the texts, shows the frame and starts
 * the image load with a rounded-corner transformation sized to the card.
 */
package com.meituan.android.train.ship.block.routeList;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.android.trafficayers.utils.ImageLoadUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class ShipRouteInfoView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel height of the card. The text top margins and the image transformation height are both
     * derived from it.
     */
    private int containerHeight;
    private ImageView frameView;
    private ImageView imageView;
    /**
     * Pixel width passed to the rounded-corner transformation as the target image width.
     */
    private int imageWidth;
    private TextView priceView;
    private TextView titleView;
    private TextView descriptionView;
    /**
     * 1 selects the big variant, and any other value selects the small one.
     */
    private int routeType;
    private Picasso picasso;

    public ShipRouteInfoView(Context context, int routeType, Picasso picasso, int width,
            int height) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(routeType), picasso, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "cc32b6e10754d0043bf17407d9a6a2b1", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, Picasso.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(routeType), picasso, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "cc32b6e10754d0043bf17407d9a6a2b1", new Class[]{Context.class, Integer.TYPE, Picasso.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.routeType = 2;
        this.routeType = routeType;
        this.picasso = picasso;
        imageWidth = width;
        // Both sizes must be stored before initView(), because createTopMarginParams reads
        // containerHeight while the layout is built.
        containerHeight = height;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24050fc0b93ad3da8b2891ac7d07a58f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24050fc0b93ad3da8b2891ac7d07a58f", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout's children directly to this
        // RelativeLayout, so the LayoutParams set below apply inside it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.trip_train_ship_route_info_view, this);
        imageView = (ImageView) rootView.findViewById(R.id.route_image);
        frameView = (ImageView) rootView.findViewById(R.id.route_frame);
        priceView = (TextView) rootView.findViewById(R.id.route_price);
        titleView = (TextView) rootView.findViewById(R.id.route_title);
        descriptionView = (TextView) rootView.findViewById(R.id.route_description);
        if (routeType == 1) {
            imageView.setImageResource(R.drawable.trip_train_ship_route_info_view_hold_bitmap_big);
            frameView.setImageResource(R.drawable.trip_train_ship_route_info_view_frame_big);
            // With a container height of 320 px these fractions give top margins of 46, 100 and
            // 140 px.
            priceView.setLayoutParams(createTopMarginParams(0.14375f));
            titleView.setLayoutParams(createTopMarginParams(0.3125f));
            descriptionView.setLayoutParams(createTopMarginParams(0.4375f));
            // setTextSize(float) takes scaled pixels (sp).
            descriptionView.setTextSize(24.0f);
            return;
        }
        imageView.setImageResource(R.drawable.trip_train_ship_route_info_view_hold_bitmap_small);
        frameView.setImageResource(R.drawable.trip_train_ship_route_info_view_frame_small);
        // For a 108 px container these give top margins of 10, 32 and 50 px.
        priceView.setLayoutParams(createTopMarginParams(0.0926f));
        titleView.setLayoutParams(createTopMarginParams(0.2963f));
        descriptionView.setLayoutParams(createTopMarginParams(0.463f));
        descriptionView.setTextSize(14.0f);
    }

    private RelativeLayout.LayoutParams createTopMarginParams(float marginPercent) {
        if (PatchProxy.isSupport(new Object[]{new Float(marginPercent)}, this, changeQuickRedirect, false, "fd478c498b20c328457fd483eb23aee7", 4611686018427387904L, new Class[]{Float.TYPE}, RelativeLayout.LayoutParams.class)) {
            return (RelativeLayout.LayoutParams) PatchProxy.accessDispatch(new Object[]{new Float(marginPercent)}, this, changeQuickRedirect, false, "fd478c498b20c328457fd483eb23aee7", new Class[]{Float.TYPE}, RelativeLayout.LayoutParams.class);
        }
        // -2 is WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // The cast truncates toward zero, so fractional results are cut off rather than rounded;
        // 320 * 0.14375 = 46.0 gives 46.
        int marginTop = (int) (containerHeight * marginPercent);
        // Rule 14 is CENTER_HORIZONTAL and rule 10 is ALIGN_PARENT_TOP, so each text is centred
        // across the card and pushed down from its top edge by topMargin.
        layoutParams.addRule(14);
        layoutParams.addRule(10);
        layoutParams.topMargin = marginTop;
        return layoutParams;
    }

    public final void bindRouteInfo(ShipFrontInfoResult.RouteListBean routeInfo) {
        if (PatchProxy.isSupport(new Object[]{routeInfo}, this, changeQuickRedirect, false, "6f377cbec719828153648dac1aeaa434", 4611686018427387904L, new Class[]{ShipFrontInfoResult.RouteListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{routeInfo}, this, changeQuickRedirect, false, "6f377cbec719828153648dac1aeaa434", new Class[]{ShipFrontInfoResult.RouteListBean.class}, Void.TYPE);
        } else if (routeInfo != null) {
            // A null route leaves the view untouched. The lowest price is formatted into a string
            // resource as its argument.
            priceView.setText(getContext().getString(R.string.trip_train_ship_route_price, routeInfo.getLowestPrice()));
            titleView.setText(routeInfo.getTitle());
            descriptionView.setText(routeInfo.getDescription());
            // The frame is shown only once a route is bound.
            frameView.setVisibility(View.VISIBLE);
            Picasso picasso = this.picasso;
            String imageUrl = routeInfo.getImageUrl();
            ImageView imageView = this.imageView;
            // A separate patch check guards the image-loading step. When it dispatches, the texts
            // and the frame above have already been set.
            if (PatchProxy.isSupport(new Object[]{picasso, imageUrl, imageView}, this, changeQuickRedirect, false, "7bce6c21d7fd2d0fd14c21a396524534", 4611686018427387904L, new Class[]{Picasso.class, String.class, ImageView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{picasso, imageUrl, imageView}, this, changeQuickRedirect, false, "7bce6c21d7fd2d0fd14c21a396524534", new Class[]{Picasso.class, String.class, ImageView.class}, Void.TYPE);
                return;
            }
            // For a given route type both names resolve to the same drawable, used as placeholder
            // and as fallback.
            int fallbackResId = routeType == 1 ? R.drawable.trip_train_ship_route_info_view_hold_bitmap_big : R.drawable.trip_train_ship_route_info_view_hold_bitmap_small;
            int placeholderResId = routeType == 1 ? R.drawable.trip_train_ship_route_info_view_hold_bitmap_big : R.drawable.trip_train_ship_route_info_view_hold_bitmap_small;
            // Any Glide request still aimed at this ImageView is cleared before the new load, so
            // an earlier request cannot later replace the new image.
            Glide.clear(imageView);
            // without an image url the placeholder drawable itself is loaded
            ImageLoadUtils.Request request = !TextUtils.isEmpty(imageUrl) ? ImageLoadUtils.loadUrl(imageView, picasso, imageUrl, placeholderResId, false, 0, new RoundedCornerTransformation(imageWidth, this.containerHeight, 8)) : ImageLoadUtils.loadResource(imageView, picasso, placeholderResId, placeholderResId, false, 0, new RoundedCornerTransformation(imageWidth, this.containerHeight, 8));
            // The fallback and centre crop are set on the request before load() is called, which
            // starts it.
            request.setFallback(true, true, fallbackResId);
            request.centerCrop = true;
            request.load();
        }
    }
}
