// Stand-in for the train API server's passenger, student, voucher and 12306-account paths (part of
// the local API stand-in, see ApiStub): each answer is computed from the request and what earlier
// requests stored for the same user (by userid or token) or 12306 account.
package com.meituan.android.train.apistub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PassengerEndpoints {
    /** Saved passengers by owner ("u" + userid, or "a" + 12306 account). */
    private static final Map<String, List<Map<String, String>>> PASSENGERS = new ConcurrentHashMap<>();
    /** Bound vouchers by user token. */
    private static final Map<String, List<Map<String, Object>>> VOUCHERS = new ConcurrentHashMap<>();
    /** 12306 accounts that a user (by token) signed out of. */
    private static final Map<String, List<String>> UNBOUND = new ConcurrentHashMap<>();
    /** The 12306 account a user (by token) last had checked here and not signed out of. */
    private static final Map<String, String> LINKED = new ConcurrentHashMap<>();

    private PassengerEndpoints() {
    }

    static void register() {
        ApiStub.add("/passenger/getpassenger", req -> ApiStub.ok(list(owner(req))));
        ApiStub.add("/account12306/getpassenger", req -> ApiStub.ok(list(owner(req))));
        ApiStub.add("/account12306/freshpassenger", req -> ApiStub.ok(list(owner(req))));
        ApiStub.add("/passenger/savepassenger", req -> add(req, true));
        ApiStub.add("/passenger12306/addPassenger", req -> add(req, false));
        ApiStub.add("/passenger/updatepassenger", PassengerEndpoints::update);
        ApiStub.add("/passenger12306/updatepassenger", PassengerEndpoints::update);
        ApiStub.add("/account12306/updatepassenger", PassengerEndpoints::update);
        ApiStub.add("/passenger/delpassenger", PassengerEndpoints::delete);
        ApiStub.add("/passenger12306/deletePassenger", PassengerEndpoints::delete);
        ApiStub.add("/passenger12306/getpassengerdetail", PassengerEndpoints::detail);
        ApiStub.add("/passenger/searchallcity", req -> stations(""));
        ApiStub.add("/passenger/searchcity", req -> stations(body(req).get("search_context")));
        ApiStub.add("/passenger/getschoolbyprovince", req -> schools(body(req).get("province_code"), ""));
        ApiStub.add("/passenger/searchschool", req -> schools(body(req).get("province_code"), body(req).get("search_context")));
        ApiStub.add("/active/voucher/list", req -> vouchers(req));
        ApiStub.add("/active/voucher/bind", PassengerEndpoints::bindVoucher);
        ApiStub.add("/account12306/getaccount", req -> accounts(req.param("token"), req.param("account12306")));
        ApiStub.add("/account12306/unbind", req -> {
            List<String> unbound = unboundOf(req.param("token"));
            if (!unbound.contains(req.param("account12306"))) {
                unbound.add(req.param("account12306"));
            }
            LINKED.remove(String.valueOf(req.param("token")), String.valueOf(req.param("account12306")));
            return ApiStub.ok(new LinkedHashMap<>());
        });
    }

    private static String owner(ApiStub.Req req) {
        String account = req.param("account12306");
        return account != null && !account.isEmpty() ? "a" + account : "u" + req.param("userid");
    }

    private static List<Map<String, String>> passengers(String owner) {
        return PASSENGERS.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    private static Map<String, String> body(ApiStub.Req req) {
        Map<String, String> map = new LinkedHashMap<>(req.fields);
        if (req.body != null && req.body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : req.body.getAsJsonObject().entrySet()) {
                map.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        }
        return map;
    }

    private static Map<String, Object> list(String owner) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> p : passengers(owner)) {
            Map<String, Object> shown = new LinkedHashMap<>(p);
            shown.put("state", 0);
            shown.put("is_validate", true);
            list.add(shown);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    private static Map<String, Object> result(int status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    private static int find(List<Map<String, String>> list, Map<String, String> p) {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(p.get("passenger_id_no")).equalsIgnoreCase(String.valueOf(list.get(i).get("passenger_id_no")))
                    && String.valueOf(p.get("passenger_id_type_code")).equals(String.valueOf(list.get(i).get("passenger_id_type_code")))) {
                return i;
            }
        }
        return -1;
    }

    /** All that is stored of the account's passenger with the asked document. */
    private static Object detail(ApiStub.Req req) {
        List<Map<String, String>> list = passengers(owner(req));
        int i = find(list, body(req));
        return i < 0 ? result(1, "该账号下没有此乘客") : ApiStub.ok(list.get(i));
    }

    private static String invalid(Map<String, String> p) {
        if (p.get("passenger_name") == null || p.get("passenger_name").trim().isEmpty()) {
            return "缺少乘客姓名";
        }
        if (p.get("passenger_id_no") == null || p.get("passenger_id_no").trim().isEmpty()) {
            return "缺少乘客证件号码";
        }
        return null;
    }

    private static Object add(ApiStub.Req req, boolean proxy) {
        Map<String, String> p = body(req);
        String invalid = invalid(p);
        if (invalid != null) {
            return result(1, invalid);
        }
        List<Map<String, String>> list = passengers(owner(req));
        boolean added;
        synchronized (list) {
            added = find(list, p) < 0;
            if (added) {
                p.putIfAbsent("passenger_source", proxy ? "1" : "2");
                list.add(p);
            }
        }
        if (!proxy) {
            return added ? result(0, "ok") : result(1, "该乘客已存在");
        }
        // The proxy answer tells its outcome in data.state: "1" added, "-1" already saved.
        Map<String, Object> answer = result(0, "ok");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("state", added ? "1" : "-1");
        data.put("msg", added ? "" : "该乘客已存在");
        answer.put("data", data);
        return answer;
    }

    private static Object update(ApiStub.Req req) {
        Map<String, String> p = body(req);
        String invalid = invalid(p);
        if (invalid != null) {
            return result(1, invalid);
        }
        List<Map<String, String>> list = passengers(owner(req));
        synchronized (list) {
            int index = find(list, p);
            if (index < 0) {
                return result(1, "没有此乘客");
            }
            Map<String, String> merged = new LinkedHashMap<>(list.get(index));
            merged.putAll(p);
            list.set(index, merged);
        }
        return result(0, "ok");
    }

    private static Object delete(ApiStub.Req req) {
        List<Map<String, String>> list = passengers(owner(req));
        synchronized (list) {
            int index = find(list, body(req));
            if (index < 0) {
                return result(1, "没有此乘客");
            }
            list.remove(index);
        }
        return result(0, "ok");
    }

    private static Map<String, Object> info(String name, String code, String pinyin, String jianpin) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("chinese_name", name);
        item.put("station_telecode", code);
        item.put("all_pin", pinyin);
        item.put("simple_pin", jianpin);
        return item;
    }

    private static Map<String, Object> infoList(List<Map<String, Object>> items) {
        Map<String, Object> answer = result(0, "ok");
        answer.put("data", items);
        return answer;
    }

    /** Cities with stations for the student discount interval, matched by name or spelling. */
    private static Object stations(String text) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        Map<String, Map<String, Object>> cities = new LinkedHashMap<>();
        for (StubData.Station s : ApiStub.data().stations) {
            String city = s.city == null ? s.name : s.city;
            if (q.isEmpty() || city.contains(q) || s.name.contains(q) || (s.pinyin != null && s.pinyin.toLowerCase(Locale.ROOT).startsWith(q))
                    || (s.jianpin != null && s.jianpin.toLowerCase(Locale.ROOT).startsWith(q))) {
                cities.putIfAbsent(city, info(city, s.code, s.pinyin, s.jianpin));
            }
        }
        return infoList(new ArrayList<>(cities.values()));
    }

    /** The schools of a province (schools.json beside this class), matched by name when a text is given. */
    private static Object schools(String provinceCode, String text) {
        Map<String, List<String>> all = new Gson().fromJson(new java.io.InputStreamReader(
                PassengerEndpoints.class.getResourceAsStream("schools.json"), java.nio.charset.StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<String>>>() { }.getType());
        List<Map<String, Object>> items = new ArrayList<>();
        List<String> names = provinceCode == null ? null : all.get(provinceCode);
        if (names == null) {
            return result(1, "该省份暂无学校");
        }
        for (int i = 0; i < names.size(); i++) {
            if (text == null || text.isEmpty() || names.get(i).contains(text)) {
                items.add(info(names.get(i), provinceCode + String.format(Locale.ROOT, "%03d", i + 1), names.get(i), names.get(i)));
            }
        }
        return infoList(items);
    }

    private static List<Map<String, Object>> vouchersOf(String token) {
        return VOUCHERS.computeIfAbsent(String.valueOf(token), k -> new ArrayList<>());
    }

    /** The user's bound vouchers (times in seconds, amounts in hundredths), in one promotion type. */
    private static Object vouchers(ApiStub.Req req) {
        double price = 0;
        try {
            price = Double.parseDouble(String.valueOf(req.param("ticketPrice")));
        } catch (NumberFormatException e) {
            price = 0;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> v : vouchersOf(req.param("token"))) {
            Map<String, Object> shown = new LinkedHashMap<>(v);
            boolean expired = ((Number) v.get("endTime")).longValue() <= now;
            shown.put("expired", expired ? 1 : 0);
            shown.put("used", expired ? -1 : 0);
            shown.put("requirementDesc", price * 100 >= ((Number) v.get("minMoney")).doubleValue()
                    ? "本单可用" : "满" + ((Number) v.get("minMoney")).longValue() / 100 + "元可用");
            list.add(shown);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        List<Map<String, Object>> types = new ArrayList<>();
        if (!list.isEmpty()) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("promotionType", 1);
            type.put("typeTitle", "代金券");
            type.put("iconText", "满减");
            types.add(type);
        }
        data.put("typeList", types);
        Map<String, Object> answer = result(0, "ok");
        answer.put("data", data);
        return answer;
    }

    /**
     * Binds a voucher code. A code is TRAIN, the amount off in yuan (1 to 100) and a check digit
     * (the amount's digit sum mod 10), e.g. TRAIN101 (10 yuan off); anything else is refused.
     */
    private static Object bindVoucher(ApiStub.Req req) {
        String code = body(req).get("vouchercode");
        code = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        if (!code.matches("TRAIN\\d{2,4}")) {
            return result(1, "该代金券码不存在");
        }
        String digits = code.substring(5, code.length() - 1);
        int amount = Integer.parseInt(digits);
        int sum = 0;
        for (char c : digits.toCharArray()) {
            sum += c - '0';
        }
        if (amount < 1 || amount > 100 || sum % 10 != code.charAt(code.length() - 1) - '0') {
            return result(1, "该代金券码不存在");
        }
        List<Map<String, Object>> list = vouchersOf(req.param("token"));
        synchronized (list) {
            for (Map<String, Object> v : list) {
                if (code.equals(v.get("code"))) {
                    return result(1, "该代金券已绑定");
                }
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("code", code);
            v.put("title", amount + "元代金券");
            v.put("value", amount * 100L);
            v.put("minMoney", amount * 1000L);
            v.put("promotionType", 1);
            v.put("beginTime", System.currentTimeMillis() / 1000 - 1);
            v.put("endTime", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
            v.put("endTimeDesc", "30天内有效");
            list.add(v);
        }
        return result(0, "ok");
    }

    /** A copy of the vouchers a user (by token) has bound; the order page's answer carries them (submit part). */
    static List<Map<String, Object>> boundVouchers(String token) {
        List<Map<String, Object>> list = vouchersOf(token);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** The user's (token's) 12306 account, or "" when the user has none here. */
    static String account12306(String token) {
        return LINKED.getOrDefault(String.valueOf(token), "");
    }

    private static List<String> unboundOf(String token) {
        return UNBOUND.computeIfAbsent(String.valueOf(token), k -> new ArrayList<>());
    }

    /** The 12306 account the app signed in with, invalid once the user signed out of it. */
    private static Object accounts(String token, String account12306) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (account12306 != null && !account12306.isEmpty()) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("account12306", account12306);
            info.put("is_invalid", unboundOf(token).contains(account12306));
            if (!unboundOf(token).contains(account12306)) {
                LINKED.put(String.valueOf(token), account12306);
            }
            list.add(info);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account_list", list);
        return ApiStub.ok(data);
    }
}
