// Stand-in for the host app's React Native container (com.sankuai.rn): no JS engine runs here,
// converts a JSON object into a map for JS.
package com.sankuai.rn.traffic.common;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReactJsonConverter {
    private ReactJsonConverter() {
    }

    public static WritableMap convert(JSONObject object) throws JSONException {
        return new WritableNativeMap(JsonValues.map(object));
    }
}
