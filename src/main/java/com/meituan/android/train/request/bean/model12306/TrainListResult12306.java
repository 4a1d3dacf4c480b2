/*
 * Turns a deserialized train-list response into a TrainListResult for one travel date.
 * getTrainListResult walks data.datas, collects distinct departure and arrival stations by
 * telecode, and converts each Train through convertTrainInfo. convertTrainInfo calls getCanBuy for
 * a sale-status code, getNote for a display note, and convertSeatList, which decodes the packed
 * ypInfo string into Seat objects through SEAT_NAME_MAP and convertToSeat. The minute-based time
 * windows become milliseconds once and travel down with a single "now" reading, so every train is
 * judged against the same instant. Every method first offers its arguments to PatchProxy and
 * returns the dispatched result when isSupport reports a match.
 */
package com.meituan.android.train.request.bean.model12306;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.time.TimeUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.android.train.request.bean.nativetrain.TrainListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Top-level response holder; the nested Train and Data classes carry SerializedName annotations so
 * their fields match the response's JSON keys.
 */
@Keep
public class TrainListResult12306 {
    /**
     * Placeholder shown for both depart and arrive time when a train reports TIME_TWENTY_FOUR for
     * both.
     */
    public static final String TIME_EMPTY = "--:--";
    /**
     * Sentinel start and arrive time; convertTrainInfo treats the pair of them together as "no
     * real schedule".
     */
    public static final String TIME_TWENTY_FOUR = "24:00";
    private static final int FOUR = 4;
    // 硬座和二等座的无座余票数在原值上加了3000
    private static final int NO_TICKET_REDUCE = 3000;
    /**
     * Width of the price digits inside one ypInfo seat record; convertSeatList uses the literal 5
     * with the same meaning.
     */
    private static final int PRICE_LENGTH = 5;
    /**
     * Width of one whole ypInfo seat record (1 type char, 5 price digits, 4 count digits);
     * convertSeatList steps by the literal 10.
     */
    private static final int SEAT_LENGTH = 10;
    /**
     * Shared PatchProxy redirect slot checked at the top of every method and constructor in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps the one-character ypInfo seat-type code to a display name; codes missing from the map
     * are skipped entirely by convertSeatList.
     */
    private static final HashMap<String, String> SEAT_NAME_MAP;
    // 硬卧
    private static final double HARD_MODULUS = 1.15;
    // 软卧和高级软卧
    private static final double SOFT_MODULUS = 1.06;
    // 因为价格在原来的基础上多了一位小数，此变量用来作为价格转换
    private static final double TEN_DOUBLE = 10.0;

