/*
 * Receives the outcome of a train list request: either a result or an error.
 */
package com.meituan.android.train.presenter.trainlist;

import com.meituan.android.train.request.bean.nativetrain.TrainListResult;

public interface TrainListCallback {
    void onSuccess(TrainListResult result);

    void onError(Throwable throwable);
}
