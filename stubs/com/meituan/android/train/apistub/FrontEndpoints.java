// Endpoints of the local API stand-in (see ApiStub) for the front pages: the search page data (sale
// calendar, preset stations, icons), the located station, the holidays and the icon bar's count of
// unpaid orders. Answers are computed from the request, today's date, data.json and the orders.
package com.meituan.android.train.apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FrontEndpoints {
    /** Tickets are sold this many days ahead; the days after that, up to DAYS, can be pre-ordered. */
    static final int SALE_DAYS = TrainEndpoints.CONTROL_DAYS;
    static final int DAYS = 2 * SALE_DAYS;
    /** The time of day that a day's tickets go on sale. */
    static final String SALE_START = "06:00";
    /** Public holidays by month and day. */
    private static final String[][] HOLIDAYS = {{"01-01", "元旦"}, {"05-01", "劳动节"}, {"10-01", "国庆节"},
            {"12-25", "圣诞节"}};

    private FrontEndpoints() {
    }

    static void register() {
        ApiStub.add("/native/relatedInfo/searchPage", req -> ApiStub.ok(searchPage(req)));
        ApiStub.add("/station/locate", FrontEndpoints::locate);
        ApiStub.add("/holiday", req -> holidays());
        ApiStub.add("/nativeBase/commonInfo", FrontEndpoints::commonInfo);
    }

    private static String day(int offset) {
        return TrainEndpoints.now().toLocalDate().plusDays(offset).toString();
    }

    private static Map<String, String> range(int from, int to) {
        Map<String, String> range = new LinkedHashMap<>();
        range.put("start", day(from));
        range.put("finish", day(to));
        return range;
    }

    /** The sale calendar: on sale from today for SALE_DAYS days, pre-order for the rest of DAYS. */
    static Map<String, Object> calendar(boolean student) {
        Map<String, Object> calendar = new LinkedHashMap<>();
        calendar.put("days", DAYS);
        List<Object> buy = new ArrayList<>();
        buy.add(range(0, SALE_DAYS - 1));
        calendar.put("buyRange", buy);
        List<Object> reserve = new ArrayList<>();
        reserve.add(range(SALE_DAYS, DAYS - 1));
        calendar.put("reserveRange", reserve);
        Map<String, Object> tips = new LinkedHashMap<>();
        tips.put("tips", (student ? "学生票" : "车票") + "已开售至" + day(SALE_DAYS - 1) + "，之后的日期可预约");
        calendar.put("tips", tips);
        return calendar;
    }

    private static Map<String, Object> station(StubData.Station s) {
        Map<String, Object> station = new LinkedHashMap<>();
        station.put("stationCode", s.code);
        station.put("stationName", s.name);
        station.put("isCity", false);
        return station;
    }

    /**
     * The search page: for a first search (isFirst, the user has no saved search) the first hot
     * station and the next hot one in another city as the preset trip, else no stations, so that
     * the user's saved search stays; the sale calendars; the icon bar, except on the activity pages
     * (isActivity): their change-city dialog shows the app's own entries (grab and paper tickets).
     */
    static Map<String, Object> searchPage(ApiStub.Req req) {
        Map<String, Object> data = new LinkedHashMap<>();
        List<StubData.Station> hot = new ArrayList<>();
        for (StubData.Station s : ApiStub.data().stations) {
            if (s.hot && (hot.isEmpty() || !hot.get(0).city.equals(s.city))) {
                hot.add(s);
            }
        }
        if (hot.size() >= 2 && "true".equals(req.param("isFirst"))) {
            Map<String, Object> stations = new LinkedHashMap<>();
            stations.put("fromStation", station(hot.get(0)));
            stations.put("toStation", station(hot.get(1)));
            data.put("stationInfos", stations);
        }
        data.put("calendarInfos", calendar(false));
        data.put("studentCalendarInfos", calendar(true));
        data.put("saleStartTime", SALE_START);
        data.put("saleEndTime", "23:00");
        // The top message: a notice outside the sale hours, an empty title (no notice) inside them.
        int hour = TrainEndpoints.now().getHour();
        Map<String, Object> message = new LinkedHashMap<>();
        List<String> lines = new ArrayList<>();
        if (hour < 6 || hour >= 23) {
            message.put("title", "售票时间为06:00至23:00");
            lines.add("现在下单，将在06:00开售后提交给铁路。");
        } else {
            message.put("title", "");
        }
        message.put("context", lines);
        data.put("trainMessage", message);
        data.put("trainServiceAvailable", true);
        data.put("studentTicketsSwitch", !"true".equals(req.param("isPaperTicket")));
        data.put("themeStyle", new LinkedHashMap<String, Object>());
        List<Object> icons = new ArrayList<>();
        if (!"true".equals(req.param("isActivity"))) {
            // The pages hand each app link on by icon id: 1 to the grab home page (then the user's
            // grab tasks or the grab form), 2 to the train list (the preset trip's student tickets
            // tomorrow), 6 to the paper-ticket front page; 3's web address gets the day and place
            // and needs a signed-in user (type 2). The paper page has no student or paper icon.
            icons.add(icon(1, "抢票", 1, "ishopapp://www.shopapp.example/train/grab_ticket/tickets_info"));
            if (hot.size() >= 2 && !"true".equals(req.param("isPaperTicket"))) {
                icons.add(icon(2, "学生票", 1, "ishopapp://www.shopapp.example/train/train_list?fromname=" + hot.get(0).name
                        + "&fromcode=" + hot.get(0).code + "&toname=" + hot.get(1).name + "&tocode=" + hot.get(1).code
                        + "&startdate=" + day(1) + "&s_mode=student"));
                icons.add(icon(6, "纸质票", 1, "ishopapp://www.shopapp.example/train/paper_ticket_front"));
            }
            icons.add(icon(3, "订单", 2, "https://h5.example/awp/h5/train/orders/list.html"));
        }
        data.put("iconInfos", icons);
        return data;
    }

    /** An icon of an entrance bar: type 2 signs the user in before its link opens. */
    static Map<String, Object> icon(int id, String name, int type, String link) {
        Map<String, Object> icon = new LinkedHashMap<>();
        icon.put("iconId", id);
        icon.put("iconName", name);
        icon.put("iconType", type);
        icon.put("iconRedirectUrl", link);
        return icon;
    }

    /** The common tips of the icon bar: the count of the user's (token's) orders that wait for payment. */
    private static Object commonInfo(ApiStub.Req req) {
        long count = SubmitEndpoints.toBePaid(req.param("token"));
        Map<String, Object> toBePay = new LinkedHashMap<>();
        toBePay.put("toBePayCount", count);
        toBePay.put("msg", count == 0 ? "" : "您有" + count + "笔订单待支付");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("toBePayMsg", toBePay);
        return ApiStub.ok(data);
    }

    /** The station of the user's city (city_id): its first station in the data, or none. */
    private static Object locate(ApiStub.Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (StubData.Station s : ApiStub.data().stations) {
            if (String.valueOf(s.cityId).equals(req.param("city_id"))) {
                list.add(TrainEndpoints.station(s));
                break;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("stationList", list);
        return ApiStub.ok(data);
    }

    /** The holidays within the next year. */
    private static Object holidays() {
        List<Map<String, String>> dates = new ArrayList<>();
        for (int offset = 0; offset < 366; offset++) {
            String date = day(offset);
            for (String[] holiday : HOLIDAYS) {
                if (date.endsWith(holiday[0])) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("date", date);
                    item.put("holiday", holiday[1]);
                    dates.add(item);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dateList", dates);
        Map<String, Object> answer = ApiStub.ok(data);
        answer.put("message", "");
        return answer;
    }
}
