/*
 * Checks the list rules in TrainFilter, TrainType, SeatTypeGroups and TransferTripFilter on
 * hand-built data, with no screen involved. The helpers fill only the fields these rules read.
 * result() lists three trains out of departure order, so both sorting and filtering show in the
 * codes that come back. Each call to result() builds new objects, so no test sees a list that
 * another call has already filtered.
 */
package com.meituan.android.train.filter;

import com.meituan.android.train.request.bean.TransferTripShowBean;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The rules of the train list's and the transfer list's filters and sorts. */
@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {
    /**
     * dayDiff "0" and canBuyNow "Y" are the same for every row, so the rows differ only in code,
     * times and seats.
     */
    private static TrainListResult.TrainInfo train(String code, String depart, String arrive, Seat... seats) {
        TrainListResult.TrainInfo train = new TrainListResult.TrainInfo();
        train.trainCode = code;
        train.departTime = depart;
        train.arriveTime = arrive;
        train.dayDiff = "0";
        train.setCanBuyNow("Y");
        train.seats = new ArrayList<>(Arrays.asList(seats));
        return train;
    }

    /**
     * Reduces a train list to its codes, so an order or a filter result can be compared with one
     * assertEquals.
     */
    private static List<String> codes(List<TrainListResult.TrainInfo> trains) {
        List<String> codes = new ArrayList<>();
        for (TrainListResult.TrainInfo train : trains) {
            codes.add(train.trainCode);
        }
        return codes;
    }

    /**
     * K21 leaves at 20:10 and is listed first, so a result in departure order has to move it to
     * the end. D301's seat is built with 0 in the fourth argument, where the others have 3 and 5.
     */
    private static TrainListResult result() {
        TrainListResult result = new TrainListResult();
        result.setTrains(new ArrayList<>(Arrays.asList(
                train("K21", "20:10", "08:00", new Seat(1, 180, "硬卧", 3, 180)),
                train("G101", "08:00", "12:30", new Seat(1, 553, "二等座", 5, 553)),
                train("D301", "14:05", "19:40", new Seat(1, 400, "二等座", 0, 400)))));
        return result;
    }

    @Test
    public void withoutFiltersTheTrainsComeInDepartureOrder() {
        // Empty FilterParams drop nothing, and the order comes back as G101 at 08:00, D301 at
        // 14:05 and K21 at 20:10.
        assertEquals(Arrays.asList("G101", "D301", "K21"), codes(TrainFilter.filterTrains(result(), new TrainFilter.FilterParams())));
    }

    @Test
    public void trainTypeAndDepartureSlotFiltersKeepOnlyMatchingTrains() {
        TrainFilter.FilterParams byType = new TrainFilter.FilterParams();
        byType.trainCodeTypes = new ArrayList<>(Collections.singletonList(TrainType.highSpeed));
        assertEquals(Collections.singletonList("G101"), codes(TrainFilter.filterTrains(result(), byType)));

        TrainFilter.FilterParams bySlot = new TrainFilter.FilterParams();
        // Slot 3 keeps only D301, the 14:05 departure; neither 08:00 nor 20:10 falls in it.
        bySlot.departureSlots = new ArrayList<>(Collections.singletonList(3));
        assertEquals(Collections.singletonList("D301"), codes(TrainFilter.filterTrains(result(), bySlot)));
    }

    @Test
    public void trainTypeComesFromTheFirstLetterOfTheCode() {
        assertEquals(TrainType.highSpeed.code, TrainType.parse("G1234").code);
        assertEquals(TrainType.bullet.code, TrainType.parse("D301").code);
        // The letter check is case-sensitive: a lower-case "g" does not count as high speed and
        // falls to otherTrain.
        assertEquals(TrainType.otherTrain.code, TrainType.parse("g1234").code);
    }

    @Test
    public void seatsWithEnoughTicketsComeFirst() {
        // The seat built with 5 in its fourth argument is listed second but comes first for a
        // request of 1, ahead of the seat built with 0.
        List<Seat> seats = TrainFilter.sortSeats(new ArrayList<>(Arrays.asList(
                new Seat(1, 900, "一等座", 0, 900), new Seat(1, 553, "二等座", 5, 553))),
                SeatTypeGroups.selectSeatTypes(false, true, TrainType.highSpeed), 1);
        assertEquals("二等座", seats.get(0).seatTypeName);
    }

    private static TransferTripShowBean trip(String start, String arrive, String minutes, double price, String transferMinutes) {
        TransferTripShowBean trip = new TransferTripShowBean();
        trip.startTime = start;
        trip.arriveTime = arrive;
        trip.runTimeMinute = minutes;
        trip.displayPrice = price;
        trip.transferTakeTimeMinute = transferMinutes;
        return trip;
    }

    @Test
    public void transferTripsFilterBySlotAndTransferTimeThenSort() {
        TransferTripShowBean early = trip("07:00", "15:00", "480", 300, "90");
        TransferTripShowBean noon = trip("11:00", "17:00", "360", 200, "150");
        TransferTripShowBean night = trip("19:00", "23:50", "290", 100, "60");
        // The "--" times and the "0" run time make a trip with no known times. A departure-slot
        // filter drops it, and the start and run-time sorts put it last.
        TransferTripShowBean unknown = trip("--", "--", "0", 100, "30");
        List<TransferTripShowBean> trips = Arrays.asList(unknown, noon, night, early);

        TransferTripFilter.FilterCriteria morning = new TransferTripFilter.FilterCriteria();
        morning.departureSlots.add(TimeSlot.MORNING);
        morning.ruleFilters.add(TransferTimeRange.zeroToTwoHours);
        // Only early, which leaves at 07:00 with a 90-minute transfer, passes both the MORNING
        // slot and the zero-to-two-hours rule.
        assertEquals(Collections.singletonList(early), TransferTripFilter.filter(trips, morning));

        TransferTripFilter.FilterCriteria byPrice = new TransferTripFilter.FilterCriteria();
        byPrice.sortType = 3;
        // sortType 3 orders by price ascending, 100, 100, 200, 300. Of the two trips at 100, night
        // comes before unknown, even though unknown is first in the input.
        assertEquals(Arrays.asList(night, unknown, noon, early), TransferTripFilter.filter(trips, byPrice));

        TransferTripFilter.FilterCriteria byStart = new TransferTripFilter.FilterCriteria();
        byStart.sortType = 0;
        // sortType 0 orders by start time, 07:00, 11:00, 19:00, with the "--" trip last.
        assertEquals(Arrays.asList(early, noon, night, unknown), TransferTripFilter.filter(trips, byStart));

        TransferTripFilter.FilterCriteria byRunTime = new TransferTripFilter.FilterCriteria();
        byRunTime.sortType = 2;
        // sortType 2 orders by run minutes, 290, 360, 480. The trip whose run time is "0" goes
        // last, not first, so a zero run time is not taken as the shortest.
        assertEquals(Arrays.asList(night, noon, early, unknown), TransferTripFilter.filter(trips, byRunTime));
    }
}
