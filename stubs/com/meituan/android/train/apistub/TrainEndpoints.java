// Endpoints of the local API stand-in (see ApiStub) for the train API calls that several parts use:
// stations, the train list, tickets left and the timetable. Answers are computed from data.json.
package com.meituan.android.train.apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TrainEndpoints {
    private TrainEndpoints() {
    }

    static void register() {
        ApiStub.add("/station", req -> ApiStub.ok(stations(req, null)));
        ApiStub.add("/station/new", req -> ApiStub.ok(stations(req, req.param("keyword"))));
    }

    /** The stations, or those whose name, pinyin or initials begin with keyword. */
    private static List<Map<String, Object>> stations(ApiStub.Req req, String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (StubData.Station s : ApiStub.data().stations) {
            if (keyword != null && !(s.name.startsWith(keyword) || s.pinyin.startsWith(keyword.toLowerCase())
                    || s.jianpin.startsWith(keyword.toLowerCase()) || s.city.startsWith(keyword))) {
                continue;
            }
            Map<String, Object> station = new LinkedHashMap<>();
            station.put("station_telecode", s.code);
            station.put("station_name", s.name);
            station.put("meituan_city_id", s.cityId);
            station.put("city_name", s.city);
            station.put("station_jianpin", s.jianpin);
            station.put("station_pinyin", s.pinyin);
            station.put("ishot", s.hot);
            station.put("iscity", false);
            if (keyword != null) {
                station.put("display", s.name + " (" + s.city + ")");
            }
            list.add(station);
        }
        return list;
    }
}
