/*
 * A block that only passes its presenter and Ripper model to PresenterBlock, adding no behavior of
 * its own.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.head;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.Presenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class TrainListDetailHeadSimpleBlock extends PresenterBlock {
    public TrainListDetailHeadSimpleBlock(Presenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
