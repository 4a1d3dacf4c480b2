package com.meituan.android.train.utils;

import android.support.annotation.Keep;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-memory log of the calls between the pages or the JS runtime and the native side, that
 * the JS log debug screen lists and TrainReporter attaches to failure reports.
 */
@Keep
public final class JsLogUtils {
    private static final List<JsLogItem> LOGS = new CopyOnWriteArrayList<>();

    private JsLogUtils() {
    }

    public static void log(String methodName, String content) {
        LOGS.add(new JsLogItem(new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(new Date()), methodName, content));
    }

    public static List<JsLogItem> getLogs() {
        return LOGS;
    }

    public static void clear() {
        LOGS.clear();
    }

    @Keep
    public static final class JsLogItem {
        private final String time;
        private final String methodName;
        private final String content;

        public JsLogItem(String time, String methodName, String content) {
            this.time = time;
            this.methodName = methodName;
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public String getMethodName() {
            return methodName;
        }

        public String getContent() {
            return content;
        }
    }
}
