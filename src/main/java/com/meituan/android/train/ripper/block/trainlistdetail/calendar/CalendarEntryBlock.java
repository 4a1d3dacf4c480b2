/*
 * Binds a RipperPresenter to a RipperModel as a block, adding nothing beyond what the
 * PresenterBlock constructor does with them.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.calendar;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class CalendarEntryBlock extends PresenterBlock {
    public CalendarEntryBlock(RipperPresenter presenter, RipperModel ripperModel) {
        super(presenter, ripperModel);
    }
}
