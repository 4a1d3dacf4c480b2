/*
 * Block for the hold-seat FAQ area whose constructor only hands the presenter and the model to
 * AbstractBlock and adds no behaviour of its own.
 */
package com.meituan.android.train.ripper.block.holdseat.faqblock;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.AbstractBlock;

public final class HoldSeatFaqBlock extends AbstractBlock {

    public HoldSeatFaqBlock(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
