/*
 * Groups several lists of recent passengers, one list per kind, with the passengers currently
 * chosen for an order. Only the MTStudent list has a setter here. setSelectedPassengerList
 * replaces the selection with a deep copy made through Gson, and updateSeatType then writes one
 * seat name onto every chosen passenger. Because the selection is a copy, later edits to the list
 * passed in do not reach it, and seat names written here do not reach the caller's objects.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.param.TrainSubmitOrderEntryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class PassengerInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<PassengerContactInfo> latestPassengersAgent;
    private List<PassengerContactInfo> latestPassengersMT;
    private List<PassengerContactInfo> latestPassengersPaper;
    private List<PassengerContactInfo> latestPassengersStudent;
    private List<PassengerContactInfo> latestPassengersMTStudent;
    private List<PassengerContactInfo> selectedPassengerList;

    public PassengerInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59138031711efed5031068c49384e2f2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59138031711efed5031068c49384e2f2", new Class[0], Void.TYPE);
        }
    }

    public List<PassengerContactInfo> getLatestPassengersMT() {
        return this.latestPassengersMT;
    }

    public List<PassengerContactInfo> getLatestPassengersAgent() {
        return this.latestPassengersAgent;
    }

    public List<PassengerContactInfo> getLatestPassengersStudent() {
        return this.latestPassengersStudent;
    }

    public List<PassengerContactInfo> getLatestPassengersPaper() {
        return this.latestPassengersPaper;
    }

    /**
     * Returns the live list, not a copy. A later setSelectedPassengerList clears this same list
     * object before replacing it, so a reference taken from here ends up empty.
     */
    public List<PassengerContactInfo> getSelectedPassengerList() {
        return this.selectedPassengerList;
    }

    public void setSelectedPassengerList(List<PassengerContactInfo> list) {
        if (!PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f287126dc8dccec5846db92858551635", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            if (this.selectedPassengerList == null) {
                this.selectedPassengerList = new ArrayList();
            }
            // deep copy through a JSON round trip, taken before the old list is emptied, so the
            // selection keeps its passengers when that old list itself is passed back
            String json = new Gson().toJson(list);
            if (!CollectionUtils2.isEmpty(this.selectedPassengerList)) {
                this.selectedPassengerList.clear();
            }
            // Passing null serializes to the JSON literal null, which reads back as null, so the
            // selection becomes null rather than empty. Passing an empty list gives a new empty
            // list.
            this.selectedPassengerList = (List) new Gson().fromJson(json, new TypeToken<List<PassengerContactInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
        } else {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f287126dc8dccec5846db92858551635", new Class[]{List.class}, Void.TYPE);
        }
    }

    /**
     * Gives every selected passenger the same seat name, and does nothing when the selection is
     * null. trainSeatInfo must be non-null whenever the selection holds at least one passenger,
     * because its seatName is read inside the loop.
     */
    public void updateSeatType(TrainSubmitOrderEntryInfo.TrainSeatInfo trainSeatInfo) {
        if (PatchProxy.isSupport(new Object[]{trainSeatInfo}, this, changeQuickRedirect, false, "f8299841b6a1a3443eecf370a7840cf4", 4611686018427387904L, new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainSeatInfo}, this, changeQuickRedirect, false, "f8299841b6a1a3443eecf370a7840cf4", new Class[]{TrainSubmitOrderEntryInfo.TrainSeatInfo.class}, Void.TYPE);
        } else if (this.selectedPassengerList != null) {
            for (PassengerContactInfo passengerContactInfo : this.selectedPassengerList) {
                passengerContactInfo.passengerSelectedSeatName = trainSeatInfo.seatName;
            }
        }
    }

    public List<PassengerContactInfo> getLatestPassengersMTStudent() {
        return this.latestPassengersMTStudent;
    }

    public void setLatestPassengersMTStudent(List<PassengerContactInfo> list) {
        this.latestPassengersMTStudent = list;
    }
}
