/*
 * Pairs an integer code with a message as a small value object, and its setters return this so
 * calls can be chained. GetPassengerDTOBean treats a negative code as an error and raises its
 * message.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class Custom {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;
    private String message;

    /**
     * If PatchProxy reports a redirect, the call is dispatched there and returns early, leaving
     * code at 0 and message null.
     */
    public Custom(int code, String message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "f110bfb2afabe6c80275360419f87bf8", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "f110bfb2afabe6c80275360419f87bf8", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public Custom setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public Custom setMessage(String message) {
        this.message = message;
        return this;
    }
}
