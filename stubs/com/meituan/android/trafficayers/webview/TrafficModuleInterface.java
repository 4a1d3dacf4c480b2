// Stand-in for the host app's hook com.meituan.android.trafficayers.webview.TrafficModuleInterface
// (not served by any registry): a business module hands the web container its JS handler map.
package com.meituan.android.trafficayers.webview;

public interface TrafficModuleInterface {
    Object getJsHandlerMap();
}
