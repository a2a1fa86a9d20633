// Replacement for com.liang530's log.L (library not served): logcat logging.
package com.liang530.log;

import android.util.Log;

public class L {
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
