// Stand-in for the monitoring (cat) service com.dianping.monitor.MonitorService (not served by any
// registry): each reported command is kept locally; nothing leaves the machine.
package com.dianping.monitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MonitorService {
    /** One line per report: command, code, tunnel, sizes, time, extra. */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes,
            int responseBytes, int responseTime, String ip, String extra) {
        reports.add(command + " code=" + code + " tunnel=" + tunnel + " bytes=" + requestBytes + "/" + responseBytes
                + " ms=" + responseTime + " " + extra);
    }
}
