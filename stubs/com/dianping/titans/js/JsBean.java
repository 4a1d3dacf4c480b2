// Stand-in for com.dianping.titans.js.JsBean (not served by any registry): one call from a page,
// its method name, its arguments as text and as JSON, and the page's callback id.
package com.dianping.titans.js;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBean {
    public String method;
    public String args;
    public JSONObject argsJson;
    public String callbackId;

    public JsBean(String method, String args, String callbackId) {
        this.method = method;
        this.args = args;
        this.callbackId = callbackId;
        try {
            this.argsJson = args == null ? null : new JSONObject(args);
        } catch (JSONException e) {
            this.argsJson = null;
        }
    }
}
