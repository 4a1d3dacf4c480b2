/*
 * The payload of a hold-seat difference check: a message read from "seat_diff_message" and a flag
 * read from "can_goto_pay". CheckHoldSeatDiffBean's data field has this type, so Gson fills it
 * from the envelope's "data" key.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class CheckHoldSeatDiff implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("seat_diff_message")
    private String seatDiffMessage;

    @SerializedName("can_goto_pay")
    private boolean canGotoPay;

    public CheckHoldSeatDiff() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e442250bc4f679eb6536a5a8f4e3bf5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e442250bc4f679eb6536a5a8f4e3bf5", new Class[0], Void.TYPE);
        }
    }

    public String getSeatDiffMessage() {
        return seatDiffMessage;
    }

    public void setSeatDiffMessage(String seatDiffMessage) {
        this.seatDiffMessage = seatDiffMessage;
    }

    public boolean isCanGotoPay() {
        return canGotoPay;
    }

    public void setCanGotoPay(boolean canGotoPay) {
        this.canGotoPay = canGotoPay;
    }
}
