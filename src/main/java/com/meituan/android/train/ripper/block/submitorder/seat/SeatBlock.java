/*
 * Joins a presenter and a ripper model into one presenter block; the constructor hands both to
 * PresenterBlock and adds no behavior of its own.
 */
package com.meituan.android.train.ripper.block.submitorder.seat;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.Presenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

public final class SeatBlock extends PresenterBlock {
    public SeatBlock(Presenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
