package de.daltalix.android.idhashlib;

import android.util.Log;

/**
 * Internal logger that logs messages with the given loglevels,
 * if <code>logLevel</code> is set to OFF none of the messages will be logged.
 *
 * Set the sdk's logLevel to one of the provided values in <code>LogLevel</code>,
 * in order to get the desired log messages.
 */
public class IdHashLogger {
    /**
     * Global and mutable, so setting it affects every logging call in the process. OFF suppresses
     * errors too.
     */
    static public LogLevel logLevel = LogLevel.OFF;

    public static void debug(String tag, String msg) {
        if (logLevel == LogLevel.ON)
            Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (logLevel == LogLevel.ON)
            Log.e(tag, msg);
    }
}
