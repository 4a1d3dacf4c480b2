/*
 * An IOException that carries HTTP details of a failed call (status code, URL and response
 * content), plus an error code and message that can be attached afterwards with withErrorInfo.
 * Each constructor passes the message, and optionally the cause, to IOException first. It then
 * either dispatches through PatchProxy or fills the fields itself, setting content to an empty
 * string when none is given.
 */
package com.meituan.android.train.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public class RetrofitException extends IOException {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to -1 by the message-only constructor and taken from the argument by the others.
     */
    public int statusCode;

    public String url;

    public String content;

    /**
     * Stays 0 unless withErrorInfo sets it, because no constructor assigns it.
     */
    public int errorCode;

    /**
     * Stays null unless withErrorInfo sets it.
     */
    public String errorMessage;

    public RetrofitException(String msg) {
        // Java requires super to run first, so the message is stored even when PatchProxy handles
        // the rest.
        super(msg);
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "1d24da72736c7607fbc02427772cd997", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "1d24da72736c7607fbc02427772cd997", new Class[]{String.class}, Void.TYPE);
        } else {
            this.statusCode = -1;
            this.url = "";
            this.content = "";
        }
    }

    public RetrofitException(String msg, int statusCode, String url) {
        super(msg);
        if (PatchProxy.isSupport(new Object[]{msg, new Integer(statusCode), url}, this, changeQuickRedirect, false, "de4c4409c05a1172911021d3c0442361", 6917529027641081856L, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Integer(statusCode), url}, this, changeQuickRedirect, false, "de4c4409c05a1172911021d3c0442361", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.statusCode = statusCode;
        this.url = url;
        this.content = "";
    }

    public RetrofitException(String msg, int statusCode, String url, String content) {
        super(msg);
        if (PatchProxy.isSupport(new Object[]{msg, new Integer(statusCode), url, content}, this, changeQuickRedirect, false, "6f5f25ed20c4d07d8f9fdbfc8fcd59df", 6917529027641081856L, new Class[]{String.class, Integer.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Integer(statusCode), url, content}, this, changeQuickRedirect, false, "6f5f25ed20c4d07d8f9fdbfc8fcd59df", new Class[]{String.class, Integer.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        this.statusCode = statusCode;
        this.url = url;
        this.content = content;
    }

    public RetrofitException(String msg, Throwable t, int statusCode, String url) {
        // Keeps the underlying cause, so getCause returns t.
        super(msg, t);
        if (PatchProxy.isSupport(new Object[]{msg, t, new Integer(statusCode), url}, this, changeQuickRedirect, false, "3fd1537b62c1f1ab167bcdc2b893a08d", 6917529027641081856L, new Class[]{String.class, Throwable.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, t, new Integer(statusCode), url}, this, changeQuickRedirect, false, "3fd1537b62c1f1ab167bcdc2b893a08d", new Class[]{String.class, Throwable.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.statusCode = statusCode;
        this.url = url;
        this.content = "";
    }

    /**
     * Changes this exception in place and returns it, so it chains in one expression. For example,
     * throw new RetrofitException(msg, 500, url).withErrorInfo(7, text) sets both the HTTP and
     * error fields.
     */
    public final RetrofitException withErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;

        return this;
    }

}
