// Stand-in for the host app's view-inflation monitor (com.meituan.hydra.runtime), which no registry
// serves: it keeps the inflater that each named component uses.
package com.meituan.hydra.runtime;

import android.view.LayoutInflater;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Transformer {
    public static final Map<String, LayoutInflater> INFLATERS = new ConcurrentHashMap<>();

    private Transformer() {
    }

    public static void collectInflater(String component, LayoutInflater inflater) {
        if (component != null && inflater != null) {
            INFLATERS.put(component, inflater);
        }
    }

    /** A resource id by name, as Resources.getIdentifier finds it; component and loader only name the caller. */
    public static int resources_getIdentifier(android.content.res.Resources resources, String name, String type, String pkg, String component, ClassLoader loader) {
        return resources.getIdentifier(name, type, pkg);
    }
}
