package com.quasanex.app.huov7.http;

import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.util.AppLoginControl;

public class AppApi {
    /**
     * Plain concatenation with no separator added, so path must fit the way BASE_URL ends.
     */
    public static String getUrl(String path) {
        return SdkConstant.BASE_URL + path;
    }

    /**
     * Params for a form request to path, carrying the login token header when logged in.
     */
    public static HttpParams getCommonHttpParams(String path) {
        HttpParams params = new HttpParams();
        // When logged out the params carry no token header at all.
        if (AppLoginControl.isLoggedIn()) params.putHeaders("hs-token", AppLoginControl.getToken());
        return params;
    }
}
