// Endpoints of the local API stand-in (see ApiStub) for the train list part: the booking switches,
// the two-leg transfer trips between two stations on a date and the flight suggested beside the
// trains, computed from the request and the trains of data.json.
package com.meituan.android.train.apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ListEndpoints {
    /** The shortest and the longest change of trains, in minutes. */
    static final int MIN_TRANSFER_MINUTES = 20;
    static final int MAX_TRANSFER_MINUTES = 360;

    private ListEndpoints() {
    }

    static void register() {
        ApiStub.add("/trade/transfer-trip/show", ListEndpoints::transferTrips);
        ApiStub.add("/switchesnew", ListEndpoints::switches);
        ApiStub.add("/flight/special-price", ListEndpoints::flight);
    }

    /** The shortest distance that a flight is offered for, in km. */
    static final int MIN_FLIGHT_KM = 500;

    /**
     * The flight suggested beside the trains between the cities of two stations: offered when the
     * longest train run between them is MIN_FLIGHT_KM or more; it flies at 720 km/h plus 40 minutes
     * on the ground, for 0.45 yuan a km, shown as a discount on 0.75.
     */
    static Object flight(ApiStub.Req req) {
        StubData data = ApiStub.data();
        StubData.Station from = data.station(req.param("fromStationTeleCode"));
        StubData.Station to = data.station(req.param("toStationTeleCode"));
        int km = 0;
        if (from != null && to != null) {
            for (StubData.Train train : data.trainsBetween(from.code, to.code)) {
                km = Math.max(km, train.stops.get(train.stopIndex(data, to.city)).km - train.stops.get(train.stopIndex(data, from.city)).km);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (km >= MIN_FLIGHT_KM) {
            int minutes = 40 + km / 12;
            Map<String, Object> flight = new LinkedHashMap<>();
            flight.put("from", from.city);
            flight.put("to", to.city);
            flight.put("fromKey", from.code);
            flight.put("toKey", to.code);
            flight.put("fromPinyin", from.pinyin);
            flight.put("toPinyin", to.pinyin);
            flight.put("date", req.param("startDate"));
            flight.put("flyDuration", minutes / 60 + "小时" + minutes % 60 + "分");
            flight.put("price", String.valueOf(Math.round(km * 0.45)));
            flight.put("dis", "6折");
            flight.put("leavelUrl", "");
            result.put("flightData", flight);
        }
        return ApiStub.ok(result);
    }

    /**
     * The booking switches: tickets are sold from today for TrainEndpoints.CONTROL_DAYS days and
     * pre-ordered (through the train server, never 12306) for as many days after (the search page's
     * calendar, tip included, for an adult or a student list: is_student), grab tickets are
     * offered, no 12306 tickets-left check, student tickets supported.
     */
    static Object switches(ApiStub.Req req) {
        Map<String, Object> grab = new LinkedHashMap<>();
        grab.put("qiangpiaoStatus", true);
        grab.put("optionalDatesLimit", 3);
        Map<String, Object> passengers = new LinkedHashMap<>();
        passengers.put("channelChild", true);
        passengers.put("channelStudent", true);
        Map<String, Object> bookTime = new LinkedHashMap<>();
        bookTime.put("book12306StartTime", "06:00");
        bookTime.put("book12306EndTime", "23:00");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("calendarInfo", FrontEndpoints.calendar("1".equals(req.param("is_student"))));
        data.put("qiangpiao", grab);
        data.put("supportPassengerType", passengers);
        data.put("yupiao12306", false);
        data.put("yupiaoThreshold", 0);
        data.put("book12306Time", bookTime);
        data.put("direct12306TrainListTimeout", 1500);
        data.put("searchPage", FrontEndpoints.searchPage(req));
        return ApiStub.ok(data);
    }

    /** {status, message, data: trips} with each trip's two legs, sorted by departure. */
    static Object transferTrips(ApiStub.Req req) {
        StubData data = ApiStub.data();
        String date = req.param("startDate");
        StubData.Station from = data.station(req.param("fromStationTelecode"));
        StubData.Station to = data.station(req.param("toStationTelecode"));
        String via = req.param("tranferStationTelecode");
        List<Map<String, Object>> trips = new ArrayList<>();
        if (from != null && to != null && date != null) {
            for (StubData.Train first : data.trains) {
                int i = first.stopIndex(data, from.city);
                if (i < 0) {
                    continue;
                }
                for (int j = i + 1; j < first.stops.size(); j++) {
                    StubData.Station change = data.station(first.stops.get(j).station);
                    if (change.city.equals(from.city) || change.city.equals(to.city) || (via != null && !via.equals(change.code))) {
                        continue;
                    }
                    for (StubData.Train second : data.trains) {
                        if (second == first) {
                            continue;
                        }
                        int k = second.stopIndex(data, change.city);
                        int m = second.stopIndex(data, to.city);
                        if (k < 0 || m <= k || data.trainsBetween(first.stops.get(i).station, to.code).contains(first)) {
                            continue;
                        }
                        int arrive = minutes(first, j, true);
                        int wait = (minutes(second, k, false) - arrive % 1440 + 1440) % 1440;
                        if (wait >= MIN_TRANSFER_MINUTES && wait <= MAX_TRANSFER_MINUTES
                                && !TrainEndpoints.departed(java.time.LocalDate.parse(date), first.stops.get(i).depart)) {
                            trips.add(trip(data, date, first, i, j, second, k, m, wait));
                        }
                    }
                }
            }
        }
        trips.sort((a, b) -> ((String) a.get("startTime")).compareTo((String) b.get("startTime")));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", "0");
        result.put("message", "ok");
        result.put("data", trips);
        return result;
    }

    private static Map<String, Object> trip(StubData data, String date, StubData.Train first, int i, int j,
            StubData.Train second, int k, int m, int wait) {
        Map<String, Object> firstLeg = leg(data, date, first, i, j, 0);
        int secondDay = (minutes(first, j, true) + wait) / 1440 - first.stops.get(i).day;
        Map<String, Object> secondLeg = leg(data, date, second, k, m, secondDay);
        int total = minutes(first, j, true) - minutes(first, i, false) + wait + minutes(second, m, true) - minutes(second, k, false);
        Map<String, Object> trip = new LinkedHashMap<>();
        trip.put("fromStationName", firstLeg.get("fromStationName"));
        trip.put("fromStationTelecode", firstLeg.get("fromStationTelecode"));
        trip.put("fromCityName", data.station(first.stops.get(i).station).city);
        trip.put("toStationName", secondLeg.get("toStationName"));
        trip.put("toStationTelecode", secondLeg.get("toStationTelecode"));
        trip.put("toCityName", data.station(second.stops.get(m).station).city);
        StubData.Station change = data.station(first.stops.get(j).station);
        trip.put("transferStationName", change.name);
        trip.put("transferStationTelecode", change.code);
        trip.put("transferCityName", change.city);
        trip.put("transferTakeTime", wait / 60 + "小时" + wait % 60 + "分");
        trip.put("transferTakeTimeMinute", String.valueOf(wait));
        trip.put("startDate", date);
        trip.put("startTime", firstLeg.get("startTime"));
        trip.put("arriveTime", secondLeg.get("arriveTime"));
        trip.put("arriveDate", addDays(date, (minutes(first, i, false) + total) / 1440));
        trip.put("dayDiff", String.valueOf((minutes(first, i, false) + total) / 1440));
        trip.put("runTime", total / 60 + ":" + String.format("%02d", total % 60));
        trip.put("runTimeMinute", String.valueOf(total));
        trip.put("nativeTrainVO", java.util.Arrays.asList(firstLeg, secondLeg));
        return trip;
    }

    /** One leg as the list shows it, with the tickets left and the price of each seat type. */
    private static Map<String, Object> leg(StubData data, String date, StubData.Train train, int a, int b, int dayOffset) {
        StubData.Stop from = train.stops.get(a);
        StubData.Stop to = train.stops.get(b);
        int run = minutes(train, b, true) - minutes(train, a, false);
        String trainDate = addDays(date, dayOffset);
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("trainCode", train.code);
        leg.put("fullTrainCode", train.code);
        leg.put("trainNo", train.no);
        leg.put("trainDate", trainDate);
        leg.put("fromStationName", data.station(from.station).name);
        leg.put("fromStationTelecode", from.station);
        leg.put("fromStationType", a == 0 ? "0" : "1");
        leg.put("toStationName", data.station(to.station).name);
        leg.put("toStationTelecode", to.station);
        leg.put("toStationType", b == train.stops.size() - 1 ? "2" : "1");
        leg.put("startTime", from.depart);
        leg.put("arriveTime", to.arrive);
        leg.put("startDateTime", trainDate + " " + from.depart);
        leg.put("dayDiff", String.valueOf(to.day - from.day));
        leg.put("runTime", run / 60 + ":" + String.format("%02d", run % 60));
        leg.put("runTimeMinute", String.valueOf(run));
        leg.put("canBuyNow", "Y");
        leg.put("controlDay", 30);
        List<Map<String, Object>> seats = new ArrayList<>();
        for (Map.Entry<String, Integer> left : train.seats.entrySet()) {
            double price = data.price(left.getKey(), to.km - from.km);
            Map<String, Object> seat = new LinkedHashMap<>();
            seat.put("seatTypeName", data.seatType(left.getKey()).name);
            seat.put("seatPrice", price);
            seat.put("seatMinPrice", price);
            seat.put("seatYupiao", left.getValue());
            seat.put("seatBookable", left.getValue() > 0 ? 1 : 0);
            seats.add(seat);
        }
        // Cheapest first, the order in which the app picks a leg's seat (TrainFilter.cheapestSeats).
        seats.sort(java.util.Comparator.comparingDouble(seat -> (Double) seat.get("seatPrice")));
        leg.put("nativeSeatVO", seats);
        return leg;
    }

    /** Minutes from midnight of the train's first day to its arrival (or departure) at a stop. */
    static int minutes(StubData.Train train, int index, boolean arrival) {
        StubData.Stop stop = train.stops.get(index);
        String time = arrival && stop.arrive != null ? stop.arrive : stop.depart != null ? stop.depart : stop.arrive;
        return stop.day * 1440 + Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    private static String addDays(String date, int days) {
        return java.time.LocalDate.parse(date).plusDays(days).toString();
    }
}
