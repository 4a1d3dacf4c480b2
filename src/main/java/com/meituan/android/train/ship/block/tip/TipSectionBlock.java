package com.meituan.android.train.ship.block.tip;

import com.meituan.android.hplus.ripper.model.ModelProvider;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.SectionBlock;

/**
 * Section wrapper for the tip block; adds nothing beyond what SectionBlock sets up.
 */
public final class TipSectionBlock extends SectionBlock {
    public TipSectionBlock(RipperPresenter presenter, ModelProvider model) {
        super(presenter, model);
    }
}
