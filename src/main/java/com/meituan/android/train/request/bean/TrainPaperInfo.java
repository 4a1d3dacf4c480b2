/*
 * Describes paper ticket data for an order. It holds a flag marking the order as a paper ticket,
 * the PaperTicket prices, the last used PaperAddressInfo, and per-key lists of seat customization
 * tips. Gson fills every field: nested annotated classes use snake_case keys, and the outer fields
 * use their own names. Setters exist for the flag, the ticket and the address, but not for the
 * tips map.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Keep
public class TrainPaperInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the seatCustomizedTips key as a map from string keys to lists of entries. It has
     * no setter and stays null when the key is absent.
     */
    private Map<String,List<SeatCustomizedInfoEntity>> seatCustomizedTips;

    public Map<String, List<SeatCustomizedInfoEntity>> getSeatCustomizedTips() {
        return seatCustomizedTips;
    }

    public boolean isPaper() {
        return isPaper;
    }

    public void setPaper(boolean paper) {
        isPaper = paper;
    }

    public PaperTicket getPaperTicket() {
        return paperTicket;
    }

    public void setPaperTicket(PaperTicket paperTicket) {
        this.paperTicket = paperTicket;
    }

    public PaperAddressInfo getLatestPaperAddressInfo() {
        return latestPaperAddressInfo;
    }

    public void setLatestPaperAddressInfo(PaperAddressInfo latestPaperAddressInfo) {
        this.latestPaperAddressInfo = latestPaperAddressInfo;
    }

    /**
     * isPaper is matched by the JSON key isPaper; the getter and setter use the shorter forms
     * isPaper and setPaper.
     */
    private boolean isPaper;
    private PaperTicket paperTicket;
    private PaperAddressInfo latestPaperAddressInfo;

    public TrainPaperInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfdcff2884a8d4b744809806f63027ac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfdcff2884a8d4b744809806f63027ac", new Class[0], Void.TYPE);
        }
    }

    /**
     * Postal details are read from paper_post_* keys. id has no annotation and is matched as id.
     */
    @Keep
    public static class PaperAddressInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("paper_post_name")
        public String paperPostName;

        @SerializedName("paper_post_addr")
        public String paperPostAddr;

        @SerializedName("paper_post_province")
        public String paperPostProvince;

        @SerializedName("paper_post_city")
        public String paperPostCity;

        @SerializedName("paper_post_district")
        public String paperPostDistrict;

        @SerializedName("paper_post_code")
        public String paperPostCode;

        @SerializedName("paper_post_phone")
        public String paperPostPhone;

        public String id;

    }

    /**
     * Both prices are doubles matched by field name and default to 0.0 when missing.
     */
    @Keep
    public static class PaperTicket implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double transportPrice;

        public double purchasingPrice;
    }

    /**
     * name, message and id have getters only, so deserialization is the sole way they are set.
     */
    @Keep
    public static class SeatCustomizedInfoEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private String message;
        private int id;

        public SeatCustomizedInfoEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d03a1a0e88e8c2110e8478e5ffa822f2", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d03a1a0e88e8c2110e8478e5ffa822f2", new Class[0], Void.TYPE);
            }
        }

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }
    }
}
