// Stand-in for the order-form endpoints of the train API server (part of the local API stand-in,
// see ApiStub): the order form's data, the Pandora promotions and the order submission. Every
// answer is computed from the request and data.json; a new order is a hold-seat order of
// DetailEndpoints, unpaid.
package com.meituan.android.train.apistub;

import android.app.ActivityThread;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.hotel.android.compat.address.AddressPickerManager;
import com.meituan.hotel.android.compat.bean.AddressBean;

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
    /** The address of each user's (token's) last paper order: its id in the host's address book. */
    private static final Map<String, String> PAPER_ADDRESSES = new ConcurrentHashMap<>();
    /** Orders paid before their seats are bought (booked without the user's 12306 account). */
    private static final java.util.Set<String> PAY_FIRST = ConcurrentHashMap.newKeySet();
    /** The user (token) of each order, by order id. */
    private static final Map<String, String> OWNERS = new ConcurrentHashMap<>();
    /** The hold-seat orders of each transfer trip, by transfer id. */
    private static final Map<String, List<String>> TRANSFER_ORDERS = new ConcurrentHashMap<>();
    /** The berths of a sleeper that a paper order's paper_type can name, by id. */
    static final List<Map<String, Object>> BERTHS = Arrays.asList(berth(1, "下铺"), berth(3, "中铺"), berth(5, "上铺"));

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
        info.put("insuranceInfos", plans(price));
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
        paperInfo.put("latestPaperAddressInfo", paperAddress(PAPER_ADDRESSES.get(String.valueOf(req.param("token")))));
        // Berths of a sleeper can be asked for: lower, middle or upper.
        Map<String, Object> tips = new LinkedHashMap<>();
        StubData data = ApiStub.data();
        for (String each : trainCodes) {
            StubData.Train train = each == null ? null : data.train(each);
            for (String code : train == null ? new ArrayList<String>() : train.seats.keySet()) {
                StubData.SeatType type = data.seatType(code);
                if (type != null && type.name.contains("卧")) {
                    tips.put(type.name, BERTHS);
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
        info.put("vouchers", vouchers(req.param("token")));
        info.put("strategyId", "S-" + trainCode);
        info.put("activeGroupId", "G-" + seatName);
        info.put("activeId", "A-" + trainCode);
        // The 12306 account asked for, else the one the user (by token) has with the server, as on the grab form.
        info.put("account12306", req.param("account12306") == null ? PassengerEndpoints.account12306(req.param("token")) : req.param("account12306"));
        info.put("messages", tripNotices(req));
        return info;
    }

    /** Insurance: none, or a plan costing 3% or 6% of the ticket (at least 10 and 20). */
    private static List<Map<String, Object>> plans(double price) {
        List<Map<String, Object>> plans = new ArrayList<>();
        plans.add(plan(0, "不购买保险", 0, "0"));
        plans.add(plan(1, "出行保险", Math.max(10, Math.round(price * 0.03)), "1"));
        plans.add(plan(2, "出行保险升级版", Math.max(20, Math.round(price * 0.06)), "2"));
        return plans;
    }

    /** The vouchers the user (token) has bound (see PassengerEndpoints), still valid and not used. */
    private static List<Map<String, Object>> vouchers(String token) {
        List<Map<String, Object>> vouchers = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> bound : PassengerEndpoints.boundVouchers(token)) {
            if (((Number) bound.get("endTime")).longValue() > now) {
                Map<String, Object> voucher = new LinkedHashMap<>(bound);
                voucher.put("expired", 0);
                voucher.put("used", 0);
                vouchers.add(voucher);
            }
        }
        return vouchers;
    }

    /** The insurance plan that the submit's insurance_info buys, per passenger of a ticket at price, or 0. */
    private static double insurance(JsonObject body, double price) {
        JsonObject info = body.has("insurance_info") && body.get("insurance_info").isJsonObject() ? body.getAsJsonObject("insurance_info") : null;
        for (Map<String, Object> plan : "true".equals(text(info, "has_insurance")) ? plans(price) : new ArrayList<Map<String, Object>>()) {
            if (plan.get("packageIndex").equals(text(info, "insurance_package_id"))) {
                return (Double) plan.get("cost");
            }
        }
        return 0;
    }

    /** What the submit's activeIds take off an order of total: the promotion of its stations and the user's vouchers. */
    private static double discount(ApiStub.Req req, JsonObject body, double total) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : array(body, "activeIds")) {
            ids.add(id.getAsString());
        }
        Map<String, Object> promotion = promotion(text(body, "from_station_telecode"), text(body, "to_station_telecode"), total);
        double off = promotion != null && ids.contains(promotion.get("promotionId")) ? (Double) promotion.get("discount") : 0;
        for (Map<String, Object> voucher : vouchers(req.param("token"))) {
            off += ids.contains(voucher.get("code")) ? ((Number) voucher.get("value")).doubleValue() / 100 : 0;
        }
        return off;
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

    /** The user's (token's) orders that wait for payment: seats held and not paid, or paid first and not paid. */
    static long toBePaid(String token) {
        return OWNERS.entrySet().stream().filter(owner -> owner.getValue().equals(token)).map(owner -> DetailEndpoints.order(owner.getKey()))
                .filter(order -> "70".equals(order.status()) || "60".equals(order.status()) && paysFirst(order.id)).count();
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
            notices.add(train.code + "次列车出发" + (stop.day - train.stops.get(from).day) + "天后，于" + stop.arrive + "到达"
                    + data.station(stop.station).name);
        }
        return notices;
    }

    /** The user's address of an id in the host's address book (the platform's addresses, which the server reads by id), or null. */
    private static Map<String, Object> paperAddress(String id) {
        for (AddressBean address : id == null ? new ArrayList<AddressBean>() : AddressPickerManager.load(ActivityThread.currentApplication())) {
            if (String.valueOf(address.getId()).equals(id)) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", id);
                info.put("paper_post_name", address.getName());
                info.put("paper_post_phone", address.getPhoneNumber());
                info.put("paper_post_province", address.getProvinceName());
                info.put("paper_post_city", address.getCityName());
                info.put("paper_post_district", address.getDistrictName());
                info.put("paper_post_addr", address.getAddress());
                info.put("paper_post_code", address.getZipcode());
                return info;
            }
        }
        return null;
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
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("requestId", req.param("requestId"));
        List<Map<String, Object>> promotions = new ArrayList<>();
        Map<String, Object> discount = promotion(text(body, "fromStationCode"), text(body, "toStationCode"), number(text(body, "orderPrice")));
        if (discount != null) {
            promotions.add(discount);
        }
        list.put("promotions", promotions);
        return ApiStub.ok(list);
    }

    /** The promotion of an order of total between two stations, or null below 100. */
    private static Map<String, Object> promotion(String from, String to, double total) {
        if (total < 100) {
            return null;
        }
        Map<String, Object> discount = new LinkedHashMap<>();
        discount.put("promotionId", "P-" + from + "-" + to);
        discount.put("promotionType", 4);
        discount.put("tag", "优惠");
        double off = Math.min(30, Math.round(total * 0.05));
        discount.put("title", "服务费立减" + off);
        discount.put("desc", "满100元可用");
        discount.put("discount", off);
        discount.put("canSelect", false);
        return discount;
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
        OWNERS.put(id, req.param("token"));
        // The order also costs the paper fees the submit carries: delivery per order, purchasing per passenger.
        DetailEndpoints.Order order = DetailEndpoints.order(id);
        JsonObject paper = body.has("paper_msg") && body.get("paper_msg").isJsonObject() ? body.getAsJsonObject("paper_msg") : null;
        order.fees = number(text(paper, "transport_price"));
        // The seats it asks for (the paper message's, where it has them), the berth its paper_type names, and its address.
        order.chosenSeats = text(paper, "select_seats") != null ? text(paper, "select_seats") : text(body, "select_seats");
        order.berth = BERTHS.stream().filter(berth -> berth.get("id").toString().equals(text(paper, "paper_type")))
                .map(berth -> (String) berth.get("name")).findFirst().orElse(null);
        if (text(paper, "address_id") != null) {
            PAPER_ADDRESSES.put(String.valueOf(req.param("token")), text(paper, "address_id"));
        }
        for (JsonElement element : passengers) {
            ORDERS_BY_PASSENGER.put(text(element.getAsJsonObject(), "passenger_id_no") + "|" + date, id);
            order.types.add(text(element.getAsJsonObject(), "passenger_type"));
            order.fees += number(text(element.getAsJsonObject(), "purchasing_money"));
        }
        // And the insurance plan bought for each passenger, less the promotion and vouchers its ids name.
        order.insurance = insurance(body, order.price());
        order.discount = discount(req, body, order.price() * passengers.size());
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
            DetailEndpoints.order(id).chosenSeats = text(leg, "select_seats");
            OWNERS.put(id, req.param("token"));
            orders.add(id);
        }
        // Each leg's order has the insurance plan for each passenger, priced as the form priced it on the dearer leg.
        double price = 0;
        for (String id : orders) {
            price = Math.max(price, DetailEndpoints.order(id).price());
        }
        for (String id : orders) {
            DetailEndpoints.order(id).insurance = insurance(body, price);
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
