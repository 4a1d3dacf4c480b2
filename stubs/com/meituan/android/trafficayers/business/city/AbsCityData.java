// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// the base of a pickable city; one that is not enabled is shown but cannot be picked.
package com.meituan.android.trafficayers.business.city;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

import java.io.Serializable;

public abstract class AbsCityData implements ICityData, Serializable {
    public boolean isEnable() {
        return true;
    }
}
