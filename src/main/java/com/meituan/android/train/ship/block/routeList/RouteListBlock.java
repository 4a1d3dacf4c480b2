/*
 * Builds the route list section as a vertical LinearLayout: routes in topRouteList are laid out
 * two per row as half-width cards, and routes in bottomRouteList follow as one full-width card
 * each. createView computes the card sizes from the model's screenWidth and scale, then renders
 * once. onBindView re-renders only when the model's pendingRenderFlag is 1. Each card click
 * records its index and a flag (1 for top, 2 for bottom) on the shared model before calling the
 * presenter's handleViewEvent, so the presenter learns what was tapped by reading the model. The
 * model must be set before createView, since sizing and rendering both read it.
 */
package com.meituan.android.train.ship.block.routeList;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 航线列表
 */
public final class RouteListBlock extends AbstractView<RouteListModel> {

    /**
     * Hot-patch hook read by every PatchProxy.isSupport check in this class; when a patch is
     * installed for a method, the call is dispatched through PatchProxy and the body that follows
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in createView and passed to every card, so all cards share one image loader.
     */
    private Picasso picasso;

    private LinearLayout container;

    /**
     * Size of a half-width top card, set by buildItemSize before any rendering; itemHeight is also
     * the height of each top row.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * Size of a full-width bottom card; fullWidth is also the width of each top row.
     */
    private int fullWidth;
    private int fullHeight;

    /**
     * Lets the anonymous click listeners reach the presenter; getHostForClick returns the same
     * presenter, so both lists notify the same host.
     */
    public static ViewPresenter getHost(RouteListBlock routeListBlock) {
        return routeListBlock.presenter;
    }

    public static ViewPresenter getHostForClick(RouteListBlock routeListBlock) {
        return routeListBlock.presenter;
    }

