/*
 * Narrows, matches and orders lists of grab-ticket trains and their seats. Trains can be narrowed
 * by selected codes and seats by selected type names. The seats of all trains can be collapsed to
 * one entry per seat type and sorted by price, and such an entry can then be traced back to the
 * first train that offers it. The list-building helpers return null when CollectionUtils2.isEmpty
 * reports an input empty. The class holds no state besides the static patchRedirect. Every method
 * except isSameTrainList first asks PatchProxy.isSupport and, when it returns true, returns
 * whatever PatchProxy.accessDispatch gives.
 */
package com.meituan.android.train.ripper.filter;

import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.request.bean.grabticket.GrabTicketSeatInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抢票信息过滤类
 */
public final class GrabTicketFilter {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Only runs the PatchProxy check; instances carry no fields, and every helper is static.
     */
    public GrabTicketFilter(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "",
                    new Class[0], Void.TYPE);
        }
    }

    /**
     * Walks every seat of every train and keeps, for each trimmed seat type name, the seat with
     * the highest price seen. It then sorts those kept seats by price, lowest first. It returns
     * null when the train list is empty or no seat has a type name.
     */
    public static List<GrabTicketSeatInfo> findCheapestSeats(List<GrabTicketTrainInfo> grabTicketTrainInfos) {
        List<GrabTicketSeatInfo> cheapestSeats;
        if (!PatchProxy.isSupport(new Object[]{grabTicketTrainInfos}, null, patchRedirect, true, "",
                4611686018427387904L, new Class[]{List.class}, List.class)) {
            if (CollectionUtils2.isEmpty(grabTicketTrainInfos)) {
                cheapestSeats = null;
            } else {
                cheapestSeats = new ArrayList<>();
                // Maps a trimmed seat type name to that seat's index in cheapestSeats; idx is
                // always the next free index, so map and list stay aligned.
                Map<String, Integer> seatIndices = new HashMap<>();
                int idx = 0;
                for (GrabTicketTrainInfo infos : grabTicketTrainInfos) {
                    if (infos == null) {
                        continue;
                    }
                    List<GrabTicketSeatInfo> seats = infos.getSeats();
                    if (CollectionUtils2.isEmpty(seats)) {
                        continue;
                    }
                    int seatCount = seats.size();

                    // 找到每种座位价格最贵的
                    for (int i = 0; i < seatCount; ++i) {
                        GrabTicketSeatInfo seat = seats.get(i);
                        if (seat == null || TextUtils.isEmpty(seat.getSeatTypeName())) {
                            continue;
                        }

                        // Trimming makes "Hard seat " and "Hard seat" one type; seats with a null
                        // or empty name are skipped.
                        String seatName = seat.getSeatTypeName().trim();
                        Integer seatIdx = seatIndices.get(seatName);
                        // The first seat of a type is kept as it is. A later seat of that type
                        // replaces it only when its price is strictly higher. For example, prices
                        // 200, 350, 350 keep the first 350.
                        if (seatIdx == null) {
                            cheapestSeats.add(seat);
                            seatIndices.put(seatName, idx);
                            ++idx;
                        } else {
                            GrabTicketSeatInfo existSeat = cheapestSeats.get(seatIdx);
                            if (seat.getSeatPrice() > existSeat.getSeatPrice()) {
                                cheapestSeats.set(seatIdx, seat);
                            }
                        }
                    }
                }

                // 如果有车票，按照价格排序
                if (CollectionUtils2.isEmpty(cheapestSeats)) {
                    cheapestSeats = null;
                } else {
                    // 按照价格由低到高排序
                    if (!PatchProxy.isSupport(new Object[]{cheapestSeats}, null, patchRedirect, true, "",
                            4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        Collections.sort(cheapestSeats, new Comparator<GrabTicketSeatInfo>() {

                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public int compare(GrabTicketSeatInfo left, GrabTicketSeatInfo right) {
                                if (!PatchProxy.isSupport(new Object[]{left, right}, this, patchRedirect,
                                        false, "", 4611686018427387904L,
                                        new Class[]{GrabTicketSeatInfo.class, GrabTicketSeatInfo.class}, int.class)) {
                                    // Double.compare orders by price; equal prices give 0, so the
                                    // sort, which is stable, keeps their first-seen order.
                                    return Double.compare(left.getSeatPrice(), right.getSeatPrice());
                                } else {
                                    return ((Integer) PatchProxy.accessDispatch(new Object[]{left, right},
                                            this, patchRedirect, false, "",
                                            new Class[]{GrabTicketSeatInfo.class,
                                                    GrabTicketSeatInfo.class}, int.class)).intValue();
                                }
                            }
                        });
                    } else {
                        PatchProxy.accessDispatch(new Object[]{cheapestSeats}, null, patchRedirect, true,
                                "", new Class[]{List.class}, Void.TYPE);
                    }
                }
            }
        } else {
            cheapestSeats = (List<GrabTicketSeatInfo>) PatchProxy.accessDispatch(new Object[]{grabTicketTrainInfos},
                    null, patchRedirect, true, "", new Class[]{List.class}, List.class);
        }
        return cheapestSeats;
    }

    /**
     * Keeps, in input order, the non-null trains whose code equals one of the selected codes by
     * TextUtils.equals. It returns null if either list is empty and an empty list if nothing
     * matches.
     */
    public static List<GrabTicketTrainInfo> filterTrainsByCode(List<GrabTicketTrainInfo> grabTicketTrainInfos, List<String> selectedTrainCodes) {
        List<GrabTicketTrainInfo> selectedTrains;
        if (!PatchProxy.isSupport(new Object[]{grabTicketTrainInfos, selectedTrainCodes}, null, patchRedirect, true,
                "", 4611686018427387904L, new Class[]{List.class, List.class}, List.class)) {
            if (CollectionUtils2.isEmpty(grabTicketTrainInfos)
                    || CollectionUtils2.isEmpty(selectedTrainCodes)) {
                selectedTrains = null;
            } else {
                selectedTrains = new ArrayList<>();
                for (GrabTicketTrainInfo trainInfo : grabTicketTrainInfos) {
                    if (trainInfo == null) {
                        continue;
                    }
                    // Each matching code adds the train again, so a code listed twice in
                    // selectedTrainCodes puts that train in the result twice.
                    for (String trainCode : selectedTrainCodes) {
                        if (TextUtils.equals(trainCode, trainInfo.getTrainCode())) {
                            selectedTrains.add(trainInfo);
                        }
                    }
                }
            }
        } else {
            selectedTrains = (List<GrabTicketTrainInfo>) PatchProxy.accessDispatch(
                    new Object[]{grabTicketTrainInfos, selectedTrainCodes},
                    null, patchRedirect, true, "", new Class[]{List.class, List.class}, List.class);
        }
        return selectedTrains;
    }

    /**
     * Same as filterTrainsByCode but for seats: it keeps non-null seats whose untrimmed type name
     * equals a selected type. It returns null on an empty input, and each duplicate type adds the
     * seat again.
     */
    public static List<GrabTicketSeatInfo> filterSeatsByType(List<GrabTicketSeatInfo> grabTicketSeatInfos, List<String> selectedSeatTypes) {
        List<GrabTicketSeatInfo> selectedSeats;
        if (!PatchProxy.isSupport(new Object[]{grabTicketSeatInfos, selectedSeatTypes}, null, patchRedirect, true, "",
                4611686018427387904L, new Class[]{List.class, List.class}, List.class)) {
            if (CollectionUtils2.isEmpty(grabTicketSeatInfos)
                    || CollectionUtils2.isEmpty(selectedSeatTypes)) {
                selectedSeats = null;
            } else {
                selectedSeats = new ArrayList<>();
                for (GrabTicketSeatInfo seatInfo : grabTicketSeatInfos) {
                    if (seatInfo == null) {
                        continue;
                    }
                    for (String seatType : selectedSeatTypes) {
                        if (TextUtils.equals(seatType, seatInfo.getSeatTypeName())) {
                            selectedSeats.add(seatInfo);
                        }
                    }
                }
            }
        } else {
            selectedSeats = (List<GrabTicketSeatInfo>) PatchProxy.accessDispatch(new Object[]{grabTicketSeatInfos,
                    selectedSeatTypes}, null, patchRedirect, true, "", new Class[]{List.class, List.class}, List.class);
        }
        return selectedSeats;
    }

    /**
     * Returns the first train, in list order, with a non-null seat whose type name and price both
     * match grabTicketSeatInfo. It returns null when the list is empty, the seat is null or no
     * train matches.
     */
    public static GrabTicketTrainInfo findTrainWithSeat(List<GrabTicketTrainInfo> trainInfoList, GrabTicketSeatInfo grabTicketSeatInfo) {
        GrabTicketTrainInfo selectedTrain = null;
        if (!PatchProxy.isSupport(new Object[]{trainInfoList, grabTicketSeatInfo}, null, patchRedirect, true, "",
                4611686018427387904L, new Class[]{List.class, GrabTicketSeatInfo.class}, GrabTicketTrainInfo.class)) {
            if (!CollectionUtils2.isEmpty(trainInfoList) && grabTicketSeatInfo != null) {
            for (GrabTicketTrainInfo train : trainInfoList) {
                if (train == null) {
                    continue;
                }
                List<GrabTicketSeatInfo> seats = train.getSeats();
                if (CollectionUtils2.isEmpty(seats)) {
                    continue;
                }
                for (GrabTicketSeatInfo seat : seats) {
                    if (seat == null) {
                        continue;
                    }

                    if (TextUtils.equals(seat.getSeatTypeName(), grabTicketSeatInfo.getSeatTypeName())) {
                        // Double.compare checks exact equality, so prices must be bit-for-bit the
                        // same double: 0.0 and -0.0 do not match, while NaN matches NaN.
                        if (Double.compare(seat.getSeatPrice(), grabTicketSeatInfo.getSeatPrice()) == 0) {
                            selectedTrain = train;
                            break;
                        }
                    }
                }

                // The inner break only leaves the seat loop; this check stops the train loop at
                // the first match too.
                if (selectedTrain != null) {
                    break;
                }
            }
            }
        } else {
            selectedTrain = (GrabTicketTrainInfo) PatchProxy.accessDispatch(new Object[]{trainInfoList,
                    grabTicketSeatInfo}, null, patchRedirect, true, "", new Class[]{List.class, GrabTicketSeatInfo.class},
                    GrabTicketTrainInfo.class);
        }
        return selectedTrain;
    }

    /**
     * Sorts the given list in place by train code and returns nothing. A null list is passed
     * straight to Collections.sort.
     */
    public static void sortTrainsByCode(List<GrabTicketTrainInfo> selectedTrains) {
        // 排序
        if (!PatchProxy.isSupport(new Object[]{selectedTrains}, null, patchRedirect, true, "",
                4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            Collections.sort(selectedTrains, new Comparator<GrabTicketTrainInfo>() {

                public static ChangeQuickRedirect patchRedirect;

                @Override
                public int compare(GrabTicketTrainInfo lhs, GrabTicketTrainInfo rhs) {
                    if (!PatchProxy.isSupport(new Object[]{lhs, rhs}, this, patchRedirect, false, "",
                            4611686018427387904L,
                            new Class[]{GrabTicketTrainInfo.class, GrabTicketTrainInfo.class}, int.class)) {
                        int result = 0;

                        // A missing or empty code sorts first, as "" does, on either side.
                        if (TextUtils.isEmpty(lhs.getTrainCode())) {
                            result = TextUtils.isEmpty(rhs.getTrainCode()) ? 0 : -1;
                        } else if (TextUtils.isEmpty(rhs.getTrainCode())) {
                            result = 1;
                        } else {
                            // Non-empty codes use String.compareTo, which compares characters and
                            // not numbers: "G10" comes before "G2", and any uppercase letter comes
                            // before any lowercase one.
                            result = lhs.getTrainCode().compareTo(rhs.getTrainCode());
                        }
                        return result;
                    } else {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this,
                                patchRedirect, false, "",
                                new Class[]{GrabTicketTrainInfo.class, GrabTicketTrainInfo.class},
                                int.class)).intValue();
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{selectedTrains}, null, patchRedirect, true, "",
                    new Class[]{List.class}, Void.TYPE);
        }
    }

    /**
     * Whether both lists hold the same trains (by from/to station and train code) in the same
     * order; two null or empty lists are the same.
     */
    public static boolean isSameTrainList(List<GrabTicketTrainInfo> left, List<GrabTicketTrainInfo> right) {
        // Null counts as size 0, so a null list and an empty list give equal sizes and, with no
        // loop passes, are the same.
        int leftSize = left == null ? 0 : left.size();
        int rightSize = right == null ? 0 : right.size();
        if (leftSize != rightSize) {
            return false;
        }
        for (int i = 0; i < leftSize; i++) {
            GrabTicketTrainInfo a = left.get(i);
            GrabTicketTrainInfo b = right.get(i);
            // A null entry only matches a null entry at the same index. Non-null trains match when
            // code, from-station code and to-station code are all equal. Other fields such as
            // seats are ignored.
            if (a == null || b == null ? a != b : !(TextUtils.equals(a.getTrainCode(), b.getTrainCode())
                    && TextUtils.equals(a.getFromStationCode(), b.getFromStationCode())
                    && TextUtils.equals(a.getToStationCode(), b.getToStationCode()))) {
                return false;
            }
        }
        return true;
    }
}
