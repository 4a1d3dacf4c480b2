// Stand-in for the metrics library's page speed meter (not served by any registry): it records
// each step's time since the task was created, locally.
package com.meituan.metrics.speedmeter;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public class SpeedMeterTask {
    public final String name;
    public final Map<String, Long> steps = new LinkedHashMap<>();
    private final long start = SystemClock.elapsedRealtime();

    protected SpeedMeterTask(String name) {
        this.name = name;
    }

    public static SpeedMeterTask create(String name) {
        return new SpeedMeterTask(name);
    }

    public SpeedMeterTask recordStep(String step) {
        steps.put(step, SystemClock.elapsedRealtime() - start);
        return this;
    }

    /** Hands the recorded steps to the log (there is no metrics server here). */
    public void report() {
        android.util.Log.d("SpeedMeter", name + " " + steps);
    }
}
