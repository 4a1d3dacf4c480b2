/*
 * Model for the ship home card: the common home-card fields plus a main and a backup route list, a
 * redirect target, and the indexes of the tapped routes.
 */
package com.meituan.android.train.homecards.ship;

import com.meituan.android.train.homecards.HomeCardInfo;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;

import java.util.List;

public class ShipCardData extends HomeCardInfo {
    public List<ShipFrontInfoResult.RouteListBean> backupRouteList;
    public ShipFrontInfoResult.RedirectUrl redirectUrl;
    public List<ShipFrontInfoResult.RouteListBean> routeList;
    public int selectedBackupRouteIndex;
    public int selectedRouteIndex;

    public ShipCardData() {
        // -1 means no route has been tapped yet. RouteItemClickListener later sets one of the two
        // indexes to a list position.
        this.selectedRouteIndex = -1;
        this.selectedBackupRouteIndex = -1;
    }
}
