/*
 * Binds a presenter and a model into a block by passing both straight to PresenterBlock, with no
 * behavior of its own.
 */
package com.meituan.android.train.ripper.block.submitorder.ordernotice;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

/**
 * 预定须知内容
 */

public final class OrderNoticeDefaultBlock extends PresenterBlock {
    public OrderNoticeDefaultBlock(com.meituan.android.hplus.ripper.presenter.Presenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
