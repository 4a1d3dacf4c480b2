/*
 * Provides a seat domain that adds nothing to TrainSeatDomain. Its one constructor passes the
 * detail info, detail domain, context and view on unchanged.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.seat;

import android.content.Context;

import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailBlock2;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailViewModel;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainDetailDomain;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain.TrainSeatDomain;

public final class SeatFallbackDomain extends TrainSeatDomain {
    /**
     * With no overrides, the button text, booking checks and handler are whatever TrainSeatDomain
     * itself defines.
     */
    public SeatFallbackDomain(TrainDetailViewModel.TrainNumberDetailInfo trainNumberDetailInfo, TrainDetailDomain trainDetailPresenter, Context context, TrainDetailBlock2 trainDetailBlock) {
        super(trainNumberDetailInfo, trainDetailPresenter, context, trainDetailBlock);
    }
}
