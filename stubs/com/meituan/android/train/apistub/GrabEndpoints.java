// Endpoints of the local API stand-in (see ApiStub) for grabbing tickets (/qiangpiao/*): the trains
// to grab between two stations, the front page state, and the grab tasks a user submits, lists and
// deletes, and the no-password pay cards and agreement of a user. Trains and prices come from
// data.json; tasks, cards and signings live in memory per user token; nothing is ever paid.
package com.meituan.android.train.apistub;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class GrabEndpoints {
    /** Grab task status of a task waiting to be paid. */
    private static final int STATUS_TOBEPAY = 30;
    /** Grab task status of a task that is grabbing. */
    private static final int STATUS_GRABBING = 100;
    private static final Map<String, List<Map<String, Object>>> TASKS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1000);
    /** No-password pay channels: 1 a bank card, 2 WeChat. */
    private static final String[] CHANNELS = {"", "银行卡", "微信"};
    /** Per user token: the bank cards and WeChat accounts bound for no-password pay. */
    private static final Map<String, List<Map<String, Object>>> CARDS = new ConcurrentHashMap<>();
    /** Per user token: the channels whose no-password agreement the user signed. */
    private static final Map<String, List<Integer>> SIGNED = new ConcurrentHashMap<>();

    private GrabEndpoints() {
    }

    /** The signed-in user's tasks (the token's), newest first; without a user's token the request is refused (401). */
    public static Object showTasks(ApiStub.Req req) {
        if (req.param("token") == null || req.param("token").isEmpty()) {
            Map<String, Object> refused = new LinkedHashMap<>();
            refused.put("status", 401);
            refused.put("message", "请先登录");
            return refused;
        }
        return ApiStub.ok(tasks(req.param("token")));
    }

    static void register() {
        ApiStub.add("/qiangpiao/show/trainMsg", GrabEndpoints::trainList);
        ApiStub.add("/qiangpiao/homepage", req -> ApiStub.ok(homepage(req)));
        ApiStub.add("/qiangpiao/show/tasks", GrabEndpoints::showTasks);
        ApiStub.add("/qiangpiao/task/submit", GrabEndpoints::submit);
        ApiStub.add("/qiangpiao/task/delete", GrabEndpoints::delete);
        ApiStub.add("/qiangpiao/banner", req -> ApiStub.ok(banner()));
        ApiStub.add("/qiangpiao/getSuccessRate", req -> ApiStub.ok(successRate(req)));
        ApiStub.add("/qiangpiao/show/trainMsgNextPage", GrabEndpoints::nextPage);
        ApiStub.add("/qiangpiao/option/recommend", req -> ApiStub.ok(recommend(req)));
        ApiStub.add("/qiangpiao/getSubmitInfo", req -> ApiStub.ok(submitInfo(req)));
        ApiStub.add("/qiangpiao/getCardInfoDetail", GrabEndpoints::cardInfo);
        ApiStub.add("/qiangpiao/agreement/sign-no-password-pay", GrabEndpoints::sign);
        ApiStub.add("/qiangpiao/bind-page", GrabEndpoints::bindPage);
    }

    /**
     * The user's cards of the channel asked for (any channel for 0). A card or account id that the
     * request names has just been bound on the bank or WeChat page: it is kept for the user.
     */
    private static Object cardInfo(ApiStub.Req req) {
        String token = req.param("token") == null ? "" : req.param("token");
        int channel = req.param("channelType") == null ? 0 : Integer.parseInt(req.param("channelType"));
        String id = req.param("channelInfoId");
        List<Map<String, Object>> cards = CARDS.computeIfAbsent(token, k -> new ArrayList<>());
        synchronized (cards) {
            if (id != null && !id.isEmpty() && channel > 0 && channel < CHANNELS.length
                    && cards.stream().noneMatch(c -> id.equals(c.get("cardId")))) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("noPassPayChannel", channel);
                card.put("tab", CHANNELS[channel] + (channel == 1 ? " 尾号" + id.substring(Math.max(0, id.length() - 4)) : ""));
                card.put("tabRemark", "抢到票后免密支付");
                card.put("cardId", id);
                card.put("type", 3);
                cards.add(0, card);
            }
            boolean bound = cards.stream().anyMatch(c -> channel == 0 || Integer.valueOf(channel).equals(c.get("noPassPayChannel")));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("isSigned", bound);
            info.put("signedFailMsg", bound ? "" : "尚未绑定" + (channel == 2 ? "微信账号" : "银行卡"));
            info.put("noPassPayList", new ArrayList<>(cards));
            return ApiStub.ok(info);
        }
    }

    /**
     * The bank or WeChat page that binds the user's card or account (channel 1 or 2, by the token in
     * the link): it is done at once and closes with the bound id as the app reads it: the bank page
     * as its result (10, resultData {"bankCardID": ...}), the WeChat page as the page's broadcast
     * train:TTK_Bind_Weixin_Result with data {"status": 0, "data": {"wxID": ...}}; the pay-card
     * query then keeps it for the user.
     */
    private static Object bindPage(ApiStub.Req req) {
        String token = req.param("token") == null ? "" : req.param("token");
        String id = String.format("%012d", Math.abs((long) token.hashCode()) % 1_000_000_000_000L);
        Map<String, Object> page = new LinkedHashMap<>();
        if ("2".equals(req.param("channel"))) {
            Map<String, Object> bound = new LinkedHashMap<>();
            bound.put("status", 0);
            bound.put("data", java.util.Collections.singletonMap("wxID", "wx" + id));
            page.put("action", "train:TTK_Bind_Weixin_Result");
            page.put("data", bound);
            return page;
        }
        page.put("resultCode", 10);
        page.put("resultData", "{\"bankCardID\":\"6222" + id + "\"}");
        return page;
    }

    /**
     * Signs the no-password pay agreement of the channel in the body for the user; no money moves.
     * A channel with no bound card or account of the user is refused.
     */
    private static Object sign(ApiStub.Req req) {
        String token = req.param("token") == null ? "" : req.param("token");
        String channel = member(req.body, "noPassPayChannel");
        List<Map<String, Object>> cards = CARDS.computeIfAbsent(token, k -> new ArrayList<>());
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (cards) {
            if (token.isEmpty() || cards.stream().noneMatch(c -> String.valueOf(c.get("noPassPayChannel")).equals(channel))) {
                answer.put("status", 1);
                answer.put("message", "请先绑定该渠道的银行卡再签约");
                return answer;
            }
            List<Integer> signed = SIGNED.computeIfAbsent(token, k -> new ArrayList<>());
            synchronized (signed) {
                if (!signed.contains(Integer.valueOf(channel))) {
                    signed.add(Integer.valueOf(channel));
                }
            }
            answer.put("status", 0);
            answer.put("message", "已签约");
            answer.put("noPassPayList", new ArrayList<>(cards));
        }
        return answer;
    }

    /** The no-password pay offer of the order page: the user's bound cards and whether the user signed. */
    private static Map<String, Object> noPassPayMsg(String token) {
        String user = token == null ? "" : token;
        Map<String, Object> msg = new LinkedHashMap<>();
        List<Integer> channels = new ArrayList<>();
        channels.add(1);
        channels.add(2);
        msg.put("noPassPayChannel", channels);
        msg.put("noPassPayList", new ArrayList<>(CARDS.getOrDefault(user, new ArrayList<>())));
        msg.put("agreementTitle", "免密支付协议");
        msg.put("agreementItem", "抢到的车票将从所选支付方式免密扣款");
        msg.put("bankAgreementMsg", "抢到票后从银行卡自动扣款");
        msg.put("wxAgreementMsg", "抢到票后从微信自动扣款");
        msg.put("payAgreementUrl", "https://i.travel.example/train/grab/no-pass-pay-agreement");
        msg.put("noPassPayCommentsUrl", "https://i.travel.example/train/grab/no-pass-pay-faq");
        msg.put("signAgreement", !SIGNED.getOrDefault(user, new ArrayList<>()).isEmpty());
        msg.put("bankJumpUrl", "https://api.train.example/qiangpiao/bind-page?channel=1&token=" + user);
        msg.put("wxJumpUrl", "https://api.train.example/qiangpiao/bind-page?channel=2&token=" + user);
        return msg;
    }

    /**
     * What the order page offers for the chosen trains and seats: the pay modes (grab first, pay
     * first), and speed packages priced at a tenth of the dearest chosen ticket, one level per 10
     * packages.
     */
    private static Map<String, Object> submitInfo(ApiStub.Req req) {
        StubData data = ApiStub.data();
        String from = req.param("from_station_telecode");
        String to = req.param("to_station_telecode");
        List<String> seats = list(req, "seatTypes");
        double dearest = 0;
        for (StubData.Train train : chosenTrains(req)) {
            int km = train.stops.get(train.stopIndex(data, data.station(to).city)).km
                    - train.stops.get(train.stopIndex(data, data.station(from).city)).km;
            for (String type : train.seats.keySet()) {
                if (seats.isEmpty() || seats.contains(data.seatType(type).name)) {
                    dearest = Math.max(dearest, data.price(type, km));
                }
            }
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("canSupportBuy", dearest > 0);
        config.put("tips", "加速包可提高抢票优先级");
        config.put("unitPrice", Math.round(dearest) / 10.0);
        List<Map<String, Object>> levels = new ArrayList<>();
        String[] names = {"普通", "快速", "高速", "极速"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("levelId", i);
            level.put("name", names[i]);
            level.put("begin", i * 10);
            level.put("end", i * 10 + 9);
            levels.add(level);
        }
        List<Map<String, Object>> channels = new ArrayList<>();
        String[] tabs = {"先抢票后付款", "先付款立即抢"};
        for (int i = 0; i < tabs.length; i++) {
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("type", i + 1);
            channel.put("tab", tabs[i]);
            channels.add(channel);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("speedUpPackConfig", config);
        info.put("speedUpPackLevels", levels);
        info.put("speedUpPackItems", new ArrayList<>());
        info.put("vouchers", new ArrayList<>());
        info.put("canSupportAgent", true);
        info.put("canSupportMutliID", true);
        info.put("insuranceInfos", new ArrayList<>());
        info.put("canBuyInsurance", false);
        info.put("pay12306", false);
        // The student sale calendar, as the search page gives it: a student's grab date is checked on it.
        info.put("studentCalendarInfos", FrontEndpoints.calendar(true));
        // The 12306 account the user (by token) has checked with the server; a grab may go to it.
        info.put("account12306", PassengerEndpoints.account12306(req.param("token")));
        info.put("allowSelfAgentReceiveOrder", true);
        info.put("payChannel", channels);
        info.put("noPassPayMsg", noPassPayMsg(req.param("token")));
        return info;
    }

    /** The request's list member (a JSON array), or an empty list. */
    private static List<String> list(ApiStub.Req req, String name) {
        List<String> values = new ArrayList<>();
        if (req.body != null && req.body.isJsonObject() && req.body.getAsJsonObject().has(name)
                && req.body.getAsJsonObject().get(name).isJsonArray()) {
            for (JsonElement e : req.body.getAsJsonObject().getAsJsonArray(name)) {
                values.add(e.getAsString());
            }
        }
        return values;
    }

    /** The chosen trains (the request's trainCodes) that run between the two stations. */
    private static List<StubData.Train> chosenTrains(ApiStub.Req req) {
        List<String> codes = list(req, "trainCodes");
        List<StubData.Train> chosen = ApiStub.data().trainsBetween(req.param("from_station_telecode"), req.param("to_station_telecode"));
        chosen.removeIf(train -> !codes.contains(train.code));
        return chosen;
    }

    /** Tickets left on the chosen trains in the chosen seat types (all types when none are named). */
    private static int chosenLeft(ApiStub.Req req) {
        List<String> seats = list(req, "seatTypes");
        int left = 0;
        for (StubData.Train train : chosenTrains(req)) {
            left += left(ApiStub.data(), train, seats);
        }
        return left;
    }

    /** Tickets left on the train in the seat types named (all types when none are named). */
    private static int left(StubData data, StubData.Train train, List<String> seatNames) {
        int left = 0;
        for (Map.Entry<String, Integer> seat : train.seats.entrySet()) {
            if (seatNames.isEmpty() || seatNames.contains(data.seatType(seat.getKey()).name)) {
                left += seat.getValue();
            }
        }
        return left;
    }

    /** The chance of a grab: 10% plus 5% a ticket left, at most 95%. */
    private static int rate(int left) {
        return Math.min(95, 10 + 5 * left);
    }

    /**
     * The success rate of grabbing the chosen trains in the chosen seat types. It changes with the
     * trains, seats and tickets left: the app is to ask again (needRetry) while trains are chosen.
     */
    private static Map<String, Object> successRate(ApiStub.Req req) {
        int left = chosenLeft(req);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("needRetry", !chosenTrains(req).isEmpty());
        answer.put("successRate", rate(left) + "%");
        answer.put("defaultDisplayText", left == 0 ? "暂无余票，任务将等待退票" : "");
        return answer;
    }

    /** The chosen trains again, and whether others should be recommended: when none has a ticket left. */
    private static Object nextPage(ApiStub.Req req) {
        Object trains = trainList(req);
        @SuppressWarnings("unchecked")
        Map<String, Object> answer = (Map<String, Object>) trains;
        if (!Integer.valueOf(0).equals(answer.get("status"))) {
            return answer;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> payload = (Map<String, Object>) answer.get("data");
        List<String> codes = list(req, "trainCodes");
        payload.put("needToRecommend", chosenLeft(req) == 0);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> trainList = (List<Map<String, Object>>) payload.get("trainList");
        trainList.removeIf(t -> !codes.isEmpty() && !codes.contains(t.get("trainCode")));
        return answer;
    }

    /** Other trains between the cities with tickets left in the chosen seats, the likeliest first. */
    private static Map<String, Object> recommend(ApiStub.Req req) {
        StubData data = ApiStub.data();
        String from = req.param("from_station_telecode");
        String to = req.param("to_station_telecode");
        List<String> codes = list(req, "trainCodes");
        List<String> seats = list(req, "seatTypes");
        List<Map<String, Object>> rcmd = new ArrayList<>();
        List<Map<String, Object>> selected = new ArrayList<>();
        List<String> rcmdSeats = new ArrayList<>();
        for (StubData.Train train : data.trainsBetween(from, to)) {
            int left = left(data, train, seats);
            StubData.Stop a = train.stops.get(train.stopIndex(data, data.station(from).city));
            StubData.Stop b = train.stops.get(train.stopIndex(data, data.station(to).city));
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("trainCode", train.code);
            t.put("startDate", list(req, "start_dates").isEmpty() ? null : list(req, "start_dates").get(0));
            t.put("successRateLabel", rate(left) + "%");
            t.put("startTime", a.depart);
            t.put("arriveTime", b.arrive);
            t.put("runTime", String.valueOf(minutes(b.arrive) + 1440 * (b.day - a.day) - minutes(a.depart)));
            t.put("diffDay", String.valueOf(b.day - a.day));
            t.put("fromStationName", data.station(a.station).name);
            t.put("fromStationTelecode", a.station);
            t.put("toStationName", data.station(b.station).name);
            t.put("toStationTelecode", b.station);
            List<Map<String, Object>> seatList = new ArrayList<>();
            for (String type : train.seats.keySet()) {
                Map<String, Object> seat = new LinkedHashMap<>();
                seat.put("seatTypeName", data.seatType(type).name);
                seat.put("seatPrice", data.price(type, b.km - a.km));
                seatList.add(seat);
                if (train.seats.get(type) > 0 && !rcmdSeats.contains(data.seatType(type).name)) {
                    rcmdSeats.add(data.seatType(type).name);
                }
            }
            t.put("seats", seatList);
            if (codes.contains(train.code)) {
                selected.add(t);
            } else if (left > 0) {
                t.put("left", left);
                rcmd.add(t);
            }
        }
        rcmd.sort((x, y) -> (Integer) y.get("left") - (Integer) x.get("left"));
        for (Map<String, Object> t : rcmd) {
            t.remove("left");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rcmdTrains", rcmd);
        answer.put("selectedTrains", selected);
        answer.put("rcmdSeats", rcmdSeats);
        List<String> modes = new ArrayList<>();
        modes.add("rcmdTrains");
        Map<String, Object> zone = intervals(req);
        if (zone != null) {
            answer.put("intervalTrains", zone);
            modes.add("intervalTrains");
        }
        answer.put("modeSortList", modes);
        return answer;
    }

    /**
     * Longer or shorter tickets on the trains of the request's intervalTrainInfoReqs: to a stop short
     * of the traveller's with the rest paid on board (type 1), on to a later stop (type 2), or from an
     * earlier stop (type 3), with the seats of the request's seat types (all without any); null
     * when the trains have none.
     */
    private static Map<String, Object> intervals(ApiStub.Req req) {
        StubData data = ApiStub.data();
        List<Map<String, Object>> intervals = new ArrayList<>();
        JsonElement reqs = req.body != null && req.body.isJsonObject() ? req.body.getAsJsonObject().get("intervalTrainInfoReqs") : null;
        for (JsonElement e : reqs != null && reqs.isJsonArray() ? reqs.getAsJsonArray() : new com.google.gson.JsonArray()) {
            StubData.Train train = data.train(member(e, "trainCode"));
            int from = train == null ? -1 : train.stopIndex(data, member(e, "fromStationTelecode"));
            int to = train == null ? -1 : train.stopIndex(data, member(e, "toStationTelecode"));
            if (from < 0 || to <= from) {
                continue;
            }
            for (int a = 0; a <= from; a++) {
                for (int b = a + 1; b < train.stops.size(); b++) {
                    int type = a < from ? (b == to ? 3 : 0) : b < to ? 1 : b > to ? 2 : 0;
                    if (type == 0) {
                        continue;
                    }
                    Map<String, Object> t = DetailEndpoints.trainVO(data, train, a, b, list(req, "start_dates").isEmpty() ? null : list(req, "start_dates").get(0));
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> seats = (List<Map<String, Object>>) t.get("nativeSeatVO");
                    seats.removeIf(seat -> !list(req, "seatTypes").isEmpty() && !list(req, "seatTypes").contains(seat.get("seatTypeName")));
                    t.put("seats", seats);
                    String userFrom = data.station(train.stops.get(from).station).name;
                    String userTo = data.station(train.stops.get(to).station).name;
                    Map<String, Object> interval = new LinkedHashMap<>();
                    interval.put("intervalType", type);
                    interval.put("train", t);
                    interval.put("sourceStartStationName", userFrom);
                    interval.put("sourceStartStationTelecode", train.stops.get(from).station);
                    interval.put("sourceStartTime", train.stops.get(from).depart);
                    interval.put("sourceEndStationName", userTo);
                    interval.put("sourceEndStationTelecode", train.stops.get(to).station);
                    interval.put("sourceArriveTime", train.stops.get(to).arrive);
                    interval.put("frontMoreStations", from - a);
                    interval.put("backMoreStations", Math.max(0, b - to));
                    interval.put("repairStations", Math.max(0, to - b));
                    interval.put("remark", type == 1 ? "上车补票至" + userTo : type == 2 ? "多买至" + userTo : "提前在" + userFrom + "上车");
                    intervals.add(interval);
                }
            }
        }
        if (intervals.isEmpty()) {
            return null;
        }
        Map<String, Object> zone = new LinkedHashMap<>();
        zone.put("title", "多买或少买车票");
        zone.put("remark", "同车次共" + intervals.size() + "个方案");
        zone.put("remind", "https://i.travel.example/train/grab/cross-station");
        zone.put("intervals", intervals);
        return zone;
    }

    /** The trains between the two stations' cities, each with its seats and the cheapest price. */
    private static Object trainList(ApiStub.Req req) {
        String from = req.param("from_station_telecode");
        String to = req.param("to_station_telecode");
        StubData data = ApiStub.data();
        if (data.station(from) == null || data.station(to) == null) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", 1);
            answer.put("message", "未知车站");
            return answer;
        }
        List<Map<String, Object>> trains = new ArrayList<>();
        Map<String, String> fromStations = new LinkedHashMap<>();
        Map<String, String> toStations = new LinkedHashMap<>();
        for (StubData.Train train : data.trainsBetween(from, to)) {
            StubData.Stop a = train.stops.get(train.stopIndex(data, data.station(from).city));
            StubData.Stop b = train.stops.get(train.stopIndex(data, data.station(to).city));
            StubData.Station sa = data.station(a.station);
            StubData.Station sb = data.station(b.station);
            fromStations.put(sa.code, sa.name);
            toStations.put(sb.code, sb.name);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("trainCode", train.code);
            t.put("fromStationName", sa.name);
            t.put("fromStationCode", sa.code);
            t.put("toStationName", sb.name);
            t.put("toStationCode", sb.code);
            t.put("startTime", a.depart);
            t.put("arriveTime", b.arrive);
            t.put("runTime", String.valueOf(minutes(b.arrive) + 1440 * (b.day - a.day) - minutes(a.depart)));
            t.put("dayDiff", b.day - a.day);
            t.put("controlDay", 29);
            t.put("saleTime", "08:00");
            List<Map<String, Object>> seats = new ArrayList<>();
            double min = 0;
            for (String type : train.seats.keySet()) {
                double price = data.price(type, b.km - a.km);
                Map<String, Object> seat = new LinkedHashMap<>();
                seat.put("seatTypeName", data.seatType(type).name);
                seat.put("seatPrice", price);
                seats.add(seat);
                min = min == 0 ? price : Math.min(min, price);
            }
            t.put("seats", seats);
            t.put("minTicketPrice", min);
            trains.add(t);
        }
        Map<String, Object> station = new LinkedHashMap<>();
        station.put("fromStationList", stationList(fromStations));
        station.put("toStationList", stationList(toStations));
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("station", station);
        payload.put("trainList", trains);
        return ApiStub.ok(payload);
    }

    private static List<Map<String, Object>> stationList(Map<String, String> stations) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : stations.entrySet()) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("stationCode", e.getKey());
            s.put("stationName", e.getValue());
            list.add(s);
        }
        return list;
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** Whether the user has grab tasks, and the tips of the front page. */
    private static Map<String, Object> homepage(ApiStub.Req req) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("hasGrabOrder", !tasks(req.param("token")).isEmpty());
        Map<String, Object> tip = new LinkedHashMap<>();
        tip.put("title", "抢票说明");
        List<String> lines = new ArrayList<>();
        lines.add("正在为" + ApiStub.data().trains.size() + "个车次监控退票。");
        lines.add("任务在付款前保持未支付。");
        tip.put("context", lines);
        List<Object> tips = new ArrayList<>();
        tips.add(tip);
        page.put("tips", tips);
        return page;
    }

    private static List<Map<String, Object>> tasks(String token) {
        return TASKS.computeIfAbsent(token == null ? "" : token, k -> new ArrayList<>());
    }

    /**
     * Stores the submitted task and answers its id: a pay-first task waits to be paid (it stays
     * unpaid here), a grab-first one is grabbing.
     */
    private static Object submit(ApiStub.Req req) {
        StubData data = ApiStub.data();
        JsonElement body = req.body;
        Map<String, Object> task = new LinkedHashMap<>();
        long id = NEXT_ID.incrementAndGet();
        boolean payFirst = "true".equals(member(body, "is_pay_first"));
        task.put("qorderId", id);
        task.put("orderId", id);
        task.put("qorderStatusCode", payFirst ? STATUS_TOBEPAY : STATUS_GRABBING);
        task.put("fromStationName", stationName(data, member(body, "from_station_telecode"), member(body, "from_station_name")));
        task.put("toStationName", stationName(data, member(body, "to_station_telecode"), member(body, "to_station_name")));
        task.put("startDates", member(body, "start_dates").replaceAll("[\\[\\]\"]", ""));
        // The trains to show: the codes of the body's train_codes (objects with a train_code each).
        List<String> codes = new ArrayList<>();
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has("train_codes")) {
            for (JsonElement train : body.getAsJsonObject().getAsJsonArray("train_codes")) {
                codes.add(member(train, "train_code"));
            }
        }
        task.put("optionName", String.join(" ", codes));
        task.put("type", "grab");
        task.put("message", payFirst ? "待支付" : "抢票中");
        task.put("canDel", true);
        synchronized (TASKS) {
            tasks(req.param("token")).add(0, task);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("qorderId", id);
        result.put("orderId", id);
        result.put("payStatus", "unpaid");
        result.put("verifyCode", "0");
        result.put("isPayFirst", payFirst);
        return ApiStub.ok(result);
    }

    /** The pay info of the user's grab task by its order id (payable while waiting), or null. */
    static Map<String, Object> payInfo(String token, String orderId) {
        synchronized (TASKS) {
            for (Map<String, Object> task : tasks(token)) {
                if (String.valueOf(task.get("orderId")).equals(orderId)) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("order_id", task.get("orderId"));
                    info.put("trade_no", "Q" + orderId);
                    info.put("pay_token", Integer.toHexString((token + orderId).hashCode()));
                    info.put("message", Integer.valueOf(STATUS_TOBEPAY).equals(task.get("qorderStatusCode"))
                            ? "" : "该抢票任务暂无需付款。");
                    return info;
                }
            }
        }
        return null;
    }

    private static String stationName(StubData data, String code, String name) {
        return data.station(code) != null ? data.station(code).name : name;
    }

    private static String member(JsonElement body, String... names) {
        if (body != null && body.isJsonObject()) {
            for (String name : names) {
                if (body.getAsJsonObject().has(name)) {
                    JsonElement value = body.getAsJsonObject().get(name);
                    return value.isJsonPrimitive() ? value.getAsString() : value.toString();
                }
            }
        }
        return "";
    }

    /** Removes the user's task of the given id; a task that cannot be deleted is refused. */
    private static Object delete(ApiStub.Req req) {
        String id = req.param("qorder_id");
        synchronized (TASKS) {
            List<Map<String, Object>> tasks = tasks(req.param("token"));
            for (Map<String, Object> task : tasks) {
                if (String.valueOf(task.get("qorderId")).equals(id)) {
                    if (!Boolean.TRUE.equals(task.get("canDel"))) {
                        break;
                    }
                    tasks.remove(task);
                    return ApiStub.ok(id);
                }
            }
        }
        Map<String, Object> refused = new LinkedHashMap<>();
        refused.put("status", 1);
        refused.put("message", "没有该任务");
        return refused;
    }

    /** No banners are configured here: an empty list. */
    private static Map<String, Object> banner() {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("bannerList", new ArrayList<>());
        return banner;
    }
}
