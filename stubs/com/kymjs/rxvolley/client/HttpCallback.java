// Stand-in for RxVolley's HttpCallback (com.kymjs.rxvolley, not served by any registry): request callbacks, run on the main thread.
package com.kymjs.rxvolley.client;

public abstract class HttpCallback {
    public void onPreStart() {
    }

    public void onSuccess(String t) {
    }

    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }
}
