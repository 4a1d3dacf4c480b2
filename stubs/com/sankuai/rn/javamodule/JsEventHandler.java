// Stand-in for the host app's React Native container (com.sankuai.rn): no JS engine runs here,
// an activity that takes the events its React page sends.
package com.sankuai.rn.javamodule;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

public interface JsEventHandler {
    void handleJsEvent(String event, ReadableMap arguments, Callback callback);
}
