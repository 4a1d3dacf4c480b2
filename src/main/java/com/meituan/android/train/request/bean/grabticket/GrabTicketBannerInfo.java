package com.meituan.android.train.request.bean.grabticket;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One banner of the grab-task list.
 * Its image is shown; a tap reports id and bid and opens hrefUrl (redirectUrl in the older list).
 */
@Keep
public class GrabTicketBannerInfo implements Serializable {
    private String id;
    private String bid;
    private String imageUrl;
    private String hrefUrl;
    private String redirectUrl;

    public String getId() {
        return id;
    }

    public String getBid() {
        return bid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
