// Stand-in for the host app's stream helpers (com.sankuai.model.utils, not served by any registry).
package com.sankuai.model.utils;

import java.io.IOException;
import java.io.InputStream;

public final class IOUtils {
    private IOUtils() {
    }

    /** Reads the stream to its end; the stream stays open. */
    public static byte[] toByteArray(InputStream input) throws IOException {
        return input.readAllBytes();
    }
}
