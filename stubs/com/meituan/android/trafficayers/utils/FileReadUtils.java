// Stand-in for the file helpers of the traffic business library (com.meituan.android.trafficayers),
// which no registry serves.
package com.meituan.android.trafficayers.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileReadUtils {
    private FileReadUtils() {
    }

    /** The file's text (UTF-8), or null when it can't be read. */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
