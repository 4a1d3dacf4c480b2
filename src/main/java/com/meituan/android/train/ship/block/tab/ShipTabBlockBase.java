/*
 * Binds a ripper presenter and model through PresenterBlock without adding any behaviour of its
 * own.
 */
package com.meituan.android.train.ship.block.tab;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class ShipTabBlockBase extends PresenterBlock {
    public ShipTabBlockBase(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
