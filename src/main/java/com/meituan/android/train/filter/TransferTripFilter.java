/*
 * Narrows a list of transfer trips to the user's filter choices and then sorts it. filter wraps
 * each trip in a MarkedTrip and passes the wrappers through stages in a fixed order: departure
 * slots, arrival slots, transfer-time rules, transfer cities, stations, and then the transfer-only
 * check. Within a stage, every value of that criterion sets the shared marked flag on the trips it
 * matches, so values combine as OR. Only marked trips move on, so the stages combine as AND. The
 * survivors are unwrapped and sorted by one of four comparators, chosen by
 * FilterCriteria.sortType.
 */
package com.meituan.android.train.filter;

import android.text.TextUtils;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no instance state; the filtering work is done in static methods.
 */
public final class TransferTripFilter {
    public static ChangeQuickRedirect quickRedirect;

    public TransferTripFilter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cad60861b2a4793e31dca5f9e581e89f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cad60861b2a4793e31dca5f9e581e89f", new Class[0], Void.TYPE);
        }
    }

    // A trip plus the flag that the filter steps set on matches
    public static final class MarkedTrip {
        /**
         * Set by the marking methods. filter clears it as each stage collects its survivors.
         */
        public boolean marked;
        public TransferTripShowBean trip;

        public MarkedTrip() {
            this.marked = false;
        }
    }

    /**
     * Carries the user's selections into filter, with one list per stage. An empty list makes that
     * stage keep every trip.
     */
    public static class FilterCriteria implements Serializable {
        public static ChangeQuickRedirect quickRedirect = null;
        public List<TimeSlot> arrivalSlots;
        public List<TimeSlot> departureSlots;
        public List<TransferTimeRange> ruleFilters;
        public int sortType;
        public List<TrainListResult.Station> stations;
        public List<String> transferCities;
        public boolean transferOnly;

        public FilterCriteria() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6f31c0dfd171c1260daeff2efb060bdf", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6f31c0dfd171c1260daeff2efb060bdf", new Class[0], Void.TYPE);
                return;
            }
            // Starting with empty lists lets filter treat a criterion nobody touched as no
            // restriction.
            this.departureSlots = new ArrayList();
            this.arrivalSlots = new ArrayList();
            this.ruleFilters = new ArrayList();
            this.transferCities = new ArrayList();
            this.stations = new ArrayList();
            this.transferOnly = false;
            // The value -1 matches none of the sort branches in filter, so results keep their
            // filtered order unless a caller sets 0 to 3.
            this.sortType = -1;
        }
    }

    // Keeps only two-leg trips whose first leg ends where the second one starts
    private static List<MarkedTrip> filterTransferPairs(List<MarkedTrip> list, boolean transferOnly) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(transferOnly ? (byte) 1 : 0)}, null, quickRedirect, true, "4c5da5388c2f06f96c77529c091bcca7", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, new Byte(transferOnly ? (byte) 1 : 0)}, null, quickRedirect, true, "4c5da5388c2f06f96c77529c091bcca7", new Class[]{List.class, Boolean.TYPE}, List.class);
        }
        ArrayList result = new ArrayList();
        // When transferOnly is false, the input list itself comes back and nothing is dropped.
        if (!transferOnly) {
            return list;
        }
        for (MarkedTrip next : list) {
            // A trip passes only with exactly two legs where the first leg's arrival station code
            // equals the second leg's departure code. A change between two different stations, or
            // a trip with one or three legs, is dropped.
            if (!CollectionUtils2.isEmpty(next.trip.nativeTrainVO) && next.trip.nativeTrainVO.size() == 2 && TextUtils.equals(next.trip.nativeTrainVO.get(0).toStationCode, next.trip.nativeTrainVO.get(1).fromStationCode)) {
                result.add(next);
            }
        }
        return result;
    }

    public static List<TransferTripShowBean> filter(List<TransferTripShowBean> list, FilterCriteria filterCriteria) {
        // As elsewhere in this file, a redirect reported by PatchProxy.isSupport replaces the
        // whole body with the dispatched result.
        if (PatchProxy.isSupport(new Object[]{list, filterCriteria}, null, quickRedirect, true, "31fd90119ea1274f423f42e31282c433", 4611686018427387904L, new Class[]{List.class, FilterCriteria.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, filterCriteria}, null, quickRedirect, true, "31fd90119ea1274f423f42e31282c433", new Class[]{List.class, FilterCriteria.class}, List.class);
        } else if (CollectionUtils2.isEmpty(list) || filterCriteria == null) {
            // Returns the input list object itself, not a copy, when there is nothing to filter or
            // no criteria. Otherwise the result is a new list, and the input list is only read.
            return list;
        } else {
            // Every trip starts unmarked, because each stage below relies on the flag being false
            // before it marks.
            ArrayList<MarkedTrip> markedTrips = new ArrayList<>();
            Iterator<TransferTripShowBean> it = list.iterator();
            while (it.hasNext()) {
                MarkedTrip markedTrip = new MarkedTrip();
                markedTrip.trip = it.next();
                markedTrip.marked = false;
                markedTrips.add(markedTrip);
            }
            List<MarkedTrip> remaining = new ArrayList<>();
            // A trip survives this stage if its start time falls in any chosen slot. With MORNING
            // and EVENING chosen, a trip leaving at "07:30" is marked by MORNING and kept, while
            // one leaving at "13:00" is marked by neither and dropped.
            if (!CollectionUtils2.isEmpty(filterCriteria.departureSlots)) {
                Iterator<TimeSlot> departureIt = filterCriteria.departureSlots.iterator();
                while (departureIt.hasNext()) {
                    departureIt.next().markByTime(markedTrips, 0);
                }
                for (MarkedTrip markedTrip : markedTrips) {
                    if (markedTrip.marked) {
                        remaining.add(markedTrip);
                        // Clearing the flag while collecting is required. Later stages only set
                        // flags, so a leftover true would let the trip pass the next stage
                        // unchecked.
                        markedTrip.marked = false;
                    }
                }
            } else {
                // With no departure slots every trip goes on. remaining then refers to markedTrips
                // itself, whose flags are all still false.
                remaining = markedTrips;
            }
            if (!CollectionUtils2.isEmpty(filterCriteria.arrivalSlots)) {
                ArrayList byArrival = new ArrayList();
                Iterator<TimeSlot> arrivalIt = filterCriteria.arrivalSlots.iterator();
                while (arrivalIt.hasNext()) {
                    // Arrival slots test arriveTime, and only on trips that survived the departure
                    // stage.
                    arrivalIt.next().markByTime(remaining, 1);
                }
                for (MarkedTrip markedTrip : remaining) {
                    if (markedTrip.marked) {
                        byArrival.add(markedTrip);
                        markedTrip.marked = false;
                    }
                }
                remaining = byArrival;
            }
            // Each TransferTimeRange marks trips in remaining by its own rule, and a match on any
            // rule keeps the trip.
            if (!CollectionUtils2.isEmpty(filterCriteria.ruleFilters)) {
                ArrayList byRule = new ArrayList();
                Iterator<TransferTimeRange> ruleIt = filterCriteria.ruleFilters.iterator();
                while (ruleIt.hasNext()) {
                    ruleIt.next().markMatchingTransfers(remaining);
                }
                for (MarkedTrip markedTrip : remaining) {
                    if (markedTrip.marked) {
                        byRule.add(markedTrip);
                        markedTrip.marked = false;
                    }
                }
                remaining = byRule;
            }
            // A trip is kept when its transferCityName equals one of the chosen cities exactly.
            // TextUtils.equals also counts two nulls as equal.
            if (!CollectionUtils2.isEmpty(filterCriteria.transferCities)) {
                ArrayList byCity = new ArrayList();
                Iterator<String> cityIt = filterCriteria.transferCities.iterator();
                while (cityIt.hasNext()) {
                    markByTransferCity(remaining, cityIt.next());
                }
                for (MarkedTrip markedTrip : remaining) {
                    if (markedTrip.marked) {
                        byCity.add(markedTrip);
                        markedTrip.marked = false;
                    }
                }
                remaining = byCity;
            }
            // A trip is kept when its departure or arrival station matches any chosen station.
            if (!CollectionUtils2.isEmpty(filterCriteria.stations)) {
                ArrayList byStation = new ArrayList();
                Iterator<TrainListResult.Station> stationIt = filterCriteria.stations.iterator();
                while (stationIt.hasNext()) {
                    markByStation(remaining, stationIt.next());
                }
                for (MarkedTrip markedTrip : remaining) {
                    if (markedTrip.marked) {
                        byStation.add(markedTrip);
                        markedTrip.marked = false;
                    }
                }
                remaining = byStation;
            }
            // The transfer-only check runs last, after every marking stage, and works without the
            // flag.
            List<MarkedTrip> filterTransferPairs = filterTransferPairs(remaining, filterCriteria.transferOnly);
            ArrayList result = new ArrayList();
            for (MarkedTrip markedTrip : filterTransferPairs) {
                result.add(markedTrip.trip);
            }
            // Sorting happens in place on the new result list: 0 sorts by start time ascending, 1
            // by start time descending, 2 by run time and 3 by price. Any other value, including
            // the default -1, keeps the filtered order, which is the input order. Collections.sort
            // is stable, so trips that compare equal also keep that order.
            int i = filterCriteria.sortType;
            if (PatchProxy.isSupport(new Object[]{result, new Integer(i)}, null, quickRedirect, true, "b54d40a9a74cd51073b14d1c4e9f6703", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result, new Integer(i)}, null, quickRedirect, true, "b54d40a9a74cd51073b14d1c4e9f6703", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            } else if (i == 0) {
                if (PatchProxy.isSupport(new Object[]{result}, null, quickRedirect, true, "5bc8e548537ba90f372d2401509d644c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, null, quickRedirect, true, "5bc8e548537ba90f372d2401509d644c", new Class[]{List.class}, Void.TYPE);
                } else if (!CollectionUtils2.isEmpty(result)) {
                    Collections.sort(result, new TripStartTimeComparator());
                }
            } else if (i == 1) {
                if (PatchProxy.isSupport(new Object[]{result}, null, quickRedirect, true, "4ed568385054554392773df03168805f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, null, quickRedirect, true, "4ed568385054554392773df03168805f", new Class[]{List.class}, Void.TYPE);
                } else if (!CollectionUtils2.isEmpty(result)) {
                    Collections.sort(result, new TripStartTimeDescComparator());
                }
            } else if (i == 2) {
                if (PatchProxy.isSupport(new Object[]{result}, null, quickRedirect, true, "a3edf1763e09d36db022e45466eb664d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, null, quickRedirect, true, "a3edf1763e09d36db022e45466eb664d", new Class[]{List.class}, Void.TYPE);
                } else if (!CollectionUtils2.isEmpty(result)) {
                    Collections.sort(result, new TripRunTimeComparator());
                }
            } else if (i == 3) {
                if (PatchProxy.isSupport(new Object[]{result}, null, quickRedirect, true, "140b70f09508b474a76012beb4f1a150", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, null, quickRedirect, true, "140b70f09508b474a76012beb4f1a150", new Class[]{List.class}, Void.TYPE);
                } else if (!CollectionUtils2.isEmpty(result)) {
                    Collections.sort(result, new TripPriceComparator());
                }
            }
            return result;
        }
    }

    private static void markByTransferCity(List<MarkedTrip> list, String str) {
        if (PatchProxy.isSupport(new Object[]{list, str}, null, quickRedirect, true, "4f9bb2bd5989a37562bfc2a99e0ae5a7", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, str}, null, quickRedirect, true, "4f9bb2bd5989a37562bfc2a99e0ae5a7", new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        // Only sets flags and never clears them, so calling this once per chosen city marks every
        // trip in any of those cities.
        for (MarkedTrip next : list) {
            if (TextUtils.equals(next.trip.transferCityName, str)) {
                next.marked = true;
            }
        }
    }

    private static void markByStation(List<MarkedTrip> list, TrainListResult.Station station) {
        if (PatchProxy.isSupport(new Object[]{list, station}, null, quickRedirect, true, "90e6fb0b6c831f518af968e4836e2c1f", 4611686018427387904L, new Class[]{List.class, TrainListResult.Station.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, station}, null, quickRedirect, true, "90e6fb0b6c831f518af968e4836e2c1f", new Class[]{List.class, TrainListResult.Station.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list)) {
            for (MarkedTrip next : list) {
                // A station matches when both its name and its code equal the trip's departure
                // station, or both equal its arrival station. A name match alone is not enough.
                if ((TextUtils.equals(next.trip.fromStationName, station.getStationName()) && TextUtils.equals(next.trip.fromStationTelecode, station.getStationCode())) || (TextUtils.equals(next.trip.toStationName, station.getStationName()) && TextUtils.equals(next.trip.toStationTelecode, station.getStationCode()))) {
                    next.marked = true;
                }
            }
        }
    }
}