    static {
        SEAT_NAME_MAP = new HashMap<String, String>();
        // The puts below run only when no static patch is dispatched, so in the dispatch branch
        // the map stays empty unless the patch fills it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "541d2ddef764ed10eabf112ff9d43931", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "541d2ddef764ed10eabf112ff9d43931", new Class[0], Void.TYPE);
        } else {
            TrainListResult12306.SEAT_NAME_MAP.put("1", "\u786c\u5ea7");
            TrainListResult12306.SEAT_NAME_MAP.put("2", "\u8f6f\u5ea7");
            TrainListResult12306.SEAT_NAME_MAP.put("3", "\u786c\u5367");
            TrainListResult12306.SEAT_NAME_MAP.put("4", "\u8f6f\u5367");
            TrainListResult12306.SEAT_NAME_MAP.put("6", "\u9ad8\u7ea7\u8f6f\u5367");
            TrainListResult12306.SEAT_NAME_MAP.put("7", "\u4e00\u7b49\u5ea7");
            TrainListResult12306.SEAT_NAME_MAP.put("8", "\u4e8c\u7b49\u5ea7");
            TrainListResult12306.SEAT_NAME_MAP.put("9", "\u5546\u52a1\u5ea7");
            // Several codes share a display name with a numeric code: F with 4, M with 7, O with
            // 8, and A with 6.
            TrainListResult12306.SEAT_NAME_MAP.put("F", "\u8f6f\u5367");
            TrainListResult12306.SEAT_NAME_MAP.put("M", "\u4e00\u7b49\u5ea7");
            TrainListResult12306.SEAT_NAME_MAP.put("O", "\u4e8c\u7b49\u5ea7");
            TrainListResult12306.SEAT_NAME_MAP.put("P", "\u7279\u7b49\u5ea7");
            TrainListResult12306.SEAT_NAME_MAP.put("A", "\u9ad8\u7ea7\u8f6f\u5367");
        }
    }

    /**
     * Payload holding the train list; when it is null getTrainListResult returns null instead of
     * an empty result.
     */
    private Data data;
    /**
     * Set from the response body; not read by the conversion methods.
     */
    private int httpstatus;
    private boolean status;
    private String validateMessagesShowId;

    /**
     * Does no work of its own beyond the PatchProxy check, so fields keep their defaults until
     * deserialization fills them.
     */
    public TrainListResult12306() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62253a736a6e367607a7bab697dfdd73", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62253a736a6e367607a7bab697dfdd73", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the result for the given date (yyyy-MM-dd, combined with each start time);
     * stopSellingMinutes and departedMinutes set the windows before and after departure in which a
     * train is marked stopped-selling or departed.
     */
    public TrainListResult getTrainListResult(String date, int stopSellingMinutes, int departedMinutes) {
        if (PatchProxy.isSupport(new Object[] {
                date, Integer.valueOf(stopSellingMinutes), Integer.valueOf(departedMinutes)
        }, this, changeQuickRedirect, false, "85d8575d41cbfa16dc0bb6ca993f4e2b", 4611686018427387904L, new Class[] {
                String.class, Integer.TYPE, Integer.TYPE
        }, TrainListResult.class))
            return (TrainListResult) PatchProxy.accessDispatch(new Object[] {
                    date, Integer.valueOf(stopSellingMinutes), Integer.valueOf(departedMinutes)
            }, this, changeQuickRedirect, false, "85d8575d41cbfa16dc0bb6ca993f4e2b", new Class[] {
                    String.class, Integer.TYPE, Integer.TYPE
            }, TrainListResult.class);
        TrainListResult result = null;
        // Example: stopSellingMinutes 30 gives 1,800,000 ms; the long literal keeps the product
        // from overflowing int for large minute values.
        long stopSellingMillis = 60000L * stopSellingMinutes;
        long departedMillis = 60000L * departedMinutes;
        // A null payload yields null; a non-null payload with an empty list yields a result whose
        // station and train lists are never set.
        if (this.data != null) {
            result = new TrainListResult();
            List<Train> trains = this.data.datas;
            // Read once so every train in this call is compared against the same instant.
            long now = TimeUtils.currentTimeMillis();
            // Stations are deduplicated by telecode; the name from the first train seen with a
            // code is kept.
            if (!CollectionUtils2.isEmpty(trains)) {
                HashMap<String, TrainListResult.Station> fromStationMap = new HashMap();
                HashMap<String, TrainListResult.Station> toStationMap = new HashMap();
                List<TrainListResult.Station> departureStations = new ArrayList<TrainListResult.Station>();
                List<TrainListResult.Station> arrivalStations = new ArrayList<TrainListResult.Station>();
                List<TrainListResult.TrainInfo> trainInfos = new ArrayList<TrainListResult.TrainInfo>();
                Iterator<Train> iterator = trains.iterator();
                while (iterator.hasNext()) {
                    Train train = iterator.next();
                    String fromStationCode = train.fromStationCode;
                    String toStationCode = train.toStationCode;
                    if (!fromStationMap.containsKey(fromStationCode))
                        fromStationMap.put(fromStationCode, new TrainListResult.Station(train.fromStationName, fromStationCode));
                    if (!toStationMap.containsKey(toStationCode))
                        toStationMap.put(toStationCode, new TrainListResult.Station(train.toStationName, toStationCode));
                    // A null TrainInfo (possible only from a patched convertTrainInfo) is dropped
                    // rather than added.
                    TrainListResult.TrainInfo trainInfo = convertTrainInfo(train, now, date, stopSellingMillis, departedMillis);
                    if (trainInfo != null)
                        trainInfos.add(trainInfo);
                }

                // HashMap key order is not insertion order, so the station lists do not follow the
                // order of trains in the response.
                for (String fromStationCode : fromStationMap.keySet()) {
                    departureStations.add(fromStationMap.get(fromStationCode));
                }

                for (String toStationCode : toStationMap.keySet()) {
                    arrivalStations.add(toStationMap.get(toStationCode));
                }
                result.setDepartureStations(departureStations);
                result.setArrivalStations(arrivalStations);
                result.setTrains(trainInfos);
            }

        }
        return result;
    }

    /**
     * Copies schedule and station fields from one Train into a TrainInfo, computes sale status,
     * note and seats, and always returns a non-null object unless a patch replies.
     */
    private TrainListResult.TrainInfo convertTrainInfo(Train train, long now, String date, long stopSellingMillis, long departedMillis) {
        TrainListResult.TrainInfo trainInfo;
        if (PatchProxy.isSupport(new Object[] {
                train, Long.valueOf(now), date, Long.valueOf(stopSellingMillis), Long.valueOf(departedMillis)
        }, this, changeQuickRedirect, false, "c99e0d0f501c27fb84239422eb0fb72c", 4611686018427387904L, new Class[] {
                Train.class, Long.TYPE, String.class, Long.TYPE, Long.TYPE
        }, TrainListResult.TrainInfo.class)) {
            trainInfo = (TrainListResult.TrainInfo) PatchProxy.accessDispatch(new Object[] {
                    train, Long.valueOf(now), date, Long.valueOf(stopSellingMillis), Long.valueOf(departedMillis)
            }, this, changeQuickRedirect, false, "c99e0d0f501c27fb84239422eb0fb72c", new Class[] {
                    Train.class, Long.TYPE, String.class, Long.TYPE, Long.TYPE
            }, TrainListResult.TrainInfo.class);
        } else {
            trainInfo = new TrainListResult.TrainInfo();
            trainInfo.controlDays = train.controlDays;
            trainInfo.trainCode = train.stationTrainCode;
            // trainCode and fullTrainCode both receive the same stationTrainCode value.
            trainInfo.fullTrainCode = train.stationTrainCode;
            // Only a four-character sale time is reformatted, e.g. "0830" becomes "08:30"; any
            // other length leaves saleTime unset.
            if (train.saleTime != null && train.saleTime.length() == 4)
                trainInfo.saleTime = train.saleTime.substring(0, 2) + ":" + train.saleTime.substring(2);
            // 如果出发时间与到达时间都是24:00
            if (TIME_TWENTY_FOUR.equals(train.startTime) && TIME_TWENTY_FOUR.equals(train.arriveTime)) {
                // Both times at 24:00 are shown as placeholders with a zero run time instead of
                // the reported values.
                trainInfo.departTime = TIME_EMPTY;
                trainInfo.arriveTime = TIME_EMPTY;
                trainInfo.runTime = "00:00";
                trainInfo.runTimeByMinute = 0;
            } else {
                trainInfo.departTime = train.startTime;
                trainInfo.arriveTime = train.arriveTime;
                trainInfo.runTime = train.totalTime;
                trainInfo.runTimeByMinute = train.totalTimeMinute;
            }
            trainInfo.dayDiff = train.dayDiff;
            trainInfo.trainNumber = train.trainNo;
            // getCanBuy and getNote repeat the same time-window checks, so the status code and
            // note agree on stopped-selling and departed trains.
            trainInfo.setCanBuyNow(getCanBuy(train, now, date, stopSellingMillis, departedMillis));
            trainInfo.toStationName = train.toStationName;
            trainInfo.toStationCode = train.toStationCode;
            trainInfo.fromStationName = train.fromStationName;
            trainInfo.fromStationCode = train.fromStationCode;
            // 0 means the passenger boards at the train's origin station, 1 means an intermediate
            // station.
            if (TextUtils.equals(train.startStationCode, train.fromStationCode))
                trainInfo.fromStationType = 0;
            else {
                trainInfo.fromStationType = 1;
            }
            // 2 means the passenger alights at the train's terminal station, 1 means an
            // intermediate station.
            if (TextUtils.equals(train.endStationCode, train.toStationCode))
                trainInfo.toStationType = 2;
            else {
                trainInfo.toStationType = 1;
            }
            trainInfo.seats = convertSeatList(train);
            // Note is built from the raw note, the controlled-train message and the same start
            // time used for the sale status.
            trainInfo.note = getNote(train.note, train.controlledTrainMessage, train.startTime, now, date, stopSellingMillis, departedMillis);
        }
        return trainInfo;
    }

    /**
     * Returns a short display note, choosing the first match in this order: stopped-selling
     * window, departed window, note markers, controlled-train message, else the empty string.
     */
    private String getNote(String note, String controlledTrainMessage, String startTime, long now, String date, long stopSellingMillis, long departedMillis) {
        if (PatchProxy.isSupport(new Object[] {
                note, controlledTrainMessage, startTime, Long.valueOf(now), date, Long.valueOf(stopSellingMillis), Long.valueOf(departedMillis)
        }, this, changeQuickRedirect, false, "8ff4545f9ac86a22f10c3964053d1cc9", 4611686018427387904L, new Class[] {
                String.class, String.class, String.class, Long.TYPE, String.class, Long.TYPE, Long.TYPE
        }, String.class))
            return (String) PatchProxy.accessDispatch(new Object[] {
                    note, controlledTrainMessage, startTime, Long.valueOf(now), date, Long.valueOf(stopSellingMillis), Long.valueOf(departedMillis)
            }, this, changeQuickRedirect, false, "8ff4545f9ac86a22f10c3964053d1cc9", new Class[] {
                    String.class, String.class, String.class, Long.TYPE, String.class, Long.TYPE, Long.TYPE
            }, String.class);
        try {
            // The date and startTime are joined and parsed as "yyyy-MM-dd HH:mm"; an unparseable
            // value is printed and the method falls through to the note checks.
            long startTimeMillis = DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm").parse(date + " " + startTime).getTime();
            // Example: with a 30-minute window, a train leaving in 20 minutes is 1,200,000 ms
            // ahead, under 1,800,000, so it is marked stopped-selling; at exactly the window edge
            // or exactly now neither check fires.
            if (startTimeMillis > now && startTimeMillis - now < stopSellingMillis)
                return "\u5df2\u505c\u552e";
            // Example: with departedMinutes 60, a train that left 10 minutes ago (600,000 ms) gets
            // the departed note; after an hour it falls through to the later checks.
            if (now > startTimeMillis && now - startTimeMillis < departedMillis)
                return "\u5df2\u53d1\u8f66";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(note)) {
            // Removes the marker together with its following "<br/>" and returns the rest of the
            // note.
            if (note.contains("\u6682\u552e\u81f3"))
                return note.replace("\u6682\u552e\u81f3<br/>", "");
            // Keeps the text before the first "<br/>" and appends the marker, so a multi-line note
            // collapses to its first line.
            if (note.contains("\u8d77\u552e") && note.contains("<br/>"))
                return note.substring(0, note.indexOf("<br/>")) + "\u8d77\u552e";
        }
        // A controlled-train message containing the schedule-adjustment text is reduced to a fixed
        // short note; other messages give no note.
        if (!TextUtils.isEmpty(controlledTrainMessage) && controlledTrainMessage.contains("\u5217\u8f66\u8fd0\u884c\u56fe\u8c03\u6574"))
            return "\u8fd0\u884c\u56fe\u8c03\u6574";
        return "";
    }

    /**
     * Returns a sale-status code in the same priority order as getNote, with an extra
     * out-of-service check on the controlled message; when nothing matches it falls back to the
     * train's own canWebBuy value, which may be null.
     */
    private String getCanBuy(Train train, long now, String date, long stopSellingMillis, long departedMillis) {
        if (PatchProxy.isSupport(new Object[] {
                train, Long.valueOf(now), date, Long.valueOf(stopSellingMillis), Long.valueOf(departedMillis)
        }, this, changeQuickRedirect, false, "0f4ceea6c54a87361a6a038d24d3f27f", 4611686018427387904L, new Class[] {
                Train.class, Long.TYPE, String.class, Long.TYPE, Long.TYPE
        }, String.class))
            return (String) PatchProxy.accessDispatch(new Object[] {
                    train, Long.valueOf(now), date, Long.valueOf(stopSellingMillis), Long.valueOf(departedMillis)
            }, this, changeQuickRedirect, false, "0f4ceea6c54a87361a6a038d24d3f27f", new Class[] {
                    Train.class, Long.TYPE, String.class, Long.TYPE, Long.TYPE
            }, String.class);
        try {
            // Same parse and windows as getNote; on ParseException the time checks are skipped.
            long startTimeMillis = DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm").parse(date + " " + train.startTime).getTime();
            if (startTimeMillis > now && startTimeMillis - now < stopSellingMillis)
                return "STOPPED_SELLING";
            if (now > startTimeMillis && now - startTimeMillis < departedMillis)
                return "TRAIN_DEPARTURE";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The first note marker wins, so a note holding both markers yields TRMP_NOTBUY.
        if (!TextUtils.isEmpty(train.note)) {
            if (train.note.contains("\u6682\u552e\u81f3"))
                return "TRMP_NOTBUY";
            if (train.note.contains("\u8d77\u552e"))
                return "NOT_ON_SALE";
        }
        // Checked only after the time and note checks, so a departed train reports TRAIN_DEPARTURE
        // even if it is also out of service.
        if (!TextUtils.isEmpty(train.controlledTrainMessage)) {
            if (train.controlledTrainMessage.contains("\u5217\u8f66\u8fd0\u884c\u56fe\u8c03\u6574"))
                return "ADJUST_NOTBUY";
            if (train.controlledTrainMessage.contains("\u5217\u8f66\u505c\u8fd0"))
                return "ALREADY_OUTAGE";
        }
        return train.canWebBuy;
    }

    /**
     * Decodes ypInfo as consecutive 10-character records and returns one Seat per record whose
     * type code is in SEAT_NAME_MAP, in record order.
     */
    private List<Seat> convertSeatList(Train train) {
        if (PatchProxy.isSupport(new Object[]{
                train
        }, this, changeQuickRedirect, false, "4ad1ef1cdbcf51ea0385b0bb3df8ac48", 4611686018427387904L, new Class[]{
                Train.class
        }, List.class))
            return (List) PatchProxy.accessDispatch(new Object[]{
                    train
            }, this, changeQuickRedirect, false, "4ad1ef1cdbcf51ea0385b0bb3df8ac48", new Class[]{
                    Train.class
            }, List.class);
        ArrayList<Seat> seats = new ArrayList();
        String ypInfo = train.ypInfo;
        // ypInfo is read without a null check, and each record is cut with fixed offsets, so the
        // string is expected to be a whole multiple of 10 characters.
        int length = ypInfo.length();
        int i = 0;
        // 每10个字符一组：1位座位类型、5位价格、4位余票数
        while (i < length) {
            // Record layout example: "3" + "01505" + "0012" gives type 3, price 150.5 after the
            // divide by 10, and 12 seats left.
            String seatType = ypInfo.substring(i, i + 1);
            String priceStr = ypInfo.substring(i + 1, i + 1 + 5);
            String numStr = ypInfo.substring(i + 1 + 5, i + 10);
            if (SEAT_NAME_MAP.containsKey(seatType)) {
                double price;
                int num = 0;
                // If either parse throws, price ends as 0 and num as 0, since num is assigned only
                // after the price parse succeeds.
                try {
                    price = Integer.parseInt(priceStr) / 10.0D;
                    num = Integer.parseInt(numStr);
                } catch (Exception e) {
                    price = 0.0D;
                }
                String seatName;
                // For types 1, 8 and O a count of 3000 or more marks a no-seat entry; example
                // "3005" becomes 5 no-seat tickets under the no-seat name.
                if (("1".equals(seatType) || "O".equals(seatType) || "8".equals(seatType)) && num >= 3000) {
                    seatName = "\u65e0\u5ea7";
                    num -= 3000;
                } else {
                    seatName = SEAT_NAME_MAP.get(seatType);
                }

                // Sleeper types get a surcharge: hard (3) 150.5 * 1.15 = 173.075, truncated to
                // 173.0, ceil 173; soft (4, F, A) 150.5 * 1.06 = 159.53, truncated to 159.5, ceil
                // 160.
                if ("3".equals(seatType) || "4".equals(seatType) || "F".equals(seatType) || "A".equals(seatType)) {
                    if ("F".equals(seatType) || "4".equals(seatType) || "A".equals(seatType))
                        //软卧和高级软卧的计算公式
                        price = Math.ceil(toFixed(price * SOFT_MODULUS));
                    else
                        //硬卧的计算公式
                        price = Math.ceil(toFixed(price * HARD_MODULUS));
                }
                // Every seat shares the train-level canWebBuy flag for its bookable state.
                Seat seat = convertToSeat(seatName, price, num, train.canWebBuy);
                if (seat != null)
                    seats.add(seat);
            }
            // Advances one full record regardless of whether the type code was known.
            i += 10;
        }
        return seats;
    }

    /**
     * Builds one Seat from already-decoded values; the name, price and count are stored as given.
     */
    private Seat convertToSeat(String seatTypeName, double seatPrice, int leftSeatCount, String canWebBuy) {
        if (PatchProxy.isSupport(new Object[] {
                seatTypeName, Double.valueOf(seatPrice), Integer.valueOf(leftSeatCount), canWebBuy
        }, this, changeQuickRedirect, false, "ef2c98e5934af7a862a8377156dc2970", 4611686018427387904L, new Class[] {
                String.class, Double.TYPE, Integer.TYPE, String.class
        }, Seat.class))
            return (Seat) PatchProxy.accessDispatch(new Object[] {
                    seatTypeName, Double.valueOf(seatPrice), Integer.valueOf(leftSeatCount), canWebBuy
            }, this, changeQuickRedirect, false, "ef2c98e5934af7a862a8377156dc2970", new Class[] {
                    String.class, Double.TYPE, Integer.TYPE, String.class
            }, Seat.class);
        Seat seat = new Seat();
        seat.seatTypeName = seatTypeName;
        seat.seatBookable = 0;
        // Bookable only when the train flag is exactly "Y" and at least one seat remains; a
        // no-seat count of 0 stays unbookable.
        if (("Y".equals(canWebBuy)) && (leftSeatCount > 0))
            seat.seatBookable = 1;
        seat.leftSeatCount = leftSeatCount;
        seat.seatPrice = seatPrice;
        return seat;
    }

    /**
     * Truncates to one decimal place by flooring tenths, e.g. 173.075 becomes 173.0 and 159.53
     * becomes 159.5; negative values round down, away from zero.
     */
    private double toFixed(double value) {
        if (PatchProxy.isSupport(new Object[] {
                Double.valueOf(value)
        }, this, changeQuickRedirect, false, "14387a16427899fc45be0d46e0986be5", 4611686018427387904L, new Class[] {
                Double.TYPE
        }, Double.TYPE))
            return ((Double) PatchProxy.accessDispatch(new Object[] {
                    Double.valueOf(value)
            }, this, changeQuickRedirect, false, "14387a16427899fc45be0d46e0986be5", new Class[] {
                    Double.TYPE
            }, Double.TYPE)).doubleValue();
        return Math.floor(10.0D * value) / 10.0D;
    }

    /**
     * One train row from the response; only some fields feed the conversion, the rest are kept as
     * received.
     */
    @Keep
    private static class Train {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("swz_num")
        private String swzNum;
        @SerializedName("arrive_time")
        private String arriveTime;
        @SerializedName("canWebBuy")
        private String canWebBuy;
        /**
         * Parsed as an int, unlike most other fields here, and copied straight into controlDays.
         */
        @SerializedName("control_day")
        private int controlDays;
        @SerializedName("control_train_day")
        private String controlTrainDay;
        @SerializedName("controlled_train_flag")
        private String controlledTrainFlag;
        @SerializedName("controlled_train_message")
        private String controlledTrainMessage;
        /**
         * Kept as text and copied unchanged to dayDiff.
         */
        @SerializedName("day_difference")
        private String dayDiff;
        @SerializedName("end_station_telecode")
        private String endStationCode;
        @SerializedName("end_station_name")
        private String endStationName;
        /**
         * Used both as the departure-station key in getTrainListResult and to decide
         * fromStationType.
         */
        @SerializedName("from_station_telecode")
        private String fromStationCode;
        @SerializedName("from_station_name")
        private String fromStationName;
        @SerializedName("from_station_no")
        private String fromStationNo;
        @SerializedName("gg_num")
        private String ggNum;
        @SerializedName("gr_num")
        private String grNum;
        @SerializedName("is_support_card")
        private String isSupportCard;
        @SerializedName("location_code")
        private String locationCode;
        @SerializedName("note")
        private String note;
        @SerializedName("qt_num")
        private String qtNum;
        @SerializedName("rw_num")
        private String rwNum;
        @SerializedName("rz_num")
        private String rzNum;
        /**
         * Expected as four digits, hours then minutes, to be reformatted with a colon.
         */
        @SerializedName("sale_time")
        private String saleTime;
        @SerializedName("seat_feature")
        private String seatFeature;
        @SerializedName("seat_types")
        private String seatTypes;
        /**
         * Compared with fromStationCode to tell an origin boarding from an intermediate one.
         */
        @SerializedName("start_station_telecode")
        private String startStationCode;
        @SerializedName("start_station_name")
        private String startStationName;
        /**
         * "HH:mm" text, parsed together with the query date; the value "24:00" is treated as a
         * sentinel.
         */
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("start_train_date")
        private String startTrainDate;
        @SerializedName("station_train_code")
        private String stationTrainCode;
        @SerializedName("to_station_telecode")
        private String toStationCode;
        @SerializedName("to_station_name")
        private String toStationName;
        @SerializedName("to_station_no")
        private String toStationNo;
        /**
         * Text run time copied into runTime unless both times are 24:00.
         */
        @SerializedName("lishi")
        private String totalTime;
        /**
         * Run time in minutes, copied into runTimeByMinute or replaced by 0 in the 24:00 case.
         */
        @SerializedName("lishiValue")
        private int totalTimeMinute;
        @SerializedName("train_class_name")
        private String trainClassName;
        @SerializedName("train_no")
        private String trainNo;
        @SerializedName("train_seat_feature")
        private String trainSeatFeature;
        @SerializedName("tz_num")
        private String tzNum;
        @SerializedName("wz_num")
        private String wzNum;
        @SerializedName("yb_num")
        private String ybNum;
        @SerializedName("yp_ex")
        private String ypEx;
        /**
         * Packed seat string decoded by convertSeatList: type code, five price digits in tenths,
         * four count digits per record.
         */
        @SerializedName("yp_info")
        private String ypInfo;
        @SerializedName("yw_num")
        private String ywNum;
        @SerializedName("yz_num")
        private String yzNum;
        @SerializedName("ze_num")
        private String zeNum;
        @SerializedName("zy_num")
        private String zyNum;

        /**
         * Only the PatchProxy check; fields are left for deserialization.
         */
        public Train () {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "739a290cdf8d074b6c80fcc4836aec2d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "739a290cdf8d074b6c80fcc4836aec2d", new Class[0], Void.TYPE);
            }
        }

        /**
         * Looks up a count field by its JSON key name, e.g. "yw_num" returns ywNum; an unknown key
         * returns null, and a null argument throws because switch on a String needs a non-null
         * value.
         */
        private String getNum(String str) {
            if (PatchProxy.isSupport(new Object[] {
                    str
            }, this, changeQuickRedirect, false, "7cc447f3e7e8c02079ca05def049b42e", 4611686018427387904L, new Class[] {
                    String.class
            }, String.class))
                return (String) PatchProxy.accessDispatch(new Object[] {
                        str
            }, this, changeQuickRedirect, false, "7cc447f3e7e8c02079ca05def049b42e", new Class[] {
                    String.class
            }, String.class);
            String numStr = null;
            switch (str) {
                case "gg_num":
                    numStr = ggNum;
                    break;
                case "gr_num":
                    numStr = grNum;
                    break;
                case "qt_num":
                    numStr = qtNum;
                    break;
                case "rw_num":
                    numStr = rwNum;
                    break;
                case "rz_num":
                    numStr = rzNum;
                    break;
                case "tz_num":
                    numStr = tzNum;
                    break;
                case "wz_num":
                    numStr = wzNum;
                    break;
                case "yb_num":
                    numStr = ybNum;
                    break;
                case "yw_num":
                    numStr = ywNum;
                    break;
                case "yz_num":
                    numStr = yzNum;
                    break;
                case "ze_num":
                    numStr = zeNum;
                    break;
                case "zy_num":
                    numStr = zyNum;
                    break;
                case "swz_num":
                    numStr = swzNum;
                    break;
                // Unmatched keys leave numStr null.
                default:
                    break;
            }
            return numStr;
        }
    }

    /**
     * Wrapper around the list of train rows under the payload's "datas" key.
     */
    @Keep
    private static class Data {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Read by getTrainListResult; null or empty means no stations or trains are set on the
         * result.
         */
        private List<Train> datas;

        /**
         * Only the PatchProxy check; the list stays null until deserialization sets it.
         */
        public Data () {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "916ee1172057601d467c8dc15caa9338", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "916ee1172057601d467c8dc15caa9338", new Class[0], Void.TYPE);
                return;
            }
        }
    }
}
