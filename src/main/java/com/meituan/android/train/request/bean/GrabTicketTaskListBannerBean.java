/*
 * Reads a banner-list response envelope. When the root object has status 0 and a data member, Gson
 * maps only data onto a new bean, whose bannerList comes from the bannerList key inside data.
 * Otherwise a present message becomes a ConversionException, and with no message convert returns
 * null, so callers must handle a null bean.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.train.request.bean.grabticket.GrabTicketBannerInfo;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.Serializable;
import java.util.List;

@Keep
public class GrabTicketTaskListBannerBean implements ConvertData<GrabTicketTaskListBannerBean>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GrabTicketTaskListBannerBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a8862ca1daf9a07099dd2be3237e2ed", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a8862ca1daf9a07099dd2be3237e2ed", new Class[0], Void.TYPE);
        }
    }

    private List<GrabTicketBannerInfo> bannerList;

    public List<GrabTicketBannerInfo> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<GrabTicketBannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public GrabTicketTaskListBannerBean convert(JsonElement jsonElement) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c8bc61e8ac6e67dde938db63324da27c", 4611686018427387904L, new Class[]{JsonElement.class}, GrabTicketTaskListBannerBean.class)) {
            return (GrabTicketTaskListBannerBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c8bc61e8ac6e67dde938db63324da27c", new Class[]{JsonElement.class}, GrabTicketTaskListBannerBean.class);
        }
        GrabTicketTaskListBannerBean bean = null;
        Gson gson = new Gson();
        // getAsJsonObject throws IllegalStateException for a non-object root, and a null element
        // fails here too; both happen before any status check.
        JsonElement element = jsonElement.getAsJsonObject();
        // For {"status":0,"data":{"bannerList":[]}} the result holds an empty list. For
        // {"status":0} without data, or {"status":2} without a message, neither branch matches and
        // null is returned.
        if (element.getAsJsonObject().has("status") && element.getAsJsonObject().get("status").getAsInt() == 0
                && element.getAsJsonObject().has("data")) {
            JsonElement json = element.getAsJsonObject().get("data");
            bean = gson.fromJson(json, GrabTicketTaskListBannerBean.class);
        } else if (element.getAsJsonObject().has("message")) {
            String message = element.getAsJsonObject().get("message").getAsString();
            throw new ConversionException(message, null);
        }
        return bean;
    }
}
