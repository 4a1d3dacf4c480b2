// Part of the local API stand-in (see ApiStub): the server configuration that the module asks for
// when the train list opens (ConfigurationSystem). It turns on the request cache of the train
// list for a minute. Under the setting -Dtrain.directConnect=12306 it also sends the train list,
// the train detail, the order form and the 12306 sign-in to 12306 directly (source 4, the
// Android app's own 12306 connection) and names the 12306 script that the API stand-in serves
// (WebEndpoints). Every other setting keeps the module's local defaults.
package com.meituan.android.train.apistub;

import java.util.LinkedHashMap;
import java.util.Map;

final class ConfigEndpoints {
    private ConfigEndpoints() {
    }

    static void register() {
        ApiStub.add("/getRedirectUrl", req -> {
            Map<String, Object> preload = new LinkedHashMap<>();
            preload.put("preload", true);
            preload.put("time", 60);
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("preloadSwitch", preload);
            config.put("trainSource", req.param("train_source"));
            if ("12306".equals(System.getProperty("train.directConnect"))) {
                Map<String, Object> source = new LinkedHashMap<>();
                for (String page : new String[]{"trainNumListPage", "trainNumDetailPage", "submitOrderPage", "login12306Page"}) {
                    source.put(page, 4);
                }
                config.put("directConnectSource", source);
                config.put("direct12306JSURL", "https://api.train.example" + WebEndpoints.scriptPath());
            }
            return ApiStub.ok(config);
        });
    }
}
