/*
 * Groups three ticket business-type string constants with one mutable static flag that every
 * caller in the process shares.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

@Keep
public final class TrainBusinessType {

    public static final String PAPER = "paper";

    public static final String STUDENT = "student";

    public static final String ADULT = "adult";

    //是否是学生票订单
    public static boolean isStudentTicket;

}
