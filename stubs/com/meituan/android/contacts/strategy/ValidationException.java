// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.strategy;

public class ValidationException extends CheckException {
    public ValidationException() {
    }

    public ValidationException(String message) {
        super(message);
    }
}
