/*
 * Contract of two no-argument boolean status checks that implementing classes answer.
 */
package com.meituan.android.train.directconnect12306;

public interface Availability {
    boolean isAvailable();

    boolean isReady();
}
