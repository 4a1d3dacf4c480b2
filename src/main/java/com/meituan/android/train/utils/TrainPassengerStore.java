/*
 * Holds one process-wide set of train passengers, an enabled flag and a travel date in static
 * fields that every caller shares. setPassengers replaces the list contents in place,
 * getPassengers hands out that same list, and getPassengerContactInfos converts the current
 * entries into new PassengerContactInfo objects. Each method first asks PatchProxy whether a
 * redirect is registered; if one is, it dispatches there and skips its own body.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class TrainPassengerStore {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned only in the static initializer and afterwards only cleared and refilled, so a
     * reference returned by getPassengers keeps seeing the current contents.
     */
    private static List<TrainPassenger> passengers;
    /**
     * Stays false until setEnabled is called.
     */
    private static boolean enabled;
    /**
     * Null until setTravelDate is called, and stored exactly as given, with no parsing or
     * validation.
     */
    private static String travelDate;

    public TrainPassengerStore() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7558c2593d36cf6580a8725d89ec001e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7558c2593d36cf6580a8725d89ec001e", new Class[0], Void.TYPE);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "fb1ff094709c5af57b3924511ef7bfa6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "fb1ff094709c5af57b3924511ef7bfa6", new Class[0], Void.TYPE);
        } else {
            passengers = new ArrayList();
        }
    }

    public static void setPassengers(List<TrainPassenger> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "5b8fddd05610b3ffc00a751b14f35d24", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "5b8fddd05610b3ffc00a751b14f35d24", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Without this guard, passing the store's own list would clear it and then copy nothing
        // back, leaving the store empty.
        if (list == passengers) {
            return;
        }
        // A null argument leaves the store empty. Otherwise the entries are copied in order, so
        // later changes to the caller's list do not reach the store, although the TrainPassenger
        // objects themselves are shared.
        passengers.clear();
        if (list != null) {
            passengers.addAll(list);
        }
    }

    public static List<TrainPassenger> getPassengers() {
        // Returns the stored list itself rather than a copy, so adding to or removing from it
        // changes what every later call sees.
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "0ae6693a234934b413446588f1b43f10", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "0ae6693a234934b413446588f1b43f10", new Class[0], List.class) : passengers;
    }

    public static List<PassengerContactInfo> getPassengerContactInfos() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "5fc2a8ed719dd1b2970a3792a36763fd", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "5fc2a8ed719dd1b2970a3792a36763fd", new Class[0], List.class);
        }
        // A fresh list is built on each call. With no stored passengers it comes back empty rather
        // than null.
        List<PassengerContactInfo> arrayList = new ArrayList();
        for (TrainPassenger trainPassenger : passengers) {
            // Passenger type "2" always gets the label "成人", whatever its own type name is, while
            // every other type keeps getPassengerTypeName(). The name, ID type code and name, ID
            // number, type and source are copied straight across.
            arrayList.add(new PassengerContactInfo(trainPassenger.getPassengerName(), trainPassenger.getPassengerIdTypeCode(), trainPassenger.getPassengerIdTypeName(), trainPassenger.getPassengerIdNo(), trainPassenger.getPassengerType(), "2".equals(trainPassenger.getPassengerType()) ? "成人" : trainPassenger.getPassengerTypeName(), trainPassenger.getPassengerSource()));
        }
        return arrayList;
    }

    public static void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "3cbd0f25bf3d992f90d72482bbd53cb3", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "3cbd0f25bf3d992f90d72482bbd53cb3", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        TrainPassengerStore.enabled = enabled;
    }

    public static boolean isEnabled() {
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b81eb17f708cbfa38a2664178daa197e", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b81eb17f708cbfa38a2664178daa197e", new Class[0], Boolean.TYPE)).booleanValue() : enabled;
    }

    public static void setTravelDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, patchRedirect, true, "554477379a51c655eacaf7e8e7e23262", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, null, patchRedirect, true, "554477379a51c655eacaf7e8e7e23262", new Class[]{String.class}, Void.TYPE);
            return;
        }
        travelDate = date;
    }

    public static String getTravelDate() {
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "43d0912032046d934548bfd018f0b3ea", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "43d0912032046d934548bfd018f0b3ea", new Class[0], String.class) : travelDate;
    }
}
