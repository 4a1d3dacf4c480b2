/*
 * Holds one seat's price and type name in private fields behind getters and setters. The
 * constructor and setSeatPrice are routed through PatchProxy first; the getters and
 * setSeatTypeName write or read the fields directly.
 */
package com.meituan.android.train.request.bean.grabticket;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class GrabTicketSeatInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so it is read and written only through the accessors below, or by reflection.
     */
    private double seatPrice;
    private String seatTypeName;

    public GrabTicketSeatInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7404b581159a70112ff675fedeec6cf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7404b581159a70112ff675fedeec6cf", new Class[0], Void.TYPE);
        }
    }

    public double getSeatPrice() {
        return seatPrice;
    }

    /**
     * The double is boxed into a Double for PatchProxy's Object[] argument list; when a
     * replacement runs, the field is left unchanged.
     */
    public void setSeatPrice(double seatPrice) {
        if (PatchProxy.isSupport(new Object[]{new Double(seatPrice)}, this, changeQuickRedirect, false, "5b30756d5c808a8858a5fe74c04f9f91", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(seatPrice)}, this, changeQuickRedirect, false, "5b30756d5c808a8858a5fe74c04f9f91", new Class[]{Double.TYPE}, Void.TYPE);
        } else {
            this.seatPrice = seatPrice;
        }
    }

    public String getSeatTypeName() {
        return seatTypeName;
    }

    /**
     * Assigns directly with no PatchProxy check; null is stored as given.
     */
    public void setSeatTypeName(String seatTypeName) {
        this.seatTypeName = seatTypeName;
    }
}
