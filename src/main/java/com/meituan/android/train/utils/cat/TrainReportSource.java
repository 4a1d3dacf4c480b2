/*
 * Gives TrainReporter a Context and, when non-null, trip info to attach to each log.
 */
package com.meituan.android.train.utils.cat;

import android.content.Context;

public interface TrainReportSource {

    Context getContext();

    UserTrainInfo getUserTrainInfo();

}
