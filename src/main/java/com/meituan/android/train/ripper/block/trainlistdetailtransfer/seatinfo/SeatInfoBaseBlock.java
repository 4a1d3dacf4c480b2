/*
 * Passes its presenter and model straight to PresenterBlock and adds no state or behaviour of its
 * own.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.seatinfo;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class SeatInfoBaseBlock extends PresenterBlock {
    public SeatInfoBaseBlock(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
