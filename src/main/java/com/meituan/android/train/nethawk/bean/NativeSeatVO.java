/*
 * Serializable seat record, marked @Keep, whose convert() maps it onto the app's Seat model. Only
 * the minimum price, seat price, bookable flag, remaining count and type name are copied. discount
 * and middleBerthPrice are never read by convert. The constructor only offers itself to the
 * PatchProxy redirect check.
 */
package com.meituan.android.train.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class NativeSeatVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public double discount;
    public double middleBerthPrice;
    /**
     * Passed to Seat.seatBookable unchanged, as an int and not a boolean.
     */
    public int seatBookable;
    public double seatMinPrice;
    public double seatPrice;
    public String seatTypeName;
    /**
     * Becomes Seat.leftSeatCount in convert; for example, 12 here gives leftSeatCount 12.
     */
    public int seatYupiao;

    public NativeSeatVO() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6793ed373bfdc6bc9f80f19719ba66c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6793ed373bfdc6bc9f80f19719ba66c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Unless a redirect takes the call, returns a new Seat on every call. The String type name is
     * shared by reference and the numbers are copied by value, so changing the Seat later does not
     * touch this record.
     */
    public Seat convert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7323b149280ea9a8b620903c91742aa", 4611686018427387904L, new Class[0], Seat.class)) {
            return (Seat) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7323b149280ea9a8b620903c91742aa", new Class[0], Seat.class);
        }
        Seat seat = new Seat();
        seat.seatMinPrice = this.seatMinPrice;
        seat.leftSeatCount = this.seatYupiao;
        seat.seatBookable = this.seatBookable;
        seat.seatPrice = this.seatPrice;
        seat.seatTypeName = this.seatTypeName;
        return seat;
    }
}
