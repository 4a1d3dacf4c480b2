/*
 * Serializable holder for two passenger lists, list and listCp. buildPassengerListToDisplay merges
 * them for display by appending to list, in place, a marker passenger flagged as a barrier and
 * then every listCp entry flagged as recommended. Each call appends again, so it should run once
 * per loaded bean.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class TrainPassengerListBean implements Serializable {
    /**
     * Static field handed to each PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Main list; buildPassengerListToDisplay mutates it and returns this same reference.
     */
    public List<TrainPassenger> list;
    /**
     * Secondary list whose entries are marked recommended and appended after the barrier marker.
     */
    public List<TrainPassenger> listCp;

    public TrainPassengerListBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "253b4b2b192edf89dc491b1e3081f156",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "253b4b2b192edf89dc491b1e3081f156", new Class[0], void.class);
        }
    }

    /**
     * Returns list, extended with a barrier entry and the listCp entries when listCp has at least
     * one element. Example: list [A, B] and listCp [C] give [A, B, barrier, C], with C marked as
     * recommended.
     */
    public List<TrainPassenger> buildPassengerListToDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "1e780d242d1a02b0877d9b3da9b82b96", 4611686018427387904L, new Class[0],
                List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1e780d242d1a02b0877d9b3da9b82b96", new Class[0], List.class);
        }
        // With listCp null or empty, list is returned untouched, which may be null.
        if (listCp != null && listCp.size() > 0) {
            // If list is null, nothing is marked or appended and null is returned.
            if (list != null) {
                // An otherwise empty TrainPassenger whose only set flag is barrier separates the
                // two groups in the merged list.
                TrainPassenger trainPassenger = new TrainPassenger();
                trainPassenger.setBarrier(true);
                list.add(trainPassenger);
                for (TrainPassenger passenger : listCp) {
                    passenger.setRecommend(true);
                }
                list.addAll(listCp);
            }
            return list;
        }
        return list;
    }

}
