/*
 * Holds one suggested flight as a wrapper around a FlightDataBean. Both classes are Serializable,
 * so the pair is written by Java serialization as one object graph. Only the tag key and tag value
 * can be changed through methods; every other flight field is read through its getter alone.
 */
package com.meituan.android.train.request.bean;

import java.io.Serializable;

/**
 * A flight on the same route (/flight/special-price, or inside the train list result), suggested
 * beside the trains. The tag key and value are set by the page that shows it, for tracking.
 */
public class FlightSpecialPrice implements Serializable {
    /**
     * This is null until setFlightData is called or the object is filled some other way, so
     * callers of getFlightData should check it before using it.
     */
    private FlightDataBean flightData;

    public FlightDataBean getFlightData() {
        return flightData;
    }

    public void setFlightData(FlightDataBean flightData) {
        this.flightData = flightData;
    }

    /**
     * This class must stay Serializable. flightData is a non-transient field of a Serializable
     * class, so without it, serializing the outer object throws NotSerializableException.
     */
    public static class FlightDataBean implements Serializable {
        private String from;
        private String to;
        private String fromKey;
        private String toKey;
        private String fromPinyin;
        private String toPinyin;
        private String date;
        private String timestamp;
        private String flyDuration;
        /**
         * The price is held as a String, so comparing or summing prices means parsing it first.
         */
        private String price;
        private String dis;
        private String leavelUrl;
        private String tagKey;
        private String tagValue;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getFromKey() {
            return fromKey;
        }

        public String getToKey() {
            return toKey;
        }

        public String getFromPinyin() {
            return fromPinyin;
        }

        public String getToPinyin() {
            return toPinyin;
        }

        public String getDate() {
            return date;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getFlyDuration() {
            return flyDuration;
        }

        public String getPrice() {
            return price;
        }

        public String getDis() {
            return dis;
        }

        public String getLeavelUrl() {
            return leavelUrl;
        }

        public String getTagKey() {
            return tagKey;
        }

        /**
         * Setting the key leaves tagValue unchanged, so set both together to keep them a matching
         * pair.
         */
        public void setTagKey(String tagKey) {
            this.tagKey = tagKey;
        }

        public String getTagValue() {
            return tagValue;
        }

        public void setTagValue(String tagValue) {
            this.tagValue = tagValue;
        }
    }
}
