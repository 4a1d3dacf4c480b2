// Stand-in for the Picasso runtime's callback to a script (not served by any registry): a bridge
// method answers the script's call through it.
package com.dianping.picassocontroller.bridge;

import org.json.JSONObject;

public interface JsCallback {
    void respond(JSONObject result);

    /** The same answer under the other name that modules call. */
    default void sendResult(JSONObject result) {
        respond(result);
    }
}
