/*
 * Plain data holder that Gson fills from a response: a list of item beans under the key
 * intervalTrains, a guide URL, a grab flag, a recommendation and a list of stations, each returned
 * as stored by its getter.
 */
package com.meituan.android.train.adjustticket;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.request.bean.TrainListDetailInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TrainAdjustTicketDataBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * SerializedName fixes the JSON key, so these fields can be renamed freely but their keys
     * cannot change.
     */
    @SerializedName("intervalTrains")
    private List<TrainAdjustTicketItemBean> items;
    @SerializedName("carGuideUrl")
    private String guideUrl;
    @SerializedName("grabOpen")
    private boolean grabOpen;
    /**
     * Without SerializedName, these two are read from JSON keys equal to their field names, so
     * renaming them changes what is parsed.
     */
    private TrainListDetailInfo.TrainDetailRecommendation recommendation;
    private List<TrainListDetailInfo.TrainDetailStation> trainStations;

    public TrainAdjustTicketDataBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afff74fbf5cde3366f1d5f22a1a60812", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afff74fbf5cde3366f1d5f22a1a60812", new Class[0], Void.TYPE);
        }
    }

    public boolean isGrabOpen() {
        return grabOpen;
    }

    public List<TrainAdjustTicketItemBean> getItems() {
        return items;
    }

    public String getGuideUrl() {
        return guideUrl;
    }

    public TrainListDetailInfo.TrainDetailRecommendation getRecommendation() {
        return recommendation;
    }

    public List<TrainListDetailInfo.TrainDetailStation> getTrainStations() {
        return trainStations;
    }
}
