// Stand-in for the host app's React Native container (com.sankuai.rn): no JS engine runs here,
// an activity that answers the calls its React page makes.
package com.sankuai.rn.javamodule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

public interface JsCallHandler {
    void handleJsCall(String event, ReadableMap params, Promise promise);
}
