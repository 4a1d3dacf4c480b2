/*
 * Serializable holder for an account and a page origin set at construction, a request code set
 * later through setRequestCode, and an isMTBuy flag that no method here assigns.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class Login12306SuccessInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String account12306;
    private int isMTBuy;
    /**
     * Serialized by Gson under pagefrom, while account12306 and requestCode use their field names.
     */
    @SerializedName("pagefrom")
    private String pageFrom;
    private int requestCode;

    public Login12306SuccessInfo(String account12306, String pageFrom) {
        if (PatchProxy.isSupport(new Object[]{account12306, pageFrom}, this, changeQuickRedirect, false, "71cfd6e73c97ee84926ef1eb0b7b8a7d", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{account12306, pageFrom}, this, changeQuickRedirect, false, "71cfd6e73c97ee84926ef1eb0b7b8a7d", new Class[]{String.class, String.class}, Void.TYPE);
            // This return skips the field assignments below, so on a redirected call the fields
            // hold only what the dispatched code sets.
            return;
        }
        this.account12306 = account12306;
        this.pageFrom = pageFrom;
    }

    public String getAccount12306() {
        return this.account12306;
    }

    public String getPageFrom() {
        return this.pageFrom;
    }

    public void setRequestCode(int i) {
        this.requestCode = i;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    public int getIsMTBuy() {
        return this.isMTBuy;
    }

    /**
     * True only for exactly 1, so 0, 2 or any other value reads as false.
     */
    public boolean isMTBuy() {
        return this.isMTBuy == 1;
    }
}
