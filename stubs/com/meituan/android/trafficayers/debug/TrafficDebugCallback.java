// Stand-in for the traffic debug menu (com.meituan.android.trafficayers), which no registry serves:
// a page that offers debug entries to the host's debug menu.
package com.meituan.android.trafficayers.debug;

import java.util.List;

public interface TrafficDebugCallback {
    List<DebugItem> getDebugItems();

    boolean onDebugItemClick(DebugItem item);
}
