/*
 * Hands the presenter and ripper model to the AbstractBlock constructor, adding no fields or
 * behavior of its own beyond that base block.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.Presenter;
import com.meituan.android.train.base.ripper.block.AbstractBlock;

public final class TrainDetailBlock extends AbstractBlock {
    public TrainDetailBlock(Presenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
