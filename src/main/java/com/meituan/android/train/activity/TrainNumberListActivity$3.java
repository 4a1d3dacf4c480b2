/*
 * A Gson TypeToken subclass whose type argument makes getType() return TransferTripShowBean; it
 * keeps the activity it was created with.
 */
package com.meituan.android.train.activity;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.request.bean.TransferTripShowBean;

public final class TrainNumberListActivity$3 extends TypeToken<TransferTripShowBean> {
    public final TrainNumberListActivity activity;

    public TrainNumberListActivity$3(TrainNumberListActivity trainNumberListActivity) {
        this.activity = trainNumberListActivity;
    }
}
