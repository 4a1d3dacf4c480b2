/*
 * Contributes no behaviour of its own; it only hands its presenter and whiteboard model to
 * AbstractBlock.
 */
package com.meituan.android.train.ripper.block.submitorder.promotion;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.AbstractBlock;

public final class PromotionEmptyBlock extends AbstractBlock {
    public PromotionEmptyBlock(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
