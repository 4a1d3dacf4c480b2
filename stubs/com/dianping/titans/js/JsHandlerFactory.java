// Stand-in for the titans web container's handler registry com.dianping.titans.js.JsHandlerFactory
// (not served by any registry). Modules register handler classes under the method names that
// pages call; a page's call creates a new handler of the registered class, which runs and answers
// through the page's callback. A name that nothing registered is answered with an error.
package com.dianping.titans.js;

import com.dianping.titans.js.jshandler.BaseJsHandler;

import java.util.HashMap;
import java.util.Map;

public final class JsHandlerFactory {
    private static final Map<String, Class<? extends BaseJsHandler>> HANDLERS = new HashMap<>();

    private JsHandlerFactory() {
    }

    public static synchronized void registerJsHandler(String method, Class<? extends BaseJsHandler> handler) {
        HANDLERS.put(method, handler);
    }

    /** The signature is what the host checks a page against; this stand-in keeps no check. */
    public static void registerJsHandler(String method, String signature, Class<? extends BaseJsHandler> handler) {
        registerJsHandler(method, handler);
    }

    /** Runs a page's call and returns the handler that took it, or null when the name is unknown. */
    public static BaseJsHandler call(JsHost host, JsBean bean) {
        Class<? extends BaseJsHandler> type;
        synchronized (JsHandlerFactory.class) {
            type = HANDLERS.get(bean.method);
        }
        if (type == null) {
            host.answer(bean.callbackId, "{\"status\":\"error\",\"errorCode\":-1,\"errorMsg\":\"no handler for "
                    + bean.method + "\"}");
            return null;
        }
        try {
            BaseJsHandler handler = type.newInstance();
            handler.attach(host, bean);
            handler.exec();
            return handler;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
