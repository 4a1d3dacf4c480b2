/*
 * Models the ship calendar response (status, message and a list of per-day lowest prices) and
 * turns it into the day-to-price map that an AreaSelectorController exposes. convert parses the
 * raw JSON body with Gson into a new instance, and that instance's getDayPriceMap builds the map
 * from its ticketCalendar list. The icon and holiday maps are not supplied.
 */
package com.meituan.android.train.ship.request.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.business.calendar.model.AreaSelectorController;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Keep stops shrinking from renaming these fields, which Gson matches to JSON keys by name through
 * reflection.
 */
@Keep
public class ShipFrontCalendarResult implements AreaSelectorController, ConvertData<ShipFrontCalendarResult> {

    private String status;
    private ShipFrontCalendarBean data;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ShipFrontCalendarBean getData() {
        return data;
    }

    public void setData(ShipFrontCalendarBean data) {
        this.data = data;
    }

    @Override
    public ShipFrontCalendarResult convert(JsonElement body) throws Exception {
        Gson gson = new Gson();
        try {
            Type type = new TypeToken<ShipFrontCalendarResult>() {
            }.getType();
            ShipFrontCalendarResult homeRecommend = gson.fromJson(body, type);
            return homeRecommend;
        } catch (Exception e) {
            throw new ConversionException(e.getMessage(), null);
        }
    }

    @Override
    public HashMap<String, Integer> getDayPriceMap() {
        // A missing data object or an empty calendar list yields null rather than an empty map, so
        // callers must handle null.
        if(null == data || CollectionUtils2.isEmpty(data.getTicketCalendar())){
            return null;
        }

        HashMap<String, Integer> map = new HashMap<String, Integer>();
        try {
            for (TicketCalendarBean dayPrice : data.getTicketCalendar()) {
                String price = dayPrice.getLowestPrice();
                String date = dayPrice.getDateStr();
                // Entries without a date are skipped, and a later entry with the same date
                // overwrites an earlier one. Example: lowestPrice "120" with dateStr "d1" stores
                // d1 → 120, while an empty lowestPrice stores d1 → -1.
                if (!TextUtils.isEmpty(date)) {
                    // -1 marks a day without a price
                    Integer p = !TextUtils.isEmpty(price) ? Integer.parseInt(price) : -1;
                    map.put(date, p);
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(Log.getStackTraceString(e));
            CatReportUtil.report(this.getClass(), "alert", new ExceptionLog(Log.getStackTraceString(e)));
        }

        return map;
    }

    @Override
    public HashMap<String, String> getDayIconMap() {
        // Returns null, so this result supplies no per-day icons. getDayHolidayMap below likewise
        // returns null and supplies no holiday labels.
        return null;
    }

    @Override
    public HashMap<String, String> getDayHolidayMap() {
        return null;
    }

    @Keep
    public static class ShipFrontCalendarBean {
        private List<TicketCalendarBean> ticketCalendar;

        public List<TicketCalendarBean> getTicketCalendar() {
            return ticketCalendar;
        }

        public void setTicketCalendar(List<TicketCalendarBean> ticketCalendar) {
            this.ticketCalendar = ticketCalendar;
        }
    }

    @Keep
    public static class TicketCalendarBean {

        private String lowestPrice;
        private String dateStr;

        public String getLowestPrice() {
            return lowestPrice;
        }

        public void setLowestPrice(String lowestPrice) {
            this.lowestPrice = lowestPrice;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }
    }

}
