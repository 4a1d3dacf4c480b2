/*
 * Gson-serialized voucher query parameters for a route and ticket price, with optional train code,
 * train number and seat name. Three constructors fill it from a grab-ticket entry, a normal order
 * entry or raw values. Station codes default to "" and the price to 0 when a source gives nothing.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class VoucherNewParam implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("from_station_telecode")
    public String departStationCode = "";
    @SerializedName("to_station_telecode")
    public String arriveStationCode = "";

    @SerializedName("ticket_price")
    public double seatPrice = 0;

    @SerializedName("train_code")
    public String trainCode;

    @SerializedName("train_num")
    public String trainNum;

    @SerializedName("seat_type_name")
    public String seatTypeName;


    /**
     * A null entry keeps the defaults: empty station codes and a price of 0. The price comes from
     * mostExpensiveTicketPrice, and the train and seat fields stay null.
     */
    public VoucherNewParam(GrabTicketSubmitOrderEntryInfo entryInfo) {
        if (entryInfo != null) {
            this.departStationCode = entryInfo.departStationCode;
            this.arriveStationCode = entryInfo.arriveStationCode;
            this.seatPrice = entryInfo.mostExpensiveTicketPrice;
        }
    }

    /**
     * The train fields are filled only when trainInfo is present, but the price is read from the
     * seat list even when trainInfo is null. Both the seat name and the price use only the first
     * seat in the list.
     */
    public VoucherNewParam(TrainSubmitOrderEntryInfo entryInfo) {
        if (entryInfo != null) {
            if (entryInfo.trainInfo != null) {
                this.departStationCode = entryInfo.trainInfo.departStationCode;
                this.arriveStationCode = entryInfo.trainInfo.arriveStationCode;
                this.trainCode = entryInfo.trainInfo.trainCode;
                this.trainNum = entryInfo.trainInfo.trainNo;
                //seat info
                if (entryInfo.seatInfoList != null && entryInfo.seatInfoList.size() > 0
                        && entryInfo.seatInfoList.get(0) != null) {
                    this.seatTypeName = entryInfo.seatInfoList.get(0).seatName;
                }
            }

            // The price string is parsed to a double. If it is null or not a number, the stack
            // trace is printed and the price becomes 0. For example, "123.5" gives 123.5 and "abc"
            // gives 0. An empty list or a null first seat keeps the default 0.
            if (!CollectionUtils2.isEmpty(entryInfo.seatInfoList) && entryInfo.seatInfoList.get(0) != null) {
                double tempPrice = 0;
                try {
                    tempPrice = Double.parseDouble(entryInfo.seatInfoList.get(0).seatPrice);
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }
                this.seatPrice = tempPrice;
            }
        }
    }

    /**
     * Stores the arguments as given, so null codes stay null here, unlike the "" defaults.
     */
    public VoucherNewParam(String departStationCode, String arriveStationCode, double seatPrice) {
        this.departStationCode = departStationCode;
        this.arriveStationCode = arriveStationCode;
        this.seatPrice = seatPrice;
    }
}
