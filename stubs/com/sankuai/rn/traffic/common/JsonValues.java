// Stand-in for the host app's React Native container (com.sankuai.rn): no JS engine runs here,
// turns JSON values into the plain maps and lists that the bridge stand-in carries.
package com.sankuai.rn.traffic.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class JsonValues {
    private JsonValues() {
    }

    static HashMap<String, Object> map(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, value(object.get(key)));
        }
        return map;
    }

    static List<Object> list(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(value(array.get(i)));
        }
        return list;
    }

    private static Object value(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return map((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return list((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }
}
