// Stand-in for the host app's raw call factory holder (no registry serves it): the same named
// factories as CallFactorySingleton.
package com.meituan.android.singleton;

import com.sankuai.meituan.retrofit2.raw.RawCall;

public final class RawCallFactorySingleton {
    private RawCallFactorySingleton() {
    }

    public static RawCall.Factory getFactory(String name) {
        return CallFactorySingleton.getInstance(name);
    }
}
