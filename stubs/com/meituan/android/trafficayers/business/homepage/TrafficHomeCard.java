// Stand-in for the traffic homepage's card contract (com.meituan.android.trafficayers), which no
// registry serves: the homepage tells a card where to report height changes and asks its height.
package com.meituan.android.trafficayers.business.homepage;

public interface TrafficHomeCard {
    void setCardHeightChangedListener(CardHeightChangedListener listener);

    int getDefaultHeightPx();
}
