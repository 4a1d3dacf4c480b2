// Stand-in for the metrics library's activity speed meter (not served by any registry): a
// SpeedMeterTask for a screen.
package com.meituan.metrics.speedmeter;

public class SpeedMeter extends SpeedMeterTask {
    private SpeedMeter(String name) {
        super(name);
    }

    public static SpeedMeter create(String name) {
        return new SpeedMeter(name);
    }
}
