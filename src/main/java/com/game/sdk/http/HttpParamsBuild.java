package com.game.sdk.http;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.util.AppLoginControl;

/**
 * Bean channel request: the bean's JSON goes out as the request body, with the login token header.
 * The channel is plain, so the authkey handed to the callback is empty.
 */
public class HttpParamsBuild {
    private final String json;

    public HttpParamsBuild(String json) {
        this.json = json;
    }

    public HttpParams getHttpParams() {
        HttpParams params = new HttpParams();
        // The header is sent only when logged in; logged-out requests carry just the JSON body.
        if (AppLoginControl.isLoggedIn()) params.putHeaders("hs-token", AppLoginControl.getToken());
        params.putJsonParams(json);
        return params;
    }

    /**
     * Always empty.
     */
    public String getAuthkey() {
        return "";
    }
}
