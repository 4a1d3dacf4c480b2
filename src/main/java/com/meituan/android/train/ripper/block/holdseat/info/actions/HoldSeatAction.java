package com.meituan.android.train.ripper.block.holdseat.info.actions;

import com.meituan.android.train.ripper.block.holdseat.info.HoldSeatInfoPresenter;

/**
 * 锁座信息界面在某一状态下执行的动作
 */
public interface HoldSeatAction {

    /**
     * @param presenter 锁座信息的 presenter
     * @param data      订单信息或轮询状态
     */
    void apply(HoldSeatInfoPresenter presenter, Object data);
}
