// Stand-in for the host app's React Native container (com.sankuai.rn): no JS engine runs here,
// converts between JSON, Java collections and the bridge's maps.
package com.sankuai.rn.traffic.common;

import com.facebook.react.bridge.ReadableMap;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RnConvertUtils {
    private RnConvertUtils() {
    }

    public static Map<String, Object> toMap(ReadableMap map) {
        return map == null ? new HashMap<String, Object>() : map.toHashMap();
    }

    public static List<Object> fromJsonArray(JSONArray array) throws JSONException {
        return JsonValues.list(array);
    }
}
