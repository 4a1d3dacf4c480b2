// Stand-in for the host web container's page side in com.dianping.titans (not served by any
// registry): what a JS handler sees of the page that called it, and where its answer goes.
package com.dianping.titans.js;

import android.app.Activity;
import android.content.Context;

public interface JsHost {
    Context getContext();

    Activity getActivity();

    /** Hands the answer of a handler to the page's callback. */
    void answer(String callbackId, String result);
}
