/*
 * Binds a RipperPresenter and a RipperModel together by passing both straight to the
 * PresenterBlock constructor; it declares no fields or methods of its own.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.paymodel;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class PayModelBlock extends PresenterBlock {

    public PayModelBlock(final RipperPresenter presenter, final RipperModel model) {
        super(presenter, model);
    }
}
