package com.meituan.android.train.ripper.activity;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.request.bean.TransferTripShowBean;

/**
 * Supplies the TransferTripShowBean type when Gson parses the "transfers" query parameter.
 */
public final class TrainListDetailTransferActivity$1 extends TypeToken<TransferTripShowBean> {
    public final TrainListDetailTransferActivity activity;

    public TrainListDetailTransferActivity$1(TrainListDetailTransferActivity activity) {
        super();
        this.activity = activity;
    }
}
