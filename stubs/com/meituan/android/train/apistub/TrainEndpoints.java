// Endpoints of the local API stand-in (see ApiStub) for the train API calls that several parts use
// (stations, the train list, tickets left, the timetable, prices) and for the coach and ship front
// pages. Answers are computed from the request, today's date and data.json.
package com.meituan.android.train.apistub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TrainEndpoints {
    /** Days ahead that tickets are sold. */
    static final int CONTROL_DAYS = 30;
    private static final String SHIP_LIST_PAGE_URL = "http://i.travel.example/ship/list";

    private TrainEndpoints() {
    }

    static void register() {
        ApiStub.add("/station", req -> ApiStub.ok(stations(null)));
        ApiStub.add("/station/new", req -> ApiStub.ok(stations(req.param("keyword"))));
        ApiStub.add("/station/recordSearchStation/*", req -> station(req.path.substring(req.path.lastIndexOf('/') + 1)));
        ApiStub.add("/station/hotdes", TrainEndpoints::hotDestination);
        ApiStub.add("/train/querytripnew", TrainEndpoints::trainList);
        ApiStub.add("/train/queryticket", TrainEndpoints::ticketsLeft);
        ApiStub.add("/train/timetable", TrainEndpoints::timetable);
        ApiStub.add("/train/trip/trainPrice/queryTrainPrice", TrainEndpoints::prices);
        ApiStub.add("/travel/coach/homePage", TrainEndpoints::coachHome);
        ApiStub.add("/travel/ship/query/queryShipHome", TrainEndpoints::shipHome);
        ApiStub.add("/travel/ship/query/home/calendar", TrainEndpoints::shipCalendar);
    }

    /** A station as the station lists and the located station give it. */
    static Map<String, Object> station(StubData.Station s) {
        Map<String, Object> station = new LinkedHashMap<>();
        station.put("station_telecode", s.code);
        station.put("station_name", s.name);
        station.put("meituan_city_id", s.cityId);
        station.put("city_name", s.city);
        station.put("station_jianpin", s.jianpin);
        station.put("station_pinyin", s.pinyin);
        station.put("ishot", s.hot);
        station.put("iscity", false);
        return station;
    }

    private static Object station(String code) {
        StubData.Station s = ApiStub.data().station(code);
        return s == null ? new ApiStub.Reply(404, "application/json", "{\"status\":404,\"msg\":\"没有该车站\"}") : ApiStub.ok(s.code);
    }

    /** The stations, or those whose name, city, pinyin or initials begin with keyword. */
    private static List<Map<String, Object>> stations(String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (StubData.Station s : ApiStub.data().stations) {
            if (keyword == null) {
                list.add(station(s));
            } else if (s.name.startsWith(keyword) || s.city.startsWith(keyword)
                    || s.pinyin.startsWith(keyword.toLowerCase()) || s.jianpin.startsWith(keyword.toLowerCase())) {
                Map<String, Object> station = station(s);
                station.put("display", s.name + " (" + s.city + ")");
                list.add(station);
            }
        }
        return list;
    }

    /** The station reached by most trains from the city with this id. */
    private static Object hotDestination(ApiStub.Req req) {
        StubData data = ApiStub.data();
        Map<StubData.Station, Integer> counts = new LinkedHashMap<>();
        for (StubData.Train train : data.trains) {
            boolean after = false;
            for (StubData.Stop stop : train.stops) {
                StubData.Station s = data.station(stop.station);
                if (after && !String.valueOf(s.cityId).equals(req.param("city_code"))) {
                    counts.merge(s, 1, Integer::sum);
                }
                after |= String.valueOf(s.cityId).equals(req.param("city_code"));
            }
        }
        StubData.Station best = null;
        for (Map.Entry<StubData.Station, Integer> e : counts.entrySet()) {
            if (best == null || e.getValue() > counts.get(best)) {
                best = e.getKey();
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", 0);
        result.put("message", best == null ? "no destination" : "ok");
        result.put("data", best == null ? null : station(best));
        return result;
    }

    /** The stand-in's clock: this machine's, or the setting apistub.now (yyyy-MM-ddTHH:mm, e.g. a test's). */
    static LocalDateTime now() {
        String now = System.getProperty("apistub.now");
        return now == null ? LocalDateTime.now() : LocalDateTime.parse(now);
    }

    /** Whether a train leaving a stop at depart (HH:mm) on departDay is of today and has left. */
    static boolean departed(LocalDate departDay, String depart) {
        return departDay.equals(now().toLocalDate()) && LocalDateTime.parse(departDay + "T" + depart).isBefore(now());
    }

    /** Minutes from midnight of the train's first day to its arrival (or departure) at a stop. */
    static int minutes(StubData.Stop stop, boolean arrival) {
        String time = arrival && stop.arrive != null ? stop.arrive : stop.depart != null ? stop.depart : stop.arrive;
        return stop.day * 1440 + Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    /** The seats of a train between two stops: type, tickets left and price. */
    static List<Map<String, Object>> seats(StubData data, StubData.Train train, int a, int b) {
        List<Map<String, Object>> seats = new ArrayList<>();
        for (Map.Entry<String, Integer> left : train.seats.entrySet()) {
            double price = data.price(left.getKey(), train.stops.get(b).km - train.stops.get(a).km);
            Map<String, Object> seat = new LinkedHashMap<>();
            seat.put("seat_type_code", left.getKey());
            seat.put("seat_type_name", data.seatType(left.getKey()).name);
            seat.put("seat_yupiao", left.getValue());
            seat.put("seat_bookable", left.getValue() > 0 ? 1 : 0);
            seat.put("seat_price", price);
            seat.put("seat_min_price", price);
            seats.add(seat);
        }
        return seats;
    }

    /** A train from stop a to stop b leaving its first stop on date, as the train list reads it. */
    static Map<String, Object> trainInfo(StubData data, StubData.Train train, int a, int b, LocalDate date) {
        StubData.Stop from = train.stops.get(a);
        StubData.Stop to = train.stops.get(b);
        int run = minutes(to, true) - minutes(from, false);
        LocalDate departDay = date.plusDays(from.day);
        LocalDate today = now().toLocalDate();
        boolean onSale = !departDay.isBefore(today) && !departDay.isAfter(today.plusDays(CONTROL_DAYS - 1));
        // Sold from CONTROL_DAYS - 1 days ahead, at the sale start; a train of today that has left is departed.
        LocalDate saleDay = departDay.minusDays(CONTROL_DAYS - 1);
        boolean departed = departed(departDay, from.depart);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("train_code", train.code);
        info.put("train_no", train.no);
        info.put("full_train_code", train.code);
        info.put("from_station_name", data.station(from.station).name);
        info.put("from_station_telecode", from.station);
        info.put("to_station_name", data.station(to.station).name);
        info.put("to_station_telecode", to.station);
        info.put("from_station_type", a == 0 ? 0 : 1);
        info.put("to_station_type", b == train.stops.size() - 1 ? 2 : 1);
        info.put("start_time", from.depart);
        info.put("arrive_time", to.arrive);
        info.put("run_time", run / 60 + "小时" + run % 60 + "分钟");
        info.put("run_time_minute", run);
        info.put("day_diff", String.valueOf(to.day - from.day));
        info.put("seats", seats(data, train, a, b));
        info.put("can_buy_now", departed ? "TRAIN_DEPARTURE" : onSale ? "Y" : saleDay.isAfter(today) ? "NOT_ON_SALE" : "N");
        info.put("note", saleDay.isAfter(today) ? saleDay.format(DateTimeFormatter.ofPattern("MM月dd日")) + FrontEndpoints.SALE_START + "起售" : null);
        info.put("sale_time", FrontEndpoints.SALE_START);
        info.put("control_day", CONTROL_DAYS);
        info.put("startDateTime", departDay + " " + from.depart);
        return info;
    }

    /** The trains from the city of from_station_telecode to that of to_station_telecode on start_date. */
    private static Object trainList(ApiStub.Req req) {
        StubData data = ApiStub.data();
        StubData.Station from = data.station(req.param("from_station_telecode"));
        StubData.Station to = data.station(req.param("to_station_telecode"));
        LocalDate date = LocalDate.parse(req.param("start_date"));
        List<Map<String, Object>> trains = new ArrayList<>();
        Set<StubData.Station> departures = new LinkedHashSet<>();
        Set<StubData.Station> arrivals = new LinkedHashSet<>();
        if (from != null && to != null) {
            for (StubData.Train train : data.trainsBetween(from.code, to.code)) {
                int a = train.stopIndex(data, from.city);
                int b = train.stopIndex(data, to.city);
                trains.add(trainInfo(data, train, a, b, date.minusDays(train.stops.get(a).day)));
                departures.add(data.station(train.stops.get(a).station));
                arrivals.add(data.station(train.stops.get(b).station));
            }
        }
        trains.sort((x, y) -> ((String) x.get("start_time")).compareTo((String) y.get("start_time")));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("departure_stations", names(departures));
        result.put("arrival_stations", names(arrivals));
        result.put("trains", trains);
        result.put("transfer-trip", transferOffer(req, from, to));
        return ApiStub.ok(result);
    }

    /** The transfer plans the train list shows; more are listed on the transfer page (the list's show-more row). */
    private static final int TRANSFERS_SHOWN = 1;

    /** Transfers are offered for sale (action 2) when two-leg trips run on the route that day, else not shown. */
    private static Map<String, Object> transferOffer(ApiStub.Req req, StubData.Station from, StubData.Station to) {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("startDate", req.param("start_date"));
        query.put("fromStationTelecode", from == null ? null : from.code);
        query.put("toStationTelecode", to == null ? null : to.code);
        Object trips = ((Map<?, ?>) ListEndpoints.transferTrips(new ApiStub.Req("GET", req.host, "/trade/transfer-trip/show",
                query, new LinkedHashMap<String, String>(), req.headers, null))).get("data");
        boolean offered = trips instanceof List && !((List<?>) trips).isEmpty();
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("action", offered ? 2 : 0);
        offer.put("remind", offered ? "中转方案" : "");
        offer.put("limit", offered ? Math.min(((List<?>) trips).size(), TRANSFERS_SHOWN) : 0);
        return offer;
    }

    private static List<Map<String, String>> names(Set<StubData.Station> stations) {
        List<Map<String, String>> list = new ArrayList<>();
        for (StubData.Station s : stations) {
            Map<String, String> station = new LinkedHashMap<>();
            station.put("station_name", s.name);
            station.put("station_code", s.code);
            list.add(station);
        }
        return list;
    }

    /** The seats left on train_code between the two stations; a list of one for the plain query, an object with is_native. */
    private static Object ticketsLeft(ApiStub.Req req) {
        StubData data = ApiStub.data();
        StubData.Train train = data.train(req.param("train_code"));
        int a = train == null ? -1 : train.stopIndex(data, req.param("from_station_telecode"));
        int b = train == null ? -1 : train.stopIndex(data, req.param("to_station_telecode"));
        if (a < 0 || b <= a) {
            Map<String, Object> refused = new LinkedHashMap<>();
            refused.put("status", 1);
            refused.put("message", "这两站之间没有该车次");
            return refused;
        }
        Map<String, Object> tickets = new LinkedHashMap<>();
        tickets.put("seats", seats(data, train, a, b));
        return ApiStub.ok(req.param("is_native") != null ? tickets : java.util.Collections.singletonList(tickets));
    }

    /** The stops of train_code, numbered, with their times and stays. */
    private static Object timetable(ApiStub.Req req) {
        StubData.Train train = ApiStub.data().train(req.param("train_code"));
        List<Map<String, String>> stations = new ArrayList<>();
        for (int i = 0; train != null && i < train.stops.size(); i++) {
            StubData.Stop stop = train.stops.get(i);
            Map<String, String> station = new LinkedHashMap<>();
            station.put("station_no", String.format("%02d", i + 1));
            station.put("station_name", ApiStub.data().station(stop.station).name);
            station.put("arrive_time", stop.arrive == null ? "----" : stop.arrive);
            station.put("start_time", stop.depart == null ? "----" : stop.depart);
            station.put("stopover_time", stop.arrive == null || stop.depart == null ? "----"
                    : (minutes(stop, false) - minutes(stop, true) + 1440) % 1440 + "分钟");
            stations.add(station);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("stations", stations);
        return ApiStub.ok(result);
    }

    /** The seat prices of each train between the two stations. */
    private static Object prices(ApiStub.Req req) {
        StubData data = ApiStub.data();
        StubData.Station from = data.station(req.param("from_station_telecode"));
        StubData.Station to = data.station(req.param("to_station_telecode"));
        List<Map<String, Object>> trains = new ArrayList<>();
        if (from != null && to != null) {
            for (StubData.Train train : data.trainsBetween(from.code, to.code)) {
                int a = train.stopIndex(data, from.city);
                int b = train.stopIndex(data, to.city);
                Map<String, Object> prices = new LinkedHashMap<>();
                prices.put("train_code", train.code);
                prices.put("train_no", train.no);
                prices.put("from_station_telecode", train.stops.get(a).station);
                prices.put("to_station_telecode", train.stops.get(b).station);
                prices.put("seats", seats(data, train, a, b));
                trains.add(prices);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("trains", trains);
        return ApiStub.ok(result);
    }

    private static Map<String, Object> calendar() {
        LocalDate today = now().toLocalDate();
        Map<String, Object> calendar = new LinkedHashMap<>();
        calendar.put("start", today.toString());
        calendar.put("finish", today.plusDays(CONTROL_DAYS - 1).toString());
        calendar.put("days", CONTROL_DAYS);
        return calendar;
    }

    private static Map<String, Object> coachCity(String name) {
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("cityName", name);
        for (StubData.Station s : ApiStub.data().stations) {
            if (s.name.equals(name)) {
                city.put("cityCode", String.valueOf(s.cityId));
                city.put("stationPinYin", s.pinyin);
                city.put("stationJianPin", s.jianpin);
                city.put("hotCity", s.hot);
            }
        }
        return city;
    }

    /** The coach front page: a route from positionCity when one leaves from there, else the first route. */
    private static Object coachHome(ApiStub.Req req) {
        List<StubData.Route> routes = ApiStub.data().coachRoutes;
        StubData.Route route = routes.get(0);
        for (StubData.Route r : routes) {
            if (r.from.equals(req.param("positionCity"))) {
                route = r;
                break;
            }
        }
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("departure", coachCity(route.from));
        home.put("arrival", coachCity(route.to));
        home.put("today", now().toLocalDate().toString());
        home.put("dateRange", CONTROL_DAYS);
        home.put("calendar", calendar());
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put("cocahRouteSelectionUrl", "http://i.travel.example/coach/route");
        urls.put("coachListPageUrl", "http://i.travel.example/coach/list");
        home.put("redirectUrl", urls);
        home.put("iconInfoList", orderIcon(req));
        return ApiStub.ok(home);
    }

    /**
     * The page's bottom entrance: icon 1, the order list web page of the product asked for (coach or
     * ship, from the request's path), type 2, which signs the user in first.
     */
    private static List<Map<String, Object>> orderIcon(ApiStub.Req req) {
        return java.util.Collections.singletonList(FrontEndpoints.icon(1, "订单", 2, "http://i.travel.example/" + req.path.split("/")[2] + "/orders"));
    }

    /** The lowest price of the ship routes between two cities that still have tickets, or -1. */
    private static int lowestShipPrice(String from, String to) {
        int lowest = -1;
        for (StubData.Route r : ApiStub.data().shipRoutes) {
            if (r.from.equals(from) && r.to.equals(to) && r.left > 0 && (lowest < 0 || r.price < lowest)) {
                lowest = r.price;
            }
        }
        return lowest;
    }

    /** The ship front page: the asked route when it exists, else the first route of cityId, and the routes as recommendations. */
    private static Object shipHome(ApiStub.Req req) {
        List<StubData.Route> routes = ApiStub.data().shipRoutes;
        StubData.Route chosen = null;
        for (StubData.Route r : routes) {
            boolean asked = r.from.equals(req.param("fromCityName")) && r.to.equals(req.param("toCityName"));
            if (asked || (chosen == null && String.valueOf(r.cityId).equals(req.param("cityId")))) {
                chosen = r;
            }
        }
        chosen = chosen == null ? routes.get(0) : chosen;
        long tomorrow = now().toLocalDate().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<Map<String, Object>> routeList = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (StubData.Route r : routes) {
            if (seen.add(r.from + "-" + r.to)) {
                Map<String, Object> route = new LinkedHashMap<>();
                route.put("title", r.from + " - " + r.to);
                route.put("fromCityName", r.from);
                route.put("toCityName", r.to);
                route.put("lowestPrice", String.valueOf(lowestShipPrice(r.from, r.to)));
                route.put("startDate", tomorrow);
                // The ship list page of the two ports, with the parameters the Search button gives it.
                route.put("imageLinkUrl", SHIP_LIST_PAGE_URL + "?fromcityname=" + URLEncoder.encode(r.from, StandardCharsets.UTF_8)
                        + "&tocityname=" + URLEncoder.encode(r.to, StandardCharsets.UTF_8) + "&startdate=" + now().toLocalDate().plusDays(1));
                routeList.add(route);
            }
        }
        Map<String, Object> recommended = new LinkedHashMap<>();
        recommended.put("title", "热门航线");
        // 1: the routes shown first (the page's top list, the card's route row).
        recommended.put("showType", 1);
        recommended.put("routeList", routeList);
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("nowDate", now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        home.put("defaultFromCityName", chosen.from);
        home.put("defaultToCityName", chosen.to);
        home.put("calendar", calendar());
        home.put("recommendedList", java.util.Collections.singletonList(recommended));
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put("shipListPageUrl", SHIP_LIST_PAGE_URL);
        urls.put("shipRouteSelectionPageUrl", "http://i.travel.example/ship/route");
        urls.put("coachIndexPageUrl", "http://i.travel.example/coach/index");
        home.put("redirectUrl", urls);
        home.put("iconInfos", orderIcon(req));
        return ApiStub.ok(home);
    }

    /** The lowest ship price of the route for each day on sale. */
    private static Object shipCalendar(ApiStub.Req req) {
        int lowest = lowestShipPrice(req.param("fromCityName"), req.param("toCityName"));
        List<Map<String, String>> days = new ArrayList<>();
        for (int i = 0; lowest >= 0 && i < CONTROL_DAYS; i++) {
            Map<String, String> day = new LinkedHashMap<>();
            day.put("dateStr", now().toLocalDate().plusDays(i).toString());
            day.put("lowestPrice", String.valueOf(lowest));
            days.add(day);
        }
        Map<String, Object> calendar = new LinkedHashMap<>();
        calendar.put("ticketCalendar", days);
        return ApiStub.ok(calendar);
    }
}
