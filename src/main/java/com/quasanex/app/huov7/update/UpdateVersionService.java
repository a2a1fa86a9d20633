/*
 * Downloads an installer from the "url" extra on a background thread. Back on the main thread it
 * starts installation if a file was written, then stops itself for that start id. Each start
 * command gets its own thread, and every download writes to the same update.apk path. A missing
 * URL stops the service at once.
 */
package com.quasanex.app.huov7.update;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.liang530.log.L;
import com.liang530.utils.BaseAppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本apk（intent extra "url"）到缓存目录，完成后调起安装
 */
public class UpdateVersionService extends Service {
    /**
     * Bound to the main looper so that installation and stopSelf run on the UI thread after the
     * download thread ends.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service; binding is not offered.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null) {
            // stopSelf(startId) stops the service only if no newer start request has arrived, so
            // it does not cut off another start in progress.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread() {
            @Override
            public void run() {
                final File apk = download(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (apk != null) {
                            BaseAppUtil.installApk(UpdateVersionService.this, apk);
                        }
                        stopSelf(startId);
                    }
                });
            }
        }.start();
        // START_NOT_STICKY means the system does not recreate the service for this request if it
        // is killed.
        return START_NOT_STICKY;
    }

    File download(String url) {
        // Falls back to the internal cache when no external cache directory is available.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File apk = new File(dir, "update.apk");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200 returns null, so no installation is attempted.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            byte[] buf = new byte[8192];
            int n;
            // Copies the body in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.close();
            in.close();
            return apk;
        } catch (Exception e) {
            L.info("UpdateVersionService", "download failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
