// Endpoints of the local API stand-in (see ApiStub) for the train detail, the trains to change a
// ticket to, the tickets left of a transfer trip's legs and the hold-seat orders. Answers are computed from the
// request and data.json; hold-seat orders live in memory and are never paid.
package com.meituan.android.train.apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DetailEndpoints {
    /** Minutes an order that holds its seats waits for payment. */
    static final int PAY_MINUTES = 30;
    /** Status polls an order takes to hold its seats. */
    static final int POLLS_TO_HOLD = 2;
    /** Hours before departure that paper tickets need to be brought to the door. */
    static final int PAPER_HOURS = 24;
    private static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ORDER = new AtomicInteger(1);
    /** The ticket types by the passenger_type of an order's passenger. */
    private static final Map<String, String> TICKET_TYPES = Map.of("1", "成人票", "2", "学生票", "3", "儿童票", "4", "残军票");

    private DetailEndpoints() {
    }

    static void register() {
        ApiStub.add("/train/trainNumDetailsPage", req -> detail(req));
        ApiStub.add("/native/relatedInfo/interval-trains", req -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            List<Map<String, Object>> items = intervalTrains(req);
            answer.put("intervalTrains", items);
            answer.put("grabOpen", false);
            answer.put("trainStations", trainStations(req));
            answer.put("recommendation", recommendation(req, items));
            return ApiStub.ok(answer);
        });
        ApiStub.add("/trade/transfer-trip/tickets", req -> ApiStub.ok(legSeats(req)));
        ApiStub.add("/trainorder/holdseat/getHoldSeatOrderInfo", req -> orderAnswer(req, true));
        ApiStub.add("/trainorder/holdseat/pollingGetStatus", req -> orderAnswer(req, false));
        ApiStub.add("/trainorder/holdseat/checkHoldSeatDiff", req -> {
            Order order = ORDERS.get(String.valueOf(req.param("holdseat_order_id")));
            if (order == null) {
                return noOrder(req);
            }
            Map<String, Object> diff = new LinkedHashMap<>();
            diff.put("can_goto_pay", "70".equals(order.status()));
            // Why an order that is not waiting for payment can't be paid: its status.
            diff.put("seat_diff_message", "70".equals(order.status()) ? "" : "订单" + order.statusName() + "，无法支付。");
            return ApiStub.ok(diff);
        });
        ApiStub.add("/trainorder/holdseat/cancelHoldSeatOrder", req -> {
            Order order = ORDERS.get(String.valueOf(req.param("holdseat_order_id")));
            if (order == null) {
                return noOrder(req);
            }
            order.cancelled = true;
            Map<String, Object> result = new LinkedHashMap<>();
            // 110: the order is cancelled (CancelHoldSeatOrderEntity.CANCEL_ORDER_SUCCESS).
            result.put("holdseat_status", 110);
            return ApiStub.ok(result);
        });
    }

    /** The hold-seat order of an id, or null. */
    static Order order(String id) {
        return ORDERS.get(id);
    }

    /** One hold-seat order: its train leg, seat type and passengers. */
    public static final class Order {
        final String id;
        final StubData.Train train;
        final int from;
        final int to;
        final String date;
        final StubData.SeatType seat;
        final List<String> passengers;
        /** Each passenger's passenger_type as the submit named it; adults where the order has none. */
        final List<String> types = new ArrayList<>();
        final long created = System.currentTimeMillis();
        int polls;
        /** The seats of its type that the earlier open orders of the train on its date left when it was opened. */
        int left;
        /** The row of its first passenger's seat: after the rows of the earlier open orders of the train, type and date. */
        int row = 10;
        long heldAt;
        boolean cancelled;
        /** The fees beside the tickets that the submit carried (paper tickets' delivery and purchasing). */
        double fees;
        /** The insurance plan bought for each passenger, and what the promotion and vouchers took off. */
        double insurance;
        double discount;
        /** The seats the order asked for, a row and a letter each ("1C1F"), and the berth it named (a sleeper's), or null. */
        String chosenSeats;
        String berth;

        Order(String id, StubData.Train train, int from, int to, String date, StubData.SeatType seat, List<String> passengers) {
            this.id = id;
            this.train = train;
            this.from = from;
            this.to = to;
            this.date = date;
            this.seat = seat;
            this.passengers = passengers;
        }

        /** 60 holding seats, 70 held and waiting for payment, 90 failed (not enough seats left), 110 cancelled, 120 the payment time is over. */
        String status() {
            if (cancelled) {
                return "110";
            }
            if (left < passengers.size()) {
                return "90";
            }
            if (polls < POLLS_TO_HOLD) {
                return "60";
            }
            return payRemainSeconds() > 0 ? "70" : "120";
        }

        String statusName() {
            String status = status();
            return "60".equals(status) ? "占座中" : "70".equals(status) ? "占座成功，等待支付"
                    : "110".equals(status) ? "已取消" : "120".equals(status) ? "支付超时" : "占座失败";
        }

        int payRemainSeconds() {
            return heldAt == 0 ? PAY_MINUTES * 60 : (int) (PAY_MINUTES * 60 - (System.currentTimeMillis() - heldAt) / 1000);
        }

        double price() {
            return seatPrice(train, from, to, seat);
        }
    }

    /**
     * Opens a hold-seat order for passengers on a train between two stations (codes) on a date;
     * returns its id, or null when the train does not run between them or has no such seat type.
     */
    public static String openOrder(String trainCode, String fromCode, String toCode, String date, String seatTypeName,
                                   List<String> passengers) {
        StubData data = ApiStub.data();
        StubData.Train train = data.train(trainCode);
        if (train == null || passengers == null || passengers.isEmpty()) {
            return null;
        }
        int from = train.stopIndex(data, fromCode);
        int to = train.stopIndex(data, toCode);
        StubData.SeatType seat = null;
        for (StubData.SeatType type : data.seatTypes) {
            if (type.name.equals(seatTypeName) && train.seats.containsKey(type.code)) {
                seat = type;
            }
        }
        if (from < 0 || to <= from || seat == null) {
            return null;
        }
        String id = String.valueOf(NEXT_ORDER.getAndIncrement());
        Order order = new Order(id, train, from, to, date, seat, new ArrayList<>(passengers));
        order.left = train.seats.get(seat.code);
        for (Order open : ORDERS.values()) {
            if (open.train == train && open.seat == seat && java.util.Objects.equals(open.date, date) && Integer.parseInt(open.status()) < 90) {
                order.left -= open.passengers.size();
                order.row = Math.max(order.row, open.row + open.passengers.size());
            }
        }
        ORDERS.put(id, order);
        return id;
    }

    static double seatPrice(StubData.Train train, int from, int to, StubData.SeatType seat) {
        int km = train.stops.get(to).km - train.stops.get(from).km;
        return Math.round(km * seat.rate * 2) / 2.0;
    }

    private static Object noOrder(ApiStub.Req req) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 1);
        answer.put("message", "no hold-seat order " + req.param("holdseat_order_id"));
        return answer;
    }

    /** The order's info (full) or its polled status; each status poll moves a holding order on. */
    private static Object orderAnswer(ApiStub.Req req, boolean full) {
        Order order = ORDERS.get(String.valueOf(req.param("holdseat_order_id")));
        if (order == null) {
            return noOrder(req);
        }
        if (!full) {
            order.polls++;
        }
        String status = order.status();
        if ("70".equals(status) && order.heldAt == 0) {
            order.heldAt = System.currentTimeMillis();
        }
        StubData data = ApiStub.data();
        StubData.Stop a = order.train.stops.get(order.from);
        StubData.Stop b = order.train.stops.get(order.to);
        Map<String, Object> info = new LinkedHashMap<>();
        // Held seats go out as the hold-seat API's "80" (seats locked, pay now: the pay bar and the
        // cancel dialog with the order); its "70" asks the traveller to finish in 12306 first.
        info.put("order_status_code", "70".equals(status) ? "80" : status);
        info.put("order_status_name", order.statusName());
        if ("90".equals(status)) {
            // Why it failed, as "code:message" (501: not enough seats left).
            info.put("fail_reason", "501:余票不足");
        }
        info.put("total_price", order.price() * order.passengers.size() + order.fees);
        // The page adds the insurance and takes the promotion off (HoldSeatOrderModel.buildPayInfo).
        info.put("has_insurance", order.insurance > 0 ? 1 : 0);
        info.put("insurance_count", order.insurance > 0 ? order.passengers.size() : 0);
        info.put("insurance_cost_total", order.insurance * order.passengers.size());
        info.put("is_promotion", order.discount > 0 ? 1 : 0);
        info.put("promotion_money", order.discount);
        info.put("hold_seat_remain_time", "60".equals(status) ? (POLLS_TO_HOLD - order.polls) * 3 : 0);
        info.put("pay_remain_time", "70".equals(status) ? order.payRemainSeconds() : 0);
        info.put("pay_limit_time", PAY_MINUTES + "");
        List<Map<String, Object>> tickets = new ArrayList<>();
        // The seats chosen, a row (1 the order's first) and a letter each; a sleeper's berth is the one asked for, else by turns.
        List<String> chosen = java.util.regex.Pattern.compile("\\d[A-Z]").matcher(String.valueOf(order.chosenSeats)).results()
                .map(java.util.regex.MatchResult::group).collect(java.util.stream.Collectors.toList());
        for (int i = 0; i < order.passengers.size(); i++) {
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("passenger_name", order.passengers.get(i));
            ticket.put("booking_ticket_price", order.price());
            ticket.put("seat_type_name", order.seat.name);
            ticket.put("ticket_type_name", TICKET_TYPES.get(i < order.types.size() ? order.types.get(i) : "1"));
            if ("70".equals(status)) {
                ticket.put("coach_name", "03");
                String berth = order.berth != null || !order.seat.name.contains("卧") ? order.berth : SubmitEndpoints.BERTHS.get(i % 3).get("name").toString();
                ticket.put("seat_name", berth != null ? (order.row + i) + "号" + berth
                        : i < chosen.size() ? (order.row + chosen.get(i).charAt(0) - '1') + chosen.get(i).substring(1) : (order.row + i) + "A");
            }
            tickets.add(ticket);
        }
        info.put("tickets", tickets);
        if (full) {
            info.put("train_code", order.train.code);
            info.put("from_station_name", data.station(a.station).name);
            info.put("from_station_telecode", a.station);
            info.put("to_station_name", data.station(b.station).name);
            info.put("to_station_telecode", b.station);
            info.put("start_time", order.date + " " + a.depart);
            info.put("arrive_time", java.time.LocalDate.parse(order.date).plusDays(b.day - a.day) + " " + b.arrive);
            info.put("run_time_minute", String.valueOf(minutes(order.train, order.from, order.to)));
            info.put("book_seat_type_name", order.seat.name);
            info.put("polling_duration", 3);
            info.put("timeout_duration", PAY_MINUTES * 60);
            info.put("holdseat_start_time", order.created);
            info.put("server_current_time", System.currentTimeMillis());
        }
        return ApiStub.ok(info);
    }

    static int minutes(StubData.Train train, int from, int to) {
        StubData.Stop a = train.stops.get(from);
        StubData.Stop b = train.stops.get(to);
        return (b.day - a.day) * 24 * 60 + clock(b.arrive) - clock(a.depart);
    }

    private static int clock(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** The train's detail between the two stations on the date: times, stops, seats with price and tickets left. */
    private static Object detail(ApiStub.Req req) {
        StubData data = ApiStub.data();
        StubData.Train train = data.train(String.valueOf(req.param("train_code")));
        int from = train == null ? -1 : train.stopIndex(data, req.param("from_station_telecode"));
        int to = train == null ? -1 : train.stopIndex(data, req.param("to_station_telecode"));
        Map<String, Object> info = new LinkedHashMap<>();
        if (from < 0 || to <= from) {
            info.put("trains", null);
            return ApiStub.ok(info);
        }
        StubData.Stop a = train.stops.get(from);
        StubData.Stop b = train.stops.get(to);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("from_station_telecode", a.station);
        detail.put("to_station_telecode", b.station);
        detail.put("from_station_name", data.station(a.station).name);
        detail.put("to_station_name", data.station(b.station).name);
        detail.put("train_code", train.code);
        detail.put("full_train_code", train.code);
        detail.put("train_no", train.no);
        detail.put("start_time", a.depart);
        detail.put("arrive_time", b.arrive);
        int minutes = minutes(train, from, to);
        detail.put("run_time_minute", minutes);
        detail.put("run_time", String.format("%02d:%02d", minutes / 60, minutes % 60));
        detail.put("day_diff", b.day - a.day);
        detail.put("distance", b.km - a.km);
        detail.put("can_buy_now", "1");
        detail.put("supportCard", train.code.startsWith("G") || train.code.startsWith("C"));
        List<Map<String, Object>> seats = new ArrayList<>();
        List<String> soldOut = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : train.seats.entrySet()) {
            StubData.SeatType type = data.seatType(entry.getKey());
            if (type == null) {
                continue;
            }
            if (entry.getValue() == 0) {
                soldOut.add('"' + type.name + '"');
            }
            Map<String, Object> seat = new LinkedHashMap<>();
            seat.put("seat_type_name", type.name);
            seat.put("seat_yupiao", entry.getValue());
            seat.put("seat_bookable", entry.getValue() > 0 ? 1 : 0);
            double price = seatPrice(train, from, to, type);
            seat.put("seat_price", price);
            seat.put("seat_min_price", price);
            seat.put("sortOrder", seats.size());
            seats.add(seat);
        }
        detail.put("seats", seats);
        info.put("trains", detail);
        List<Map<String, Object>> stations = new ArrayList<>();
        for (int i = 0; i < train.stops.size(); i++) {
            StubData.Stop stop = train.stops.get(i);
            Map<String, Object> station = new LinkedHashMap<>();
            station.put("stationNo", stop.station);
            station.put("stationName", data.station(stop.station).name);
            station.put("arriveTime", stop.arrive);
            station.put("startTime", stop.depart);
            station.put("stopTime", stop.arrive == null || stop.depart == null ? "-" : (clock(stop.depart) - clock(stop.arrive)) + "");
            stations.add(station);
        }
        info.put("trainStations", stations);
        // The ways to buy this trip's seats (the app offers each seat all of them): 1 with the traveller's own 12306
        // account, always and first; 2 bought for the traveller without a 12306 account, when a seat type of the trip
        // has tickets left; 3 paper tickets brought to the door, when the train leaves PAPER_HOURS or more from now.
        List<Map<String, Object>> channels = new ArrayList<>();
        channels.add(channel(1, "12306账号购票", "登录12306账号购票", null));
        if (train.seats.values().stream().anyMatch(left -> left > 0)) {
            channels.add(channel(2, "无需12306账号", "代您购票，先付款", "免账号"));
        }
        String date = req.param("start_date");
        if (date != null && !java.time.LocalDateTime.parse(date + "T" + a.depart).isBefore(TrainEndpoints.now().plusHours(PAPER_HOURS))) {
            channels.add(channel(3, "送票上门", "纸质票送到您手中", null));
        }
        info.put("purchaseChannels", channels);
        info.put("paperAdvanceHour", PAPER_HOURS);
        // The bar under the seats: 11 抢票, the grab form with the trip's sold-out seat types (the app adds the train,
        // its stations and day); 12 在线选座, whose picked seat the app takes to the paper-ticket order form.
        String seatsLink = soldOut.isEmpty() ? "" : "?seats=" + java.net.URLEncoder.encode(soldOut.toString(), java.nio.charset.StandardCharsets.UTF_8);
        info.put("bottomIcons", List.of(FrontEndpoints.icon(11, "抢票", 1, "ishopapp://www.shopapp.example/train/grab_ticket/tickets_info" + seatsLink),
                FrontEndpoints.icon(12, "在线选座", 1, "ishopapp://www.shopapp.example/train/submit_order?is_paper_online_entry=paper_entry_online")));
        return ApiStub.ok(info);
    }

    private static Map<String, Object> channel(int typeId, String name, String desc, String tag) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("typeId", typeId);
        channel.put("name", name);
        channel.put("desc", desc);
        channel.put("tag", tag);
        channel.put("tagColor", tag == null ? null : "#FF6600");
        return channel;
    }

    /** The tickets to change a ticket to on the date: the same train with a longer or shorter ticket (boarding earlier,
     * getting off later, or paying the stations left on board). */
    private static List<Map<String, Object>> intervalTrains(ApiStub.Req req) {
        StubData data = ApiStub.data();
        String date = req.param("start_date");
        List<Map<String, Object>> items = new ArrayList<>();
        StubData.Train own = data.train(String.valueOf(req.param("train_code")));
        int userFrom = own == null ? -1 : own.stopIndex(data, req.param("from_station_telecode"));
        int userTo = own == null ? -1 : own.stopIndex(data, req.param("to_station_telecode"));
        if (userFrom >= 0 && userTo > userFrom) {
            // A ticket from an earlier stop (front) or to a later one (back), or to a stop short of the traveller's,
            // the rest paid on board (repair); stationsType 1 to 5 as AdjustTicketItemView draws them.
            for (int from = userFrom; from >= 0; from--) {
                for (int to = userFrom + 1; to < own.stops.size(); to++) {
                    if (from == userFrom && to == userTo) {
                        continue;
                    }
                    int front = userFrom - from;
                    int type = to > userTo ? (front > 0 ? 4 : 2) : to < userTo ? (front > 0 ? 5 : 1) : 3;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("train", trainVO(data, own, from, to, date));
                    item.put("stationsType", type);
                    item.put("frontMoreStations", front);
                    item.put("backMoreStations", Math.max(0, to - userTo));
                    item.put("repairStations", Math.max(0, userTo - to));
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** The requested train's stops, their times as "date HH:mm" (the traveller boards on start_date). */
    private static List<Map<String, Object>> trainStations(ApiStub.Req req) {
        StubData data = ApiStub.data();
        StubData.Train train = data.train(String.valueOf(req.param("train_code")));
        int from = train == null ? -1 : train.stopIndex(data, req.param("from_station_telecode"));
        List<Map<String, Object>> stations = new ArrayList<>();
        if (from < 0 || req.param("start_date") == null) {
            return stations;
        }
        java.time.LocalDate boarding = java.time.LocalDate.parse(req.param("start_date"));
        for (int i = 0; i < train.stops.size(); i++) {
            StubData.Stop stop = train.stops.get(i);
            String day = boarding.plusDays(stop.day - train.stops.get(from).day) + " ";
            Map<String, Object> station = new LinkedHashMap<>();
            station.put("stationNo", stop.station); // the station's code (TrainDetailStation.getStationCode)
            station.put("stationName", data.station(stop.station).name);
            station.put("arriveTime", stop.arrive == null ? null : day + stop.arrive);
            station.put("startTime", stop.depart == null ? null : day + stop.depart);
            station.put("stopTime", stop.arrive == null || stop.depart == null ? "-" : (clock(stop.depart) - clock(stop.arrive)) + "");
            stations.add(station);
        }
        return stations;
    }

    /** The bar that leads to the plans: offered when a seat type of the train is sold out and the same train has
     * other tickets (items with a stationsType). */
    private static Map<String, Object> recommendation(ApiStub.Req req, List<Map<String, Object>> items) {
        StubData data = ApiStub.data();
        StubData.Train train = data.train(String.valueOf(req.param("train_code")));
        int plans = 0;
        for (Map<String, Object> item : items) {
            plans += item.containsKey("stationsType") ? 1 : 0;
        }
        List<String> soldOut = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : plans == 0 ? new LinkedHashMap<String, Integer>().entrySet() : train.seats.entrySet()) {
            if (entry.getValue() == 0 && data.seatType(entry.getKey()) != null) {
                soldOut.add(data.seatType(entry.getKey()).name);
            }
        }
        if (soldOut.isEmpty()) {
            return null;
        }
        Map<String, Object> recommendation = new LinkedHashMap<>();
        recommendation.put("desc", String.join("、", soldOut) + "已售完：" + train.code + "还有" + plans + "种其他车票");
        recommendation.put("tag", "全部方案");
        recommendation.put("tagColor", "#FF6600");
        return recommendation;
    }

    /** The train between two of its stops on the date, with its seats (NativeTrainVO and NativeSeatVO read their
     * fields by their Java names). */
    static Map<String, Object> trainVO(StubData data, StubData.Train train, int from, int to, String date) {
        StubData.Stop a = train.stops.get(from);
        StubData.Stop b = train.stops.get(to);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("trainCode", train.code);
        vo.put("fullTrainCode", train.code);
        vo.put("trainNo", train.no);
        vo.put("fromStationTelecode", a.station);
        vo.put("toStationTelecode", b.station);
        vo.put("fromStationName", data.station(a.station).name);
        vo.put("toStationName", data.station(b.station).name);
        vo.put("fromStationType", from == 0 ? "0" : "1");
        vo.put("toStationType", to == train.stops.size() - 1 ? "2" : "1");
        vo.put("trainDate", date);
        vo.put("startTime", a.depart);
        vo.put("arriveTime", b.arrive);
        vo.put("dayDiff", String.valueOf(b.day - a.day));
        vo.put("distance", String.valueOf(b.km - a.km));
        int minutes = minutes(train, from, to);
        vo.put("runTimeMinute", String.valueOf(minutes));
        vo.put("runTime", String.format("%02d:%02d", minutes / 60, minutes % 60));
        vo.put("canBuyNow", "1");
        vo.put("nativeSeatVO", seats(data, train, from, to));
        return vo;
    }

    /** The train's seats between two of its stops, each with its price and the tickets left. */
    private static List<Map<String, Object>> seats(StubData data, StubData.Train train, int from, int to) {
        List<Map<String, Object>> seats = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : train.seats.entrySet()) {
            StubData.SeatType type = data.seatType(entry.getKey());
            if (type == null) {
                continue;
            }
            double price = seatPrice(train, from, to, type);
            Map<String, Object> seat = new LinkedHashMap<>();
            seat.put("seatTypeName", type.name);
            seat.put("seatYupiao", entry.getValue());
            seat.put("seatBookable", entry.getValue() > 0 ? 1 : 0);
            seat.put("seatPrice", price);
            seat.put("seatMinPrice", price);
            seats.add(seat);
        }
        return seats;
    }

    /** For each leg of the body's "trains" (code, stations, day): its seats with price and tickets left. */
    private static List<List<Map<String, Object>>> legSeats(ApiStub.Req req) {
        StubData data = ApiStub.data();
        List<List<Map<String, Object>>> legs = new ArrayList<>();
        if (req.body == null || !req.body.isJsonObject() || !req.body.getAsJsonObject().has("trains")) {
            return legs;
        }
        for (com.google.gson.JsonElement leg : req.body.getAsJsonObject().getAsJsonArray("trains")) {
            com.google.gson.JsonObject o = leg.getAsJsonObject();
            StubData.Train train = data.train(o.has("trainCode") ? o.get("trainCode").getAsString() : "");
            int from = train == null || !o.has("fromStationTelecode") ? -1 : train.stopIndex(data, o.get("fromStationTelecode").getAsString());
            int to = train == null || !o.has("toStationTelecode") ? -1 : train.stopIndex(data, o.get("toStationTelecode").getAsString());
            legs.add(from >= 0 && to > from ? seats(data, train, from, to) : new ArrayList<>());
        }
        return legs;
    }
}
