/*
 * Passes the presenter and model straight to the PresenterBlock superclass constructor and adds no
 * fields or methods of its own.
 */
package com.meituan.android.train.ripper.block.submitorder.submit;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

/**
 * 填写订单区块
 */
public final class SubmitOrderBlock extends PresenterBlock {

    /**
     * Block构造函数
     *
     * @param presenter presenter
     * @param model     model
     */
    public SubmitOrderBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
