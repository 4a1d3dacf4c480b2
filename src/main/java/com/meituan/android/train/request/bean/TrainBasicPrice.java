/*
 * Models per-train seat prices and unwraps them from a response envelope. convertData forwards to
 * convertToBasicPrice, which checks the top-level status, message and data members of a JSON
 * object and has Gson build a new TrainBasicPrice from data. The object the method is called on
 * only acts as the converter: its own trains list is not touched, and the parsed instance is what
 * gets returned. Gson fills the nested TrainsBean and SeatsBean lists through their SerializedName
 * keys, so renaming a field without keeping its annotation changes what is parsed. The
 * constructors and some setters first ask PatchProxy.isSupport and, when it returns true, call
 * PatchProxy.accessDispatch instead.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.IOException;
import java.util.List;

@Keep
public class TrainBasicPrice {
    /**
     * Passed to every PatchProxy.isSupport check in this class. When that check returns true, the
     * method's result comes from PatchProxy.accessDispatch and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson fills this from the trains array of the data object. It stays null when that key is
     * absent.
     */
    private List<TrainsBean> trains;

    /**
     * Declared to return Object, but it only delegates. Callers get whatever convertToBasicPrice
     * returns or throws: a new instance, null, or a ConversionException.
     */
    public Object convertData(JsonElement jsonElement) throws IOException {
        return convertToBasicPrice(jsonElement);
    }

    public TrainBasicPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3418d397210eb3c138f968c505dd3d35", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3418d397210eb3c138f968c505dd3d35", new Class[0], Void.TYPE);
        }
    }

    public List<TrainsBean> getTrains() {
        return this.trains;
    }

    public void setTrains(List<TrainsBean> list) {
        this.trains = list;
    }

    /**
     * Parses into a new instance instead of filling this one, so the result must be taken from the
     * return value.
     */
    public TrainBasicPrice convertToBasicPrice(JsonElement jsonElement) throws IOException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "76fcc0b20cf4053945be641380ef6080", 4611686018427387904L, new Class[]{JsonElement.class}, TrainBasicPrice.class)) {
            return (TrainBasicPrice) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "76fcc0b20cf4053945be641380ef6080", new Class[]{JsonElement.class}, TrainBasicPrice.class);
        }
        Gson gson = new Gson();
        // Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON
        // object, for example an array or a primitive.
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // Success needs all three conditions: status present, status equal to 0, and data present.
        // For {"status":0,"data":{"trains":[]}} this returns an instance with an empty trains
        // list. For {"status":1,"message":"x"} the next branch throws with "x".
        if (asJsonObject.has("status") && asJsonObject.get("status").getAsInt() == 0 && asJsonObject.has("data")) {
            return gson.fromJson(asJsonObject.get("data"), TrainBasicPrice.class);
        } else if (asJsonObject.has("message")) {
            String asString = asJsonObject.get("message").getAsString();
            throw new ConversionException(asString, null);
        }
        // A body with neither a usable data member nor a message, such as {"status":3}, gives null
        // instead of an error, so callers must check for null.
        return null;
    }

    @Keep
    public static class TrainsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("from_station_telecode")
        private String fromStationTelecode;
        private List<SeatsBean> seats;
        @SerializedName("to_station_telecode")
        private String toStationTelecode;
        @SerializedName("train_code")
        private String trainCode;
        @SerializedName("train_no")
        private String trainNo;

        public TrainsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5f250b29ba5af9941174e4adacbb4a2", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5f250b29ba5af9941174e4adacbb4a2", new Class[0], Void.TYPE);
            }
        }

        public String getFromStationTelecode() {
            return this.fromStationTelecode;
        }

        public void setFromStationTelecode(String str) {
            this.fromStationTelecode = str;
        }

        public String getToStationTelecode() {
            return this.toStationTelecode;
        }

        public void setToStationTelecode(String str) {
            this.toStationTelecode = str;
        }

        public String getTrainCode() {
            return this.trainCode;
        }

        public void setTrainCode(String str) {
            this.trainCode = str;
        }

        public String getTrainNo() {
            return this.trainNo;
        }

        public void setTrainNo(String str) {
            this.trainNo = str;
        }

        public List<SeatsBean> getSeats() {
            return this.seats;
        }

        public void setSeats(List<SeatsBean> list) {
            this.seats = list;
        }

        @Keep
        public static class SeatsBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("seat_min_price")
            private double seatMinPrice;
            @SerializedName("seat_price")
            private double seatPrice;
            @SerializedName("seat_type_code")
            private String seatTypeCode;
            @SerializedName("seat_type_name")
            private String seatTypeName;

            public SeatsBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3336607b011d78bbae78f9d7b9ef3b61", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3336607b011d78bbae78f9d7b9ef3b61", new Class[0], Void.TYPE);
                }
            }

            public double getSeatMinPrice() {
                return this.seatMinPrice;
            }

            /**
             * Returns this so calls can be chained. When dispatched, it returns whatever
             * PatchProxy.accessDispatch gives back instead.
             */
            public SeatsBean setSeatMinPrice(double d) {
                if (PatchProxy.isSupport(new Object[]{new Double(d)}, this, changeQuickRedirect, false, "52fa3c100df7bac159f49a5c0a4bfaae", 4611686018427387904L, new Class[]{Double.TYPE}, SeatsBean.class)) {
                    return (SeatsBean) PatchProxy.accessDispatch(new Object[]{new Double(d)}, this, changeQuickRedirect, false, "52fa3c100df7bac159f49a5c0a4bfaae", new Class[]{Double.TYPE}, SeatsBean.class);
                }
                this.seatMinPrice = d;
                return this;
            }

            public double getSeatPrice() {
                return this.seatPrice;
            }

            public void setSeatPrice(double d) {
                if (PatchProxy.isSupport(new Object[]{new Double(d)}, this, changeQuickRedirect, false, "634e89ba011eeef6f7e269c336ddb74c", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Double(d)}, this, changeQuickRedirect, false, "634e89ba011eeef6f7e269c336ddb74c", new Class[]{Double.TYPE}, Void.TYPE);
                    // This return stops the assignment below from also running when the call is
                    // dispatched.
                    return;
                }
                this.seatPrice = d;
            }

            public String getSeatTypeCode() {
                return this.seatTypeCode;
            }

            public void setSeatTypeCode(String str) {
                this.seatTypeCode = str;
            }

            public String getSeatTypeName() {
                return this.seatTypeName;
            }

            public void setSeatTypeName(String str) {
                this.seatTypeName = str;
            }
        }
    }
}
