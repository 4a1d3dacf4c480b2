/*
 * A Gson model recording whether a grab order exists ("hasGrabOrder") and holding a list of tips.
 * Each tip has a title and a list of context lines. Both the outer class and TipsBean have a
 * static objectFromData that builds an instance from a JSON string, using a new Gson on each call.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class GrabTicketFrontPageBean implements Serializable{

    @SerializedName("hasGrabOrder")
    private boolean hasGrabOrder;

    /**
     * This is null, not empty, when "tips" is missing, so callers of getTips() must check for
     * null.
     */
    @SerializedName("tips")
    private List<TipsBean> tips;

    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException on malformed
     * text. Example: {"hasGrabOrder":true,"tips":[{"title":"t","context":["a","b"]}]} gives
     * isHasGrabOrder() true and one TipsBean with two context lines.
     */
    public static GrabTicketFrontPageBean objectFromData(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "64f58a46c25e92bea0d51a186a3f529a", 4611686018427387904L, new Class[]{String.class}, GrabTicketFrontPageBean.class)) {
            return (GrabTicketFrontPageBean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "64f58a46c25e92bea0d51a186a3f529a", new Class[]{String.class}, GrabTicketFrontPageBean.class);
        } else {
            return new Gson().fromJson(str, GrabTicketFrontPageBean.class);
        }
    }

    /**
     * objectFromData and the constructor of the outer class read this hook. TipsBean declares its
     * own separate one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GrabTicketFrontPageBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c12f01e1e0084eac5a10e4e986e1d294", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c12f01e1e0084eac5a10e4e986e1d294", new Class[0], Void.TYPE);
        }
    }

    public boolean isHasGrabOrder() {
        return hasGrabOrder;
    }

    public void setHasGrabOrder(boolean hasGrabOrder) {
        this.hasGrabOrder = hasGrabOrder;
    }

    public List<TipsBean> getTips() {
        return tips;
    }

    public void setTips(List<TipsBean> tips) {
        this.tips = tips;
    }

    @Keep
    public static class TipsBean implements Serializable{
        @SerializedName("title")
        private String title;
        @SerializedName("context")
        private List<String> context;

        /**
         * Parses a single tip object the same way the outer objectFromData parses the whole page,
         * with the same null result for null or empty input.
         */
        public static TipsBean objectFromData(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "80ee222cb0a1b30b256d1b2afcc5e130", 4611686018427387904L, new Class[]{String.class}, TipsBean.class)) {
                return (TipsBean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "80ee222cb0a1b30b256d1b2afcc5e130", new Class[]{String.class}, TipsBean.class);
            } else {
                return new Gson().fromJson(str, TipsBean.class);
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public TipsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "537f886f542e877a42edf8dc6e461a23", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "537f886f542e877a42edf8dc6e461a23", new Class[0], Void.TYPE);
            }
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getContext() {
            return context;
        }

        public void setContext(List<String> context) {
            this.context = context;
        }
    }
}
