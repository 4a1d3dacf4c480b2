/*
 * A block with no behaviour of its own. It passes its presenter and model straight to
 * PresenterBlock.
 */
package com.meituan.android.train.ship.block.routeList;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.Presenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

/**
 * 热门路线图
 */
public final class ShipRouteListBlock extends PresenterBlock {
    public ShipRouteListBlock(Presenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
