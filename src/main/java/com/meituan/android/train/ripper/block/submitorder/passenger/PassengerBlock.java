/*
 * Thin PresenterBlock subclass that only passes its presenter and model to the superclass
 * constructor, with no fields or behaviour of its own.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class PassengerBlock extends PresenterBlock {
    public PassengerBlock(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
