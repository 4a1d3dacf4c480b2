/*
 * A final block type that adds no behavior of its own and passes its presenter and model straight
 * to the AbstractBlock constructor.
 */
package com.meituan.android.train.ripper.block.holdseat.orderhandle;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.Presenter;

public final class HoldSeatOrderHandleBlock extends com.meituan.android.train.base.ripper.block.AbstractBlock {
    public HoldSeatOrderHandleBlock(Presenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
