// Stand-in for the traffic debug menu (com.meituan.android.trafficayers): marks a page that the
// host's debug menu may inspect.
package com.meituan.android.trafficayers.debug;

public interface Debuggable {
}
