// Stand-in for the traffic homepage's card height callback (com.meituan.android.trafficayers),
// which no registry serves. The homepage implements it; cards report their new height in pixels.
package com.meituan.android.trafficayers.business.homepage;

public interface CardHeightChangedListener {
    void onCardHeightChanged(int height);

    void onCardHeightChanged(int delta, int height);
}
