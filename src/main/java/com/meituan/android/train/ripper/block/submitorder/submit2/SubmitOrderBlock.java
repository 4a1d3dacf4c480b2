/*
 * Pairs a ripper presenter with its model through PresenterBlock and adds no behavior of its own.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class SubmitOrderBlock extends PresenterBlock {
    public SubmitOrderBlock(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
