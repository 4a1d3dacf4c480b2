package com.meituan.android.train.directconnect12306;

import android.content.Context;

import org.json.JSONObject;

/**
 * Hands a result that the JS runtime reports through a "...Callback" bridge method to the
 * request that DirectRequestManager keeps open under the same method name.
 */
public final class JsCallbackDispatcher {
    private static final JsCallbackDispatcher INSTANCE = new JsCallbackDispatcher();

    private JsCallbackDispatcher() {
    }

    public static JsCallbackDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchCallback(Context context, String method, JSONObject response) {
        DirectRequestManager.getInstance().dispatchResponse(context, method, response);
    }
}
