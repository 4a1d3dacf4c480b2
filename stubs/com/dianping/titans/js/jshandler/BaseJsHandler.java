// Stand-in for com.dianping.titans.js.jshandler.BaseJsHandler (not served by any registry): the
// base of every JS handler. The container attaches the calling page and the call, runs exec(),
// and the handler answers the page through jsCallback.
package com.dianping.titans.js.jshandler;

import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.JsHost;

import org.json.JSONObject;

public abstract class BaseJsHandler {
    protected JsHost mJsHost;
    private JsBean mJsBean;

    public final void attach(JsHost host, JsBean bean) {
        this.mJsHost = host;
        this.mJsBean = bean;
    }

    public abstract void exec();

    public JsHost jsHost() {
        return mJsHost;
    }

    public JsBean jsBean() {
        return mJsBean;
    }

    public void jsCallback(String result) {
        if (mJsHost != null && mJsBean != null) {
            mJsHost.answer(mJsBean.callbackId, result);
        }
    }

    public void jsCallback(JSONObject result) {
        jsCallback(result == null ? null : result.toString());
    }

    /** Called by the container when the page goes away. */
    public void onDestroy() {
    }
}
