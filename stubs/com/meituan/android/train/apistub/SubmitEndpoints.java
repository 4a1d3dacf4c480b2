// Stand-in for the order-form endpoints of the train API server (part of the local API stand-in,
// see ApiStub): the order form's data, the Pandora promotions and the order submission. Every
// answer is computed from the request and data.json; a new order is a hold-seat order of
// DetailEndpoints, unpaid.
package com.meituan.android.train.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class SubmitEndpoints {
    /** The passengers and insurance addresses last chosen: "userid|kind" -> the uploaded body. */
    private static final Map<String, JsonElement> STORED = new ConcurrentHashMap<>();

    /** The open order of a passenger (id number) on a date: "idNo|date" -> hold-seat order id. */
    private static final Map<String, String> ORDERS_BY_PASSENGER = new ConcurrentHashMap<>();
    /** Orders paid before their seats are bought (booked without the user's 12306 account). */
    private static final java.util.Set<String> PAY_FIRST = ConcurrentHashMap.newKeySet();
    /** The hold-seat orders of each transfer trip, by transfer id. */
    private static final Map<String, List<String>> TRANSFER_ORDERS = new ConcurrentHashMap<>();

    private SubmitEndpoints() {
    }

    static void register() {
        ApiStub.add("/native/relatedInfo/submitOrder", SubmitEndpoints::orderForm);
        ApiStub.add("/native/relatedInfo/preOrder", SubmitEndpoints::orderForm);
        ApiStub.add("/v2/native/preparation/login", SubmitEndpoints::transferForm);
        ApiStub.add("/v2/native/preparation/not-login", SubmitEndpoints::transferForm);
        ApiStub.add("/active/promotion/list", SubmitEndpoints::promotions);
        ApiStub.add("/trainorder/submitorder", SubmitEndpoints::submit);
        ApiStub.add("/trade/transfer-trip/order", SubmitEndpoints::transferOrder);
        ApiStub.add("/trade/transfer-trip/combine-pay", SubmitEndpoints::transferPay);
        ApiStub.add("/storageInfo/upload/passenger", req -> store(req, "passenger"));
        ApiStub.add("/storageInfo/upload/insuranceAddress", req -> store(req, "insuranceAddress"));
    }

    /** The passengers or insurance address last chosen, kept per signed-in user: {status, message}. */
    private static Object store(ApiStub.Req req, String kind) {
        String token = req.param("token");
        Map<String, Object> result = new LinkedHashMap<>();
        if (token == null || token.isEmpty() || req.body == null) {
            result.put("status", 1);
            result.put("message", token == null || token.isEmpty() ? "not signed in" : "nothing to keep");
            return result;
        }
        STORED.put(req.param("userid") + "|" + kind, req.body);
        result.put("status", 0);
        result.put("message", "ok");
        return result;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The body's array member, or an empty array. */
    private static JsonArray array(JsonObject body, String name) {
        return body == null || !body.has(name) || !body.get(name).isJsonArray() ? new JsonArray() : body.getAsJsonArray(name);
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** What the order form needs for one train and seat: insurance plans, seat choices, limits. */
    private static Object orderForm(ApiStub.Req req) {
        return ApiStub.ok(form(req, number(req.param("ticket_price")), Arrays.asList(req.param("train_code")),
                req.param("seat_type_name"), "1".equals(req.param("isPaperTicket"))));
    }

    /**
     * The order form of a transfer trip: each leg (first..., second...) must be a train of the data
     * that stops at its two stations in that order and has the seat; a passenger's insurance
     * covers each leg, priced on the dearer leg at the data's fares; a sleeper on either train
     * offers its berths.
     */
    private static Object transferForm(ApiStub.Req req) {
        StubData data = ApiStub.data();
        double price = 0;
        List<String> trains = new ArrayList<>();
        List<Boolean> chosen = new ArrayList<>();
        for (String leg : new String[]{"first", "second"}) {
            String code = req.param(leg + "TrainCode");
            StubData.Train train = code == null ? null : data.train(code);
            int from = train == null ? -1 : train.stopIndex(data, String.valueOf(req.param(leg + "FromStationTelecode")));
            int to = train == null ? -1 : train.stopIndex(data, String.valueOf(req.param(leg + "ToStationTelecode")));
            String seat = null;
            for (StubData.SeatType type : train == null ? new ArrayList<StubData.SeatType>() : data.seatTypes) {
                if (type.name.equals(req.param(leg + "SeatTypeName")) && train.seats.containsKey(type.code)) {
                    seat = type.code;
                }
            }
            if (seat == null || from < 0 || to <= from || !String.valueOf(req.param(leg + "StartDate")).matches("\\d{4}-\\d{2}-\\d{2}")) {
                return error(1, "没有该车次、车站、日期或座席（" + leg + "）：" + code);
            }
            price = Math.max(price, data.price(seat, train.stops.get(to).km - train.stops.get(from).km));
            trains.add(code);
            // A leg's seats can be chosen by letter in the classes that have lettered rows.
            chosen.add("9".equals(seat) || "M".equals(seat) || "O".equals(seat));
        }
        Map<String, Object> form = form(req, price, trains, req.param("firstSeatTypeName") + "," + req.param("secondSeatTypeName"),
                "true".equals(req.param("paperTicket")));
        form.put("showFristSeatsChosenBar", chosen.get(0));
        form.put("showSecondSeatsChosenBar", chosen.get(1));
        return ApiStub.ok(form);
    }

    private static Map<String, Object> form(ApiStub.Req req, double price, List<String> trainCodes, String seatName, boolean paper) {
        String trainCode = String.join(",", trainCodes);
        Map<String, Object> info = new LinkedHashMap<>();
        // Insurance: none, or a plan costing 3% or 6% of the ticket (at least 10 and 20).
        List<Map<String, Object>> plans = new ArrayList<>();
        plans.add(plan(0, "不购买保险", 0, "0"));
        plans.add(plan(1, "出行保险", Math.max(10, Math.round(price * 0.03)), "1"));
        plans.add(plan(2, "出行保险升级版", Math.max(20, Math.round(price * 0.06)), "2"));
        info.put("insuranceInfos", plans);
        info.put("defaultRecommendIndex", "1");
        info.put("selectInsurancePackage", false);
        info.put("electricMaxPassengerNum", 5);
        info.put("showSeatsChosenBar", true);
        Map<String, Object> seats = new LinkedHashMap<>();
        seats.put("paperMaxPassengerNum", 5);
        seats.put("swz", Arrays.asList("A", "C", "F"));
        seats.put("tdz", Arrays.asList("A", "C", "F"));
        seats.put("ydz", Arrays.asList("A", "C", "D", "F"));
        seats.put("edz", Arrays.asList("A", "B", "C", "D", "F"));
        info.put("paperSelectSeats", seats);
        Map<String, Object> paperInfo = new LinkedHashMap<>();
        paperInfo.put("isPaper", paper);
        Map<String, Object> fees = new LinkedHashMap<>();
        fees.put("transportPrice", 20);
        fees.put("purchasingPrice", 5);
        paperInfo.put("paperTicket", fees);
        // Berths of a sleeper can be asked for: lower, middle or upper.
        Map<String, Object> tips = new LinkedHashMap<>();
        StubData data = ApiStub.data();
        for (String each : trainCodes) {
            StubData.Train train = each == null ? null : data.train(each);
            for (String code : train == null ? new ArrayList<String>() : train.seats.keySet()) {
                StubData.SeatType type = data.seatType(code);
                if (type != null && type.name.contains("卧")) {
                    tips.put(type.name, Arrays.asList(berth(1, "下铺"), berth(3, "中铺"), berth(5, "上铺")));
                }
            }
        }
        paperInfo.put("seatCustomizedTips", tips);
        info.put("paperInfo", paperInfo);
        List<Map<String, Object>> types = new ArrayList<>();
        Map<String, Object> voucherType = new LinkedHashMap<>();
        voucherType.put("promotionType", 1);
        voucherType.put("typeTitle", "代金券");
        types.add(voucherType);
        info.put("typeList", types);
        info.put("showVoucher", true);
        // The vouchers the user has bound (see PassengerEndpoints), still valid and not used.
        List<Map<String, Object>> vouchers = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> bound : PassengerEndpoints.boundVouchers(req.param("token"))) {
            if (((Number) bound.get("endTime")).longValue() > now) {
                Map<String, Object> voucher = new LinkedHashMap<>(bound);
                voucher.put("expired", 0);
                voucher.put("used", 0);
                vouchers.add(voucher);
            }
        }
        info.put("vouchers", vouchers);
        info.put("strategyId", "S-" + trainCode);
        info.put("activeGroupId", "G-" + seatName);
        info.put("activeId", "A-" + trainCode);
        // The 12306 account asked for, else the one the user (by token) has with the server, as on the grab form.
        info.put("account12306", req.param("account12306") == null ? PassengerEndpoints.account12306(req.param("token")) : req.param("account12306"));
        info.put("messages", tripNotices(req));
        return info;
    }

    private static Map<String, Object> plan(int id, String name, double cost, String index) {
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("packageId", id);
        plan.put("packageName", name);
        plan.put("cost", cost);
        plan.put("packageIndex", index);
        plan.put("description", id == 0 ? "" : "每人意外保障" + (int) (cost * 10000) + "元");
        return plan;
    }

    /** Whether the order is paid before its seats are bought (so it waits for no seats to be held). */
    static boolean paysFirst(String orderId) {
        return PAY_FIRST.contains(orderId);
    }

    /** The notices of the form's trip: a train that reaches the station on a later day says so. */
    private static List<String> tripNotices(ApiStub.Req req) {
        StubData data = ApiStub.data();
        StubData.Train train = req.param("train_code") == null ? null : data.train(req.param("train_code"));
        int from = train == null ? -1 : train.stopIndex(data, String.valueOf(req.param("from_station_telecode")));
        int to = train == null ? -1 : train.stopIndex(data, String.valueOf(req.param("to_station_telecode")));
        List<String> notices = new ArrayList<>();
        if (from >= 0 && to > from && train.stops.get(to).day > train.stops.get(from).day) {
            StubData.Stop stop = train.stops.get(to);
            notices.add(train.code + " reaches " + data.station(stop.station).name + " " + (stop.day - train.stops.get(from).day)
                    + " day(s) after it leaves, at " + stop.arrive);
        }
        return notices;
    }

    private static Map<String, Object> berth(int id, String name) {
        Map<String, Object> berth = new LinkedHashMap<>();
        berth.put("id", id);
        berth.put("name", name);
        return berth;
    }

    /** A service-fee discount for orders of 100 or more: 5% off, at most 30. */
    private static Object promotions(ApiStub.Req req) {
        JsonObject body = req.body != null && req.body.isJsonObject() ? req.body.getAsJsonObject() : null;
        double total = number(text(body, "orderPrice"));
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("requestId", req.param("requestId"));
        List<Map<String, Object>> promotions = new ArrayList<>();
        if (total >= 100) {
            Map<String, Object> discount = new LinkedHashMap<>();
            discount.put("promotionId", "P-" + text(body, "fromStationCode") + "-" + text(body, "toStationCode"));
            discount.put("promotionType", 4);
            discount.put("tag", "优惠");
            double off = Math.min(30, Math.round(total * 0.05));
            discount.put("title", "服务费立减" + off);
            discount.put("desc", "满100元可用");
            discount.put("discount", off);
            discount.put("canSelect", false);
            promotions.add(discount);
        }
        list.put("promotions", promotions);
        return ApiStub.ok(list);
    }

    /**
     * Submits an order: each passenger may have one open order a day; a second one conflicts (545)
     * with the first. Otherwise a hold-seat order is opened for the passengers.
     */
    private static Object submit(ApiStub.Req req) {
        if (req.param("token") == null || req.param("token").isEmpty()) {
            return error(401, "请先登录");
        }
        JsonObject body = req.body != null && req.body.isJsonObject() ? req.body.getAsJsonObject() : null;
        JsonArray passengers = array(body, "passengers");
        if (passengers.size() == 0) {
            return error(1, "请添加乘客");
        }
        String date = text(body, "start_date");
        List<String> names = new ArrayList<>();
        for (JsonElement element : passengers) {
            JsonObject passenger = element.getAsJsonObject();
            String open = ORDERS_BY_PASSENGER.get(text(passenger, "passenger_id_no") + "|" + date);
            DetailEndpoints.Order order = open == null ? null : DetailEndpoints.order(open);
            if (order != null && Integer.parseInt(order.status()) < 90) {
                return conflict(order, text(passenger, "passenger_name"));
            }
            names.add(text(passenger, "passenger_name"));
        }
        JsonObject first = passengers.get(0).getAsJsonObject();
        String id = DetailEndpoints.openOrder(text(body, "train_code"), text(body, "from_station_telecode"),
                text(body, "to_station_telecode"), date, text(first, "seat_type_name"), names);
        if (id == null) {
            return error(410, "该座席已无余票");
        }
        // The order also costs the paper fees the submit carries: delivery per order, purchasing per passenger.
        DetailEndpoints.Order order = DetailEndpoints.order(id);
        JsonObject paper = body.has("paper_msg") && body.get("paper_msg").isJsonObject() ? body.getAsJsonObject("paper_msg") : null;
        order.fees = number(text(paper, "transport_price"));
        for (JsonElement element : passengers) {
            ORDERS_BY_PASSENGER.put(text(element.getAsJsonObject(), "passenger_id_no") + "|" + date, id);
            order.fees += number(text(element.getAsJsonObject(), "purchasing_money"));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("order_id", Long.parseLong(id));
        // The channel without a 12306 account (type 2 on the train detail) buys the seats once the
        // order is paid: the order is paid first. Other orders hold their seats first.
        if (body.has("purchase_channel_type_id_from_details_page") && body.get("purchase_channel_type_id_from_details_page").getAsInt() == 2) {
            PAY_FIRST.add(id);
            result.put("need_holdseat_first", false);
            return ApiStub.ok(result);
        }
        result.put("need_holdseat_first", true);
        result.put("holdseat_order_id", id);
        return ApiStub.ok(result);
    }

    /**
     * Submits a transfer trip: one hold-seat order per leg (train_infos) for the passengers; the
     * trip's id joins them. A leg without tickets left refuses the whole trip (410).
     */
    private static Object transferOrder(ApiStub.Req req) {
        if (req.param("token") == null || req.param("token").isEmpty()) {
            return error(401, "请先登录");
        }
        JsonObject body = req.body != null && req.body.isJsonObject() ? req.body.getAsJsonObject() : null;
        JsonArray passengers = array(body, "passengers");
        JsonArray legs = array(body, "train_infos");
        if (passengers.size() == 0) {
            return error(1, "请添加乘客");
        }
        if (legs.size() == 0) {
            return error(1, "该行程没有车次");
        }
        List<String> names = new ArrayList<>();
        for (JsonElement element : passengers) {
            names.add(text(element.getAsJsonObject(), "passenger_name"));
        }
        List<String> orders = new ArrayList<>();
        for (JsonElement element : legs) {
            JsonObject leg = element.getAsJsonObject();
            String id = DetailEndpoints.openOrder(text(leg, "train_code"), text(leg, "from_station_telecode"),
                    text(leg, "to_station_telecode"), text(leg, "start_date"), text(leg, "seat_type_name"), names);
            if (id == null) {
                return error(410, text(leg, "train_code") + "已无余票");
            }
            orders.add(id);
        }
        String transferId = "TR" + String.join("-", orders);
        TRANSFER_ORDERS.put(transferId, orders);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("transferId", transferId);
        return ApiStub.ok(result);
    }

    /** The combined pay info of a transfer trip: one trade for all its legs' orders. */
    private static Object transferPay(ApiStub.Req req) {
        String transferId = req.param("transfer_id");
        List<String> orders = transferId == null ? null : TRANSFER_ORDERS.get(transferId);
        if (orders == null || req.param("token") == null || req.param("token").isEmpty()) {
            return error(1, orders == null ? "没有该行程：" + transferId : "请先登录");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("status", 0);
        info.put("transferId", transferId);
        info.put("transferOrderId", transferId);
        info.put("tradeNo", "T" + transferId);
        info.put("payToken", Integer.toHexString((req.param("token") + transferId).hashCode()));
        info.put("message", "");
        return ApiStub.ok(info);
    }

    private static Object conflict(DetailEndpoints.Order order, String passengerName) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("orderId", Long.parseLong(order.id));
        detail.put("detailTitle", order.train.code + " " + order.seat.name);
        detail.put("departDate", order.date);
        detail.put("fromStationName", ApiStub.data().station(order.train.stops.get(order.from).station).name);
        detail.put("passengers", order.passengers);
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("actionType", 3);
        action.put("title", "查看订单");
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("actionType", 0);
        other.put("title", "其他车次");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("title", "订单冲突");
        info.put("message", passengerName + "在" + order.date + "已有未完成的订单");
        info.put("conflictType", 1);
        info.put("detailInfos", Arrays.asList(detail));
        info.put("actions", Arrays.asList(other, action));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 545);
        answer.put("message", info.get("message"));
        answer.put("data", java.util.Collections.singletonMap("orderConflict", info));
        return answer;
    }

    private static Object error(int status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }
}
