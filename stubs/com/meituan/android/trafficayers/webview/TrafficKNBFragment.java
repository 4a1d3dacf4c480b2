// Stand-in for the host app's web page container com.meituan.android.trafficayers.webview.TrafficKNBFragment
// (not served by any registry). No web engine runs here: the fragment shows the page's URL, and a
// page's bridge call is made by name with JSON arguments (the method and args fields and the Call
// button, or call(...)). The call reaches the JS handler that a business module registered, and
// the handler's answer is listed under the page. Results of screens that a handler opened come
// back through onActivityResult under the callback id they carry. The container's own
// "sendBroadcast" call sends the broadcast {"action": ..., "data": ...} that the page asks for.
// The page is asked of the API stand-in; one that answers a result (a bind-card page) closes with it,
// one that answers a broadcast (a bind page of the WeChat account) sends it and closes.
package com.meituan.android.trafficayers.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.JsHandlerFactory;
import com.dianping.titans.js.JsHost;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.singleton.OkHttpClientSingleton;
import com.meituan.android.train.R;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TrafficKNBFragment extends Fragment implements JsHost {
    /** The business modules whose JS handler maps the host loads, by class name. */
    static final String[] MODULE_INTERFACES = {
            "com.meituan.android.train.moduleinterface.jshandler.TrainJsHandlerMapModuleInterface"};
    private static boolean modulesLoaded;

    public OnShowOperationBlockListener onShowOperationBlockListener;
    /** Answers by callback id, in the order they came. */
    public final Map<String, String> answers = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final List<BaseJsHandler> handlers = new ArrayList<>();
    private int nextCallbackId;
    private TextView answersView;

    public interface OnShowOperationBlockListener {
        void onShowOperationBlock();
    }

    static synchronized void loadModules() {
        if (modulesLoaded) {
            return;
        }
        for (String name : MODULE_INTERFACES) {
            try {
                Object map = ((TrafficModuleInterface) Class.forName(name).newInstance()).getJsHandlerMap();
                map.getClass().getMethod("registerJSHandlers").invoke(map);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        modulesLoaded = true;
    }

    public String getUrl() {
        String url = getArguments() == null ? null : getArguments().getString("url");
        try {
            return url == null ? "" : URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadModules();
        Context context = inflater.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView url = new TextView(context);
        url.setId(R.id.knb_url);
        url.setText(getUrl());
        page.addView(url);
        final EditText method = new EditText(context);
        method.setId(R.id.knb_method);
        method.setHint("method");
        page.addView(method);
        final EditText args = new EditText(context);
        args.setId(R.id.knb_args);
        args.setHint("{}");
        page.addView(args);
        Button call = new Button(context);
        call.setId(R.id.knb_call);
        call.setText("调用");
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(method.getText().toString().trim(), args.getText().toString().trim());
            }
        });
        page.addView(call);
        answersView = new TextView(context);
        answersView.setId(R.id.knb_answers);
        page.addView(answersView);
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onShowOperationBlockListener != null) {
            onShowOperationBlockListener.onShowOperationBlock();
        }
        open();
    }

    /**
     * Loads the page from the API stand-in (the call-factory setting). A page that answers
     * {"resultCode": N, "resultData": "..."} is done at once, as a bind-card page is once the card is
     * bound: it closes with that result for the screen that opened it. One that answers
     * {"action": ..., "data": ...} sends that broadcast (as its sendBroadcast call) and closes.
     */
    private void open() {
        final String url = getUrl();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = OkHttpClientSingleton.getInstance().getClient()
                            .newCall(new Request.Builder().url(OkHttpCallFactory.target(url)).build()).execute();
                    final JSONObject answer = new JSONObject(response.body().string());
                    if (answer.has("resultCode") || answer.has("action")) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                Activity activity = getActivity();
                                if (activity != null && answer.has("action")) {
                                    call("sendBroadcast", answer.toString());
                                    activity.finish();
                                } else if (activity != null) {
                                    activity.setResult(answer.optInt("resultCode"), new Intent().putExtra("resultData", answer.optString("resultData")));
                                    activity.finish();
                                }
                            }
                        });
                    }
                } catch (IOException | JSONException | IllegalArgumentException e) {
                    // A page without a result: it stays open.
                }
            }
        }).start();
    }

    /** A page's bridge call; returns the callback id its answer comes under. */
    public String call(String method, String args) {
        loadModules();
        String callbackId = "cb" + (++nextCallbackId);
        if ("sendBroadcast".equals(method)) {
            try {
                JSONObject broadcast = new JSONObject(args);
                Intent intent = new Intent(broadcast.getString("action"));
                if (broadcast.has("data")) {
                    intent.putExtra("data", broadcast.get("data").toString());
                }
                getActivity().sendBroadcast(intent);
                answer(callbackId, "{\"status\":\"success\"}");
            } catch (JSONException e) {
                answer(callbackId, "{\"status\":\"error\",\"errorMsg\":\"no action\"}");
            }
            return callbackId;
        }
        BaseJsHandler handler = JsHandlerFactory.call(this, new JsBean(method, args, callbackId));
        if (handler != null) {
            handlers.add(handler);
        }
        return callbackId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle extras = data.getExtras();
        String callbackId = extras.containsKey("extra_callback") ? extras.getString("extra_callback") : extras.getString("callback");
        JSONObject result = new JSONObject();
        try {
            for (String key : extras.keySet()) {
                result.put(key, JSONObject.wrap(extras.get(key)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(callbackId, result.toString());
    }

    @Override
    public void onDestroy() {
        for (BaseJsHandler handler : handlers) {
            handler.onDestroy();
        }
        handlers.clear();
        super.onDestroy();
    }

    @Override
    public void answer(final String callbackId, final String result) {
        answers.put(callbackId, result);
        final TextView view = answersView;
        if (view != null) {
            // Handlers may answer from their own threads; the page shows it on the main thread.
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.append(callbackId + ": " + result + "\n");
                }
            });
        }
    }
}
