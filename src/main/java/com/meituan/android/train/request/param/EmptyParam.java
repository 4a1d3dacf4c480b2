package com.meituan.android.train.request.param;

/**
 * 空参数
 */
public class EmptyParam {
}
