// Stand-in for the hplus ripper block framework: the keyed async model (see RipperModel) that
// sends a request; postResult posts its answer (or error) under the key.
package com.meituan.android.hplus.ripper.model;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;

public class BaseRequestModel<T> extends RipperModel<T> {
    public BaseRequestModel(String key, StateLossAvoider avoidStateLoss) {
        super(key, avoidStateLoss);
    }

    public void postResult(Object result) {
        setData((T) result);
    }

    public void cancelRequest() {
    }
}
