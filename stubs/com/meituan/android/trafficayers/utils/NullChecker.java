// Stand-in for the traffic base library's null check (com.meituan.android.trafficayers, not served
// by any registry): a converted answer that is null is refused.
package com.meituan.android.trafficayers.utils;

public final class NullChecker {
    private NullChecker() {
    }

    public static void check(Object value) throws NullException {
        if (value == null) {
            throw new NullException("value is null");
        }
    }

    public static class NullException extends Exception {
        public NullException(String message) {
            super(message);
        }
    }
}
