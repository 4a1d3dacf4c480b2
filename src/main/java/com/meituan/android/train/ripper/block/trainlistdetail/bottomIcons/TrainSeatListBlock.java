/*
 * Presenter block whose view block is a TrainBottomIconsBlock built from the activity, 12306
 * switch and entry info, paired with the given model.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.bottomIcons;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.base.ripper.block.PresenterBlock;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;

@SuppressWarnings("ALL")
public final class TrainSeatListBlock extends PresenterBlock {
    public TrainSeatListBlock(FragmentActivity activity, TrainSwitch12306 trainSwitch, TrainSubmitOrderEntryInfo entryInfo, RipperModel model) {
        // A new TrainBottomIconsBlock is created for each TrainSeatListBlock.
        super(new TrainBottomIconsBlock(activity, trainSwitch, entryInfo), model);
    }
}
