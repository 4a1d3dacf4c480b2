/*
 * Creates a presenter block for the submit-order tips area by passing the RipperPresenter and
 * RipperModel straight to PresenterBlock, adding no behaviour of its own.
 */
package com.meituan.android.train.ripper.block.submitorder.tips;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class SubmitOrderTipsPresenterBlock extends PresenterBlock {
    public SubmitOrderTipsPresenterBlock(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