    public RouteListBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b2572db13acae246c1da347796b549db", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b2572db13acae246c1da347796b549db", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "bc37e1dc4885579c1a7b0c8a2a17db46", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "bc37e1dc4885579c1a7b0c8a2a17db46", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }

        // Kept in a field because renderTopRoutes clears and refills it on every re-render.
        container = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // A 70dp top margin and 10dp side margins offset the list within its parent.
        layoutParams.topMargin = ScreenUtils.dp2px(context, 70.0f);
        layoutParams.leftMargin = ScreenUtils.dp2px(context, 10.0f);
        layoutParams.rightMargin = ScreenUtils.dp2px(context, 10.0f);
        container.setLayoutParams(layoutParams);
        container.setOrientation(LinearLayout.VERTICAL);

        // Must run before renderTopRoutes, which passes these sizes to every card and row; sizes
        // are computed only here, so later changes to screenWidth or scale take effect only when
        // the view is created again.
        buildItemSize();

        picasso = Picasso.with(context);
        renderTopRoutes();

        return container;
    }

    @Override
    public final void onBindView(View view, Bundle savedInstanceState, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "41d96a2bf2df3036a454f06407e7d7d6", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "41d96a2bf2df3036a454f06407e7d7d6", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }

        // Only flag value 1 triggers a full re-render; any other value leaves the current cards in
        // place, and the flag is not cleared here.
        switch (getModel().pendingRenderFlag) {
            case 1:
                renderTopRoutes();
                break;
        }
    }

    private void buildItemSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca61e8edba41f7ba1eb1d1468be46f01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca61e8edba41f7ba1eb1d1468be46f01", new Class[0], Void.TYPE);
            return;
        }

        // Example with screenWidth 1080 and scale 3.0: padding is 90, itemWidth is (1080 - 90) / 2
        // = 495, itemHeight is (int)(495 * 0.628) = 310, fullWidth is 1080 - 60 = 1020 and
        // fullHeight is (int)(1020 * 0.451) = 460.
        int padding = (int) (getModel().scale * 30.0f);

        // Integer division drops the odd pixel when the remaining width is odd.
        itemWidth = (getModel().screenWidth - padding) / 2;
        itemHeight = (int) (itemWidth * 0.628f);

        fullWidth = (int) (getModel().screenWidth - getModel().scale * 20.0f);
        fullHeight = (int) (fullWidth * 0.451f);
    }

    private void renderTopRoutes() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f957327cef80651b81cb0aefd8d6d704", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f957327cef80651b81cb0aefd8d6d704", new Class[0], Void.TYPE);
            return;
        }

        // Visibility comes from the model, which starts as GONE, so the section stays hidden until
        // the model changes it; removing all children first keeps repeated renders from stacking
        // duplicate cards.
        container.setVisibility(getModel().visibility);
        container.removeAllViews();

        // top
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4b2e3937345def85bc1f691faf69e4c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4b2e3937345def85bc1f691faf69e4c", new Class[0], Void.TYPE);
        } else {

            List<ShipFrontInfoResult.RouteListBean> models = getModel().topRouteList;

            // A null or empty list adds no rows and falls through to the bottom routes.
            if (!CollectionUtils2.isEmpty(models)) {


                int count = models.size();

                // Steps by two so each pass builds one horizontal row; with 5 routes, rows start
                // at 0, 2 and 4, and the last row holds only index 4 because the inner loop stops
                // at count.
                for (int i = 0; i < count; i += 2) {
                    LinearLayout topChildContainer = new LinearLayout(context);
                    topChildContainer.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
                    topChildContainer.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout.LayoutParams topItemParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                    // Only the first card in a row gets this 10dp right margin, which forms the
                    // gap between the two cards.
                    topItemParams.rightMargin = ScreenUtils.dp2px(context, 10.0f);

                    for (int j = 0; j < 2 && i + j < count; j++) {
                        // Copied into a final local so each listener keeps its own card's index
                        // rather than the changing loop variable.
                        final int index = i + j;
                        ShipFrontInfoResult.RouteListBean model = models.get(index);
                        final ShipRouteInfoView itemView = new ShipRouteInfoView(context, 2, picasso, itemWidth, itemHeight);
                        itemView.bindRouteInfo(model);

                        itemView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1e503093460dd4ce90da03f25630c44c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1e503093460dd4ce90da03f25630c44c", new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                // Selection and flag are set before notifying the presenter, which
                                // reads them in handleViewEvent.
                                getModel().selectedTopIndex = index;
                                getModel().extraFlags = 1;
                                getHost(RouteListBlock.this).handleViewEvent();
                            }
                        });


                        // The second card gets fresh params without a right margin, so the row
                        // ends flush.
                        if (j == 0) {
                            topChildContainer.addView(itemView, topItemParams);
                        } else {
                            LinearLayout.LayoutParams topLastParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                            topChildContainer.addView(itemView, topLastParams);
                        }
                    }

                    // Each row is fullWidth wide and itemHeight tall, with a 10dp gap below it.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(fullWidth, itemHeight);
                    layoutParams.bottomMargin = ScreenUtils.dp2px(context, 10.0f);

                    container.addView(topChildContainer, layoutParams);
                }
            }
        }

        // Bottom routes are always appended after the top rows, even when the top list is empty,
        // so both are cleared and rebuilt together.
        renderBottomRoutes();
    }

    private void renderBottomRoutes() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5b9272634fdcdf9fdd8521d270f3b8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5b9272634fdcdf9fdd8521d270f3b8e", new Class[0], Void.TYPE);
        } else {

            // A null or empty list adds nothing.
            List<ShipFrontInfoResult.RouteListBean> models = getModel().bottomRouteList;

            if (!CollectionUtils2.isEmpty(models)) {

                int count = models.size();

                for (int i = 0; i < count; i++) {
                    // Every bottom card is fullWidth by fullHeight, with a 10dp gap below it.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(fullWidth, fullHeight);
                    layoutParams.bottomMargin = ScreenUtils.dp2px(context, 10.0f);

                    ShipFrontInfoResult.RouteListBean model = models.get(i);
                    final ShipRouteInfoView itemView = new ShipRouteInfoView(context, 1, picasso, fullWidth, fullHeight);
                    itemView.bindRouteInfo(model);

                    // Captured as a final copy so the click reports this card's position in
                    // bottomRouteList.
                    final int position = i;

                    itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8d6348a3b4ee597d9768c30df335b382", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8d6348a3b4ee597d9768c30df335b382", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Flag 2 tells the presenter the tap came from the bottom list;
                            // selectedTopIndex is left unchanged.
                            getModel().selectedBottomIndex = position;
                            getModel().extraFlags = 2;
                            getHostForClick(RouteListBlock.this).handleViewEvent();

                        }
                    });

                    container.addView(itemView, layoutParams);
                }
            }
        }
    }
}
