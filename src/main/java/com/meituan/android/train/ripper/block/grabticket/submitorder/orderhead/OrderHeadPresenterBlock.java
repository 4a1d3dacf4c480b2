package com.meituan.android.train.ripper.block.grabticket.submitorder.orderhead;

import com.meituan.android.hplus.ripper.model.ModelStore;
import com.meituan.android.hplus.ripper.presenter.Presenter;
import com.meituan.android.train.base.ripper.block.BasePresenterBlock;

/**
 * Adds no behaviour of its own; construction is passed straight to the base presenter block.
 */
public final class OrderHeadPresenterBlock extends BasePresenterBlock {

    public OrderHeadPresenterBlock(Presenter presenter, ModelStore modelStore) {
        super(presenter, modelStore);
    }
}
