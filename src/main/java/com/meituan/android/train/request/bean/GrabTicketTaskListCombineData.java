/*
 * Bundles a grab-task result with a 12306 switch value so both travel as one object. The
 * constructor stores both references as given, nulls included, in public fields that callers may
 * reassign.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.meituan.android.train.request.bean.nativetrain.TrainGrabTaskResult;
import com.meituan.android.train.request.bean.nativetrain.TrainSwitch12306;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class GrabTicketTaskListCombineData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TrainGrabTaskResult trainGrabTaskResult;
    public TrainSwitch12306 trainSwitch12306;

    public GrabTicketTaskListCombineData(TrainGrabTaskResult taskResultBean, TrainSwitch12306 switch12306) {
        trainSwitch12306 = switch12306;
        trainGrabTaskResult = taskResultBean;
    }
}
