/*
 * A Gson TypeToken subclass whose type argument makes getType() return
 * TrainFrontDataBean.CalendarInfosBean; the activity reference is only stored.
 */
package com.meituan.android.train.activity;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.request.param.TrainFrontDataBean;

public final class TrainNumberListActivity$2 extends TypeToken<TrainFrontDataBean.CalendarInfosBean> {
    public final TrainNumberListActivity activity;

    public TrainNumberListActivity$2(TrainNumberListActivity trainNumberListActivity) {
        this.activity = trainNumberListActivity;
    }
}
