/*
 * Declares one callback method that passes a TrainShareInfo to the implementer.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.TrainShareInfo;

/**
 * 分享信息回调
 */
public interface TrainShareInfoCallback {

    void onShareInfo(TrainShareInfo shareInfo);

}
