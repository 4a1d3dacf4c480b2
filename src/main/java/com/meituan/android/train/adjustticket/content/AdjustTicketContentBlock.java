/*
 * Presenter-backed block for the adjustment content; it only passes its presenter and model to
 * PresenterBlock and adds no behaviour.
 */
package com.meituan.android.train.adjustticket.content;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class AdjustTicketContentBlock extends PresenterBlock {

    public AdjustTicketContentBlock(RipperPresenter adarter, RipperModel model) {
        super(adarter, model);
    }

}
