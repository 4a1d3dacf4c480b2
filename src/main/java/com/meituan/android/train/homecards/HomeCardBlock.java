/*
 * Presenter block with no behaviour of its own; it passes the presenter and model straight to
 * PresenterBlock.
 */
package com.meituan.android.train.homecards;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.Presenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class HomeCardBlock extends PresenterBlock {
    public HomeCardBlock(Presenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
