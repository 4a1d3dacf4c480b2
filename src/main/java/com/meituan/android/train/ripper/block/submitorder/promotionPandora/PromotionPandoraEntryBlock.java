/*
 * A PresenterBlock with no behaviour of its own: the constructor hands the presenter and model
 * straight to the superclass.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class PromotionPandoraEntryBlock
        extends PresenterBlock
{
    public PromotionPandoraEntryBlock(final RipperPresenter presenter, final RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
