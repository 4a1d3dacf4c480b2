/*
 * A Serializable holder for one account string and a validity flag. Gson maps the flag from
 * "is_invalid" and maps the account under its own field name, since that field has no
 * SerializedName.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class AccountInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String account12306;

    /**
     * This stays false when "is_invalid" is missing from the JSON or the object is built by hand,
     * because the constructor never sets it.
     */
    @SerializedName("is_invalid")
    private boolean isInvalid;

    public AccountInfo(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c4cb8e4e4e2c5e5d02b503529f695ce", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c4cb8e4e4e2c5e5d02b503529f695ce", new Class[0], Void.TYPE);
        }
    }

    public String getAccount12306() {
        return account12306;
    }

    public void setAccount12306(String account12306) {
        this.account12306 = account12306;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(boolean invalid) {
        isInvalid = invalid;
    }
}
