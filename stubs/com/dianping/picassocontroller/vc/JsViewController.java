// Stand-in for the Picasso runtime's script controller (not served by any registry). No JS
// engine runs here: the script's code is kept, each call into the script's controller is
// recorded, and the runtime plays the script's part from the script itself. A script that this
// stand-in can play is a table, one entry per controller method (a JSON object):
//   "method": {"storage": KEY, "method": "GET"|"POST", "url": URL, "callback": BRIDGE_METHOD}
// A call of that method reads KEY (if given) from the bridge's memory storage into the call's
// data, sends the data to URL through the bridge's "request" (as the query of a GET, as the JSON
// body of a POST; 12306 answers {status, msg or message, data}) and hands the answer, under the call's
// requestId, to the bridge method "callback"; an entry without url answers the call's own data at
// once. Each bridge call goes to the registered @PCSBModule through ModuleRegistry.invoke, as the
// runtime calls it. A method the script does not name stays unanswered; a failure reaches the
// exception catcher, as a script error.
package com.dianping.picassocontroller.vc;

import android.content.Context;
import android.net.Uri;

import com.dianping.picassocontroller.ModuleRegistry;
import com.dianping.picassocontroller.monitor.ExceptionCatcher;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsViewController extends PicassoViewController {
    private static final String BRIDGE = "trainJSBridge";
    public final String jsCode;
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private final JSONObject table;
    private ExceptionCatcher exceptionCatcher;
    private boolean destroyed;

    public JsViewController(Context context, String jsCode) {
        super(context);
        this.jsCode = jsCode;
        JSONObject parsed;
        try {
            parsed = new JSONObject(jsCode);
        } catch (JSONException notATable) {
            parsed = new JSONObject();
        }
        this.table = parsed;
    }

    public void setExceptionCatcher(ExceptionCatcher exceptionCatcher) {
        this.exceptionCatcher = exceptionCatcher;
    }

    @Override
    public void callControllerMethod(String method, Object... args) {
        if (destroyed) {
            return;
        }
        calls.add(method);
        JSONObject entry = table.optJSONObject(method);
        if (entry == null) {
            return;
        }
        try {
            play(entry, args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : new JSONObject());
        } catch (Exception e) {
            fail(e);
        }
    }

    private void play(final JSONObject entry, JSONObject call) throws Exception {
        final String requestId = call.optString("requestId");
        JSONObject given = call.optJSONObject("data");
        final JSONObject data = given == null ? new JSONObject() : new JSONObject(given.toString());
        final String key = entry.optString("storage");
        if (!key.isEmpty()) {
            JSONObject read = new JSONObject().put("data", new JSONObject().put("operationType", 1).put("storageType", 1).put("key", key));
            ModuleRegistry.invoke(this, BRIDGE, "operateStorageInfo", read, stored -> {
                JSONObject value = stored.optJSONObject("data");
                try {
                    data.put(key, value == null ? "" : value.optString("value"));
                } catch (JSONException e) {
                    fail(e);
                }
            });
        }
        String url = entry.optString("url");
        if (url.isEmpty()) {
            answer(entry, requestId, 0, "", data);
            return;
        }
        boolean post = "POST".equals(entry.optString("method"));
        Uri.Builder target = Uri.parse(url).buildUpon();
        for (Iterator<String> names = data.keys(); names.hasNext() && !post; ) {
            String name = names.next();
            target.appendQueryParameter(name, data.optString(name));
        }
        JSONObject request = new JSONObject().put("type", 2).put("method", post ? "POST" : "GET").put("url", target.build().toString())
                .put("timeout", "10000").put("headers", new JSONObject().put("Content-Type", "application/json"));
        if (post) {
            request.put("body", data.toString());
        }
        ModuleRegistry.invoke(this, BRIDGE, "request", new JSONObject().put("data", request), response -> {
            try {
                JSONObject result = response.optJSONObject("data");
                JSONObject body = new JSONObject(result == null ? "" : result.optString("body"));
                answer(entry, requestId, body.optInt("status"), body.optString("msg", body.optString("message")), body.opt("data"));
            } catch (Exception e) {
                try {
                    answer(entry, requestId, response.optInt("status", 1) == 0 ? 1 : response.optInt("status", 1),
                            response.optString("message"), null);
                } catch (Exception again) {
                    fail(again);
                }
            }
        });
    }

    /** Hands the answer to the entry's bridge callback, in the envelope the native side reads. */
    private void answer(JSONObject entry, String requestId, int status, String message, Object data) throws Exception {
        JSONObject answer = new JSONObject().put("requestId", requestId).put("status", status).put("message", message)
                .put("error_code", String.valueOf(status)).put("error_message", status == 0 ? "" : message).put("data", data);
        ModuleRegistry.invoke(this, BRIDGE, entry.optString("callback"), answer, null);
    }

    private void fail(Exception e) {
        if (exceptionCatcher != null) {
            exceptionCatcher.onException(e);
        }
    }

    public void onDestroy() {
        destroyed = true;
    }
}
