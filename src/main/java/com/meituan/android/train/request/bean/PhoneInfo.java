/*
 * Keeps phone numbers for the order form: the latest number used for each kind of booking, the
 * account's own number, and the one currently chosen. The five-argument constructor fills the four
 * latest numbers and the user number. The selected number and the MTStudent number start as null
 * and are set only through their setters.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class PhoneInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String latestPhoneNumberAgent;
    private String latestPhoneNumberMT;
    private String latestPhoneNumberMTStudent;
    private String latestPhoneNumberPaper;
    private String latestPhoneNumberStudent;
    private String selectedPhoneNumber;
    private String userPhoneNumber;

    /**
     * The argument order differs from the field declaration order, with MT before Agent, so
     * swapping two String arguments still compiles. Under an active patch, no field is assigned
     * here.
     */
    public PhoneInfo(String latestPhoneNumberMT, String latestPhoneNumberAgent, String latestPhoneNumberStudent, String latestPhoneNumberPaper, String userPhoneNumber) {
        if (!PatchProxy.isSupport(new Object[]{latestPhoneNumberMT, latestPhoneNumberAgent, latestPhoneNumberStudent, latestPhoneNumberPaper, userPhoneNumber}, this, changeQuickRedirect, false, "aa3d3c8e5bb19ee6599a515d28cd323a", 6917529027641081856L, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            this.latestPhoneNumberMT = latestPhoneNumberMT;
            this.latestPhoneNumberAgent = latestPhoneNumberAgent;
            this.latestPhoneNumberStudent = latestPhoneNumberStudent;
            this.latestPhoneNumberPaper = latestPhoneNumberPaper;
            this.userPhoneNumber = userPhoneNumber;
        } else {
            PatchProxy.accessDispatch(new Object[]{latestPhoneNumberMT, latestPhoneNumberAgent, latestPhoneNumberStudent, latestPhoneNumberPaper, userPhoneNumber}, this, changeQuickRedirect, false, "aa3d3c8e5bb19ee6599a515d28cd323a", new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        }
    }

    /**
     * Leaves every number null unless a patch takes over the call.
     */
    public PhoneInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d559e1d4473da4415fb144b958472e7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d559e1d4473da4415fb144b958472e7", new Class[0], Void.TYPE);
        }
    }

    /**
     * Stores the value as given; nothing checks that it matches one of the other numbers held
     * here.
     */
    public void setSelectedPhoneNumber(String selectedPhoneNumber) {
        this.selectedPhoneNumber = selectedPhoneNumber;
    }

    public String getLatestPhoneNumberMT() {
        return this.latestPhoneNumberMT;
    }

    public String getLatestPhoneNumberAgent() {
        return this.latestPhoneNumberAgent;
    }

    public String getLatestPhoneNumberStudent() {
        return this.latestPhoneNumberStudent;
    }

    public String getSelectedPhoneNumber() {
        return this.selectedPhoneNumber;
    }

    public String getUserPhoneNumber() {
        return this.userPhoneNumber;
    }

    public String getLatestPhoneNumberPaper() {
        return this.latestPhoneNumberPaper;
    }

    public String getLatestPhoneNumberMTStudent() {
        return this.latestPhoneNumberMTStudent;
    }

    public void setLatestPhoneNumberMTStudent(String latestPhoneNumberMTStudent) {
        this.latestPhoneNumberMTStudent = latestPhoneNumberMTStudent;
    }
}
