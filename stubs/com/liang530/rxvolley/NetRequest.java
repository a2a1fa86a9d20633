// Replacement for com.liang530's NetRequest (library not served): posts the params through RxVolley.post; shows no dialog.
package com.liang530.rxvolley;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

public class NetRequest {
    private HttpParams params;

    public static NetRequest request(Object tag) {
        return new NetRequest();
    }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public NetRequest setShowDialog(boolean showDialog) {
        return this;
    }

    public <T> void execute(String url, HttpJsonCallBackDialog<T> callback) {
        RxVolley.post(url, params, callback);
    }
}
