/*
 * A presenter block that passes its presenter and ripper model to PresenterBlock and adds nothing
 * of its own.
 */
package com.meituan.android.train.ripper.block.common.login12306;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class Login12306Block extends PresenterBlock {

    public Login12306Block(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
