// Stand-in for React Native's bridge (com.facebook.react), whose JS engine cannot run here:
// the module whose emitter sends device events to JS.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
