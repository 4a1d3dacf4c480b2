/*
 * Final block that only hands its ripper presenter and model to PresenterBlock and adds no
 * behavior of its own.
 */
package com.meituan.android.train.ship.block.head;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class ShipHeadBaseBlock extends PresenterBlock {


    public ShipHeadBaseBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
