// Stand-in for the traffic debug menu (com.meituan.android.trafficayers), which no registry serves:
// one entry of a page's debug menu.
package com.meituan.android.trafficayers.debug;

public class DebugItem {
    public int id;
    public String title;
    public String subtitle;
    public boolean checked;
    public int viewId;
    public boolean showArrow = true;
}
