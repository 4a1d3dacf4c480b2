package com.meituan.android.train.ship.block.tip;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

/**
 * Section wrapper for the tip block; adds nothing beyond what PresenterBlock sets up.
 */
public final class TipSectionBlock extends PresenterBlock {
    public TipSectionBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
