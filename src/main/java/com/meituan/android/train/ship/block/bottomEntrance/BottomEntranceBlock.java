/*
 * Joins the bottom-entrance presenter and its model into the train screen's block framework,
 * adding nothing beyond handing both to PresenterBlock.
 */
package com.meituan.android.train.ship.block.bottomEntrance;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class BottomEntranceBlock extends PresenterBlock {
    public BottomEntranceBlock(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
