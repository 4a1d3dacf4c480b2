/*
 * Read-only result bean whose fields are filled through their @SerializedName keys and exposed by
 * getters only, with no setters or logic.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class Login12306Result {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The flags are ints rather than booleans, so an absent key reads as 0.
     */
    @SerializedName("is_login")
    private int isLogin;
    @SerializedName("is_logout")
    private int isLogout;
    @SerializedName("operation_type")
    private int operationType;
    /**
     * The JSON key list maps to passengerList, which stays null, not empty, when the key is
     * absent.
     */
    @SerializedName("list")
    private List<TrainPassenger> passengerList;

    public Login12306Result() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f11464bbea2a4997daecc3a64c5493d6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f11464bbea2a4997daecc3a64c5493d6", new Class[0], Void.TYPE);
        }
    }

    public int getOperationType() {
        return this.operationType;
    }

    public int getIsLogin() {
        return this.isLogin;
    }

    public int getIsLogout() {
        return this.isLogout;
    }

    public List<TrainPassenger> getPassengerList() {
        return this.passengerList;
    }
}
