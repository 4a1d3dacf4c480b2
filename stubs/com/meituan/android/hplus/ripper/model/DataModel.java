// Stand-in for the hplus ripper block framework: the keyed async model (see RipperModel).
package com.meituan.android.hplus.ripper.model;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;

public class DataModel<T> extends RipperModel<T> {
    public DataModel(String key, StateLossAvoider avoidStateLoss) {
        super(key, avoidStateLoss);
    }
}
