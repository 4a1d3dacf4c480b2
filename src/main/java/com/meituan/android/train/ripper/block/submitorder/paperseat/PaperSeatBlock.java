package com.meituan.android.train.ripper.block.submitorder.paperseat;

import com.meituan.android.hplus.ripper.model.BlockModel;
import com.meituan.android.train.base.ripper.block.TrainBaseBlock;

/**
 * Final and adds no behavior; all logic comes from TrainBaseBlock.
 */
public final class PaperSeatBlock extends TrainBaseBlock {

    public PaperSeatBlock(com.meituan.android.hplus.ripper.presenter.BlockPresenter presenter, BlockModel model) {
        super(presenter, model);
    }
}
