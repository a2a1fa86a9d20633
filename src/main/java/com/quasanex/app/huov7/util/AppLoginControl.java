/*
 * Keeps the login token in a static field backed by the inherited preferences under "hs-token".
 * The user counts as logged in whenever a non-empty token can be found.
 */
package com.quasanex.app.huov7.util;

import android.text.TextUtils;

import com.liang530.control.LoginControl;

public class AppLoginControl extends LoginControl {

    private static String token;

    public static void saveToken(String token) {
        AppLoginControl.token = token;

        preferences.edit().putString("hs-token", token).commit();
    }

    public static String getToken() {
        // An empty cached value falls through to the preferences. A missing key yields "", which
        // isLoggedIn treats as logged out.
        if (!TextUtils.isEmpty(token)) return token;
        token = preferences.getString("hs-token", "");
        return token;
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }


}
