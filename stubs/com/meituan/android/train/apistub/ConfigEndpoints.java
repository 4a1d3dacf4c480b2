// Part of the local API stand-in (see ApiStub): the server configuration that the module asks for
// when the train list opens (ConfigurationSystem). It turns on the request cache of the train
// list and the 12306 switch for a minute; every other setting keeps the module's local defaults.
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
            return ApiStub.ok(config);
        });
    }
}
