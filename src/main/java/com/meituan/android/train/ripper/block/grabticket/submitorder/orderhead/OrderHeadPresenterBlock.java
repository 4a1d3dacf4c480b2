/*
 * Thin presenter block for the order header: it only passes the presenter and model store to
 * PresenterBlock and adds no behaviour of its own.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.orderhead;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class OrderHeadPresenterBlock extends PresenterBlock {

    public OrderHeadPresenterBlock(RipperPresenter presenter, RipperModel modelStore) {
        super(presenter, modelStore);
    }
}
