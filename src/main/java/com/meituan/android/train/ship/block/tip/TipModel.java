/*
 * Holds the current tips bean; when the bean or its title is null, the strip is hidden.
 */
package com.meituan.android.train.ship.block.tip;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;

public class TipModel extends ViewModel {
    public ShipFrontInfoResult.TipsBean tips;
}
