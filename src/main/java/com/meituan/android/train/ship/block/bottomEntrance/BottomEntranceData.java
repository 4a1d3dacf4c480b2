/*
 * Holds the icon entries from the ship front-info result for the bottom entrance, plus a selected
 * position that starts at -1.
 */
package com.meituan.android.train.ship.block.bottomEntrance;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;

import java.util.List;

public class BottomEntranceData extends ViewModel {
    public List<ShipFrontInfoResult.IconInfosBean> iconInfos;
    //选中资源
    public int selectedIndex = -1;
}
