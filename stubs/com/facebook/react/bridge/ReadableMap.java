// Stand-in for React Native's bridge (com.facebook.react), whose JS engine cannot run here:
// a map handed over from JS.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    String getString(String key);

    HashMap<String, Object> toHashMap();
}
