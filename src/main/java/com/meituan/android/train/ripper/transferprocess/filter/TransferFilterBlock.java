/*
 * Passes a presenter and a model straight to the PresenterBlock base to form one block; it adds no
 * behaviour of its own.
 */
package com.meituan.android.train.ripper.transferprocess.filter;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

/**
 * 换乘车次列表过滤相关逻辑
 */
public final class TransferFilterBlock extends PresenterBlock {

    public TransferFilterBlock(com.meituan.android.hplus.ripper.presenter.RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
