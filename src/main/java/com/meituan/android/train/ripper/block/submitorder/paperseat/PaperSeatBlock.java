package com.meituan.android.train.ripper.block.submitorder.paperseat;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

/**
 * Final and adds no behavior; all logic comes from PresenterBlock.
 */
public final class PaperSeatBlock extends PresenterBlock {

    public PaperSeatBlock(com.meituan.android.hplus.ripper.presenter.BlockPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
