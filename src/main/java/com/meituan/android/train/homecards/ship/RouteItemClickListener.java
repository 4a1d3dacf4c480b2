/*
 * Records which route row was tapped and passes the event to the card's presenter. When the
 * model's routeList has entries, the row index goes into selectedRouteIndex with extraFlags 9.
 * Otherwise it goes into selectedBackupRouteIndex with extraFlags 10, following the same fallback
 * that updateRouteList uses when it builds the rows.
 */
package com.meituan.android.train.homecards.ship;

import android.view.View;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RouteItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShipHomeCard homeCard;
    /**
     * Position of the route in the list that was rendered, not the visible row number. Null
     * entries before it still count, so for [A, null, B] the row for B carries index 2.
     */
    public final int index;

    public RouteItemClickListener(final ShipHomeCard shipHomeCard, final int index) {
        this.homeCard = shipHomeCard;
        this.index = index;
    }

    @Override
    public final void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4b9b35b82c7d2d7dac02f4be42baf453", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4b9b35b82c7d2d7dac02f4be42baf453", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The model is checked again when the row is tapped. This uses the same emptiness test
        // that updateRouteList used to choose between routeList and backupRouteList.
        if (!CollectionUtils2.isEmpty(this.homeCard.getModel().routeList)) {
            this.homeCard.getModel().selectedRouteIndex = this.index;
            this.homeCard.getModel().extraFlags = 9;
        } else {
            this.homeCard.getModel().selectedBackupRouteIndex = this.index;
            this.homeCard.getModel().extraFlags = 10;
        }
        // extraFlags and the index must both be set before this call, because handleViewEvent
        // receives no arguments and reads them from the model.
        ShipHomeCard.routeItemPresenter(this.homeCard).handleViewEvent();
    }
}
