/*
 * Immutable pair of an APK version code and a time in milliseconds, both set once by the
 * constructor.
 */
package com.quasanex.app.huov7.model;

public class InstallApkRecord {
    private int versionCode;
    private long timeMillis;

    public InstallApkRecord(int versionCode, long timeMillis) {
        this.versionCode = versionCode;
        this.timeMillis = timeMillis;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
