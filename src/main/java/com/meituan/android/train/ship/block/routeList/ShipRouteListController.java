/*
 * Drives the popular-route list: it owns a RouteListBlock view and a RouteListModel that both of
 * them read and write. When the front-page data arrives on the whiteboard, the subscribed action
 * copies the top and bottom route lists into the model and raises its render flag. When the view
 * reports a tap by setting extraFlags and a selected index, handleViewEvent() logs the 1-based
 * position and opens the route's link in the hybrid web page, then clears the request and the
 * selection.
 */
package com.meituan.android.train.ship.block.routeList;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 热门路线图展示Controller
 */
public final class ShipRouteListController extends ViewPresenter<RouteListBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view is created here and given this controller and the model, so the controller and the
     * view work on the same model object.
     */
    public ShipRouteListController(Context context, RouteListModel model) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, model}, this, changeQuickRedirect, false, "918c68fe5b20c945c26d01dc3e87259f", 6917529027641081856L, new Class[]{Context.class, RouteListModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model}, this, changeQuickRedirect, false, "918c68fe5b20c945c26d01dc3e87259f", new Class[]{Context.class, RouteListModel.class}, Void.TYPE);
            return;
        }
        view = new RouteListBlock(context);
        view.presenter = this;
        view.setModel(model);
    }

    /**
     * 打开待处理的路线链接
     */
    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d1321fee705543753b405afb9e0927e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d1321fee705543753b405afb9e0927e", new Class[0], Void.TYPE);
            return;
        }
        // extraFlags 1 opens from the top list and 2 from the bottom list. Any other value
        // does nothing. The field is reset to 0 afterwards, so each request runs at most once.
        switch (view.getModel().extraFlags) {
            case 1:
                // A top-list tap is tracked by its own index.
                trackRoutePosition(view.getModel().selectedTopIndex);
                openRouteLink(1);
                break;
            case 2:
                // Bottom positions continue after the top list. With three top routes and bottom
                // index 1 the position is 4, which is logged as pos 5. A missing or empty top list
                // adds 0.
                trackRoutePosition(view.getModel().selectedBottomIndex + (CollectionUtils2.isEmpty(view.getModel().topRouteList) ? 0 : view.getModel().topRouteList.size()));
                openRouteLink(2);
                break;
            default:
                break;
        }
        view.getModel().extraFlags = 0;
    }

    @Override
    public final void subscribeEvents(BlockContainer whiteBoard) {
        if (PatchProxy.isSupport(new Object[]{whiteBoard}, this, changeQuickRedirect, false, "28157085bf0b998eb5cc999a4b7414a7", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{whiteBoard}, this, changeQuickRedirect, false, "28157085bf0b998eb5cc999a4b7414a7", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        // The parent subscription runs before this block's own registration, which sits behind a
        // second patch check.
        super.subscribeEvents(whiteBoard);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "446abaeee267c19f1200723c36e0c15c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "446abaeee267c19f1200723c36e0c15c", new Class[0], Void.TYPE);
        } else {
            // The action runs with the loaded front-page data each time that whiteboard event
            // fires.
            RipperEventUtils.registerEvent(getWhiteBoard(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_DATA_LOADED", ShipFrontInfoResult.ShipFrontInfoBean.class, new Action1<ShipFrontInfoResult.ShipFrontInfoBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(ShipFrontInfoResult.ShipFrontInfoBean dataBean) {
                    if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, "09bb988687733a974e95b700daf7e9d9", 4611686018427387904L, new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dataBean}, this, changeQuickRedirect, false, "09bb988687733a974e95b700daf7e9d9", new Class[]{ShipFrontInfoResult.ShipFrontInfoBean.class}, Void.TYPE);
                        return;
                    }
                    List<ShipFrontInfoResult.RecommendedListBean> recommendedList = dataBean.getRecommendedList();
                    // An empty or missing recommended list leaves the previous route lists and
                    // visibility as they were.
                    if (!CollectionUtils2.isEmpty(recommendedList)) {
                        for (ShipFrontInfoResult.RecommendedListBean recommendedBean : recommendedList) {
                            // Show type 1 fills the top list and type 2 the bottom list. Other
                            // types are ignored, and a later entry of the same type replaces an
                            // earlier one.
                            if (recommendedBean.getShowType() == 1) {
                                view.getModel().topRouteList = recommendedBean.getRouteList();
                            } else if (recommendedBean.getShowType() == 2) {
                                view.getModel().bottomRouteList = recommendedBean.getRouteList();
                            }
                        }
                        // visibility becomes 0 only when at least one list is non-empty.
                        // pendingRenderFlag is set to 1 even when nothing arrived.
                        if (CollectionUtils2.isEmpty(view.getModel().topRouteList) && CollectionUtils2.isEmpty(view.getModel().bottomRouteList)) {
                        } else {
                            view.getModel().visibility = 0;
                        }
                    }
                    view.getModel().pendingRenderFlag = 1;
                }
            });
        }
    }

    /**
     * Logs a click with a 1-based position, so index 0 is sent as pos 1.
     */
    private void trackRoutePosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7fa7ce5def8de4a37e2c2c5c388f1429", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7fa7ce5def8de4a37e2c2c5c388f1429", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("pos", (position + 1));
        TrackingUtils.trackClick("b_FopKD", "前置筛选页-船票", "热门路线图", data);
    }

    /**
     * Looks up the selected route in the list chosen by type (1 is top, 2 is bottom), wraps its
     * link and opens it. Any other type leaves the link empty and does nothing.
     */
    private void openRouteLink(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "8973eba2983b94cdbb0405432dd11ebb", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "8973eba2983b94cdbb0405432dd11ebb", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String link = "";
        if (type == 1) {
            // A missing list, an unset index (-1) or an index past the end (index 3 in a
            // three-item list) clears the selection and stops.
            if (CollectionUtils2.isEmpty(view.getModel().topRouteList) || view.getModel().selectedTopIndex == -1 || view.getModel().selectedTopIndex >= view.getModel().topRouteList.size()) {
                view.getModel().selectedTopIndex = -1;
                return;
            }
            ShipFrontInfoResult.RouteListBean route = view.getModel().topRouteList.get(view.getModel().selectedTopIndex);
            // A null entry stops here without clearing the selection.
            if (route == null) {
                return;
            }
            link = route.getImageLinkUrl();
        } else if (type != 2) {
        } else {
            if (CollectionUtils2.isEmpty(view.getModel().bottomRouteList) || view.getModel().selectedBottomIndex == -1 || view.getModel().selectedBottomIndex >= view.getModel().bottomRouteList.size()) {
                view.getModel().selectedBottomIndex = -1;
                return;
            }
            ShipFrontInfoResult.RouteListBean route2 = view.getModel().bottomRouteList.get(view.getModel().selectedBottomIndex);
            if (route2 == null) {
                return;
            }
            link = route2.getImageLinkUrl();
        }
        // An empty link opens nothing and keeps the selection.
        if (!TextUtils.isEmpty(link)) {
            // Rebuilding through Uri keeps the link's existing query and appends
            // pagesource=native.
            Uri.Builder uriBuilder = Uri.parse(link).buildUpon();
            uriBuilder.appendQueryParameter("pagesource", "native");
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // The whole tagged link is passed as the url parameter of the intent built for
            // train/hybrid/web.
            params.put("url", uriBuilder.build().toString());
            Intent intent = TrainIntents.intentWithQueryParams("train/hybrid/web", params);
            // A failure to start the activity is printed and not rethrown, so the selection is
            // still cleared below.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both selections are reset whichever list was used, so a later event without a new
            // tap finds -1 and opens nothing.
            view.getModel().selectedTopIndex = -1;
            view.getModel().selectedBottomIndex = -1;
        }
    }
}
