// Stand-in for the Picasso runtime's module registry (not served by any registry): native
// modules annotated @PCSBModule are registered here, and a script's call of module.method with
// JSON arguments reaches the @PCSBMethod of that name, with the controller and a callback, as
// the runtime calls it.
package com.dianping.picassocontroller;

import android.content.Context;

import com.dianping.picassocontroller.annotation.PCSBMethod;
import com.dianping.picassocontroller.annotation.PCSBModule;
import com.dianping.picassocontroller.bridge.JsCallback;
import com.dianping.picassocontroller.vc.PicassoViewController;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public final class ModuleRegistry {
    private static final Map<String, Class<?>> MODULES = new HashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private ModuleRegistry() {
    }

    public static synchronized void registerModule(Context context, Class<?> module) {
        MODULES.put(module.getAnnotation(PCSBModule.class).a(), module);
    }

    /** A script's call; false when no module or method has that name. */
    public static boolean invoke(PicassoViewController controller, String module, String method, JSONObject args,
            JsCallback callback) throws Exception {
        Class<?> type;
        Object instance;
        synchronized (ModuleRegistry.class) {
            type = MODULES.get(module);
            if (type == null) {
                return false;
            }
            instance = INSTANCES.get(type);
            if (instance == null) {
                instance = type.newInstance();
                INSTANCES.put(type, instance);
            }
        }
        for (Method m : type.getMethods()) {
            PCSBMethod bridge = m.getAnnotation(PCSBMethod.class);
            if (bridge != null && bridge.a().equals(method)) {
                try {
                    m.invoke(Modifier.isStatic(m.getModifiers()) ? null : instance, controller, args, callback);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
                return true;
            }
        }
        return false;
    }
}
