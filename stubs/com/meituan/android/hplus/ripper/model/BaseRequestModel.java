// Stand-in for the hplus ripper block framework: the keyed async model (see RipperModel).
package com.meituan.android.hplus.ripper.model;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;

public class BaseRequestModel<T> extends RipperModel<T> {
    public BaseRequestModel(String key, StateLossAvoider avoidStateLoss) {
        super(key, avoidStateLoss);
    }
}
