/*
 * Holds the state shared between RouteListBlock and its presenter: the route lists and layout
 * inputs the block reads to render, and the selected indices the block writes when a card is
 * tapped.
 */
package com.meituan.android.train.ship.block.routeList;

import android.view.View;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;

import java.util.List;

/**
 * 航线列表
 */
public class RouteListModel extends ViewModel {

    /**
     * Starts as GONE, so the block stays hidden until visibility is set to something else.
     */
    public  int visibility = View.GONE;

    /**
     * Read only when the view is created, to size the cards.
     */
    public int screenWidth;
    public float scale;

    public List<ShipFrontInfoResult.RouteListBean> topRouteList;
    public List<ShipFrontInfoResult.RouteListBean> bottomRouteList;

    /**
     * Stays -1 until a card in the matching list is tapped; a click then stores that card's
     * position in its list.
     */
    public int selectedTopIndex = -1;
    public int selectedBottomIndex = -1;
}
