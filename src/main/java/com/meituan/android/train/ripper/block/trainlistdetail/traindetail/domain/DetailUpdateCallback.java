/*
 * Declares a single no-argument, no-result onUpdate hook for implementers to fill in.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain;

public interface DetailUpdateCallback {
    void onUpdate();
}
