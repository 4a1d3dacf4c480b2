/*
 * Joins a presenter and a ripper model by handing both to PresenterBlock, adding no behaviour of
 * its own.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class VoucherNewBlock extends PresenterBlock {
    public VoucherNewBlock(com.meituan.android.hplus.ripper.presenter.Presenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
