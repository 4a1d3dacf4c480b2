package com.meituan.android.train.adjustticket.header;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.TrainListDetailInfo;

import java.util.List;

/**
 * Model required to create and update view for header seett list.
 * 
 */
public final class HeaderModel extends ViewModel {

    public String arriveStationName;

    public List<TrainListDetailInfo.TrainDetailStation> stations;

    public HeaderModel() {
        arriveStationName = "";
    }
}
