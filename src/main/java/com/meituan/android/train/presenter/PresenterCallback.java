/*
 * Callback with a single hook signalling that a presenter is ready.
 */
package com.meituan.android.train.presenter;

public interface PresenterCallback {
    void onPresenterReady();
}
