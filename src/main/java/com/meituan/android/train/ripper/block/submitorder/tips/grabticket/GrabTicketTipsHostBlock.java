/*
 * Plain host block that only hands the RipperPresenter and RipperModel to PresenterBlock and adds
 * no behaviour of its own.
 */
package com.meituan.android.train.ripper.block.submitorder.tips.grabticket;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class GrabTicketTipsHostBlock extends PresenterBlock {
    public GrabTicketTipsHostBlock(RipperPresenter ripperHelper, RipperModel model) {
        super(ripperHelper, model);
    }
}
