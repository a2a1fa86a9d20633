// Stand-in for RxVolley (com.kymjs.rxvolley, not served by any registry): a real HTTP POST on a background thread
// through HttpURLConnection, callbacks posted to the main looper.
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class RxVolley {
    public static void post(final String url, HttpParams params, final HttpCallback callback) {
        final HttpParams p = params == null ? new HttpParams() : params;
        if (callback != null) callback.onPreStart();
        // Each call starts its own thread instead of going through a shared request queue as
        // RxVolley does.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String body;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    for (Map.Entry<String, String> h : p.getHeaders().entrySet()) {
                        conn.setRequestProperty(h.getKey(), h.getValue());
                    }
                    String out = p.getJsonParams();
                    conn.setRequestProperty("Content-Type", out != null
                            ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded; charset=utf-8");
                    if (out == null) out = p.getUrlParams();
                    OutputStream os = conn.getOutputStream();
                    os.write(out.getBytes("UTF-8"));
                    os.close();
                    code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] b = new byte[4096];
                        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                        in.close();
                    }
                    conn.disconnect();
                    body = buf.toString("UTF-8");
                } catch (Exception e) {
                    body = e.toString();
                }
                final int status = code;
                final String result = body;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (status >= 200 && status < 300) callback.onSuccess(result);
                        else callback.onFailure(status, result);
                        callback.onFinish();
                    }
                });
            }
        }).start();
    }
}
