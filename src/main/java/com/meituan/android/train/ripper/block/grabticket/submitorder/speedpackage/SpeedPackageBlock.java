/*
 * A final block type that only forwards its presenter and model to the PresenterBlock constructor,
 * so all of its behaviour comes from that base class.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class SpeedPackageBlock extends PresenterBlock {
    public SpeedPackageBlock(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
