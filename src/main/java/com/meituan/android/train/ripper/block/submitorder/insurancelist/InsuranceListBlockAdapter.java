/*
 * Wraps a presenter and a model in a PresenterBlock, adding no fields or methods beyond passing
 * both to the PresenterBlock constructor.
 */
package com.meituan.android.train.ripper.block.submitorder.insurancelist;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class InsuranceListBlockAdapter extends PresenterBlock {
    public InsuranceListBlockAdapter(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
