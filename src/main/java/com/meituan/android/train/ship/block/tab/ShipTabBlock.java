/*
 * Presenter for the coach/ship tab header: it creates its ShipTabViewBlock, links itself as that
 * view's presenter and hands it the model. When a tab is tapped, the view sets coachSelected and
 * extraFlags on the model and calls handleViewEvent. That method logs a click for the chosen tab,
 * posts the coachSelected value to the whiteboard and then clears the flag.
 */
package com.meituan.android.train.ship.block.tab;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShipTabBlock extends ViewPresenter<ShipTabViewBlock> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ShipTabBlock(Context context, ShipTabModel shipTabModel) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, shipTabModel}, this, changeQuickRedirect, false, "9a7a752dc79dbb6c659e4722df884126", 6917529027641081856L, new Class[]{Context.class, ShipTabModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, shipTabModel}, this, changeQuickRedirect, false, "9a7a752dc79dbb6c659e4722df884126", new Class[]{Context.class, ShipTabModel.class}, Void.TYPE);
            return;
        }
        // The view gets its presenter and model here, before createView, because the view's first
        // refreshIcon reads coachSelected.
        view = new ShipTabViewBlock(context);
        view.presenter = this;
        view.setModel(shipTabModel);
    }

    @Override
    public final void attachBlock(RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "53893ec8e5d1ba8e93f5171f4fa004d6", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "53893ec8e5d1ba8e93f5171f4fa004d6", new Class[]{RipperBlock.class}, Void.TYPE);
        } else {
            super.attachBlock(block);
        }
    }

    @Override
    public final void handleViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8037a78a6780c69aafae3edd616854bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8037a78a6780c69aafae3edd616854bb", new Class[0], Void.TYPE);
        } else {
            // extraFlags tells which tab was tapped: 1 for coach, 2 for ship; any other value logs
            // and posts nothing.
            switch (view.getModel().extraFlags) {
                case 1:
                    TrackingUtils.trackClick("b_lf33oxq0", "前置筛选页-汽车票", "点击TAB汽车票");
                    // Both cases post under the same key, and listeners tell the tabs apart by the
                    // Boolean value: true for coach, false for ship.
                    RipperEventUtils.postEvent(getWhiteBoard(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_TAB_SELECTED_COACH", Boolean.valueOf(view.getModel().coachSelected));
                    break;
                case 2:
                    TrackingUtils.trackClick("b_9WgPH", "前置筛选页-船票", "点击TAB船票");
                    RipperEventUtils.postEvent(getWhiteBoard(), "ShipFrontFragmentKey.KEY_SHIP_FRONT_FRAGMENT_TAB_SELECTED_COACH", Boolean.valueOf(view.getModel().coachSelected));
                    break;
            }
            // Reset to 0 after every event, so a later call without a fresh tap logs and posts
            // nothing.
            view.getModel().extraFlags = 0;
        }
    }
}
