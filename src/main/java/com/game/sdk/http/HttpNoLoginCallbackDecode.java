package com.game.sdk.http;

import android.content.Context;

/**
 * HttpCallbackDecode for calls that also run logged out: code "1002" does not open the login screen.
 */
public abstract class HttpNoLoginCallbackDecode<T> extends HttpCallbackDecode<T> {
    public HttpNoLoginCallbackDecode(Context context, String authkey) {
        super(context, authkey);
        // Set after super() so that it replaces the default of true. Toasts and all other codes
        // work as in the parent.
        openLogin = false;
    }
}
