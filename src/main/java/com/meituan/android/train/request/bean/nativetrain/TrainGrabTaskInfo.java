/*
 * TrainGrabTaskInfo is one entry of the grab-task list, filled by Gson in
 * TrainGrabTaskResult.convert. No field has SerializedName, so each binds to a key spelled exactly
 * like the field. The STATUS_ constants name five task states by int code.
 */
package com.meituan.android.train.request.bean.nativetrain;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 抢票列表接口返回bean
 */
@SuppressWarnings("CanBeFinal")
@Keep
public class TrainGrabTaskInfo {
    /**
     * 任务状态：待支付
     */
    public static final int STATUS_TOBEPAY = 30;
    /**
     * 任务状态：占座
     */
    public static final int STATUS_ZHANZUO = 130;
    /**
     * 任务状态：抢票中
     */
    public static final int STATUS_GRABBING = 100;
    /**
     * 任务状态：提交订单中
     */
    public static final int STATUS_SUBMITTING = 50;

    /**
     * 任务状态：提交失败
     */
    public static final int STATUS_SUBMITFAILED = 60;

    public static ChangeQuickRedirect changeQuickRedirect;
    public long qorderId;
    public long orderId;
    public String optionName;
    public int qorderStatusCode;
    public String type;
    public String startDates;
    //任务订票城市参数
    public String fromStationName; //出发城市
    public String toStationName;  //到达城市
    public String message;
    /**
     * canDel defaults to false when the key is missing, so a task is deletable only when the
     * response sets it.
     */
    public boolean canDel;  //是否可以删除
}
