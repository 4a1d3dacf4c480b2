/*
 * Adds no behavior to PresenterBlock; it only passes the given presenter and model to the base
 * constructor unchanged.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.transfercard;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class TransferCardBlockImpl extends PresenterBlock {
    public TransferCardBlockImpl(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
