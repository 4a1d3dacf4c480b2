package com.meituan.android.train.nethawk.bean;

/**
 * Empty marker interface that NHResult implements, so responses share one type.
 */
public interface NHResponse {
}
