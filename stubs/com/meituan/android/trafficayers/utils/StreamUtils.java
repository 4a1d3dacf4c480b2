// Stand-in for the stream helpers of the traffic business library (com.meituan.android.trafficayers),
// which no registry serves.
package com.meituan.android.trafficayers.utils;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // closing is best effort
            }
        }
    }
}
