/*
 * Declares a block that adds nothing to PresenterBlock; it only hands its presenter and model to
 * the parent constructor.
 */
package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class GrabTicketInfoWriteBlock extends PresenterBlock {
    public GrabTicketInfoWriteBlock(RipperPresenter ripperPresenter, RipperModel ripperModel) {
        super(ripperPresenter, ripperModel);
    }
}
