package com.meituan.android.train.start;

import com.meituan.android.train.apistub.ApiStub;

/** What the host sets up before the first screen opens (the network part starts the API stand-in here). */
public final class StartHooks {
    private StartHooks() {
    }

    public static void beforeStart() {
        ApiStub.start();
    }
}
