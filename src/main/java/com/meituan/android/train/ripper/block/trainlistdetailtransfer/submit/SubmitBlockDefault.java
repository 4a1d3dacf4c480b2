/*
 * Hands a presenter and a model straight to the PresenterBlock constructor and adds no state or
 * behaviour of its own.
 */
package com.meituan.android.train.ripper.block.trainlistdetailtransfer.submit;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class SubmitBlockDefault extends PresenterBlock {
    public SubmitBlockDefault(RipperPresenter ripperView, RipperModel ripperModel) {
        super(ripperView, ripperModel);
    }
}
