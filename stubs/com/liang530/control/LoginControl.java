// Replacement for com.liang530's LoginControl (library not served): holds the login preferences, set by BaseApplication.
package com.liang530.control;

import android.content.SharedPreferences;

public class LoginControl {
    public static SharedPreferences preferences;
}
