// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.strategy;

public class CheckException extends Exception {
    public CheckException() {
    }

    public CheckException(String message) {
        super(message);
    }
}
