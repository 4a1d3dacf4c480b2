// Stand-in for the host app's API timing monitor (com.meituan.android.base.ui), which is not part of
// this module: it times events locally (start, steps, send) and keeps the finished ones; nothing
// leaves the machine.
package com.meituan.android.base.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpApiMonitorService {
    private static final HttpApiMonitorService INSTANCE = new HttpApiMonitorService();
    /** Finished events as "name: step codes, total ms". */
    public static final List<String> SENT = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Long> started = new HashMap<>();
    private final Map<String, List<Integer>> steps = new HashMap<>();

    private HttpApiMonitorService() {
    }

    public static HttpApiMonitorService getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void startEvent(String event) {
        started.put(event, System.currentTimeMillis());
        steps.put(event, new ArrayList<Integer>());
    }

    public synchronized void addEvent(String event, int code) {
        if (steps.containsKey(event)) {
            steps.get(event).add(code);
        }
    }

    public synchronized void sendEvent(String event) {
        Long start = started.remove(event);
        if (start != null) {
            SENT.add(event + ": " + steps.remove(event) + ", " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
