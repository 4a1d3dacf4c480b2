/*
 * Plain host block that only passes the RipperPresenter and RipperModel to PresenterBlock.
 */
package com.meituan.android.train.ripper.block.submitorder.transfer;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class TransferHostBlock extends PresenterBlock {
    public TransferHostBlock(RipperPresenter ripperHelper, RipperModel model) {
        super(ripperHelper, model);
    }
}
