// Replacement for com.liang530's log.SP (library not served): one app-wide SharedPreferences.
package com.liang530.log;

import android.content.Context;
import android.content.SharedPreferences;

public class SP {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
