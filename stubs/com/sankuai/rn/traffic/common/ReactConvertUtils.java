// Stand-in for the host app's React Native container (com.sankuai.rn): no JS engine runs here,
// converts between JSON, Java maps and the bridge's maps.
package com.sankuai.rn.traffic.common;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public final class ReactConvertUtils {
    private ReactConvertUtils() {
    }

    public static WritableMap toWritableMap(JSONObject object) throws JSONException {
        return new WritableNativeMap(JsonValues.map(object));
    }

    public static HashMap<String, Object> toHashMap(ReadableMap map) throws JSONException {
        return map == null ? new HashMap<String, Object>() : map.toHashMap();
    }
}
