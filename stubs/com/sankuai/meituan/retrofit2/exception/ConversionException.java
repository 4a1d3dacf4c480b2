// Stand-in for the Retrofit-like client's ConversionException (no registry serves it): a body that
// could not be turned into the declared type.
package com.sankuai.meituan.retrofit2.exception;

import java.io.IOException;

public class ConversionException extends IOException {
    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
