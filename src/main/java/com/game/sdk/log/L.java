/*
 * Thin static wrappers over android.util.Log; String.valueOf turns a null message into the text
 * null instead of passing null to Log.
 */
package com.game.sdk.log;

import android.util.Log;

public class L {
    private static final String TAG = "huosdk";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
