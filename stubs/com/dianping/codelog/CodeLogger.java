// Stand-in for the code log com.dianping.codelog.CodeLogger (not served by any registry): entries
// go to the local Android log and are kept in memory; nothing leaves the machine.
package com.dianping.codelog;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CodeLogger {
    public static final List<String> ENTRIES = new CopyOnWriteArrayList<>();

    private CodeLogger() {
    }

    public static void log(Class<?> source, String message) {
        add(Log.DEBUG, source, null, message);
    }

    public static void info(Class<?> source, String name, String message) {
        add(Log.INFO, source, name, message);
    }

    public static void error(Class<?> source, String name, String message) {
        add(Log.ERROR, source, name, message);
    }

    private static void add(int level, Class<?> source, String name, String message) {
        String entry = (name == null ? "" : name + ": ") + message;
        ENTRIES.add(entry);
        Log.println(level, source.getSimpleName(), entry);
    }
}
