/*
 * Filters, groups and sorts a list of train search results, and arranges the seats of each train
 * for display. filterTrains is the entry point. It first prepares each train in place: a sorted
 * seat copy, the sale status, the display seats and the display price. It then narrows a copy of
 * the list by train type, station, and departure and arrival time slots, and finishes with
 * seat-type availability, route grouping or a plain time sort, as chosen by FilterParams. The
 * helpers share mutable fields on each TrainInfo, so later steps read what earlier ones wrote:
 * status reads sortedSeats, seat filtering reads trainStatus, and price updates read displaySeats.
 */
package com.meituan.android.train.filter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.android.train.request.param.TrainTransferProcessParams;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class TrainFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Seat types appended to the caller's selection whenever reservedSeat is among the selected
     * types, in filterBySeatAvailability and updateDisplaySeatPrice.
     */
    private static SeatType[] defaultSeatTypes;
    private static List<SeatType> defaultSeatTypeList;

    static {
        // Each method and this initializer start with the same check: when PatchProxy.isSupport
        // returns true, PatchProxy.accessDispatch runs instead of the body below and its value is
        // returned. The other comments describe the body.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "820e552de9aaa5d18b14386fd4e70e3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "820e552de9aaa5d18b14386fd4e70e3b", new Class[0], Void.TYPE);
        } else {
            defaultSeatTypes = new SeatType[]{SeatType.specialSeat, SeatType.businessSeat, SeatType.softSeat, SeatType.noSeat, SeatType.deluxeSoftSleeper, SeatType.unknownSeat};
            // Arrays.asList gives a fixed-size list backed by the array; the code here only reads
            // it through addAll.
            defaultSeatTypeList = Arrays.asList(defaultSeatTypes);
        }
    }

    /**
     * Comparator used by sortTrains. A train with rank 1 for the mode sorts before one with rank
     * 0, because a higher rank for a yields -1. Equal ranks of 1 fall back to departTime text
     * order. Equal ranks of 0 return 0. Example: with mode 1, a.sortValue 1 (rank 1) and
     * b.sortValue 2 (rank 0), the result is -1, so a comes first.
     */
    public static int compareTrains(TrainListResult.TrainInfo a, TrainListResult.TrainInfo b, int mode) {
        if (PatchProxy.isSupport(new Object[]{a, b, new Integer(mode)}, null, changeQuickRedirect, true, "357a0d9a7ae899c7abdf26f9f8b1b7c5", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, TrainListResult.TrainInfo.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{a, b, new Integer(mode)}, null, changeQuickRedirect, true, "357a0d9a7ae899c7abdf26f9f8b1b7c5", new Class[]{TrainListResult.TrainInfo.class, TrainListResult.TrainInfo.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int orderA;
        int orderB;
        // A null on either side makes both ranks 0, so the pair compares equal.
        if (a == null || b == null) {
            orderB = 0;
            orderA = orderB;
        } else {
            orderA = getSortRank(a, mode);
            orderB = getSortRank(b, mode);
            if (orderA == orderB) {
                // departTime is compared as text, so "09:30" sorts before "10:05" only because
                // both are zero-padded.
                return orderA == 0 ? 0 : a.departTime.compareTo(b.departTime);
            }
        }
        return orderA > orderB ? -1 : (orderA == orderB ? 0 : 1);
    }

    public TrainFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c256ab3651c2147962cf456f48349da", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c256ab3651c2147962cf456f48349da", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null when either argument is null or the result holds no trains. Otherwise it
     * returns a new list. The TrainInfo objects in it are the same ones held by trainListResult
     * and are modified in place.
     */
    public static List<TrainListResult.TrainInfo> filterTrains(TrainListResult trainListResult, FilterParams filterParams) {
        if (PatchProxy.isSupport(new Object[]{trainListResult, filterParams}, null, changeQuickRedirect, true, "9238dcaad3adee796e5fe85777c6eff1", 4611686018427387904L, new Class[]{TrainListResult.class, FilterParams.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{trainListResult, filterParams}, null, changeQuickRedirect, true, "9238dcaad3adee796e5fe85777c6eff1", new Class[]{TrainListResult.class, FilterParams.class}, List.class);
        }
        List<TrainListResult.TrainInfo> filterBySeatAvailability;
        if (trainListResult == null) {
            return null;
        }
        if (filterParams == null) {
            return null;
        }
        List<TrainListResult.TrainInfo> trains = trainListResult.getTrains();
        if (CollectionUtils2.isEmpty(trains)) {
            return null;
        }
        boolean sortBySeatType = filterParams.sortBySeatType;
        int minSeats = filterParams.minSeats;
        // Prepares sorted seats, sale status and display seats of every train.
        if (PatchProxy.isSupport(new Object[]{trains, new Byte(sortBySeatType ? (byte) 1 : (byte) 0), new Integer(minSeats)}, null, changeQuickRedirect, true, "b179cb76f4d880540387b780009f314d", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trains, new Byte(sortBySeatType ? (byte) 1 : (byte) 0), new Integer(minSeats)}, null, changeQuickRedirect, true, "b179cb76f4d880540387b780009f314d", new Class[]{List.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(trains)) {
            // Order matters for each non-null train. copySeats must run before the status step,
            // because both the seat reorder and computeTrainStatus read sortedSeats.
            // computeDisplaySeats must run before resetDisplaySeatPrice, which reads displaySeats.
            for (int i = 0; i < trains.size(); i++) {
                TrainListResult.TrainInfo train = trains.get(i);
                if (train != null) {
                    copySeats(train);
                    if (PatchProxy.isSupport(new Object[]{train, new Byte(sortBySeatType ? (byte) 1 : (byte) 0), new Integer(minSeats)}, null, changeQuickRedirect, true, "e85835875ce78927c2d7ccecd6bc7d6b", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{train, new Byte(sortBySeatType ? (byte) 1 : (byte) 0), new Integer(minSeats)}, null, changeQuickRedirect, true, "e85835875ce78927c2d7ccecd6bc7d6b", new Class[]{TrainListResult.TrainInfo.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (train != null) {
                        String canBuyNow = train.getCanBuyNow();
                        // Seats are reordered only when getCanBuyNow is exactly "Y". Otherwise
                        // sortedSeats stays in the source order that copySeats copied.
                        if (!TextUtils.isEmpty(canBuyNow) && TextUtils.equals(canBuyNow, "Y")) {
                            List<Seat> sortedSeats = train.sortedSeats;
                            if (!CollectionUtils2.isEmpty(sortedSeats)) {
                                TrainType trainType = TrainType.parse(train.trainCode);
                                // The order table depends on sortBySeatType, on whether dayDiff is
                                // "0", and on the type parsed from the train code. minSeats splits
                                // seats with enough tickets ahead of the rest.
                                train.sortedSeats = sortSeats(sortedSeats, SeatTypeGroups.selectSeatTypes(sortBySeatType, isZeroCount(train.dayDiff), trainType), minSeats);
                            }
                        }
                    }
                    if (PatchProxy.isSupport(new Object[]{train, new Byte(sortBySeatType ? (byte) 1 : (byte) 0), new Integer(minSeats)}, null, changeQuickRedirect, true, "5060aba84e27cdfe33e837bcbdacdbbb", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{train, new Byte(sortBySeatType ? (byte) 1 : (byte) 0), new Integer(minSeats)}, null, changeQuickRedirect, true, "5060aba84e27cdfe33e837bcbdacdbbb", new Class[]{TrainListResult.TrainInfo.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (train != null) {
                        // computeTrainStatus reads trainStatus back as its input, so these two
                        // assignments must stay in this order.
                        train.trainStatus = TrainSaleStatus.parse(train.getCanBuyNow());
                        train.trainStatus = computeTrainStatus(train, sortBySeatType, minSeats);
                    }
                    // Cleared on every run, so a flag set by an earlier filterBySeatAvailability
                    // pass on the same TrainInfo does not carry over.
                    train.isFilteredSeatWithoutTicket = false;
                    computeDisplaySeats(train, minSeats);
                    resetDisplaySeatPrice(train);
                }
            }
        }
        // The filters work on a copy, so the list inside trainListResult keeps its length and
        // order.
        List<TrainListResult.TrainInfo> arrayList = new ArrayList<>(trains);
        if (!CollectionUtils2.isEmpty(filterParams.trainCodeTypes)) {
            arrayList = filterByTrainCodeType(arrayList, filterParams.trainCodeTypes);
        }
        if (!CollectionUtils2.isEmpty(filterParams.stations)) {
            arrayList = filterByStations(arrayList, filterParams.stations);
        }
        if (!CollectionUtils2.isEmpty(filterParams.departureSlots)) {
            // Mode 1 makes filterByTimeSlots test departTime; mode 2 on the next call tests
            // arriveTime.
            arrayList = filterByTimeSlots(arrayList, filterParams.departureSlots, 1);
        }
        if (!CollectionUtils2.isEmpty(filterParams.arrivalSlots)) {
            arrayList = filterByTimeSlots(arrayList, filterParams.arrivalSlots, 2);
        }
        // Runs after the narrowing filters, so only surviving trains get sort bits. It also runs
        // before the sortTrains calls that read them.
        markSortValues(arrayList);
        // Branch choice: selected seat types take precedence, then filterMode levelThree, then
        // levelOne; any other level sorts by departure time. sortTrains runs only in the first two
        // branches and changes nothing when sortMode is 0.
        if (!CollectionUtils2.isEmpty(filterParams.seatTypes)) {
            filterBySeatAvailability = filterBySeatAvailability(arrayList, filterParams);
            sortTrains(filterBySeatAvailability, filterParams.sortMode);
        } else if (SeatLevel.isSameLevel(filterParams.filterMode, SeatLevel.levelThree)) {
            filterBySeatAvailability = filterByRoute(arrayList, filterParams.fromStation, filterParams.toStation, filterParams.filterMode);
            sortTrains(filterBySeatAvailability, filterParams.sortMode);
        } else if (SeatLevel.isSameLevel(filterParams.filterMode, SeatLevel.levelOne)) {
            filterBySeatAvailability = sortByRunTime(arrayList);
        } else {
            filterBySeatAvailability = sortByDepartTime(arrayList);
        }
        return filterBySeatAvailability;
    }

    private static void markSortValues(List<TrainListResult.TrainInfo> trains) {
        if (PatchProxy.isSupport(new Object[]{trains}, null, changeQuickRedirect, true, "a4aefe7ee0fceff39392d38880bf74d2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trains}, null, changeQuickRedirect, true, "a4aefe7ee0fceff39392d38880bf74d2", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(trains)) {
            for (TrainListResult.TrainInfo train : trains) {
                if (!CollectionUtils2.isEmpty(train.seats) && TextUtils.equals("Y", train.getCanBuyNow())) {
                    for (Seat seat : train.seats) {
                        if (seat.leftSeatCount > 0) {
                            if (seat.seatTypeName.contains("\u5ea7") && !seat.seatTypeName.contains("\u65e0")) {
                                train.sortValue |= 1;
                            } else if (seat.seatTypeName.contains("\u5367") || seat.seatTypeName.contains("\u4e00\u4eba\u8f6f\u5305")) {
                                train.sortValue |= 2;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sorts result in place with compareTrains. An empty list or sortMode 0 leaves the incoming
     * order.
     */
    private static void sortTrains(List<TrainListResult.TrainInfo> result, final int sortMode) {
        if (PatchProxy.isSupport(new Object[]{result, new Integer(sortMode)}, null, changeQuickRedirect, true, "76c0963492d6d770e4e2f71a94663ed9", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, new Integer(sortMode)}, null, changeQuickRedirect, true, "76c0963492d6d770e4e2f71a94663ed9", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(result) && sortMode != 0) {
            // Collections.sort is stable, so trains that compareTrains reports as equal keep the
            // order left by the earlier filters.
            Collections.sort(result, new Comparator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final int compare(Object x0, Object x1) {
                    TrainListResult.TrainInfo trainInfo = (TrainListResult.TrainInfo) x0;
                    TrainListResult.TrainInfo trainInfo2 = (TrainListResult.TrainInfo) x1;
                    return PatchProxy.isSupport(new Object[]{trainInfo, trainInfo2}, this, changeQuickRedirect, false, "c564d9c851bc4ac6ecc53046657620d1", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, TrainListResult.TrainInfo.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{trainInfo, trainInfo2}, this, changeQuickRedirect, false, "c564d9c851bc4ac6ecc53046657620d1", new Class[]{TrainListResult.TrainInfo.class, TrainListResult.TrainInfo.class}, Integer.TYPE)).intValue() : TrainFilter.compareTrains(trainInfo, trainInfo2, sortMode);
                }
            });
        }
    }

    /**
     * Returns 1 when the bit chosen by the mode is set in sortValue, else 0. Mode 2 accepts values
     * 2 or 3, mode 1 accepts 1 or 3, and any other mode gives 0. Only the exact values 1, 2 and 3
     * are tested, so a sortValue with higher bits set ranks 0. Example: sortValue 3 ranks 1 in
     * both modes.
     */
    private static int getSortRank(TrainListResult.TrainInfo trainInfo, int sortMode) {
        return PatchProxy.isSupport(new Object[]{trainInfo, new Integer(sortMode)}, null, changeQuickRedirect, true, "b8a0cc235ce8a003762097fd681fe67e", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{trainInfo, new Integer(sortMode)}, null, changeQuickRedirect, true, "b8a0cc235ce8a003762097fd681fe67e", new Class[]{TrainListResult.TrainInfo.class, Integer.TYPE}, Integer.TYPE)).intValue() : sortMode == 2 ? (trainInfo.sortValue == 3 || trainInfo.sortValue == 2) ? 1 : 0 : (sortMode != 1 || (trainInfo.sortValue != 3 && trainInfo.sortValue != 1)) ? 0 : 1;
    }

    /**
     * Keeps, in input order and in a new list, the trains for which filterParam.isTimeConflict is
     * false. A null list yields an empty list. filterParam is dereferenced for every entry, so it
     * must be non-null when the list has trains.
     */
    public static List<TrainListResult.TrainInfo> removeTimeConflicts(List<TrainListResult.TrainInfo> trainListResults, TrainTransferProcessParams filterParam) {
        if (PatchProxy.isSupport(new Object[]{trainListResults, filterParam}, null, changeQuickRedirect, true, "157f174c1842a69e1e09e534416e384c", 4611686018427387904L, new Class[]{List.class, TrainTransferProcessParams.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{trainListResults, filterParam}, null, changeQuickRedirect, true, "157f174c1842a69e1e09e534416e384c", new Class[]{List.class, TrainTransferProcessParams.class}, List.class);
        }
        List<TrainListResult.TrainInfo> arrayList = new ArrayList<>();
        if (trainListResults != null) {
            for (TrainListResult.TrainInfo t : trainListResults) {
                if (!filterParam.isTimeConflict(t)) {
                    arrayList.add(t);
                }
            }
        }
        return arrayList;
    }

    /**
     * Reorders the seats of every train without filtering. It copies seats into sortedSeats, then
     * orders them with SeatTypeGroups.selectSeatTypesByFlag and a minimum of 0, so any seat with
     * at least one ticket goes ahead. Unlike filterTrains, it ignores getCanBuyNow and does not
     * touch status or display fields.
     */
    public static void assignSortedSeats(List<TrainListResult.TrainInfo> trainInfos) {
        if (PatchProxy.isSupport(new Object[]{trainInfos}, null, changeQuickRedirect, true, "f88ade30c2ada3f1130f3ddb6c433077", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInfos}, null, changeQuickRedirect, true, "f88ade30c2ada3f1130f3ddb6c433077", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(trainInfos)) {
            for (int i = 0; i < trainInfos.size(); i++) {
                TrainListResult.TrainInfo trainInfo = trainInfos.get(i);
                if (trainInfo != null) {
                    copySeats(trainInfo);
                    if (PatchProxy.isSupport(new Object[]{trainInfo}, null, changeQuickRedirect, true, "816b0c7df6990078ccdb51e297177fd1", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{trainInfo}, null, changeQuickRedirect, true, "816b0c7df6990078ccdb51e297177fd1", new Class[]{TrainListResult.TrainInfo.class}, Void.TYPE);
                    } else if (trainInfo != null) {
                        List<Seat> sortedSeats = trainInfo.sortedSeats;
                        if (!CollectionUtils2.isEmpty(sortedSeats)) {
                            TrainType trainType = TrainType.parse(trainInfo.trainCode);
                            trainInfo.sortedSeats = sortSeats(sortedSeats, SeatTypeGroups.selectSeatTypesByFlag(isZeroCount(trainInfo.dayDiff), trainType), 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps each train whose fromStationName or toStationName equals a selected station name. If
     * some train matched at departure and some train, possibly another, matched at arrival, only
     * trains matching at both ends are returned. Example: with A and B selected, trains A→B, A→C
     * and D→B give just A→B. With only A selected, A→B and A→C are kept. An empty train list
     * returns null; no stations returns a copy.
     */
    private static List<TrainListResult.TrainInfo> filterByStations(List<TrainListResult.TrainInfo> trains, List<TrainListResult.Station> stations) {
        boolean matchedStop;
        if (PatchProxy.isSupport(new Object[]{trains, stations}, null, changeQuickRedirect, true, "9e796bde00a8cec67ca4f81d8e669aa8", 4611686018427387904L, new Class[]{List.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{trains, stations}, null, changeQuickRedirect, true, "9e796bde00a8cec67ca4f81d8e669aa8", new Class[]{List.class, List.class}, List.class);
        } else if (CollectionUtils2.isEmpty(trains)) {
            return null;
        } else {
            List<TrainListResult.TrainInfo> result = new ArrayList<>();
            if (CollectionUtils2.isEmpty(stations)) {
                result.addAll(trains);
                return result;
            }
            int size = trains.size();
            int stationCount = stations.size();
            List<TrainListResult.TrainInfo> routeCovered = new ArrayList<>();
            boolean fromStationFound = false;
            boolean toStationFound = false;
            for (int i = 0; i < size; i++) {
                TrainListResult.TrainInfo train = trains.get(i);
                if (train != null) {
                    boolean fromStationMatched = false;
                    boolean toStationMatched = false;
                    matchedStop = false;
                    int idx = 0;
                    while (idx < stationCount) {
                        TrainListResult.Station station = stations.get(idx);
                        if (station != null) {
                            boolean fromMatched = TextUtils.equals(train.fromStationName, station.getStationName());
                            boolean toMatched = TextUtils.equals(train.toStationName, station.getStationName());
                            if (fromMatched) {
                                fromStationFound = true;
                                fromStationMatched = true;
                            }
                            if (toMatched) {
                                toStationFound = true;
                                toStationMatched = true;
                            }
                            // matchedStop adds a train only once, even when it matches at both
                            // ends or under several selected stations.
                            if ((fromMatched || toMatched) && !matchedStop) {
                                matchedStop = true;
                                result.add(train);
                            }
                        }
                        idx++;
                    }
                    if (fromStationMatched && toStationMatched) {
                        routeCovered.add(train);
                    }
                }
            }
            // If both flags are set but no single train matches both ends, the result is empty.
            // Example: with A and B selected, trains A→C and D→B return nothing.
            return (fromStationFound && toStationFound) ? routeCovered : result;
        }
    }

    /**
     * Keeps trains whose type, parsed from trainCode, equals any non-null selected type, in input
     * order. The break adds each train at most once. An empty train list returns null; an empty
     * type list returns a copy.
     */
    private static List<TrainListResult.TrainInfo> filterByTrainCodeType(List<TrainListResult.TrainInfo> trains, List<TrainType> trainCodeTypes) {
        if (PatchProxy.isSupport(new Object[]{trains, trainCodeTypes}, null, changeQuickRedirect, true, "57699fa5132e27a4a65cd4dee14358a6", 4611686018427387904L, new Class[]{List.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{trains, trainCodeTypes}, null, changeQuickRedirect, true, "57699fa5132e27a4a65cd4dee14358a6", new Class[]{List.class, List.class}, List.class);
        } else if (CollectionUtils2.isEmpty(trains)) {
            return null;
        } else {
            List<TrainListResult.TrainInfo> result = new ArrayList<>();
            if (CollectionUtils2.isEmpty(trainCodeTypes)) {
                result.addAll(trains);
                return result;
            }
            int trainCount = trains.size();
            int typeCount = trainCodeTypes.size();
            for (int i = 0; i < trainCount; i++) {
                TrainListResult.TrainInfo train = trains.get(i);
                if (train != null) {
                    TrainType type = TrainType.parse(train.trainCode);
                    for (int j = 0; j < typeCount; j++) {
                        TrainType desired = trainCodeTypes.get(j);
                        if (desired != null && TrainType.sameType(type, desired)) {
                            result.add(train);
                            break;
                        }
                    }
                }
            }
            return result;
        }
    }

    /**
     * Slots 1 to 4 are half-open six-hour windows compared as text: [00:00,06:00), [06:00,12:00),
     * [12:00,18:00) and [18:00,24:00). Times must therefore be zero-padded "HH:mm". Slot 0,
     * unknown slot values, empty times and modes other than 1 or 2 add nothing. Example:
     * departTime "07:15" is kept for slots [2] and dropped for [1]. A slot listed twice adds the
     * same train twice.
     */
    private static List<TrainListResult.TrainInfo> filterByTimeSlots(List<TrainListResult.TrainInfo> trains, List<Integer> timeSlots, int mode) {
        if (PatchProxy.isSupport(new Object[]{trains, timeSlots, new Integer(mode)}, null, changeQuickRedirect, true, "3d9e3d27d219fb75cf37c935b1aad643", 4611686018427387904L, new Class[]{List.class, List.class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{trains, timeSlots, new Integer(mode)}, null, changeQuickRedirect, true, "3d9e3d27d219fb75cf37c935b1aad643", new Class[]{List.class, List.class, Integer.TYPE}, List.class);
        }
        List<TrainListResult.TrainInfo> result = new ArrayList<>();
        if (CollectionUtils2.isEmpty(trains)) {
            return null;
        }
        if (CollectionUtils2.isEmpty(timeSlots)) {
            result.addAll(trains);
            return result;
        }
        int trainCount = trains.size();
        int slotCount = timeSlots.size();
        for (int i = 0; i < trainCount; i++) {
            TrainListResult.TrainInfo train = trains.get(i);
            if (train != null) {
                String compareTime = "";
                switch (mode) {
                    case 1:
                        compareTime = train.departTime;
                        break;
                    case 2:
                        compareTime = train.arriveTime;
                        break;
                    default:
                        break;
                }
                if (!TextUtils.isEmpty(compareTime)) {
                    for (int j = 0; j < slotCount; j++) {
                        int timeSlot = timeSlots.get(j).intValue();
                        if (timeSlot != 0) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(timeSlot), compareTime, result, train}, null, changeQuickRedirect, true, "3221a76379afec34b03cef60f0142378", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, List.class, TrainListResult.TrainInfo.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(timeSlot), compareTime, result, train}, null, changeQuickRedirect, true, "3221a76379afec34b03cef60f0142378", new Class[]{Integer.TYPE, String.class, List.class, TrainListResult.TrainInfo.class}, Void.TYPE);
                            } else {
                                switch (timeSlot) {
                                    case 1:
                                        if (compareTime.compareTo("00:00") >= 0 && "06:00".compareTo(compareTime) > 0) {
                                            result.add(train);
                                        }
                                        break;
                                    case 2:
                                        if (compareTime.compareTo("06:00") >= 0 && "12:00".compareTo(compareTime) > 0) {
                                            result.add(train);
                                        }
                                        break;
                                    case 3:
                                        if (compareTime.compareTo("12:00") >= 0 && "18:00".compareTo(compareTime) > 0) {
                                            result.add(train);
                                        }
                                        break;
                                    case 4:
                                        if (compareTime.compareTo("18:00") >= 0 && "24:00".compareTo(compareTime) > 0) {
                                            result.add(train);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Has two paths chosen by filterMode. For levelThree, trains with an available selected seat
     * type come before trains that have a selected type without enough tickets, each group ordered
     * by filterByRoute at levelZero. For other levels, matching trains are sorted by departure
     * time when filterMode is levelZero, otherwise by run time. In both non-empty paths each kept
     * train gets its seats reordered and its display price updated.
     */
    private static List<TrainListResult.TrainInfo> filterBySeatAvailability(List<TrainListResult.TrainInfo> trains, FilterParams filterParams) {
        if (PatchProxy.isSupport(new Object[]{trains, filterParams}, null, changeQuickRedirect, true, "991da43554fa4f3aaf6d8a1995ff9fa4", 4611686018427387904L, new Class[]{List.class, FilterParams.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{trains, filterParams}, null, changeQuickRedirect, true, "991da43554fa4f3aaf6d8a1995ff9fa4", new Class[]{List.class, FilterParams.class}, List.class);
        } else if (CollectionUtils2.isEmpty(trains)) {
            return null;
        }
        List<SeatType> allowedTypes = filterParams.seatTypes;
        TrainListResult.Station fromStation = filterParams.fromStation;
        TrainListResult.Station toStation = filterParams.toStation;
        boolean sortBySeatType = filterParams.sortBySeatType;
        SeatLevel seatLevel = filterParams.filterMode;
        int minSeats = filterParams.minSeats;
        List<TrainListResult.TrainInfo> result;
        if (SeatLevel.isSameLevel(seatLevel, SeatLevel.levelThree)) {
            if (CollectionUtils2.isEmpty(allowedTypes)) {
                List<TrainListResult.TrainInfo> trainInfos = new ArrayList<>();
                trainInfos.addAll(trains);
                // With no selected types, every train passes to route grouping unfiltered and
                // without seat reordering.
                return filterByRoute(trainInfos, fromStation, toStation, SeatLevel.levelZero);
            }
            List<TrainListResult.TrainInfo> availableTrains = new ArrayList<>();
            List<TrainListResult.TrainInfo> unavailableTrains = new ArrayList<>();
            int trainCount = trains.size();
            int selectedTypeCount = allowedTypes.size();
            List<SeatType> seatTypes = new ArrayList<>();
            List<SeatType> allowTypes = new ArrayList<>(allowedTypes);
            for (int i = 0; i < trainCount; i++) {
                seatTypes.clear();
                TrainListResult.TrainInfo train = trains.get(i);
                // The double negative keeps a train only when it is non-null and its status is
                // available, unknownSale or notOnSale.
                if (!(train == null || (!TrainSaleStatus.isAvailable(train.trainStatus) && !TrainSaleStatus.sameCode(train.trainStatus, TrainSaleStatus.unknownSale) && !TrainSaleStatus.sameCode(train.trainStatus, TrainSaleStatus.notOnSale)))) {
                    // Types are read by position: seatTypes.get(k) is paired with
                    // train.sortedSeats.get(k), so parseSeatTypes must give one type per seat in
                    // the same order.
                    List<SeatType> currentSeatTypes = SeatType.parseSeatTypes(train.sortedSeats);
                    if (!CollectionUtils2.isEmpty(currentSeatTypes)) {
                        seatTypes.addAll(currentSeatTypes);
                        int totalCount = seatTypes.size();
                        if (SeatType.containsSeatType(SeatType.reservedSeat, allowedTypes)) {
                            // Selecting reservedSeat also admits the types in defaultSeatTypeList
                            // as matches.
                            allowTypes.addAll(defaultSeatTypeList);
                            selectedTypeCount = allowTypes.size();
                        }
                        boolean hasAvailableSeat = false;
                        boolean hasSeatInfo = false;
                        // Scans selected types in order. For each type it looks through the
                        // train's seats, records any seat of that type in hasSeatInfo, and stops
                        // at the first one with more than minSeats left.
                        for (int j = 0; j < selectedTypeCount; j++) {
                            int k = 0;
                            while (k < totalCount) {
                                if (SeatType.isSameSeatType(allowTypes.get(j), seatTypes.get(k))) {
                                    hasSeatInfo = true;
                                    if (hasSeatAvailable(train.sortedSeats.get(k), minSeats)) {
                                        hasAvailableSeat = true;
                                        break;
                                    }
                                }
                                k++;
                            }
                            // k stays below totalCount only after the inner break, which means an
                            // available seat was found, so the outer loop ends too.
                            if (k != totalCount) {
                                break;
                            }
                        }
                        if (hasAvailableSeat) {
                            availableTrains.add(train);
                        } else if (hasSeatInfo) {
                            unavailableTrains.add(train);
                        }
                    }
                }
            }
            // The flag is set only when no train has an available selected seat. Every train kept
            // for its seat info is then marked as shown without tickets.
            if (CollectionUtils2.isEmpty(availableTrains) && !CollectionUtils2.isEmpty(unavailableTrains)) {
                int unavailableCount = unavailableTrains.size();
                for (int index = 0; index < unavailableCount; index++) {
                    unavailableTrains.get(index).isFilteredSeatWithoutTicket = true;
                }
            }
            // The two groups go through route grouping separately and are concatenated, so every
            // available train precedes every unavailable one whatever its route.
            result = filterByRoute(availableTrains, fromStation, toStation, SeatLevel.levelZero);
            result.addAll(filterByRoute(unavailableTrains, fromStation, toStation, SeatLevel.levelZero));
            if (!CollectionUtils2.isEmpty(result)) {
                int resultTrainCount = result.size();
                for (int i = 0; i < resultTrainCount; i++) {
                    TrainListResult.TrainInfo train2 = result.get(i);
                    // allowTypes, which includes any defaults, drives the seat order. The price
                    // step gets the caller's allowedTypes and does its own reservedSeat widening.
                    sortSeatsByType(train2, sortBySeatType, allowTypes, minSeats);
                    updateDisplaySeatPrice(train2, allowedTypes);
                }
            }
        } else {
            List<TrainListResult.TrainInfo> matchedTrains;
            if (PatchProxy.isSupport(new Object[]{trains, allowedTypes, new Integer(minSeats), new Byte(sortBySeatType ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1a01492a62413bb3101cacc4be97d23f", 4611686018427387904L, new Class[]{List.class, List.class, Integer.TYPE, Boolean.TYPE}, List.class)) {
                matchedTrains = (List) PatchProxy.accessDispatch(new Object[]{trains, allowedTypes, new Integer(minSeats), new Byte(sortBySeatType ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1a01492a62413bb3101cacc4be97d23f", new Class[]{List.class, List.class, Integer.TYPE, Boolean.TYPE}, List.class);
            } else if (CollectionUtils2.isEmpty(allowedTypes)) {
                // With no selected types, the input list is passed on unchanged and no seat
                // reorder or price update happens.
                matchedTrains = trains;
            } else {
                matchedTrains = new ArrayList<>();
                int trainCount2 = trains.size();
                int selectedTypeCount2 = allowedTypes.size();
                List<SeatType> currentSeatTypes2 = new ArrayList<>();
                List<SeatType> allowTypes2 = new ArrayList<>(allowedTypes);
                // seatCount counts matched trains that have an available selected seat, across the
                // whole list; it is never reset per train.
                int seatCount = 0;
                for (int i2 = 0; i2 < trainCount2; i2++) {
                    currentSeatTypes2.clear();
                    TrainListResult.TrainInfo train3 = trains.get(i2);
                    if (!(train3 == null || (!TrainSaleStatus.isAvailable(train3.trainStatus) && !TrainSaleStatus.sameCode(train3.trainStatus, TrainSaleStatus.unknownSale) && !TrainSaleStatus.sameCode(train3.trainStatus, TrainSaleStatus.notOnSale)))) {
                        List<SeatType> trainSeatTypes = SeatType.parseSeatTypes(train3.sortedSeats);
                        if (!CollectionUtils2.isEmpty(trainSeatTypes)) {
                            currentSeatTypes2.addAll(trainSeatTypes);
                            int totalCount2 = currentSeatTypes2.size();
                            if (SeatType.containsSeatType(SeatType.reservedSeat, allowedTypes)) {
                                allowTypes2.addAll(defaultSeatTypeList);
                                selectedTypeCount2 = allowTypes2.size();
                            }
                            boolean trainHasSeat = false;
                            for (int k2 = 0; k2 < selectedTypeCount2; k2++) {
                                int l = 0;
                                while (l < totalCount2) {
                                    if (SeatType.isSameSeatType(allowTypes2.get(k2), currentSeatTypes2.get(l))) {
                                        trainHasSeat = true;
                                        if (hasSeatAvailable(train3.sortedSeats.get(l), minSeats)) {
                                            seatCount++;
                                            break;
                                        }
                                    }
                                    l++;
                                }
                                if (l != totalCount2) {
                                    break;
                                }
                            }
                            // Unlike the levelThree path, a train is kept whenever it has any seat
                            // of a selected type, with or without tickets, and it keeps its input
                            // position.
                            if (trainHasSeat) {
                                matchedTrains.add(train3);
                            }
                        }
                    }
                }
                // When no matched train has an available selected seat, all of them are flagged as
                // shown without tickets.
                if (!CollectionUtils2.isEmpty(matchedTrains) && seatCount == 0) {
                    int unavailableCount = matchedTrains.size();
                    for (int i = 0; i < unavailableCount; i++) {
                        matchedTrains.get(i).isFilteredSeatWithoutTicket = true;
                    }
                }
                int finalCount = matchedTrains.size();
                for (int i = 0; i < finalCount; i++) {
                    TrainListResult.TrainInfo train4 = matchedTrains.get(i);
                    sortSeatsByType(train4, sortBySeatType, allowTypes2, minSeats);
                    updateDisplaySeatPrice(train4, allowTypes2);
                }
            }
            if (SeatLevel.isSameLevel(seatLevel, SeatLevel.levelZero)) {
                result = sortByDepartTime(matchedTrains);
            } else {
                result = sortByRunTime(matchedTrains);
            }
        }
        return result;
    }

    /**
     * Rebuilds sortedSeats: seats with more than minSeats left come first and the rest follow,
     * each part ordered by sortOrder. A selected type gets its index in the order table minus the
     * table length. That value is below every unselected type's plain index. Example: with a table
     * of length 8, a selected type at index 3 gets -5, and an unselected type at index 0 gets 0.
     * Null seats are dropped.
     */
    private static void sortSeatsByType(TrainListResult.TrainInfo trainInfo, boolean sortBySeatType, List<SeatType> allowedTypes, int minSeats) {
        if (PatchProxy.isSupport(new Object[]{trainInfo, new Byte(sortBySeatType ? (byte) 1 : (byte) 0), allowedTypes, new Integer(minSeats)}, null, changeQuickRedirect, true, "0dd64a0c546f5f9979867c807dc455b0", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, Boolean.TYPE, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInfo, new Byte(sortBySeatType ? (byte) 1 : (byte) 0), allowedTypes, new Integer(minSeats)}, null, changeQuickRedirect, true, "0dd64a0c546f5f9979867c807dc455b0", new Class[]{TrainListResult.TrainInfo.class, Boolean.TYPE, List.class, Integer.TYPE}, Void.TYPE);
        } else if (trainInfo != null) {
            List<Seat> seatList = trainInfo.sortedSeats;
            if (!CollectionUtils2.isEmpty(seatList)) {
                TrainType trainType = TrainType.parse(trainInfo.trainCode);
                SeatType[] filteredSeatOrderTypes = SeatTypeGroups.selectSeatTypes(sortBySeatType, isZeroCount(trainInfo.dayDiff), trainType);
                int seatLen = seatList.size();
                List<Seat> displaySeats = new ArrayList<>();
                List<Seat> infoSeats = new ArrayList<>();
                for (int i = 0; i < seatLen; i++) {
                    Seat seat = seatList.get(i);
                    if (seat != null) {
                        SeatType type = SeatType.parseSeatType(seat.seatTypeName);
                        if (hasSeatAvailable(seat, minSeats)) {
                            displaySeats.add(seat);
                        } else {
                            infoSeats.add(seat);
                        }
                        // Selected seat types are moved ahead of all others.
                        if (SeatType.containsSeatType(type, allowedTypes)) {
                            seat.sortOrder = SeatTypeGroups.indexOfSeatType(filteredSeatOrderTypes, type) - filteredSeatOrderTypes.length;
                        } else {
                            seat.sortOrder = SeatTypeGroups.indexOfSeatType(filteredSeatOrderTypes, type);
                        }
                    }
                }
                sortSeatsByOrder(displaySeats);
                sortSeatsByOrder(infoSeats);
                displaySeats.addAll(infoSeats);
                trainInfo.sortedSeats = displaySeats;
            }
        }
    }

    /**
     * Sets displaySeatPrice to the lowest seatMinPrice among display seats that are of a selected
     * type, have tickets left and cost more than 0.01. If none qualify, the price set earlier by
     * resetDisplaySeatPrice stays. Example: qualifying prices 120.0 and 80.5 give 80.5. A seat
     * priced 0, or with leftSeatCount 0, is ignored.
     */
    private static void updateDisplaySeatPrice(TrainListResult.TrainInfo trainInfo, List<SeatType> allowedTypes) {
        if (PatchProxy.isSupport(new Object[]{trainInfo, allowedTypes}, null, changeQuickRedirect, true, "c8dadacc3ca71230a7d0e82f17984c20", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInfo, allowedTypes}, null, changeQuickRedirect, true, "c8dadacc3ca71230a7d0e82f17984c20", new Class[]{TrainListResult.TrainInfo.class, List.class}, Void.TYPE);
        } else if (trainInfo != null) {
            List<Seat> displaySeats = trainInfo.displaySeats;
            if (!CollectionUtils2.isEmpty(displaySeats)) {
                double minSeatPrice;
                if (PatchProxy.isSupport(new Object[]{displaySeats, allowedTypes}, null, changeQuickRedirect, true, "82bce6393a56053257fc76b000a8b9bf", 4611686018427387904L, new Class[]{List.class, List.class}, Double.TYPE)) {
                    minSeatPrice = ((Double) PatchProxy.accessDispatch(new Object[]{displaySeats, allowedTypes}, null, changeQuickRedirect, true, "82bce6393a56053257fc76b000a8b9bf", new Class[]{List.class, List.class}, Double.TYPE)).doubleValue();
                } else {
                    List<Seat> limtedSeats = new ArrayList<>();
                    if (CollectionUtils2.isEmpty(allowedTypes)) {
                        minSeatPrice = -1.0d;
                    } else {
                        List<SeatType> currentSeatTypes = SeatType.parseSeatTypes(displaySeats);
                        if (CollectionUtils2.isEmpty(currentSeatTypes)) {
                            minSeatPrice = -1.0d;
                        } else {
                            List<SeatType> allowTypes = new ArrayList<>(allowedTypes);
                            if (SeatType.containsSeatType(SeatType.reservedSeat, allowedTypes)) {
                                allowTypes.addAll(defaultSeatTypeList);
                            }
                            int currentSeatTypeCount = currentSeatTypes.size();
                            int allowTypeCount = allowTypes.size();
                            // currentSeatTypes.get(i) is paired with displaySeats.get(i), which
                            // relies on parseSeatTypes returning one type per seat in order.
                            for (int i = 0; i < currentSeatTypeCount; i++) {
                                Seat currentSeat = displaySeats.get(i);
                                for (int j = 0; j < allowTypeCount; j++) {
                                    if (SeatType.isSameSeatType(currentSeatTypes.get(i), allowTypes.get(j))) {
                                        limtedSeats.add(currentSeat);
                                        break;
                                    }
                                }
                            }
                            if (CollectionUtils2.isEmpty(limtedSeats)) {
                                minSeatPrice = -1.0d;
                            } else {
                                double currentPrice = -1.0d;
                                for (Seat seat : limtedSeats) {
                                    // A currentPrice below 0 means nothing has been chosen yet.
                                    // After that, only a strictly lower price replaces it.
                                    if (seat.leftSeatCount > 0 && (seat.seatMinPrice > 0.01d && (currentPrice < 0.0d || (currentPrice > 0.0d && currentPrice > seat.seatMinPrice)))) {
                                        currentPrice = seat.seatMinPrice;
                                    }
                                }
                                minSeatPrice = currentPrice;
                            }
                        }
                    }
                }
                // -1.0 signals that no seat qualified, so the existing price is left alone.
                if (minSeatPrice > 0.0d) {
                    trainInfo.displaySeatPrice = minSeatPrice;
                }
            }
        }
    }

    /**
     * Splits trains into those matching the given route and the rest, and returns the matching
     * ones first, each half ordered by splitByBookingStatus. With one station given, a match on
     * that end is enough; with both, both ends must match; with neither, every train falls into
     * the second half. Null trains are dropped, and an empty list is returned as is.
     */
    private static List<TrainListResult.TrainInfo> filterByRoute(List<TrainListResult.TrainInfo> trainList, TrainListResult.Station fromStation, TrainListResult.Station toStation, SeatLevel seatLevel) {
        if (PatchProxy.isSupport(new Object[]{trainList, fromStation, toStation, seatLevel}, null, changeQuickRedirect, true, "913b8150f001e3fe3d956f7a2198bfe2", 4611686018427387904L, new Class[]{List.class, TrainListResult.Station.class, TrainListResult.Station.class, SeatLevel.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{trainList, fromStation, toStation, seatLevel}, null, changeQuickRedirect, true, "913b8150f001e3fe3d956f7a2198bfe2", new Class[]{List.class, TrainListResult.Station.class, TrainListResult.Station.class, SeatLevel.class}, List.class);
        } else if (CollectionUtils2.isEmpty(trainList)) {
            return trainList;
        } else {
            List<TrainListResult.TrainInfo> result;
            List<TrainListResult.TrainInfo> routeCovered = new ArrayList<>();
            List<TrainListResult.TrainInfo> routeIncoverd = new ArrayList<>();
            if (fromStation == null && toStation == null) {
                routeIncoverd.addAll(trainList);
            } else {
                int size = trainList.size();
                for (int i = 0; i < size; i++) {
                    TrainListResult.TrainInfo train = trainList.get(i);
                    if (train != null) {
                        if (fromStation == null) {
                            if (TextUtils.equals(train.toStationName, toStation.getStationName())) {
                                routeCovered.add(train);
                            } else {
                                routeIncoverd.add(train);
                            }
                        } else if (toStation == null) {
                            if (TextUtils.equals(train.fromStationName, fromStation.getStationName())) {
                                routeCovered.add(train);
                            } else {
                                routeIncoverd.add(train);
                            }
                        } else if (TextUtils.equals(train.fromStationName, fromStation.getStationName()) && TextUtils.equals(train.toStationName, toStation.getStationName())) {
                            routeCovered.add(train);
                        } else {
                            routeIncoverd.add(train);
                        }
                    }
                }
            }
            // When routeCovered is empty, splitByBookingStatus hands back that same local list, so
            // adding the second half never writes into caller data.
            result = splitByBookingStatus(routeCovered, seatLevel);
            result.addAll(splitByBookingStatus(routeIncoverd, seatLevel));
            return result;
        }
    }

    /**
     * Orders trains by sale status: available trains first, further grouped by splitByStatusGroup,
     * then unknownSale, then notOnSale, then every other status. Each group is sorted by run time
     * when seatLevel is levelOne, otherwise by departure time. Trains must be non-null;
     * filterByRoute drops nulls before calling this.
     */
    private static List<TrainListResult.TrainInfo> splitByBookingStatus(List<TrainListResult.TrainInfo> availables, SeatLevel seatLevel) {
        if (PatchProxy.isSupport(new Object[]{availables, seatLevel}, null, changeQuickRedirect, true, "b836470a794ee3a29ed9fab246fbbf3a", 4611686018427387904L, new Class[]{List.class, SeatLevel.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{availables, seatLevel}, null, changeQuickRedirect, true, "b836470a794ee3a29ed9fab246fbbf3a", new Class[]{List.class, SeatLevel.class}, List.class);
        } else if (CollectionUtils2.isEmpty(availables)) {
            return availables;
        } else {
            List<TrainListResult.TrainInfo> validates = new ArrayList<>();
            List<TrainListResult.TrainInfo> unknowns = new ArrayList<>();
            List<TrainListResult.TrainInfo> notOnSales = new ArrayList<>();
            List<TrainListResult.TrainInfo> notAvailables = new ArrayList<>();
            int availLen = availables.size();
            for (int i = 0; i < availLen; i++) {
                TrainListResult.TrainInfo train = availables.get(i);
                if (TrainSaleStatus.isAvailable(train.trainStatus)) {
                    validates.add(train);
                } else if (TrainSaleStatus.sameCode(train.trainStatus, TrainSaleStatus.unknownSale)) {
                    unknowns.add(train);
                } else if (TrainSaleStatus.sameCode(train.trainStatus, TrainSaleStatus.notOnSale)) {
                    notOnSales.add(train);
                } else {
                    notAvailables.add(train);
                }
            }
            List<TrainListResult.TrainInfo> result = splitByStatusGroup(validates, seatLevel);
            if (SeatLevel.isSameLevel(seatLevel, SeatLevel.levelOne)) {
                // The variables are reused under new names: validates now holds the sorted
                // unknownSale trains and unknowns holds the sorted notOnSale trains. The appends
                // below therefore follow the order described above.
                validates = sortByRunTime(unknowns);
                unknowns = sortByRunTime(notOnSales);
                notAvailables = sortByRunTime(notAvailables);
            } else {
                validates = sortByDepartTime(unknowns);
                unknowns = sortByDepartTime(notOnSales);
                notAvailables = sortByDepartTime(notAvailables);
            }
            result.addAll(validates);
            result.addAll(unknowns);
            result.addAll(notAvailables);
            return result;
        }
    }

    /**
     * Orders available trains as saleOpen, then partialSale, then limitedSale, each sorted by run
     * time for levelOne or by departure time otherwise. An available train with any other status
     * does not appear in the returned list.
     */
    private static List<TrainListResult.TrainInfo> splitByStatusGroup(List<TrainListResult.TrainInfo> availables, SeatLevel seatLevel) {
        if (PatchProxy.isSupport(new Object[]{availables, seatLevel}, null, changeQuickRedirect, true, "98e9543bc99cd6fb990485f09a81e991", 4611686018427387904L, new Class[]{List.class, SeatLevel.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{availables, seatLevel}, null, changeQuickRedirect, true, "98e9543bc99cd6fb990485f09a81e991", new Class[]{List.class, SeatLevel.class}, List.class);
        } else if (CollectionUtils2.isEmpty(availables)) {
            return availables;
        } else {
            List<TrainListResult.TrainInfo> fullAvailable = new ArrayList<>();
            List<TrainListResult.TrainInfo> partAvailbale = new ArrayList<>();
            List<TrainListResult.TrainInfo> limitedAvailable = new ArrayList<>();
            int availLen = availables.size();
            for (int i = 0; i < availLen; i++) {
                TrainListResult.TrainInfo train = availables.get(i);
                if (TrainSaleStatus.sameCode(train.trainStatus, TrainSaleStatus.saleOpen)) {
                    fullAvailable.add(train);
                } else if (TrainSaleStatus.sameCode(train.trainStatus, TrainSaleStatus.partialSale)) {
                    partAvailbale.add(train);
                } else if (TrainSaleStatus.sameCode(train.trainStatus, TrainSaleStatus.limitedSale)) {
                    limitedAvailable.add(train);
                }
            }
            List<TrainListResult.TrainInfo> result;
            List<TrainListResult.TrainInfo> sortedParts;
            List<TrainListResult.TrainInfo> sortedLimits;
            if (SeatLevel.isSameLevel(seatLevel, SeatLevel.levelOne)) {
                result = sortByRunTime(fullAvailable);
                sortedParts = sortByRunTime(partAvailbale);
                sortedLimits = sortByRunTime(limitedAvailable);
            } else {
                result = sortByDepartTime(fullAvailable);
                sortedParts = sortByDepartTime(partAvailbale);
                sortedLimits = sortByDepartTime(limitedAvailable);
            }
            // result is either a new sorted copy or the empty local list, so appending to it
            // leaves the input untouched.
            result.addAll(sortedParts);
            result.addAll(sortedLimits);
            return result;
        }
    }

    /**
     * Returns a copy sorted by ascending runTimeByMinute; the input list is not reordered.
     * Example: run times 0, 95 and 60 come out as 60, 95, 0. An empty list is returned as is.
     */
    private static List<TrainListResult.TrainInfo> sortByRunTime(List<TrainListResult.TrainInfo> trainList) {
        if (PatchProxy.isSupport(new Object[]{trainList}, null, changeQuickRedirect, true, "838cb179e9deaa1d76fc0324dce5470b", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{trainList}, null, changeQuickRedirect, true, "838cb179e9deaa1d76fc0324dce5470b", new Class[]{List.class}, List.class);
        } else if (CollectionUtils2.isEmpty(trainList)) {
            return trainList;
        } else {
            List<TrainListResult.TrainInfo> result = new ArrayList<>();
            result.addAll(trainList);
            // Trains without a known run time go last.
            Collections.sort(result, new Comparator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final int compare(Object x0, Object x1) {
                    TrainListResult.TrainInfo a = (TrainListResult.TrainInfo) x0;
                    TrainListResult.TrainInfo b = (TrainListResult.TrainInfo) x1;
                    if (PatchProxy.isSupport(new Object[]{a, b}, this, changeQuickRedirect, false, "4ed800d187680d859a6f6298f571aacd", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, TrainListResult.TrainInfo.class}, Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{a, b}, this, changeQuickRedirect, false, "4ed800d187680d859a6f6298f571aacd", new Class[]{TrainListResult.TrainInfo.class, TrainListResult.TrainInfo.class}, Integer.TYPE)).intValue();
                    } else if (a.runTimeByMinute == 0 || b.runTimeByMinute == 0) {
                        if (a.runTimeByMinute == 0) {
                            return b.runTimeByMinute != 0 ? 1 : 0;
                        } else {
                            return -1;
                        }
                    } else if (a.runTimeByMinute < b.runTimeByMinute) {
                        return -1;
                    } else {
                        if (a.runTimeByMinute == b.runTimeByMinute) {
                            return 0;
                        }
                        return 1;
                    }
                }
            });
            return result;
        }
    }

    /**
     * Returns a copy sorted by departTime as text. Values starting with "-" go last and compare
     * equal to each other. Example: "-", "13:05" and "08:40" come out as "08:40", "13:05", "-". An
     * empty list is returned as is.
     */
    private static List<TrainListResult.TrainInfo> sortByDepartTime(List<TrainListResult.TrainInfo> trainList) {
        if (PatchProxy.isSupport(new Object[]{trainList}, null, changeQuickRedirect, true, "a8b9f6dd4ff5d53e3a2d5ad87fc2b4b7", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{trainList}, null, changeQuickRedirect, true, "a8b9f6dd4ff5d53e3a2d5ad87fc2b4b7", new Class[]{List.class}, List.class);
        } else if (CollectionUtils2.isEmpty(trainList)) {
            return trainList;
        } else {
            List<TrainListResult.TrainInfo> result = new ArrayList<>();
            result.addAll(trainList);
            // Trains whose depart time starts with "-" go last.
            Collections.sort(result, new Comparator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final int compare(Object x0, Object x1) {
                    TrainListResult.TrainInfo a = (TrainListResult.TrainInfo) x0;
                    TrainListResult.TrainInfo b = (TrainListResult.TrainInfo) x1;
                    if (PatchProxy.isSupport(new Object[]{a, b}, this, changeQuickRedirect, false, "ac85772114ced7a4be5505cb6df06ba8", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, TrainListResult.TrainInfo.class}, Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{a, b}, this, changeQuickRedirect, false, "ac85772114ced7a4be5505cb6df06ba8", new Class[]{TrainListResult.TrainInfo.class, TrainListResult.TrainInfo.class}, Integer.TYPE)).intValue();
                    } else if (a.departTime.startsWith("-") || b.departTime.startsWith("-")) {
                        if (a.departTime.startsWith("-")) {
                            return b.departTime.startsWith("-") ? 0 : 1;
                        } else {
                            return -1;
                        }
                    } else {
                        return a.departTime.compareTo(b.departTime);
                    }
                }
            });
            return result;
        }
    }

    /**
     * Sets each non-null seat's sortOrder to the index of its parsed type in orderSeatTypes. It
     * then returns a new list with seats having more than minCount left first and the rest after,
     * each part ordered by sortOrder. The Seat objects themselves are modified, and seats must be
     * non-null. Example: with minCount 0, a seat with 0 left at index 1 and one with 5 left at
     * index 4 come out index-4 first.
     */
    public static List<Seat> sortSeats(List<Seat> seats, SeatType[] orderSeatTypes, int minCount) {
        if (PatchProxy.isSupport(new Object[]{seats, orderSeatTypes, new Integer(minCount)}, null, changeQuickRedirect, true, "ace17258ddfe289b5988c097051d17fd", 4611686018427387904L, new Class[]{List.class, SeatType[].class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{seats, orderSeatTypes, new Integer(minCount)}, null, changeQuickRedirect, true, "ace17258ddfe289b5988c097051d17fd", new Class[]{List.class, SeatType[].class, Integer.TYPE}, List.class);
        }
        int seatLen = seats.size();
        List<Seat> displaySeats = new ArrayList<>();
        List<Seat> infoSeats = new ArrayList<>();
        for (int i = 0; i < seatLen; i++) {
            Seat seat = seats.get(i);
            if (seat != null) {
                seat.sortOrder = SeatTypeGroups.indexOfSeatType(orderSeatTypes, SeatType.parseSeatType(seat.seatTypeName));
                if (hasSeatAvailable(seat, minCount)) {
                    displaySeats.add(seat);
                } else {
                    infoSeats.add(seat);
                }
            }
        }
        sortSeatsByOrder(displaySeats);
        sortSeatsByOrder(infoSeats);
        displaySeats.addAll(infoSeats);
        return displaySeats;
    }

    /**
     * Returns a new list: seats priced at 0.01 or more, sorted by SeatPriceComparator, then noSeat
     * seats whatever their price, then other seats priced below 0.01. Each noSeat seat is inserted
     * at the front of the trailing part, so several noSeat seats end up in reverse input order. An
     * empty list returns null.
     */
    public static List<Seat> sortSeatsByPrice(List<Seat> seats) {
        if (PatchProxy.isSupport(new Object[]{seats}, null, changeQuickRedirect, true, "f7e315dd34dfbd3a8b197626ea59a8a7", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{seats}, null, changeQuickRedirect, true, "f7e315dd34dfbd3a8b197626ea59a8a7", new Class[]{List.class}, List.class);
        } else if (CollectionUtils2.isEmpty(seats)) {
            return null;
        } else {
            int seatLen = seats.size();
            List<Seat> priceSeats = new ArrayList<>();
            List<Seat> infoSeats = new ArrayList<>();
            for (int i = 0; i < seatLen; i++) {
                Seat seat = seats.get(i);
                if (seat != null) {
                    if (SeatType.isSameSeatType(SeatType.parseSeatType(seat.seatTypeName), SeatType.noSeat)) {
                        infoSeats.add(0, seat);
                    } else if (seat.seatMinPrice < 0.01d) {
                        infoSeats.add(seat);
                    } else {
                        priceSeats.add(seat);
                    }
                }
            }
            if (!CollectionUtils2.isEmpty(priceSeats)) {
                if (PatchProxy.isSupport(new Object[]{priceSeats}, null, changeQuickRedirect, true, "79c089ecf94cdfbbd864f4d10f053716", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{priceSeats}, null, changeQuickRedirect, true, "79c089ecf94cdfbbd864f4d10f053716", new Class[]{List.class}, Void.TYPE);
                } else {
                    Collections.sort(priceSeats, new SeatPriceComparator());
                }
            }
            priceSeats.addAll(infoSeats);
            return priceSeats;
        }
    }

    /**
     * For each train with display seats, picks the first display seat that has tickets left and
     * costs more than 0.01, else the first display seat. The result holds at most one seat per
     * train, in train order. An empty list returns null.
     */
    public static List<Seat> cheapestSeats(List<TrainListResult.TrainInfo> trains) {
        if (PatchProxy.isSupport(new Object[]{trains}, null, changeQuickRedirect, true, "4834fa26824594460e8d3ac1e7f244a7", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{trains}, null, changeQuickRedirect, true, "4834fa26824594460e8d3ac1e7f244a7", new Class[]{List.class}, List.class);
        } else if (CollectionUtils2.isEmpty(trains)) {
            return null;
        } else {
            List<Seat> seats = new ArrayList<>();
            for (TrainListResult.TrainInfo train : trains) {
                if (!(train == null || CollectionUtils2.isEmpty(train.displaySeats))) {
                    Seat availSeat = null;
                    Iterator<Seat> iterator = train.displaySeats.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Seat seat = iterator.next();
                        if (seat != null && seat.leftSeatCount > 0 && seat.seatMinPrice > 0.01d) {
                            availSeat = seat;
                            break;
                        }
                    }
                    if (availSeat == null) {
                        availSeat = train.displaySeats.get(0);
                    }
                    // displaySeats.get(0) may itself be null; such a train contributes no seat.
                    if (availSeat != null) {
                        seats.add(availSeat);
                    }
                }
            }
            return seats;
        }
    }

    @NonNull
    private static boolean hasSeatAvailable(Seat seat, int minCount) {
        // Requires strictly more than minCount seats left: minCount 0 needs at least 1, and
        // minCount 2 needs at least 3.
        return PatchProxy.isSupport(new Object[]{seat, new Integer(minCount)}, null, changeQuickRedirect, true, "738dd3dd135ba1e700a8682d5a229d52", 4611686018427387904L, new Class[]{Seat.class, Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{seat, new Integer(minCount)}, null, changeQuickRedirect, true, "738dd3dd135ba1e700a8682d5a229d52", new Class[]{Seat.class, Integer.TYPE}, Boolean.TYPE)).booleanValue() : seat.leftSeatCount > minCount;
    }

    /**
     * Sorts in place by ascending sortOrder using its compareTo, so each seat needs a non-null
     * sortOrder. The sort is stable, so equal orders keep their input order.
     */
    private static void sortSeatsByOrder(List<Seat> seatList) {
        if (PatchProxy.isSupport(new Object[]{seatList}, null, changeQuickRedirect, true, "51038ea9f10d1374c5f15ac099ab26bb", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seatList}, null, changeQuickRedirect, true, "51038ea9f10d1374c5f15ac099ab26bb", new Class[]{List.class}, Void.TYPE);
        } else {
            Collections.sort(seatList, new Comparator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final int compare(Object x0, Object x1) {
                    Seat a = (Seat) x0;
                    Seat b = (Seat) x1;
                    return PatchProxy.isSupport(new Object[]{a, b}, this, changeQuickRedirect, false, "7cd29edf22f6af4998088bf8fac7a244", 4611686018427387904L, new Class[]{Seat.class, Seat.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{a, b}, this, changeQuickRedirect, false, "7cd29edf22f6af4998088bf8fac7a244", new Class[]{Seat.class, Seat.class}, Integer.TYPE)).intValue() : a.sortOrder.compareTo(b.sortOrder);
                }
            });
        }
    }

    /**
     * True only for the exact text "0"; null or any other text gives false.
     */
    private static boolean isZeroCount(String dayDiff) {
        return PatchProxy.isSupport(new Object[]{dayDiff}, null, changeQuickRedirect, true, "4500e5f65793035fe7fbae27d6da5bd5", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{dayDiff}, null, changeQuickRedirect, true, "4500e5f65793035fe7fbae27d6da5bd5", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : TextUtils.equals("0", dayDiff);
    }

    /**
     * Refines the status parsed from getCanBuyNow using sortedSeats and minCount. An onSaleY train
     * becomes notAvailable when it has no seats, or when sorting by type and its type cannot be
     * parsed. It becomes unknownSale when no seat has more than minCount left, and otherwise gets
     * a status from its seats. A notAvailable train becomes unknownSale only if it has seats and
     * none passes the threshold. Other statuses pass through; a null trainInfo gives null.
     */
    private static TrainSaleStatus computeTrainStatus(TrainListResult.TrainInfo trainInfo, boolean sortBySeatType, int minCount) {
        if (PatchProxy.isSupport(new Object[]{trainInfo, new Byte(sortBySeatType ? (byte) 1 : (byte) 0), new Integer(minCount)}, null, changeQuickRedirect, true, "19f083e77eec76f8ebf766b9ae0b4750", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, Boolean.TYPE, Integer.TYPE}, TrainSaleStatus.class)) {
            return (TrainSaleStatus) PatchProxy.accessDispatch(new Object[]{trainInfo, new Byte(sortBySeatType ? (byte) 1 : (byte) 0), new Integer(minCount)}, null, changeQuickRedirect, true, "19f083e77eec76f8ebf766b9ae0b4750", new Class[]{TrainListResult.TrainInfo.class, Boolean.TYPE, Integer.TYPE}, TrainSaleStatus.class);
        } else if (trainInfo == null) {
            return null;
        } else {
            if (TrainSaleStatus.sameCode(trainInfo.trainStatus, TrainSaleStatus.onSaleY)) {
                List<Seat> seats = trainInfo.sortedSeats;
                if (CollectionUtils2.isEmpty(seats)) {
                    return TrainSaleStatus.notAvailable;
                }
                int seatLen = seats.size();
                int i = 0;
                // Finds the first seat above minCount; reaching seatLen means there is none.
                while (i < seatLen && !hasSeatAvailable(seats.get(i), minCount)) {
                    i++;
                }
                if (i == seatLen) {
                    return TrainSaleStatus.unknownSale;
                }
                if (sortBySeatType) {
                    TrainType trainType = TrainType.parse(trainInfo.trainCode);
                    if (trainType == null) {
                        return TrainSaleStatus.notAvailable;
                    }
                    return computeStatusForType(seats, trainType, minCount);
                }
                return computeStatusFromSeats(seats, minCount);
            } else if (TrainSaleStatus.sameCode(trainInfo.trainStatus, TrainSaleStatus.notAvailable)) {
                List<Seat> seats2 = trainInfo.sortedSeats;
                if (!CollectionUtils2.isEmpty(seats2)) {
                    int count = seats2.size();
                    for (int i2 = 0; i2 < count; i2++) {
                        if (hasSeatAvailable(seats2.get(i2), minCount)) {
                            return TrainSaleStatus.notAvailable;
                        }
                    }
                    return TrainSaleStatus.unknownSale;
                }
                return TrainSaleStatus.notAvailable;
            }
            return trainInfo.trainStatus;
        }
    }

    /**
     * Walks the seats in order and stops at the first one without enough tickets. It therefore
     * relies on sortedSeats having available seats first, as sortSeats arranges. The first
     * available seat that is not noSeat gives saleOpen. Only noSeat seats available gives
     * partialSale, and none available gives unknownSale. Example: an available noSeat followed by
     * a seat with 0 left gives partialSale.
     */
    private static TrainSaleStatus computeStatusFromSeats(List<Seat> seats, int minSeat) {
        if (PatchProxy.isSupport(new Object[]{seats, new Integer(minSeat)}, null, changeQuickRedirect, true, "cdf414e0df20899da2050e515e95fbb7", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, TrainSaleStatus.class)) {
            return (TrainSaleStatus) PatchProxy.accessDispatch(new Object[]{seats, new Integer(minSeat)}, null, changeQuickRedirect, true, "cdf414e0df20899da2050e515e95fbb7", new Class[]{List.class, Integer.TYPE}, TrainSaleStatus.class);
        }
        boolean hasSeatInfo = false;
        int count = seats.size();
        // Stops at the first seat without enough tickets.
        for (int i = 0; i < count; i++) {
            Seat seat = seats.get(i);
            if (seat == null) {
                continue;
            }
            if (!hasSeatAvailable(seat, minSeat)) {
                break;
            }
            if (!SeatType.isSameSeatType(SeatType.parseSeatType(seat.seatTypeName), SeatType.noSeat)) {
                return TrainSaleStatus.saleOpen;
            }
            hasSeatInfo = true;
        }
        if (hasSeatInfo) {
            return TrainSaleStatus.partialSale;
        }
        return TrainSaleStatus.unknownSale;
    }

    /**
     * Uses the same walk as computeStatusFromSeats, but only the main class counts as open. That
     * is secondClassSeat for highSpeed, Intercity and bullet trains, and hardSeat or hardSleeper
     * for other types. Other available seats lead to limitedSale. An available noSeat takes
     * precedence and gives partialSale, and nothing available gives unknownSale. Example: a
     * highSpeed train whose only available seat is businessSeat gives limitedSale.
     */
    private static TrainSaleStatus computeStatusForType(List<Seat> seats, TrainType trainType, int minSeat) {
        if (PatchProxy.isSupport(new Object[]{seats, trainType, new Integer(minSeat)}, null, changeQuickRedirect, true, "f446d5bf401cb157c3bbf994f669272a", 4611686018427387904L, new Class[]{List.class, TrainType.class, Integer.TYPE}, TrainSaleStatus.class)) {
            return (TrainSaleStatus) PatchProxy.accessDispatch(new Object[]{seats, trainType, new Integer(minSeat)}, null, changeQuickRedirect, true, "f446d5bf401cb157c3bbf994f669272a", new Class[]{List.class, TrainType.class, Integer.TYPE}, TrainSaleStatus.class);
        }
        boolean hasGreenCar = false;
        boolean hasHardCar = false;
        boolean hasSeatInfo = false;
        int count = seats.size();
        // Stops at the first seat without enough tickets.
        for (int i = 0; i < count; i++) {
            Seat seat = seats.get(i);
            if (seat == null) {
                continue;
            }
            if (!hasSeatAvailable(seat, minSeat)) {
                break;
            }
            SeatType seatType = SeatType.parseSeatType(seat.seatTypeName);
            if (SeatType.isSameSeatType(seatType, SeatType.noSeat)) {
                hasSeatInfo = true;
            } else if (TrainType.sameType(trainType, TrainType.highSpeed) || TrainType.sameType(trainType, TrainType.Intercity) || TrainType.sameType(trainType, TrainType.bullet)) {
                if (SeatType.isSameSeatType(seatType, SeatType.secondClassSeat)) {
                    return TrainSaleStatus.saleOpen;
                }
                hasGreenCar = true;
            } else if (SeatType.isSameSeatType(seatType, SeatType.hardSeat) || SeatType.isSameSeatType(seatType, SeatType.hardSleeper)) {
                return TrainSaleStatus.saleOpen;
            } else {
                hasHardCar = true;
            }
        }
        if (hasSeatInfo) {
            return TrainSaleStatus.partialSale;
        }
        if (hasHardCar) {
            return TrainSaleStatus.limitedSale;
        }
        if (hasGreenCar) {
            return TrainSaleStatus.limitedSale;
        }
        return TrainSaleStatus.unknownSale;
    }

    /**
     * Replaces sortedSeats with new Seat objects built from five fields of each non-null entry in
     * seats. Later reordering and sortOrder writes therefore leave seats untouched. A train
     * without seats keeps its previous sortedSeats.
     */
    private static void copySeats(TrainListResult.TrainInfo trainInfo) {
        if (PatchProxy.isSupport(new Object[]{trainInfo}, null, changeQuickRedirect, true, "e398deb6f8538e5c41e8bbb38b3c3d8f", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInfo}, null, changeQuickRedirect, true, "e398deb6f8538e5c41e8bbb38b3c3d8f", new Class[]{TrainListResult.TrainInfo.class}, Void.TYPE);
        } else if (trainInfo != null && !CollectionUtils2.isEmpty(trainInfo.seats)) {
            List<Seat> seats = trainInfo.seats;
            int seatLen = seats.size();
            List<Seat> copySeats = new ArrayList<>();
            for (int i = 0; i < seatLen; i++) {
                Seat seat = seats.get(i);
                if (seat != null) {
                    copySeats.add(new Seat(seat.seatBookable, seat.seatPrice, seat.seatTypeName, seat.leftSeatCount, seat.seatMinPrice));
                }
            }
            trainInfo.sortedSeats = copySeats;
        }
    }

    /**
     * Builds displaySeats from new copies of seats. Copies with no more than seatCount left get
     * leftSeatCount 0, then sortSeatsByPrice orders them. Example: with seatCount 2, a seat with 2
     * left shows 0 and one with 3 keeps 3. The original seats keep their counts.
     */
    public static void computeDisplaySeats(TrainListResult.TrainInfo train, int seatCount) {
        if (PatchProxy.isSupport(new Object[]{train, new Integer(seatCount)}, null, changeQuickRedirect, true, "584cc76a10e99ceb096cd392a0b39f06", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{train, new Integer(seatCount)}, null, changeQuickRedirect, true, "584cc76a10e99ceb096cd392a0b39f06", new Class[]{TrainListResult.TrainInfo.class, Integer.TYPE}, Void.TYPE);
        } else if (train != null && !CollectionUtils2.isEmpty(train.seats)) {
            List<Seat> seats = train.seats;
            int seatLen = seats.size();
            List<Seat> copySeats = new ArrayList<>();
            for (int i = 0; i < seatLen; i++) {
                Seat seat = seats.get(i);
                if (seat != null) {
                    copySeats.add(new Seat(seat.seatBookable, seat.seatPrice, seat.seatTypeName, seat.leftSeatCount, seat.seatMinPrice));
                }
            }
            if (!CollectionUtils2.isEmpty(copySeats)) {
                int trainSeatCount = copySeats.size();
                for (int j = 0; j < trainSeatCount; j++) {
                    Seat seat2 = copySeats.get(j);
                    if (!hasSeatAvailable(seat2, seatCount)) {
                        seat2.leftSeatCount = 0;
                    }
                }
                train.displaySeats = sortSeatsByPrice(copySeats);
            }
        }
    }

    /**
     * Uses the price of the first display seat with tickets left, else the first display seat's
     * price. Because computeDisplaySeats zeroes counts at or below the threshold, in a
     * filterTrains run this is the first seat that passes minSeats. Both seats and displaySeats
     * must be non-empty, or nothing changes.
     */
    private static void resetDisplaySeatPrice(TrainListResult.TrainInfo trainInfo) {
        if (PatchProxy.isSupport(new Object[]{trainInfo}, null, changeQuickRedirect, true, "ed507fca7e67f56cb7843f25f9692267", 4611686018427387904L, new Class[]{TrainListResult.TrainInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainInfo}, null, changeQuickRedirect, true, "ed507fca7e67f56cb7843f25f9692267", new Class[]{TrainListResult.TrainInfo.class}, Void.TYPE);
        } else if (trainInfo != null && !CollectionUtils2.isEmpty(trainInfo.seats) && !CollectionUtils2.isEmpty(trainInfo.displaySeats)) {
            List<Seat> displaySeats = trainInfo.displaySeats;
            trainInfo.displaySeatPrice = displaySeats.get(0).seatMinPrice;
            int count = displaySeats.size();
            for (int i = 0; i < count; i++) {
                Seat seat = displaySeats.get(i);
                if (seat.leftSeatCount > 0) {
                    trainInfo.displaySeatPrice = seat.seatMinPrice;
                    return;
                }
            }
        }
    }

    /**
     * Options read by filterTrains and its helpers; an empty or null list turns that filter off.
     */
    public static class FilterParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Slot values 1 to 4 select the windows in filterByTimeSlots; 0 and other values match
         * nothing. departureSlots works the same way.
         */
        public List<Integer> arrivalSlots;
        public List<Integer> departureSlots;
        /**
         * Used with toStation to put matching-route trains first in filterByRoute; either may be
         * null.
         */
        public TrainListResult.Station fromStation;
        /**
         * Threshold for hasSeatAvailable: a seat counts only with more than this many left.
         */
        public int minSeats;
        /**
         * levelThree groups by route, levelOne sorts by run time, and other levels sort by
         * departure time.
         */
        public SeatLevel filterMode;
        /**
         * 1 or 2 chooses which sortValue bit ranks first in sortTrains; 0 disables that sort.
         */
        public int sortMode;
        public boolean sortBySeatType;
        /**
         * Turns on filterBySeatAvailability; containing reservedSeat also admits defaultSeatTypes.
         */
        public List<SeatType> seatTypes;
        public TrainListResult.Station toStation;
        public List<TrainType> trainCodeTypes;
        public String trainNumber;
        /**
         * Matched by name against each train's fromStationName and toStationName in
         * filterByStations.
         */
        public List<TrainListResult.Station> stations;

        /**
         * List.remove(Object) drops only the first equal element, so a type listed twice keeps one
         * copy. Nothing happens when trainCodeTypes is null.
         */
        public final void removeTrainCodeTypes(TrainType... types) {
            if (PatchProxy.isSupport(new Object[]{types}, this, changeQuickRedirect, false, "45e2bcaec7616b1286ed03c930fb07ba", 4611686018427387904L, new Class[]{TrainType[].class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{types}, this, changeQuickRedirect, false, "45e2bcaec7616b1286ed03c930fb07ba", new Class[]{TrainType[].class}, Void.TYPE);
            } else if (this.trainCodeTypes != null) {
                // Removes every given type.
                for (int i = 0; i < types.length; i++) {
                    TrainType trainType = types[i];
                    this.trainCodeTypes.remove(trainType);
                }
            }
        }

        /**
         * True when any of the five list filters is non-empty. minSeats, sortMode, filterMode, the
         * two route stations and trainNumber do not count.
         */
        public final boolean hasFilters() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29b85d72b4d36e534d076bef461b015f", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29b85d72b4d36e534d076bef461b015f", new Class[0], Boolean.TYPE)).booleanValue() : (CollectionUtils2.isEmpty(this.trainCodeTypes) && CollectionUtils2.isEmpty(this.seatTypes) && CollectionUtils2.isEmpty(this.stations) && CollectionUtils2.isEmpty(this.departureSlots) && CollectionUtils2.isEmpty(this.arrivalSlots)) ? false : true;
        }

        public FilterParams() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c266927435c4ded5cac4b46cb12fa803", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c266927435c4ded5cac4b46cb12fa803", new Class[0], Void.TYPE);
            } else {
                // With this default and no seat types, filterTrains ends by sorting on departure
                // time.
                filterMode = SeatLevel.levelZero;
            }
        }
    }
}
