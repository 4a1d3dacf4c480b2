/*
 * A Gson target for a response with a status, a message and a "data" object whose "wxID" key fills
 * weiXinId.
 */
package com.meituan.android.train.request.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class GrabSubmitWeixinBandResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int status;
    public String message;

    @SerializedName("data")
    public WXResult data;

    public static class WXResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("wxID")
        public String weiXinId;
    }
}
