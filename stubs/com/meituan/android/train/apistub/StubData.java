// Data of the local API stand-in (see ApiStub), read by Gson from data.json beside this file.
package com.meituan.android.train.apistub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StubData {
    public List<Station> stations;
    public List<SeatType> seatTypes;
    public List<Train> trains;
    public List<Route> coachRoutes;
    public List<Route> shipRoutes;

    public static final class Station {
        public String code;
        public String name;
        public String pinyin;
        public String jianpin;
        public String city;
        public int cityId;
        public boolean hot;
    }

    public static final class SeatType {
        public String code;
        public String name;
        public double rate;
    }

    public static final class Stop {
        public String station;
        public String arrive;
        public String depart;
        public int km;
        /** Days after the day the train leaves its first stop. */
        public int day;
    }

    public static final class Train {
        public String code;
        public String no;
        /** Tickets left by seat type code. */
        public Map<String, Integer> seats;
        public List<Stop> stops;

        /** The index of the stop at a station of this city (or at this station code), or -1. */
        public int stopIndex(StubData data, String codeOrCity) {
            for (int i = 0; i < stops.size(); i++) {
                Station station = data.station(stops.get(i).station);
                if (station.code.equals(codeOrCity) || station.city.equals(codeOrCity)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /** A coach or ship departure between two cities. */
    public static final class Route {
        public String from;
        public String to;
        public int cityId;
        public String depart;
        public int price;
        public int left;
    }

    static StubData load() {
        try (Reader reader = new InputStreamReader(StubData.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, StubData.class);
        } catch (Exception e) {
            throw new IllegalStateException("data.json of the API stand-in", e);
        }
    }

    public Station station(String code) {
        for (Station station : stations) {
            if (station.code.equals(code)) {
                return station;
            }
        }
        return null;
    }

    public SeatType seatType(String code) {
        for (SeatType type : seatTypes) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }

    /** The trains that stop in the city of from and later in the city of to (codes of stations). */
    public List<Train> trainsBetween(String from, String to) {
        List<Train> found = new ArrayList<>();
        Station a = station(from);
        Station b = station(to);
        if (a != null && b != null) {
            for (Train train : trains) {
                int i = train.stopIndex(this, a.city);
                int j = train.stopIndex(this, b.city);
                if (i >= 0 && j > i) {
                    found.add(train);
                }
            }
        }
        return found;
    }

    public Train train(String code) {
        for (Train train : trains) {
            if (train.code.equals(code)) {
                return train;
            }
        }
        return null;
    }

    /** The price of a seat type over the km between two stops, to 0.5 yuan. */
    public double price(String seatType, int km) {
        return Math.round(seatType(seatType).rate * km * 2) / 2.0;
    }
}
