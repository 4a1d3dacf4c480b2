/*
 * Helpers for failures and addresses: they find the message of the deepest cause, locate a
 * RetrofitException anywhere in a cause chain, and format an integer IPv4 address as dotted text.
 * The static methods keep no state between calls.
 */
package com.meituan.android.train.utils;

import com.meituan.android.train.retrofit.RetrofitException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThrowableUtils {
    public static ChangeQuickRedirect patchRedirect;

    public ThrowableUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0e7b19ded9a10313bd9f9151e773acad", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0e7b19ded9a10313bd9f9151e773acad", new Class[0], Void.TYPE);
        }
    }

    public static String getRootMessage(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, patchRedirect, true, "39975b171879704dffd2f2ed8e2da76f", 4611686018427387904L, new Class[]{Throwable.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{throwable}, null, patchRedirect, true, "39975b171879704dffd2f2ed8e2da76f", new Class[]{Throwable.class}, String.class);
        }
        if (throwable == null) {
            return null;
        }
        // A throwable without a cause is its own root, so its own message is returned.
        if (throwable.getCause() == null) {
            return throwable.getMessage();
        }
        // Walks down getCause until it reaches a throwable with no cause. For A caused by B caused
        // by C, the result is C's message, which may itself be null.
        Throwable cause = throwable.getCause();
        while (true) {
            Throwable current = cause;
            if (current.getCause() != null) {
                cause = current.getCause();
            } else {
                return current.getMessage();
            }
        }
    }

    /**
     * The dotted text of an IPv4 address held the way DhcpInfo holds it, lowest byte first: 0x0100A8C0
     * gives "192.168.0.1".
     */
    public static String getIpStringByInt(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }

    /** The RetrofitException in the cause chain of a failed request, or null when there is none. */
    public static RetrofitException extractRetrofitException(Throwable throwable) {
        // Checks the throwable itself first, then each cause from the outermost inward, and
        // returns the first match. A null argument gives null.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof RetrofitException) {
                return (RetrofitException) t;
            }
        }
        return null;
    }
}
