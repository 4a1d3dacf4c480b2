/*
 * Declares two callbacks, one for a cancel action and one for a retry action.
 */
package com.meituan.android.train.fragment;

public interface FragmentActionListener {
    void onCancel();

    void onRetry();
}
