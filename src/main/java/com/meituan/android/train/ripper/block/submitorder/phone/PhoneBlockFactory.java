/*
 * Block wrapper that only passes its presenter and model to PresenterBlock's constructor and adds
 * no behavior of its own.
 */
package com.meituan.android.train.ripper.block.submitorder.phone;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class PhoneBlockFactory extends PresenterBlock {
    public PhoneBlockFactory(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
