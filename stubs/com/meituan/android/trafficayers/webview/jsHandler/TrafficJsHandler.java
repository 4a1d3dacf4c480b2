// Stand-in for the host app's traffic JS handler base
// com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler (not served by any
// registry): a titans handler with helpers to read the page's arguments as Gson JSON.
package com.meituan.android.trafficayers.webview.jsHandler;

import android.app.Activity;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public abstract class TrafficJsHandler extends BaseJsHandler {

    /** The call's arguments as a JSON object, or null when they are missing or not an object. */
    public JsonObject getJsArgsJsonObject() {
        if (jsBean() == null || jsBean().args == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(jsBean().args);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Activity getActivity() {
        return jsHost() == null ? null : jsHost().getActivity();
    }

    /** The "tips" argument as text: a string as it is, an object or array as its JSON. */
    public String getTipsText(JsonObject args) {
        if (args == null || !args.has("tips") || args.get("tips").isJsonNull()) {
            return null;
        }
        JsonElement tips = args.get("tips");
        return tips.isJsonPrimitive() ? tips.getAsString() : tips.toString();
    }
}
