/*
 * Carries the asking user's token and user id. Both fields stay null until their setters are
 * called.
 */
package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

/**
 * Body of the grab-ticket front page query: who asks.
 */
@Keep
public class GrabTicketHomePageRedirectParam {
    private String token;
    private String userid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
