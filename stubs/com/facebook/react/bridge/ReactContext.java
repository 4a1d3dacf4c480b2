// Stand-in for React Native's bridge (com.facebook.react), whose JS engine cannot run here:
// the context of a running React instance. With no JS engine, a JS module's calls are logged.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.Arrays;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
        return moduleInterface.cast(Proxy.newProxyInstance(moduleInterface.getClassLoader(), new Class<?>[]{moduleInterface}, (proxy, method, args) -> {
            Log.i("ReactContext", moduleInterface.getSimpleName() + "." + method.getName() + Arrays.toString(args));
            return null;
        }));
    }
}
